/*
 * Connects FZHomeSignVH's annotated fields and click handler to views found in the given source
 * view, in the form ButterKnife generates. The constructor looks up each required view, which
 * throws if an id is missing, and routes both clicks to the holder's onClick through debouncing
 * listeners. unbind reverses this once by clearing the fields and listeners, and a second call
 * throws.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZHomeSignVH_ViewBinding implements Unbinder {
    private FZHomeSignVH target;

    private View btnSignView;
    private View clickView;

    public FZHomeSignVH_ViewBinding(final FZHomeSignVH target, View source) {
        this.target = target;
        View view;
        target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", TextView.class);
        target.textSign = Utils.findRequiredViewAsType(source, R.id.text_sign, "field 'textSign'", TextView.class);
        // One lookup serves both as the btnSign field and as a click source; the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
        btnSignView = view;
        // DebouncingOnClickListener ignores a click that comes in before the previous click has
        // been reset, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // click_view has no field in the holder, only the click handler.
        view = Utils.findRequiredView(source, R.id.click_view, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FZHomeSignVH target = this.target;
        // Clearing target right after this check marks the binding as used, which is what makes a
        // second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.textTotal = null;
        target.textSign = null;
        target.btnSign = null;

        btnSignView.setOnClickListener(null);
        btnSignView = null;
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
