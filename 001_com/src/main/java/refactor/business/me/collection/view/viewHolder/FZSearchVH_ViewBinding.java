/*
 * Binds the FZSearchVH search field and cancel label, and routes taps on the cancel label and the
 * search icon to the holder's single onClick, which tells them apart by view id. The constructor
 * fails at once if a required view is missing or has the wrong type. unbind clears the holder's
 * fields and detaches both listeners, and it may run only once.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZClearEditText;

public class FZSearchVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSearchVH target;
    /**
     * The search icon has no field on the holder, so this reference exists only to let unbind
     * remove its listener.
     */
    private View viewImgSearch;
    private View viewTextCancle;

    public FZSearchVH_ViewBinding(final FZSearchVH target, View view) {
        this.target = target;
        target.editSearch = Utils.findRequiredViewAsType(view, R.id.editSearch, "field 'editSearch'", FZClearEditText.class);
        // The cancel view is looked up once and serves as both the holder's field and a click
        // target; castView checks that it is a TextView.
        View cancelView = Utils.findRequiredView(view, R.id.textCancle, "field 'textCancle' and method 'onClick'");
        target.textCancle = Utils.castView(cancelView, R.id.textCancle, "field 'textCancle'", TextView.class);
        this.viewTextCancle = cancelView;
        // Debounced, so a burst of taps on the cancel label reaches onClick once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 40474, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view2);
            }
        });
        View searchView = Utils.findRequiredView(view, R.id.imgSearch, "method 'onClick'");
        this.viewImgSearch = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 40475, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both listeners forward to the same method, which branches on view2's id.
                target.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSearchVH target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editSearch = null;
        target.textCancle = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // reach the holder through the captured target.
        this.viewTextCancle.setOnClickListener(null);
        this.viewTextCancle = null;
        this.viewImgSearch.setOnClickListener(null);
        this.viewImgSearch = null;
    }
}
