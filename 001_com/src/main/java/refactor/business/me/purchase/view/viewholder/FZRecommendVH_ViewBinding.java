/*
 * Wires the four view fields of FZRecommendVH, and its empty-button click handler, to an inflated
 * layout, then undoes both. The button view is looked up once: it is cast for the btnEmpty field
 * and also kept in clickView so that unbind can remove the listener set on it. unbind may run only
 * once. After it, the holder's fields are null and clicks no longer reach the holder.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRecommendVH_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy consults before the click forwarding and unbind bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRecommendVH target;

    /**
     * Kept only so that unbind can detach the listener.
     */
    private View clickView;

    public FZRecommendVH_ViewBinding(final FZRecommendVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
        // One lookup serves both the field and the click binding, and the description names both
        // for the error message.
        View emptyButton = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
        target.btnEmpty = Utils.castView(emptyButton, R.id.btn_empty, "field 'btnEmpty'", TextView.class);
        clickView = emptyButton;
        // The debouncing listener drops rapid repeat clicks and forwards the rest to
        // target.onClick, unless the patch proxy takes the call over.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41291, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        target.textReTip = Utils.findRequiredViewAsType(source, R.id.text_re_tip, "field 'textReTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the proxy handles the call, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41290, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZRecommendVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textEmpty = null;
        target.btnEmpty = null;
        target.textReTip = null;

        // Removing the listener drops the anonymous listener's reference to target, which it
        // captured in the constructor.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
