/*
 * Binds the search screen's views to fields of FZSearchActivity and sends clicks on fourteen of
 * them to the activity's single onClick(View). The constructor looks up each view by id inside
 * source and casts it to the field's type. For each clickable view it keeps the view in a private
 * field and installs a debouncing listener. unbind() undoes all of this and can run only once per
 * instance, because it clears target and throws on a second call. Every listener, and unbind
 * itself, first lets the Robust patch hook take over the call.
 */
package refactor.business.main.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZClearEditText;

/**
 * Implements Unbinder so the owner can release the views when the screen is torn down. target
 * stays non-null from construction until unbind runs.
 */
public class FZSearchActivity_ViewBinding implements Unbinder {
    /**
     * This is the Robust patch redirect for the class. While it is null, each PatchProxy.proxy
     * call reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private FZSearchActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners. The target's own
     * fields are nulled separately.
     */
    private View cancelView;
    private View relevantView;
    private View newestView;
    private View hottestView;
    private View backImageView;
    private View groupLayoutView;
    private View userLayoutView;
    private View videoLayoutView;
    private View audioLayoutView;
    private View mainCourseLayoutView;

    /**
     * These four views get listeners but have no matching field on the target, because they are
     * looked up with only the "method 'onClick'" description.
     */
    private View firstExtraClickView;
    private View secondExtraClickView;
    private View thirdExtraClickView;
    private View fourthExtraClickView;

    /**
     * Every lookup uses a required-view call, which throws if the id is not found under source. A
     * layout missing any of these ids therefore fails during construction instead of leaving a
     * null field. The quoted strings only feed the error message.
     */
    public FZSearchActivity_ViewBinding(final FZSearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.fz_et_search, "field 'mEtSearch'", FZClearEditText.class);
        // One lookup serves both the field and the listener. The same View object is cast for
        // mBtnCancel and also stored in cancelView.
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnCancel' and method 'onClick'");
        // castView throws if the found view is not a Button, and names the field in the message.
        target.mBtnCancel = Utils.castView(view, R.id.btn_search, "field 'mBtnCancel'", Button.class);
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If the patch reports the call as handled, target.onClick is skipped. Each
                // listener passes its own distinct integer to the hook.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35765,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every listener forwards the clicked view itself. The activity can tell the
                // fourteen sources apart only through that view.
                target.onClick(v);
            }
        });
        target.tvSearchMultiple = Utils.findRequiredViewAsType(source, R.id.tv_search_multiple, "field 'tvSearchMultiple'", TextView.class);
        // Views fetched without a type argument stay plain View, so no cast can fail here.
        target.multipleBottomLine = Utils.findRequiredView(source, R.id.view_multiple_bottom_line, "field 'multipleBottomLine'");
        target.tvSearchVideo = Utils.findRequiredViewAsType(source, R.id.tv_search_video, "field 'tvSearchVideo'", TextView.class);
        target.tvSearchVideoSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_search_video_subtitle, "field 'tvSearchVideoSubtitle'", TextView.class);
        target.tvSearchMainCourse = Utils.findRequiredViewAsType(source, R.id.tv_search_main_course, "field 'tvSearchMainCourse'", TextView.class);
        target.videoBottomLine = Utils.findRequiredView(source, R.id.view_video_bottom_line, "field 'videoBottomLine'");
        target.videoSubtitleBottomLine = Utils.findRequiredView(source, R.id.view_video_subtitle_bottom_line, "field 'videoSubtitleBottomLine'");
        // The local variable view is reused. The previous view is already saved in cancelView, so
        // overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.tv_relevant, "field 'mTvRelevant' and method 'onClick'");
        target.mTvRelevant = Utils.castView(view, R.id.tv_relevant, "field 'mTvRelevant'", TextView.class);
        relevantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35771,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // Same pattern as the relevant tab: one lookup serves both the field and the listener, and
        // newestView keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onClick'");

        target.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
        newestView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35772,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // Same pattern again: hottestView keeps the reference so unbind can remove this listener.
        view = Utils.findRequiredView(source, R.id.tv_hottest, "field 'mTvHottest' and method 'onClick'");
        target.mTvHottest = Utils.castView(view, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
        hottestView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35773,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The filter widgets are bound as fields only. They get no listener in this class.
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.fz_tv_filter, "field 'mTvFilter'", TextView.class);
        target.mLayoutFilter = Utils.findRequiredViewAsType(source, R.id.fz_layout_filter, "field 'mLayoutFilter'", LinearLayout.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.fz_rv_filter, "field 'mRvFilter'", RecyclerView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.fz_img_arrow, "field 'mImgArrow'", ImageView.class);
        // mLayoutSearchType is requested without a type, so it is bound as a plain View.
        target.mLayoutSearchType = Utils.findRequiredView(source, R.id.fz_layout_search_type, "field 'mLayoutSearchType'");
        target.mainCourseBottomLine = Utils.findRequiredView(source, R.id.view_main_course_bottom_line, "field 'mainCourseBottomLine'");
        target.mImgAd = Utils.findRequiredViewAsType(source, R.id.fz_img_ad, "field 'mImgAd'", ImageView.class);

        // The back image is both a field and a click source. Its click reaches the same onClick as
        // every other view here.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mBackImage' and method 'onClick'");
        target.mBackImage = Utils.castView(view, R.id.img_back, "field 'mBackImage'", ImageView.class);
        backImageView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35774,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The group, audio and mini-video labels and their bottom lines are fields only. Clicks
        // are taken by their enclosing rows instead.
        target.mTvSearchGroup = Utils.findRequiredViewAsType(source, R.id.fz_tv_search_group, "field 'mTvSearchGroup'", TextView.class);
        target.mGroupBottomLine = Utils.findRequiredView(source, R.id.fz_group_bottom_line, "field 'mGroupBottomLine'");
        target.mTvSearchAudio = Utils.findRequiredViewAsType(source, R.id.fz_tv_search_audio, "field 'mTvSearchAudio'", TextView.class);
        target.mAudioBottomLine = Utils.findRequiredView(source, R.id.fz_audio_bottom_line, "field 'mAudioBottomLine'");
        target.mTvSearchMiniVideo = Utils.findRequiredViewAsType(source, R.id.fz_tv_search_mini_video, "field 'mTvSearchMiniVideo'", TextView.class);
        target.mMiniVideoBottomLine = Utils.findRequiredView(source, R.id.fz_mini_video_bottom_line, "field 'mMiniVideoBottomLine'");

        // The whole group row is the click target, not just its label, and it is also exposed as
        // the LinearLayout field mLayoutGroup.
        view = Utils.findRequiredView(source, R.id.layout_group, "field 'mLayoutGroup' and method 'onClick'");
        target.mLayoutGroup = Utils.castView(view, R.id.layout_group, "field 'mLayoutGroup'", LinearLayout.class);
        groupLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35775,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The user label and its bottom line are fields only. The layout_user row below receives
        // the click.
        target.mTvSearchUser = Utils.findRequiredViewAsType(source, R.id.fz_tv_search_user, "field 'mTvSearchUser'", TextView.class);
        target.mUserBottomLine = Utils.findRequiredView(source, R.id.fz_user_bottom_line, "field 'mUserBottomLine'");

        view = Utils.findRequiredView(source, R.id.layout_user, "field 'mLayoutUser' and method 'onClick'");
        target.mLayoutUser = Utils.castView(view, R.id.layout_user, "field 'mLayoutUser'", LinearLayout.class);
        userLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35776,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The content container and horizontal scroller are bound as typed fields with no
        // listener.
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.fz_layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mHoriScrollView = Utils.findRequiredViewAsType(source, R.id.fz_hori_scroll_view, "field 'mHoriScrollView'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.layout_video, "field 'mLayoutVideo' and method 'onClick'");
        // The field is cast only to ViewGroup, so any container type used in the layout passes the
        // check.
        target.mLayoutVideo = Utils.castView(view, R.id.layout_video, "field 'mLayoutVideo'", ViewGroup.class);
        videoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35777,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The audio row is bound the same way as the video row: a ViewGroup field plus a listener,
        // with audioLayoutView kept for unbind.
        view = Utils.findRequiredView(source, R.id.layout_audio, "field 'mLayoutAudio' and method 'onClick'");
        target.mLayoutAudio = Utils.castView(view, R.id.layout_audio, "field 'mLayoutAudio'", ViewGroup.class);
        audioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35778,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });


        // The main-course row is likewise a ViewGroup field plus a listener, with
        // mainCourseLayoutView kept for unbind.
        view = Utils.findRequiredView(source, R.id.layout_main_course, "field 'mLayoutMainCourse' and method 'onClick'");
        target.mLayoutMainCourse = Utils.castView(view, R.id.layout_main_course, "field 'mLayoutMainCourse'", ViewGroup.class);
        mainCourseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35766,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // This view is bound for clicks only. The target has no field for it, and
        // firstExtraClickView is the one reference unbind uses to detach it.
        view = Utils.findRequiredView(source, R.id.layout_mini_video, "method 'onClick'");
        firstExtraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35767,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // This is also a click-only binding, and secondExtraClickView holds the reference for
        // unbind.
        view = Utils.findRequiredView(source, R.id.layout_multiple, "method 'onClick'");
        secondExtraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35768,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // This is also a click-only binding, and thirdExtraClickView holds the reference for
        // unbind.
        view = Utils.findRequiredView(source, R.id.layout_video_subtitle, "method 'onClick'");
        thirdExtraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35769,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The screening row opens and closes the filter list.
        view = Utils.findRequiredView(source, R.id.layout_screening, "method 'onClick'");
        // This is the last listener installed. unbind clears these four click-only views after the
        // ten views that also back fields.
        fourthExtraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35770,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor bound. The patch hook may replace the whole body.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35764,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSearchActivity target = this.target;
        // A second call throws because the first call already cleared target. Callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the instance is already marked as used even if a
        // later step throws.
        this.target = null;

        // Nulling each field lets the activity drop its view references. Any read of these fields
        // after unbind sees null.
        target.mEtSearch = null;
        target.mBtnCancel = null;
        target.tvSearchMultiple = null;
        target.multipleBottomLine = null;
        target.tvSearchVideo = null;
        target.tvSearchVideoSubtitle = null;
        target.tvSearchMainCourse = null;
        target.videoBottomLine = null;
        target.videoSubtitleBottomLine = null;
        target.mTvRelevant = null;
        target.mTvNewest = null;
        target.mTvHottest = null;
        target.mTvFilter = null;
        target.mLayoutFilter = null;
        target.mRvFilter = null;
        target.mImgArrow = null;
        target.mLayoutSearchType = null;
        target.mainCourseBottomLine = null;
        target.mImgAd = null;
        target.mBackImage = null;
        target.mTvSearchGroup = null;
        target.mGroupBottomLine = null;
        target.mTvSearchAudio = null;
        target.mAudioBottomLine = null;
        target.mTvSearchMiniVideo = null;
        target.mMiniVideoBottomLine = null;
        target.mLayoutGroup = null;
        target.mTvSearchUser = null;
        target.mUserBottomLine = null;
        target.mLayoutUser = null;
        target.mLayoutContent = null;
        target.mHoriScrollView = null;
        target.mLayoutVideo = null;
        target.mLayoutAudio = null;
        target.mLayoutMainCourse = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so a view that outlived unbind would otherwise keep the activity
        // reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        relevantView.setOnClickListener(null);
        relevantView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        hottestView.setOnClickListener(null);
        hottestView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
        groupLayoutView.setOnClickListener(null);
        groupLayoutView = null;
        userLayoutView.setOnClickListener(null);
        userLayoutView = null;
        videoLayoutView.setOnClickListener(null);
        videoLayoutView = null;
        audioLayoutView.setOnClickListener(null);
        audioLayoutView = null;
        mainCourseLayoutView.setOnClickListener(null);
        mainCourseLayoutView = null;

        // The four click-only views are released the same way, even though the target never held
        // them as fields.
        firstExtraClickView.setOnClickListener(null);
        firstExtraClickView = null;
        secondExtraClickView.setOnClickListener(null);
        secondExtraClickView = null;
        thirdExtraClickView.setOnClickListener(null);
        thirdExtraClickView = null;
        fourthExtraClickView.setOnClickListener(null);
        fourthExtraClickView = null;
    }
}
