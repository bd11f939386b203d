/*
 * Wires the activity's layout views into its fields and its click handling. The constructor looks
 * up each view by id and checks its type. For the four digit boxes, the no-code text and the
 * countdown text, it installs a debouncing listener that forwards to target.onClick, where the id
 * picks the action. Those six views are kept in fields so unbind can remove their listeners.
 * unbind then clears every view field on the activity and the stored target.
 */
package refactor.business.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZCodeEnterActivity_ViewBinding implements Unbinder {

    private FZCodeEnterActivity target;
    private View textNum1View;
    private View textNum2View;
    private View textNum3View;
    private View textNum4View;
    private View tvNoCodeView;
    private View codeTimeView;

    /**
     * Each lookup is required: a missing id fails with the given field description, and castView
     * fails if the view has the wrong type.
     */
    public FZCodeEnterActivity_ViewBinding(final FZCodeEnterActivity target, View source) {
        this.target = target;
        target.etFocus = Utils.findRequiredViewAsType(source, 2131296948, "field 'etFocus'", EditText.class);
        View view = Utils.findRequiredView(source, 2131300549, "field 'textNum1' and method 'onClick'");
        target.textNum1 = Utils.castView(view, 2131300549, "field 'textNum1'", TextView.class);
        this.textNum1View = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // which keeps a double tap from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131300550, "field 'textNum2' and method 'onClick'");
        target.textNum2 = Utils.castView(view2, 2131300550, "field 'textNum2'", TextView.class);
        this.textNum2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131300551, "field 'textNum3' and method 'onClick'");
        target.textNum3 = Utils.castView(view3, 2131300551, "field 'textNum3'", TextView.class);
        this.textNum3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131300552, "field 'textNum4' and method 'onClick'");
        target.textNum4 = Utils.castView(view4, 2131300552, "field 'textNum4'", TextView.class);
        this.textNum4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvNoCode and codeTime share the same onClick; their ids decide between a voice request
        // and an SMS request.
        View view5 = Utils.findRequiredView(source, 2131301884, "field 'tvNoCode' and method 'onClick'");
        target.tvNoCode = Utils.castView(view5, 2131301884, "field 'tvNoCode'", TextView.class);
        this.tvNoCodeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, 2131296721, "field 'codeTime' and method 'onClick'");
        target.codeTime = Utils.castView(view6, 2131296721, "field 'codeTime'", TextView.class);
        this.codeTimeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layoutEnterCode gets no click listener, so no view is stored for it to clear in unbind.
        target.layoutEnterCode = Utils.findRequiredViewAsType(source, 2131298461, "field 'layoutEnterCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running on null fields.
        FZCodeEnterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etFocus = null;
        target.textNum1 = null;
        target.textNum2 = null;
        target.textNum3 = null;
        target.textNum4 = null;
        target.tvNoCode = null;
        target.codeTime = null;
        target.layoutEnterCode = null;
        // Removing the listeners means the views no longer hold the listener objects that point
        // back to the activity.
        this.textNum1View.setOnClickListener(null);
        this.textNum1View = null;
        this.textNum2View.setOnClickListener(null);
        this.textNum2View = null;
        this.textNum3View.setOnClickListener(null);
        this.textNum3View = null;
        this.textNum4View.setOnClickListener(null);
        this.textNum4View = null;
        this.tvNoCodeView.setOnClickListener(null);
        this.tvNoCodeView = null;
        this.codeTimeView.setOnClickListener(null);
        this.codeTimeView = null;
    }
}
