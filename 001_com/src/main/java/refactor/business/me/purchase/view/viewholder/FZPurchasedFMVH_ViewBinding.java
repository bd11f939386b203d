/*
 * Attaches a FZPurchasedFMVH to the views of its item layout. The constructor finds eight required
 * children by id and assigns them to the holder's fields, checking the widget class for all but
 * the first. It also installs a debounced click listener on one more view, which calls the
 * holder's onClick. unbind clears the holder's fields and this binding's references and removes
 * that listener, and it throws if the binding is already cleared. Each entry point asks PatchProxy
 * first, passing the static changeQuickRedirect, and returns without running its body if the
 * result reports isSupported.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPurchasedFMVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPurchasedFMVH target;
    private View clickView;

    public FZPurchasedFMVH_ViewBinding(final FZPurchasedFMVH target, View source) {
        this.target = target;
        // Stored as a plain View, so any layout element with this id is accepted.
        target.mViewLine = Utils.findRequiredView(source, 2131302736, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297620, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, 2131302252, "field 'mTvTag'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302314, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, 2131302304, "field 'mTvTime'", TextView.class);
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, 2131302259, "field 'mTvTagStrategy'", TextView.class);
        target.mLayoutCheck = Utils.findRequiredViewAsType(source, 2131298204, "field 'mLayoutCheck'", RelativeLayout.class);
        // The checkbox id comes from the R class rather than a literal value.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        // Only this view receives a listener; clickView keeps it so unbind can remove the
        // listener.
        View view = Utils.findRequiredView(source, 2131298205, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                // The holder's onClick is skipped when PatchProxy's result reports isSupported.
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 40823, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40822, new Class[0], Void.TYPE).isSupported) {
            FZPurchasedFMVH target = this.target;
            // Calling unbind twice reaches this branch, because the first call set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mViewLine = null;
            target.mImgCover = null;
            target.mTvTag = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mTvTagStrategy = null;
            target.mLayoutCheck = null;
            target.mCheckbox = null;
            // Detaching the listener matters because it captures target and would otherwise keep
            // the holder reachable from the view.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
