/*
 * PurchasedCourseFragment subclass whose only change is getTabTitle, which returns the fixed
 * string 我的.
 */
package refactor.business.me.purchasedMineCourse;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.purchasedCourse.PurchasedCourseFragment;

public class PurchasedCourseMineFragment extends PurchasedCourseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getTabTitle() {
        return "我的";
    }
}
