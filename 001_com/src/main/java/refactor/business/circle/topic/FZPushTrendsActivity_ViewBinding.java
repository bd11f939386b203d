/*
 * Binds five view fields of FZPushTrendsActivity from a root view and sends clicks on two further
 * views to its onLeftClick and onRightClick. The constructor fills the fields and keeps the two
 * clickable views. unbind throws if called a second time; otherwise it nulls every field and
 * removes both listeners.
 */
package refactor.business.circle.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPushTrendsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPushTrendsActivity target;
    private View viewLeft;
    private View viewRight;

    public FZPushTrendsActivity_ViewBinding(final FZPushTrendsActivity fZPushTrendsActivity, View view) {
        this.target = fZPushTrendsActivity;
        fZPushTrendsActivity.tvSubTitle = (TextView) Utils.findRequiredViewAsType(view, 2131302276, "field 'tvSubTitle'", TextView.class);
        fZPushTrendsActivity.etContent = (EditText) Utils.findRequiredViewAsType(view, 2131296939, "field 'etContent'", EditText.class);
        // dividerDebate is kept as a plain View, so no cast is applied.
        fZPushTrendsActivity.dividerDebate = Utils.findRequiredView(view, 2131296859, "field 'dividerDebate'");
        fZPushTrendsActivity.layDebate = (ViewGroup) Utils.findRequiredViewAsType(view, 2131298159, "field 'layDebate'", ViewGroup.class);
        fZPushTrendsActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, 2131299794, "field 'recyclerView'", RecyclerView.class);
        // These two views are looked up only for their click handlers and are stored so that
        // unbind can detach them.
        View findRequiredView = Utils.findRequiredView(view, 2131302593, "method 'onLeftClick'");
        this.viewLeft = findRequiredView;
        // Debounced listener that passes the view to onLeftClick; taps that come before the first
        // one has been handled are dropped.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28388, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZPushTrendsActivity.onLeftClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, 2131302597, "method 'onRightClick'");
        this.viewRight = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28389, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZPushTrendsActivity.onRightClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // target also serves as the bound flag: null means unbind has already run.
        FZPushTrendsActivity fZPushTrendsActivity = this.target;
        if (fZPushTrendsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fZPushTrendsActivity.tvSubTitle = null;
        fZPushTrendsActivity.etContent = null;
        fZPushTrendsActivity.dividerDebate = null;
        fZPushTrendsActivity.layDebate = null;
        fZPushTrendsActivity.recyclerView = null;
        // Listeners are cleared after the fields, and then the saved view references are dropped.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
    }
}
