/*
 * View binding for BottomOptionsDialog. It stores the RecyclerView and sends debounced clicks on
 * the cancel view to onViewClicked without storing that view in a field. unbind clears the field
 * and detaches the listener.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomOptionsDialog_ViewBinding implements Unbinder {
    private BottomOptionsDialog target;

    private View view;

    public BottomOptionsDialog_ViewBinding(final BottomOptionsDialog target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        // The cancel view is bound only for its click, so the dialog has no field for it; it is
        // kept here so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BottomOptionsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;

        view.setOnClickListener(null);
        view = null;
    }
}
