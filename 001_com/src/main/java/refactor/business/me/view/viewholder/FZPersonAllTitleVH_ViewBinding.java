/*
 * Binds FZPersonAllTitleVH's two text views and routes clicks on the find-more view to the
 * holder's onViewClicked. The find-more view is kept in a field, so unbind can detach its click
 * listener as well as clear the holder's references.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonAllTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonAllTitleVH target;
    private View findMoreView;

    public FZPersonAllTitleVH_ViewBinding(final FZPersonAllTitleVH target, View source) {
        this.target = target;

        target.mTvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_allTitle, "field 'mTvAllTitle'", TextView.class);
        // The view is looked up untyped first, so the same view can be cast into mTvFindMore and
        // also given the click listener. The description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_find_more, "field 'mTvFindMore' and method 'onViewClicked'");

        target.mTvFindMore = Utils.castView(view, R.id.tv_find_more, "field 'mTvFindMore'", TextView.class);
        findMoreView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted reset
        // runs, then calls doClick for the accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41958,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41957, new Class[0], void.class).isSupported) {
            return;
        }
        FZPersonAllTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvAllTitle = null;
            target.mTvFindMore = null;
            // Removing the listener drops the anonymous class, which captured target, so the view
            // no longer refers to the holder.
            findMoreView.setOnClickListener(null);
            findMoreView = null;
        }
    }
}
