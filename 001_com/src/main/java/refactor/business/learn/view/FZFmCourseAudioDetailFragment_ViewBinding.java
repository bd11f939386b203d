/*
 * Binds the views of a fragment's inflated layout to that fragment's fields, and routes clicks on
 * fourteen of those views to the fragment's single onViewClicked(View) method. The constructor
 * runs once with the fragment and its root view. It fills each field through Butter Knife lookups
 * and keeps its own reference to every clickable view. A later call to unbind() clears the
 * fragment's fields, detaches every listener and drops the fragment reference. A second unbind()
 * throws, so the binding lives through exactly one bind and one unbind.
 */
package refactor.business.learn.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements Butter Knife's Unbinder so the fragment can hold this object and release every view
 * reference through one unbind() call when its view is torn down.
 */
public class FZFmCourseAudioDetailFragment_ViewBinding implements Unbinder {
    /**
     * Static hook checked by PatchProxy at the start of unbind(); when the proxy result reports
     * isSupported, the method body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; set in the constructor and nulled in unbind(), which is how a
     * repeated unbind() is detected.
     */
    private FZFmCourseAudioDetailFragment mFragment;
    /**
     * This field and the thirteen below keep the clickable views on the binding itself, because
     * unbind() nulls the fragment's matching fields before it detaches these listeners.
     */
    private View mImgBackView;
    private View mImgTitlePlayView;
    private View mImgSubscribeView;
    private View mImgBackNormalView;
    private View mImgPlayView;
    private View mImgPlayBackView;
    private View mImgPlayForwardView;
    private View mTvCollectView;
    private View mTvBuyView;
    private View mTvListView;
    private View mTvSubscribeView;
    private View mTvChangeLanguageView;
    private View mTvCommentView;
    /**
     * Holds the share view, which has a click handler but no matching fragment field, so this
     * reference is the only way unbind() can reach it.
     */
    private View mAuxClickView;

    /**
     * Expects source to be the root of the inflated layout; every id looked up below must exist in
     * it, or the lookup throws and the fragment is left only partly bound.
     */
    public FZFmCourseAudioDetailFragment_ViewBinding(final FZFmCourseAudioDetailFragment fragment, View source) {
        // Stored before any lookup so that unbind() has a target even though binding runs field by
        // field in sequence.
        this.mFragment = fragment;
        // Use Utils to get the reference to the field within the view
        fragment.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // findRequiredViewAsType looks up the id and casts in one step; a missing view or a view
        // of another class raises an exception that names the field in its quoted description.
        fragment.mFmLayout = Utils.findRequiredViewAsType(source, R.id.fm_audio_layout, "field 'mFmLayout'", ConstraintLayout.class);
        fragment.mImgFmCover = Utils.findRequiredViewAsType(source, R.id.img_fm_cover, "field 'mImgFmCover'", ImageView.class);
        fragment.mLayoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'mLayoutBuy'", LinearLayout.class);
        // Views that also take clicks are looked up with a description naming both the field and
        // the handler, then cast separately, so an error message shows which of the two bindings
        // needed the view.
        fragment.mImgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'"), R.id.img_back, "field 'mImgBack'" , ImageView.class);
        // The cast to View only widens the type; the same object is kept here so its listener can
        // be removed after the fragment field is cleared.
        this.mImgBackView = (View) fragment.mImgBack;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap on back reaches onViewClicked once.
        this.mImgBackView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Every click listener starts with this check; if the proxy reports the call as
                // supported, the fragment's handler is not called for that click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33668, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All fourteen listeners call the same handler with the clicked view, so the
                // fragment must tell the buttons apart by the view, for example by its id.
                fragment.onViewClicked(v);
            }
        });
        fragment.mImgTitlePlay = Utils.castView(Utils.findRequiredView(source, R.id.img_title_play, "field 'mImgTitlePlay' and method 'onViewClicked'"), R.id.img_title_play, "field 'mImgTitlePlay'" , ImageView.class);
        this.mImgTitlePlayView = (View) fragment.mImgTitlePlay;
        this.mImgTitlePlayView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33674, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mImgSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.img_subscribe, "field 'mImgSubscribe' and method 'onViewClicked'"), R.id.img_subscribe, "field 'mImgSubscribe'" , ImageView.class);
        this.mImgSubscribeView = (View) fragment.mImgSubscribe;
        this.mImgSubscribeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33675, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        // These toolbar and app bar views take no clicks and need no binding-side reference;
        // unbind() clears them only on the fragment.
        fragment.mToolbar  = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        fragment.mCollapsingToolbar  = Utils.findRequiredViewAsType(source, R.id.coll_tool_bar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        fragment.mAppbar  = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        fragment.mImgBackNormal = Utils.castView(Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'"), R.id.img_back_normal, "field 'mImgBackNormal'" , ImageView.class);
        this.mImgBackNormalView = (View) fragment.mImgBackNormal;
        this.mImgBackNormalView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33676, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mImgPlay = Utils.castView(Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'"), R.id.img_play, "field 'mImgPlay'" , ImageView.class);
        this.mImgPlayView = (View) fragment.mImgPlay;
        this.mImgPlayView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33677, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mImgPlayBack = Utils.castView(Utils.findRequiredView(source, R.id.img_play_back, "field 'mImgPlayBack' and method 'onViewClicked'"), R.id.img_play_back, "field 'mImgPlayBack'" , ImageView.class);
        this.mImgPlayBackView = (View) fragment.mImgPlayBack;
        this.mImgPlayBackView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33678, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mImgPlayForward = Utils.castView(Utils.findRequiredView(source, R.id.img_play_forward, "field 'mImgPlayForward' and method 'onViewClicked'"), R.id.img_play_forward, "field 'mImgPlayForward'" , ImageView.class);
        this.mImgPlayForwardView = (View) fragment.mImgPlayForward;
        this.mImgPlayForwardView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33679, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mTvCollect = Utils.castView(Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'"), R.id.tv_collect, "field 'mTvCollect'" , TextView.class);
        this.mTvCollectView = (View) fragment.mTvCollect;
        this.mTvCollectView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33680, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        // The seek bar is bound without a click listener; any progress handling has to be set up
        // by the fragment after binding.
        fragment.mSeekBar  = Utils.findRequiredViewAsType(source, R.id.seek_bar_video, "field 'mSeekBar'", SeekBar.class);
        // Plain findRequiredView returns an untyped View, so the fragment field must be declared
        // as View or a supertype of it for this assignment to compile.
        fragment.mLayoutOperation  = Utils.findRequiredView(source, R.id.layout_operation, "field 'mLayoutOperation'");
        fragment.mTvTip  = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        fragment.mTvBuy = Utils.castView(Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'"), R.id.tv_buy, "field 'mTvBuy'" , TextView.class);
        this.mTvBuyView = (View) fragment.mTvBuy;
        this.mTvBuyView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33681, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mTvList = Utils.castView(Utils.findRequiredView(source, R.id.tv_list, "field 'mTvList' and method 'onViewClicked'"), R.id.tv_list, "field 'mTvList'" , TextView.class);
        this.mTvListView = (View) fragment.mTvList;
        this.mTvListView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33669, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        // Bound as a plain View with no listener here, so clicks on it do not reach onViewClicked
        // through this binding.
        fragment.mViewClickMark  = Utils.findRequiredView(source, R.id.view_click_mark, "field 'mViewClickMark'");
        fragment.mTvNowTime  = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'mTvNowTime'", TextView.class);
        fragment.mTvEndTime  = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        fragment.mViewLine  = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        fragment.mTvSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'"), R.id.tv_subscribe, "field 'mTvSubscribe'" , TextView.class);
        this.mTvSubscribeView = (View) fragment.mTvSubscribe;
        this.mTvSubscribeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33670, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mProgressBar  = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        fragment.mLayoutContent  = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        fragment.mTvOpenVipTip  = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tip, "field 'mTvOpenVipTip'", TextView.class);
        fragment.mTabLayout  = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        fragment.mLayoutTab  = Utils.findRequiredView(source, R.id.layout_tab, "field 'mLayoutTab'");
        fragment.mTvChangeLanguage = Utils.castView(Utils.findRequiredView(source, R.id.tv_change_language, "field 'mTvChangeLanguage' and method 'onViewClicked'"), R.id.tv_change_language, "field 'mTvChangeLanguage'" , TextView.class);
        this.mTvChangeLanguageView = (View) fragment.mTvChangeLanguage;
        this.mTvChangeLanguageView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33671, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        // Non-clickable lookups are interleaved with clickable ones in layout field order; moving
        // a line changes which exception fires first when several ids are missing, but not the
        // final result.
        fragment.mLayoutAudioContent  = Utils.findRequiredViewAsType(source, R.id.layout_audio_content, "field 'mLayoutAudioContent'", LinearLayout.class);
        fragment.mTvComment = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'"), R.id.tv_comment, "field 'mTvComment'" , TextView.class);
        this.mTvCommentView = (View) fragment.mTvComment;
        this.mTvCommentView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33672, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
        fragment.mTvAISrtTip  = Utils.findRequiredViewAsType(source, R.id.tv_ai_srt_tip, "field 'mTvAISrtTip'", TextView.class);
        // Only the handler is bound for the share view, so the description mentions the method
        // alone and the fragment gets no field for it.
        View v = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        // Kept in its own field because the local variable v would be gone by unbind() and the
        // fragment has no reference to this view.
        this.mAuxClickView = v;
        // Inside doClick the parameter v hides this local; the handler receives the clicked view,
        // which here is the same share view.
        v.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33673, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked(v);
            }
        });
    }

    /**
     * Called once when the fragment's view is destroyed; after it returns, the fragment must not
     * use any of the bound fields, since all are null.
     */
    @Override
    public void unbind() {
        // Same PatchProxy gate as the listeners; if it reports isSupported, nothing is cleared,
        // and the binding keeps its references and can still be unbound later.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33667, new Class[0], void.class).isSupported) {
            return;
        }
        // Copied to a local so mFragment can be nulled at once while the fields are still cleared
        // through target.
        FZFmCourseAudioDetailFragment target = this.mFragment;
        // A null fragment means unbind() already ran, which leads to the exception at the end of
        // the method instead of a second pass over null fields.
        if (target != null) {
            // Nulled first so that any later call sees the cleared state and throws rather than
            // reaching the setOnClickListener calls on already-null view fields.
            this.mFragment = null;
            // Every fragment field assigned in the constructor is reset here, including the
            // non-clickable ones, so the fragment keeps no view from a destroyed layout.
            target.mImgCover = null;
            target.mFmLayout = null;
            target.mImgFmCover = null;
            target.mLayoutBuy = null;
            target.mImgBack = null;
            target.mImgTitlePlay = null;
            target.mImgSubscribe = null;
            target.mToolbar = null;
            target.mCollapsingToolbar = null;
            target.mAppbar = null;
            target.mImgBackNormal = null;
            target.mImgPlay = null;
            target.mImgPlayBack = null;
            target.mImgPlayForward = null;
            target.mTvCollect = null;
            target.mSeekBar = null;
            target.mLayoutOperation = null;
            target.mTvTip = null;
            target.mTvBuy = null;
            target.mTvList = null;
            target.mViewClickMark = null;
            target.mTvNowTime = null;
            target.mTvEndTime = null;
            target.mViewLine = null;
            target.mTvSubscribe = null;
            target.mProgressBar = null;
            target.mLayoutContent = null;
            target.mTvOpenVipTip = null;
            target.mTabLayout = null;
            target.mLayoutTab = null;
            target.mTvChangeLanguage = null;
            target.mLayoutAudioContent = null;
            target.mTvComment = null;
            target.mTvAISrtTip = null;
            // Listeners are removed through the binding's own copies, since target.mImgBack and
            // the other fragment fields were nulled just above; removing them also drops each
            // listener's captured reference to the fragment.
            mImgBackView.setOnClickListener(null);
            this.mImgBackView = null;
            mImgTitlePlayView.setOnClickListener(null);
            this.mImgTitlePlayView = null;
            mImgSubscribeView.setOnClickListener(null);
            this.mImgSubscribeView = null;
            mImgBackNormalView.setOnClickListener(null);
            this.mImgBackNormalView = null;
            mImgPlayView.setOnClickListener(null);
            this.mImgPlayView = null;
            mImgPlayBackView.setOnClickListener(null);
            this.mImgPlayBackView = null;
            mImgPlayForwardView.setOnClickListener(null);
            this.mImgPlayForwardView = null;
            mTvCollectView.setOnClickListener(null);
            this.mTvCollectView = null;
            mTvBuyView.setOnClickListener(null);
            this.mTvBuyView = null;
            mTvListView.setOnClickListener(null);
            this.mTvListView = null;
            mTvSubscribeView.setOnClickListener(null);
            this.mTvSubscribeView = null;
            mTvChangeLanguageView.setOnClickListener(null);
            this.mTvChangeLanguageView = null;
            mTvCommentView.setOnClickListener(null);
            this.mTvCommentView = null;
            // The share view is detached the same way even though the fragment never held it;
            // skipping this would leave its listener holding the fragment.
            mAuxClickView.setOnClickListener(null);
            mAuxClickView = null;
            // Successful unbinding returns here, so reaching the throw below always means the
            // bindings were already cleared.
            return;
        }
        // Thrown on a second unbind() call, because mFragment is null after the first; callers
        // must keep unbind() to a single call per binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
