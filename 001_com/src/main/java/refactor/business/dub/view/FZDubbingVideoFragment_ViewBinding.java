/*
 * Binds the exit button of a dubbing video fragment to that fragment's click handler and clears
 * the binding later. The constructor finds the required view and forwards debounced clicks to the
 * fragment's onClick. unbind drops the fragment and the listener, and it may run only once: a
 * second call throws IllegalStateException. Each method first asks Robust's PatchProxy whether a
 * patch handles the call, and returns early if it does.
 */
package refactor.business.dub.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubbingVideoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubbingVideoFragment target;
    private View exitView;

    public FZDubbingVideoFragment_ViewBinding(final FZDubbingVideoFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, and the description
        // string is used in that error message.
        View view1 = Utils.findRequiredView(view, R.id.iv_show_dubbing_exit, "method 'onClick'");
        this.exitView = view1;
        ((View)view1).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If a patch takes the click, the fragment's onClick is not called.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31561, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.target != null) {
            this.target = null;
            // Removing the listener ends the view's hold on the anonymous class, which refers to
            // target.
            this.exitView.setOnClickListener(null);
            this.exitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
