/*
 * Wires HomeGuideActivity's views. The constructor finds tvDub and icon_finish in the source view
 * and stores tvDub in the activity field. It gives both views debouncing click listeners that
 * forward to the activity's onClick. It keeps both views so unbind can remove the listeners.
 * unbind clears everything and may run only once.
 */
package refactor.business.homeGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class HomeGuideActivity_ViewBinding implements Unbinder {
    private HomeGuideActivity target;

    private View dubView;
    private View closeView;

    public HomeGuideActivity_ViewBinding(final HomeGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tvDub, "field 'tvDub' and method 'onClick'");
        target.tvDub = Utils.castView(view, R.id.tvDub, "field 'tvDub'", TextView.class);
        dubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_finish, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeGuideActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDub = null;

        dubView.setOnClickListener(null);
        dubView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
