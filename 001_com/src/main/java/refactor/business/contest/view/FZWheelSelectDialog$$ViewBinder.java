/*
 * Binds the wheel dialog's widgets from its inflated layout and routes clicks on the OK text to
 * the dialog's onClick. Each field is found by its resource id with findRequiredView, so a layout
 * without one of these ids fails during binding instead of leaving a null field. It must run
 * before any dialog code touches these fields. The dialog calls it through ButterKnife.bind right
 * after inflating its layout. unbind later clears the same fields.
 */
package refactor.business.contest.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

import kankan.wheel.widget.WheelView;

public class FZWheelSelectDialog$$ViewBinder<T extends FZWheelSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup passes the field name so a missing or wrongly typed view is reported by
        // name in the failure message.
        view = finder.findRequiredView(source, R.id.layoutTimeSel, "field 'layoutTimeSel'");
        target.layoutTimeSel = finder.<LinearLayout>castView(view, R.id.layoutTimeSel, "field 'layoutTimeSel'");
        view = finder.findRequiredView(source, R.id.wheelYear, "field 'wheelYear'");
        target.wheelYear = finder.<WheelView>castView(view, R.id.wheelYear, "field 'wheelYear'");
        view = finder.findRequiredView(source, R.id.wheelMonth, "field 'wheelMonth'");
        target.wheelMonth = finder.<WheelView>castView(view, R.id.wheelMonth, "field 'wheelMonth'");
        view = finder.findRequiredView(source, R.id.wheelDay, "field 'wheelDay'");
        target.wheelDay = finder.<WheelView>castView(view, R.id.wheelDay, "field 'wheelDay'");
        view = finder.findRequiredView(source, R.id.wheelHours, "field 'wheelHours'");
        target.wheelHours = finder.<WheelView>castView(view, R.id.wheelHours, "field 'wheelHours'");
        view = finder.findRequiredView(source, R.id.wheelMinute, "field 'wheelMinute'");
        target.wheelMinute = finder.<WheelView>castView(view, R.id.wheelMinute, "field 'wheelMinute'");
        view = finder.findRequiredView(source, R.id.layoutSingleSel, "field 'layoutSingleSel'");
        target.layoutSingleSel = finder.<LinearLayout>castView(view, R.id.layoutSingleSel, "field 'layoutSingleSel'");
        view = finder.findRequiredView(source, R.id.wheelSingle, "field 'wheelSingle'");
        target.wheelSingle = finder.<WheelView>castView(view, R.id.wheelSingle, "field 'wheelSingle'");
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = finder.<TextView>castView(view, R.id.textTitle, "field 'textTitle'");
        // The description names the method, not a field, because this view is used only to attach
        // the click handler and is not stored on the target.
        view = finder.findRequiredView(source, R.id.textOK, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the views can be collected. The click listener set on textOK
        // stays attached to the view.
        target.layoutTimeSel = null;
        target.wheelYear = null;
        target.wheelMonth = null;
        target.wheelDay = null;
        target.wheelHours = null;
        target.wheelMinute = null;
        target.layoutSingleSel = null;
        target.wheelSingle = null;
        target.textTitle = null;
    }
}
