/*
 * Connects the activity's layout to its view fields and click handler, and undoes that connection
 * on unbind. The constructor looks up each required view by id in source and assigns it to the
 * matching field on the target. It gives each of the four digit boxes a DebouncingOnClickListener
 * that forwards to target.onClick. unbind nulls the target's fields and removes the box listeners.
 * A second call to unbind throws IllegalStateException.
 */
package refactor.business.main.teenagerSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeenagerSetCodeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTeenagerSetCodeActivity target;

    /**
     * These are kept only so unbind can detach the click listeners from the same view instances.
     */
    private View textNum1View;
    private View textNum2View;
    private View textNum3View;
    private View textNum4View;

    public FZTeenagerSetCodeActivity_ViewBinding(FZTeenagerSetCodeActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with a message built from the description string when the
        // id isn't found in source.
        target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_num1, "field 'textNum1' and method 'onClick'");
        target.textNum1 = Utils.castView(view, R.id.tv_num1, "field 'textNum1'", TextView.class);
        textNum1View = view;
        // The listener first calls PatchProxy.proxy and returns early if the result reports
        // isSupported; otherwise it passes the tapped view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38737, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num2, "field 'textNum2' and method 'onClick'");
        target.textNum2 = Utils.castView(view, R.id.tv_num2, "field 'textNum2'", TextView.class);
        textNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38738, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num3, "field 'textNum3' and method 'onClick'");
        target.textNum3 = Utils.castView(view, R.id.tv_num3, "field 'textNum3'", TextView.class);
        textNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38739, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num4, "field 'textNum4' and method 'onClick'");
        target.textNum4 = Utils.castView(view, R.id.tv_num4, "field 'textNum4'", TextView.class);
        textNum4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38740, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        target.layoutEnterCode = Utils.findRequiredViewAsType(source, R.id.layout_enter_code, "field 'layoutEnterCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38736, new Class[0], Void.TYPE).isSupported) return;
        FZTeenagerSetCodeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.etFocus = null;
        target.textNum1 = null;
        target.textNum2 = null;
        target.textNum3 = null;
        target.textNum4 = null;
        target.layoutEnterCode = null;

        // Removing each listener drops the anonymous listener that captured the target activity.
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
