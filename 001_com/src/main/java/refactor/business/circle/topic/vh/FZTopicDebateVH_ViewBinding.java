/*
 * Wires FZTopicDebateVH to its inflated layout. The constructor assigns the three bar views and
 * both stance images, and attaches debounced click listeners that forward to onPositiveClick and
 * onNegativeClick. The clicked views are kept so that unbind can detach those listeners and drop
 * every reference. Construction fails if a view is missing or if a stance id is not an ImageView.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicDebateVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicDebateVH target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View positiveView;
    private View negativeView;

    public FZTopicDebateVH_ViewBinding(final FZTopicDebateVH target, View source) {
        this.target = target;

        target.layDebatePercent = Utils.findRequiredViewAsType(source, 2131298160, "field 'layDebatePercent'", ViewGroup.class);
        target.tvPercentPositive = Utils.findRequiredViewAsType(source, 2131301975, "field 'tvPercentPositive'", TextView.class);
        target.tvPercentNegative = Utils.findRequiredViewAsType(source, 2131301974, "field 'tvPercentNegative'", TextView.class);

        View view;
        // One lookup fills the field and receives the click, so the field and the handler always
        // refer to the same widget.
        view = Utils.findRequiredView(source, 2131297780, "field 'imgPositive' and method 'onPositiveClick'");
        target.imgPositive = Utils.castView(view, 2131297780, "field 'imgPositive'", ImageView.class);
        positiveView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding, which helps
        // keep a quick double tap from voting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28553, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onPositiveClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297726, "field 'imgNegative' and method 'onNegativeClick'");
        target.imgNegative = Utils.castView(view, 2131297726, "field 'imgNegative'", ImageView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28554, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onNegativeClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTopicDebateVH target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layDebatePercent = null;
        target.tvPercentPositive = null;
        target.tvPercentNegative = null;
        target.imgPositive = null;
        target.imgNegative = null;

        // The listeners are removed before the saved views are released, so those views no longer
        // call into the holder.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
