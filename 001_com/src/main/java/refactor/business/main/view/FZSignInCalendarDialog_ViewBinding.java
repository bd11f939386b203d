/*
 * Wires the sign-in calendar dialog's views to fields of FZSignInCalendarDialog and sends clicks
 * on the left arrow, right arrow and close area to the dialog's onViewClicked(View). The
 * constructor looks up each view in the given source hierarchy once. unbind later clears the same
 * fields and listeners, so the two halves must stay in step when a view is added or removed. A
 * binding instance can be unbound only once.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 签到日历对话框
 */
public class FZSignInCalendarDialog_ViewBinding implements Unbinder {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog whose fields are filled in. unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private FZSignInCalendarDialog target;

    /**
     * Raw views kept so unbind can detach their click listeners. The close area is not stored on
     * the dialog, so this class holds its only reference here.
     */
    private View viewImgArrowLeft;
    private View viewImgArrowRight;
    private View viewDialogClose;

    public FZSignInCalendarDialog_ViewBinding(final FZSignInCalendarDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time, with a message built from the given text, if
        // the id is absent or the view has another type. A layout missing any of these ids
        // therefore breaks the dialog as soon as it is bound.
        target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

        // The arrow is looked up once as a plain View for the listener, then cast for the typed
        // field, so both refer to the same instance.
        viewImgArrowLeft = Utils.findRequiredView(source, R.id.img_arrow_left, "field 'mImgArrowLeft' and method 'onViewClicked'");
        target.mImgArrowLeft = Utils.castView(viewImgArrowLeft, R.id.img_arrow_left, "field 'mImgArrowLeft'", ImageView.class);
        // Both arrows and the close area call the same onViewClicked(View), which receives the
        // clicked view so it can tell them apart.
        viewImgArrowLeft.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39305, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                    throw null;
                }
            }
        });
        viewImgArrowRight = Utils.findRequiredView(source, R.id.img_arrow_right, "field 'mImgArrowRight' and method 'onViewClicked'");
        target.mImgArrowRight = Utils.castView(viewImgArrowRight, R.id.img_arrow_right, "field 'mImgArrowRight'", ImageView.class);
        viewImgArrowRight.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39306, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                    throw null;
                }
            }
        });

        // Bound for clicks only. No field on the dialog receives this view.
        viewDialogClose = Utils.findRequiredView(source, R.id.fl_dialog_close, "method 'onViewClicked'");
        viewDialogClose.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39307, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                    throw null;
                }
            }
        });
    }

    @Override
    public void unbind() {
        // If a patch handles unbind, the original body is skipped and nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSignInCalendarDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to the bound views.
        target.mTvYearMonth = null;
        target.mViewPager = null;
        target.mImgArrowLeft = null;
        target.mImgArrowRight = null;

        // Removing each listener before dropping the view stops it from calling back into the
        // dialog after unbind.
        viewImgArrowLeft.setOnClickListener(null);
        viewImgArrowLeft = null;
        viewImgArrowRight.setOnClickListener(null);
        viewImgArrowRight = null;
        viewDialogClose.setOnClickListener(null);
        viewDialogClose = null;
    }
}
