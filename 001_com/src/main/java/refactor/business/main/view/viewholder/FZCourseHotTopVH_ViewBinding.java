/*
 * Binds FZCourseHotTopVH's week, month and total views and attaches a click listener to each that
 * forwards to the holder's matching click method. References to the click views are kept here so
 * unbind can detach the listeners after clearing the holder's fields. The constructor sets
 * everything up in one pass; unbind must come after it and only once.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZCourseHotTopVH_ViewBinding implements Unbinder {

    private FZCourseHotTopVH target;

    /**
     * Needed because target is set to null at the start of unbind, while the listeners installed
     * on these views must still be removed.
     */
    private View weekClickView;
    private View monthClickView;
    private View totalClickView;

    public FZCourseHotTopVH_ViewBinding(final FZCourseHotTopVH target, View source) {
        this.target = target;

        View view;
        // Each view is found once and then cast, so the same view feeds both the field and the
        // click wiring; a missing id or a non-TextView fails with a message naming the field.
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onWeekClick'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        weekClickView = view;
        // Repeated quick clicks are filtered by the debouncing listener before they reach
        // onWeekClick.
        weekClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeekClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onMonthClick'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        monthClickView = view;
        monthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onTotalClick'");
        target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        totalClickView = view;
        totalClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTotalClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FZCourseHotTopVH target = this.target;
        // A repeated unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeek = null;
        target.tvMonth = null;
        target.tvTotal = null;

        weekClickView.setOnClickListener(null);
        weekClickView = null;
        monthClickView.setOnClickListener(null);
        monthClickView = null;
        totalClickView.setOnClickListener(null);
        totalClickView = null;
    }
}
