/*
 * View binding for BottomListDialog. It stores the RecyclerView and the cancel TextView, and
 * routes cancel clicks to onViewClicked. unbind clears the fields and the click listener; a second
 * unbind throws.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomListDialog_ViewBinding implements Unbinder {
    private BottomListDialog target;

    private View view;

    public BottomListDialog_ViewBinding(final BottomListDialog target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        // One lookup serves both the mTvCancel field and the click binding; the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BottomListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mTvCancel = null;

        // Clearing the listener drops the listener's reference to the target dialog.
        view.setOnClickListener(null);
        view = null;
    }
}
