/*
 * Connects FZCollectionDelVH to its inflated view: the constructor finds the required btn_ok view,
 * stores it in target.btnDel and routes its clicks through a DebouncingOnClickListener to
 * target.onClick. unbind undoes this once, clearing the target, the button field and the click
 * listener.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollectionDelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollectionDelVH target;
    private View view;

    public FZCollectionDelVH_ViewBinding(FZCollectionDelVH target, View source) {
        this.target = target;
        // findRequiredView throws if source has no btn_ok, naming the field and method in the
        // message.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btn_ok, "field 'btnDel'", Button.class);
        this.view = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40455, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollectionDelVH target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnDel = null;
            view.setOnClickListener(null);
            view = null;
        }
    }
}
