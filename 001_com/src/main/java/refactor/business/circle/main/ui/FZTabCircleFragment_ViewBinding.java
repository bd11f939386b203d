/*
 * Connects the fragment's view fields to the inflated layout and routes taps on the search row to
 * onSearchClick through a debouncing listener; unbind reverses both. The fragment keeps this
 * object as the Unbinder from ButterKnife.bind and calls unbind in onDestroyView.
 */
package refactor.business.circle.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZTabCircleFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which uses the null to detect a second call.
     */
    private FZTabCircleFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View searchClickView;

    public FZTabCircleFragment_ViewBinding(final FZTabCircleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", FZSwipeRefreshRecyclerView.class);
        target.tvSearchGroup = Utils.findRequiredViewAsType(source, R.id.tv_search_group, "field 'tvSearchGroup'", TextView.class);
        target.mBackImage = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mBackImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search_group, "method 'onSearchClick'");
        searchClickView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after the previous one,
        // so a quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28204, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28203, new Class[0], Void.TYPE).isSupported)
            return;

        FZTabCircleFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshView = null;
        target.tvSearchGroup = null;
        target.mBackImage = null;

        // Removing the listener drops its reference to target, so the search row no longer reaches
        // the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
