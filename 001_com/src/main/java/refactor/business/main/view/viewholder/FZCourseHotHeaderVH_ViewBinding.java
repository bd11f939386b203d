/*
 * Binds FZCourseHotHeaderVH's three tab views and attaches a click listener to each, forwarding to
 * the matching onWeekClick, onMonthClick or onTotalClick. The click views are also kept in this
 * object so unbind can detach the listeners after clearing the holder's fields. The constructor
 * must complete before any click can reach the holder, and unbind may be called only once.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZCourseHotHeaderVH_ViewBinding implements Unbinder {

    private FZCourseHotHeaderVH target;

    /**
     * Held separately from the target's fields because target is set to null at the start of
     * unbind, yet the listeners still have to be removed.
     */
    private View weekClickView;
    private View monthClickView;
    private View totalClickView;

    public FZCourseHotHeaderVH_ViewBinding(final FZCourseHotHeaderVH target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so a missing id fails here with a
        // message naming both.
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onWeekClick'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        weekClickView = view;
        // The debouncing listener drops repeat clicks that come too quickly after one it has
        // passed on, and forwards the rest to onWeekClick with the clicked view.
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
        FZCourseHotHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeek = null;
        target.tvMonth = null;
        target.tvTotal = null;

        // Removing the listeners drops their references to target, so the holder is no longer
        // reachable through these views.
        weekClickView.setOnClickListener(null);
        weekClickView = null;
        monthClickView.setOnClickListener(null);
        monthClickView = null;
        totalClickView.setOnClickListener(null);
        totalClickView = null;
    }
}
