/*
 * Connects FZGroupMsgFragment's three view fields to views found in the inflated layout, and sends
 * clicks on the layout_matter view to onMatterClick through a debouncing listener. The constructor
 * does all the binding in one pass. unbind reverses it by nulling the fields and removing the
 * click listener, and it may run only once.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupMsgFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FZGroupMsgFragment target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View layoutMatterView;

    public FZGroupMsgFragment_ViewBinding(final FZGroupMsgFragment target, View source) {
        this.target = target;
        // Required lookups throw when the id is missing from the layout or has another view type;
        // the quoted text names the field in that error message.
        target.rvGroupMsg = Utils.findRequiredViewAsType(source, R.id.rv_group_message, "field 'rvGroupMsg'", RecyclerView.class);
        // A single lookup serves both the field and the click handler.
        View view = Utils.findRequiredView(source, R.id.layout_matter, "field 'mLayoutMatter' and method 'onMatterClick'");
        target.mLayoutMatter = Utils.castView(view, R.id.layout_matter, "field 'mLayoutMatter'", LinearLayout.class);
        this.layoutMatterView = view;
        // The debouncing listener drops rapid repeated taps; p0 is the clicked view, which is
        // passed on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39140, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onMatterClick(p0);
            }
        });
        target.mTvMatterCount = Utils.findRequiredViewAsType(source, R.id.tv_group_message_num, "field 'mTvMatterCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGroupMsgFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.rvGroupMsg = null;
            target.mLayoutMatter = null;
            target.mTvMatterCount = null;
            // Removing the listener ends its hold on the fragment through the captured target.
            this.layoutMatterView.setOnClickListener(null);
            this.layoutMatterView = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
