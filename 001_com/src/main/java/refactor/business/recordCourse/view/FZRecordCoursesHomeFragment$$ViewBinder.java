/*
 * Connects FZRecordCoursesHomeFragment's root layout, tab strip and pager fields to the views of
 * an inflated layout, and clears them again. bind looks each view up by id and casts it to the
 * field's type, and fails with the quoted field name if the view is absent.
 */
package refactor.business.recordCourse.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZRecordCoursesHomeFragment$$ViewBinder<T extends FZRecordCoursesHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Nulling the fields lets the fragment let go of the old view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
