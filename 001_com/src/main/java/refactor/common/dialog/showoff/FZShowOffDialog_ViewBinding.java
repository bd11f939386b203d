/*
 * Connects a FZShowOffDialog to its inflated views: it fills the container field and routes
 * close-button clicks to onClick, and unbind undoes both. A missing required view makes the
 * constructor fail with the given description.
 */
package refactor.common.dialog.showoff;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZShowOffDialog_ViewBinding implements Unbinder {
    private FZShowOffDialog target;

    private View closeView;

    public FZShowOffDialog_ViewBinding(final FZShowOffDialog target, View source) {
        this.target = target;

        View view;
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FZShowOffDialog target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutContainer = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
