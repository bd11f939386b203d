/*
 * Connects the hot-topic holder's fields to views in its layout and routes clicks on the switch
 * row to onLaySwitchClick. laySwitch is looked up once and serves both as the holder field and as
 * the click source. unbind clears every field, detaches the listener and throws if run twice.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicHotVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicHotVH target;
    /**
     * Kept apart from target.laySwitch because unbind nulls the holder field yet still has to
     * remove the listener.
     */
    private View laySwitchView;

    public FZTopicHotVH_ViewBinding(final FZTopicHotVH target, View source) {
        this.target = target;
        target.viewHold = Utils.findRequiredView(source, 2131302789, "field 'viewHold'");
        View findRequiredView = Utils.findRequiredView(source, 2131298178, "field 'laySwitch' and method 'onLaySwitchClick'");
        // castView checks that the view found above is a ViewGroup and throws otherwise.
        target.laySwitch = Utils.castView(findRequiredView, 2131298178, "field 'laySwitch'", ViewGroup.class);
        this.laySwitchView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onLaySwitchClick(p0);
            }
        });
        target.imgSwitch = Utils.findRequiredViewAsType(source, 2131297869, "field 'imgSwitch'", ImageView.class);
        target.layContent = Utils.findRequiredViewAsType(source, 2131298153, "field 'layContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTopicHotVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewHold = null;
        target.laySwitch = null;
        target.imgSwitch = null;
        target.layContent = null;
        this.laySwitchView.setOnClickListener(null);
        this.laySwitchView = null;
    }
}
