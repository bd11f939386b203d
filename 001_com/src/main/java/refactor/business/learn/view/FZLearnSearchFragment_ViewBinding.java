/*
 * Connects FZLearnSearchFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it on the target. The cancel and clear-history views get
 * debounced click listeners that forward to target.onViewClicked, where the view id picks the
 * action. Those two views are kept so unbind can detach their listeners before dropping every
 * reference.
 */
package refactor.business.learn.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;

public class FZLearnSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnSearchFragment target;
    private View cancelView;
    private View clearHistoryView;

    public FZLearnSearchFragment_ViewBinding(final FZLearnSearchFragment target, View source) {
        this.target = target;
        // A required lookup throws, naming the field, when the id is missing from the layout, so
        // the layout must contain every bound id.
        target.mEtSearch = (FZClearEditText) Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", FZClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = (TextView) Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // Kept only so unbind can remove the listener set below.
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33825, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mRvHistory = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        target.mLayoutHistory = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mLayoutHistory'", LinearLayout.class);
        target.mSrrResult = (FZSwipeRefreshRecyclerView) Utils.findRequiredViewAsType(source, R.id.srr_result, "field 'mSrrResult'", FZSwipeRefreshRecyclerView.class);
        // Only the click is bound for this id; the fragment has no field for it.
        View clearView = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClicked'");
        this.clearHistoryView = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33826, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLearnSearchFragment target = this.target;
        // A second call finds target already null and reaches the throw below. The fragment calls
        // this once, from onDestroyView.
        if (target != null) {
            this.target = null;
            target.mEtSearch = null;
            target.mTvCancel = null;
            target.mRvHistory = null;
            target.mLayoutHistory = null;
            target.mSrrResult = null;
            // Removing the listeners stops these views from holding the fragment through the
            // anonymous listeners after unbinding.
            this.cancelView.setOnClickListener((View.OnClickListener) null);
            this.cancelView = null;
            this.clearHistoryView.setOnClickListener((View.OnClickListener) null);
            this.clearHistoryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
