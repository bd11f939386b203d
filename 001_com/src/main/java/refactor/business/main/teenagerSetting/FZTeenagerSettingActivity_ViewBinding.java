/*
 * Wires the password screen's views to its fields and forwards taps on the four digit boxes to its
 * onClick. The constructor looks each view up by id, assigns it to the activity's field and keeps
 * the four clickable views. unbind then clears those fields and detaches the listeners, so it must
 * follow the constructor and may run only once.
 */
package refactor.business.main.teenagerSetting;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.PatchProxy;

public class FZTeenagerSettingActivity_ViewBinding implements Unbinder {
    private FZTeenagerSettingActivity target;
    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View textNum1View;
    private View textNum2View;
    private View textNum3View;
    private View textNum4View;

    public FZTeenagerSettingActivity_ViewBinding(FZTeenagerSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // layout or the view has the wrong type.
        target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_num_1, "field 'textNum1' and method 'onClick'");
        target.textNum1 = Utils.castView(view, R.id.text_num_1, "field 'textNum1'", TextView.class);
        textNum1View = view;
        // DebouncingOnClickListener passes a tap on to doClick, which hands it to the activity's
        // onClick, where each of the four ids gets the same focus-and-keyboard handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the patch proxy reports the call as supported, the tap is not forwarded.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38770, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_num_2, "field 'textNum2' and method 'onClick'");
        target.textNum2 = Utils.castView(view, R.id.text_num_2, "field 'textNum2'", TextView.class);
        textNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38771, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_num_3, "field 'textNum3' and method 'onClick'");
        target.textNum3 = Utils.castView(view, R.id.text_num_3, "field 'textNum3'", TextView.class);
        textNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38772, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_num_4, "field 'textNum4' and method 'onClick'");
        target.textNum4 = Utils.castView(view, R.id.text_num_4, "field 'textNum4'", TextView.class);
        textNum4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38773, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The two hint views are bound without listeners, so they are not stored for unbind.
        target.teenagerHint = Utils.findRequiredViewAsType(source, R.id.teenager_hint, "field 'teenagerHint'", TextView.class);
        target.teenagerTipHint = Utils.findRequiredViewAsType(source, R.id.teenager_tip_hint, "field 'teenagerTipHint'", TextView.class);
    }

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void unbind() {
        // A supported patch call skips the whole unbind, leaving all bindings in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is copied to a local and the field is cleared before the views are released,
        // so a second unbind finds null and throws instead of running again.
        FZTeenagerSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etFocus = null;
        target.textNum1 = null;
        target.textNum2 = null;
        target.textNum3 = null;
        target.textNum4 = null;
        target.teenagerHint = null;
        target.teenagerTipHint = null;

        // Listeners are removed before the stored views are dropped, so the views no longer refer
        // back to the activity after unbinding.
        textNum1View.setOnClickListener(null);
        textNum1View = null;
        textNum2View.setOnClickListener(null);
        textNum2View = null;
        textNum3View.setOnClickListener(null);
        textNum3View = null;
        textNum4View.setOnClickListener(null);
        textNum4View = null;
    }
}
