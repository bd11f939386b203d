/*
 * Binds the sign-in screen's views to fields of FZSignInFragment and sends clicks on twelve views
 * to its single onViewClicked(View). The constructor resolves each view from the source hierarchy
 * and stores fifteen typed fields on the fragment. It also keeps every clickable view so that
 * unbind can remove its listener. unbind clears those same fifteen fields and twelve listeners, so
 * any view added to one half must be added to the other. The binding can be released only once.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 签到
 */
public class FZSignInFragment_ViewBinding implements Unbinder {
    /**
     * Static hook handed to the PatchProxy.proxy calls of the constructor's listeners and of
     * unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound. unbind sets it to null to mark the bindings as cleared.
     */
    private FZSignInFragment target;

    /**
     * Clickable views kept only so unbind can detach them. The first four also back typed fields
     * on the fragment. The other four have a listener and no field.
     */
    private View viewTvRank;
    private View viewImgBack;
    private View viewTextCanSignNums;
    private View viewBtnSign;
    private View viewCalendar;
    private View viewHelp;
    private View viewHowToGet;
    private View viewSignInHistory;
    /**
     * Four click-only views that are bound together in one loop and released together in another.
     */
    private View[] viewRows;

    public FZSignInFragment_ViewBinding(final FZSignInFragment target, View source) {
        this.target = target;

        // Each required lookup fails at bind time, with a message built from the given text, if
        // the id is missing from the layout or the view has a different type.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mVpDayBig = Utils.findRequiredViewAsType(source, R.id.vp_day_big, "field 'mVpDayBig'", LinearLayout.class);

        // Looked up once as a View for the listener, then cast for the typed mTvRank field, so
        // both refer to the same instance.
        viewTvRank = Utils.findRequiredView(source, R.id.tv_rank, "field 'mTvRank' and method 'onViewClicked'");
        target.mTvRank = Utils.castView(viewTvRank, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        // A debounced listener. The clicked view is passed on, so the single onViewClicked can
        // branch on which control was hit.
        viewTvRank.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy reports a patch as supported, the call to the fragment is
                // skipped for this click.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39338, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        target.mTvSignInCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'mTvSignInCount'", TextView.class);
        // The two lists are bound for display only. No listener is attached to them here.
        target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", RecyclerView.class);
        target.mRvTreasureBox = Utils.findRequiredViewAsType(source, R.id.rv_treasure_box, "field 'mRvTreasureBox'", RecyclerView.class);

        // img_back uses the same lookup, cast and listener pattern as tv_rank.
        viewImgBack = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(viewImgBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        // The switch and the scroll view are stored as fields but get no listener in this class.
        target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'mSwitchNotify'", SwitchCompat.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // The toolbar and the divider are stored as plain View because no narrower type is
        // requested.
        target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolbar'");
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvContinueDay = Utils.findRequiredViewAsType(source, R.id.tv_continue_day, "field 'mTvContinueDay'", TextView.class);
        target.mTvAggregateDay = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_day, "field 'mTvAggregateDay'", TextView.class);

        // text_can_sign_nums is both a TextView field and a click source that reports to
        // onViewClicked.
        viewTextCanSignNums = Utils.findRequiredView(source, R.id.text_can_sign_nums, "field 'mTextCanSignNums' and method 'onViewClicked'");
        target.mTextCanSignNums = Utils.castView(viewTextCanSignNums, R.id.text_can_sign_nums, "field 'mTextCanSignNums'", TextView.class);
        viewTextCanSignNums.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        // The sign button is both a TextView field and a click source.
        viewBtnSign = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
        target.mBtnSign = Utils.castView(viewBtnSign, R.id.btn_sign, "field 'mBtnSign'", TextView.class);
        viewBtnSign.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39341, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        // The calendar, help, how-to-get and history views are click-only. They have no fragment
        // field, only a listener whose view is kept for unbind.
        viewCalendar = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
        viewCalendar.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39342, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        viewHelp = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        viewHelp.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39343, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        viewHowToGet = Utils.findRequiredView(source, R.id.tv_how_to_get, "method 'onViewClicked'");
        viewHowToGet.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39344, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        viewSignInHistory = Utils.findRequiredView(source, R.id.tv_sign_in_history, "method 'onViewClicked'");
        viewSignInHistory.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39345, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        // The four views are gathered in the order rl_sign_in_count, rl_treasure_box, img_share,
        // layout_sign_in. A missing id throws while the array is being built, before any of these
        // four listeners is set.
        viewRows = new View[]{Utils.findRequiredView(source, R.id.rl_sign_in_count, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_treasure_box, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.layout_sign_in, "method 'onViewClicked'")};
        // Each view gets its own debounced listener. These listeners call onViewClicked directly,
        // with no patch check.
        for (View row : viewRows) {
            row.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // If a patch handles unbind, nothing below runs, and the fields and listeners stay in
        // place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSignInFragment target = this.target;
        // Guards against unbinding twice, because the first unbind left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order the constructor set them.
        target.mImgCover = null;
        target.mVpDayBig = null;
        target.mTvRank = null;
        target.mTvSignInCount = null;
        target.mRvPerson = null;
        target.mRvTreasureBox = null;
        target.mImgBack = null;
        target.mSwitchNotify = null;
        target.mScrollView = null;
        target.mLayoutToolbar = null;
        target.mViewLine = null;
        target.mTvContinueDay = null;
        target.mTvAggregateDay = null;
        target.mTextCanSignNums = null;
        target.mBtnSign = null;

        // Each stored view has its listener removed before the reference is dropped.
        viewTvRank.setOnClickListener(null);
        viewTvRank = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTextCanSignNums.setOnClickListener(null);
        viewTextCanSignNums = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewHowToGet.setOnClickListener(null);
        viewHowToGet = null;
        viewSignInHistory.setOnClickListener(null);
        viewSignInHistory = null;
        // Relies on viewRows still holding the constructor's array. The array is set to null only
        // after all four listeners are cleared.
        for (View row : viewRows) {
            row.setOnClickListener(null);
        }
        viewRows = null;
    }
}
