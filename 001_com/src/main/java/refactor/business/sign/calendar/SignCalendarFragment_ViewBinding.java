/*
 * Binds the calendar fragment's widget fields to views found by resource id under a root view, and
 * releases them again. The constructor assigns each field through Butterknife's Utils lookups, and
 * these throw if a required id is absent or the view is not of the requested class. unbind sets
 * the same fields back to null so the fragment no longer holds its view tree. unbind can succeed
 * once per binding, because the target reference is cleared when it runs, and a second call
 * throws. Any field added to the constructor needs a matching null assignment in unbind.
 */
package refactor.business.sign.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

public class SignCalendarFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SignCalendarFragment target;

    /**
     * The target is stored before lookup so that unbind can later reach the same fragment; the
     * description strings only name the field in the error raised for a missing view.
     */
    public SignCalendarFragment_ViewBinding(SignCalendarFragment target, View source) {
        this.target = target;

        target.mImgArrowLeft = Utils.findRequiredViewAsType(source, R.id.imgv_arrow_left_top, "field 'mImgArrowLeft'", ImageView.class);
        target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tvv_year_month_top, "field 'mTvYearMonth'", TextView.class);
        target.mImgArrowRight = Utils.findRequiredViewAsType(source, R.id.imgv_arrow_right_bottom, "field 'mImgArrowRight'", ImageView.class);
        target.mDayLayout = Utils.findRequiredViewAsType(source, R.id.line_day_of_month, "field 'mDayLayout'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_month_sign_in_calendar, "field 'mViewPager'", ViewPager.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cl_calendar_layout, "field 'mCalendarLayout'", ConstraintLayout.class);

        target.mMedalRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_medal, "field 'mMedalRecycleView'", RecyclerView.class);
        target.mSumSingDay = Utils.findRequiredViewAsType(source, R.id.tvv_total_sign_day_bottom, "field 'mSumSingDay'", TextView.class);
        target.mWeekRecycleView = Utils.findRequiredViewAsType(source, R.id.rcvv_arrow_right_bottom, "field 'mWeekRecycleView'", RecyclerView.class);
        target.mTitleMedal = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_medal_title, "field 'mTitleMedal'", TextView.class);
        // mLine uses the untyped lookup and is assigned as a plain View with no class check.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTitleMedalTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_medal_tip, "field 'mTitleMedalTip'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SignCalendarFragment target = this.target;
        // A null target means unbind has already run, so a repeated call fails with
        // IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped before the fields are cleared, so a second unbind
            // takes the exception branch above.
            this.target = null;

            target.mImgArrowLeft = null;
            target.mTvYearMonth = null;
            target.mImgArrowRight = null;
            target.mDayLayout = null;
            target.mViewPager = null;
            target.mCalendarLayout = null;

            target.mMedalRecycleView = null;
            target.mSumSingDay = null;
            target.mWeekRecycleView = null;
            target.mTitleMedal = null;
            target.mLine = null;
            target.mTitleMedalTip = null;
        }
    }
}
