/*
 * Connects StrategyImageVH's button to its onClick through a debouncing listener and undoes that
 * on unbind. The constructor finds the required view, keeps it in clickView and forwards each
 * accepted click to the target. unbind may run once; a second call throws.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StrategyImageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StrategyImageVH target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View clickView;

    public StrategyImageVH_ViewBinding(final StrategyImageVH target, View source) {
        this.target = target;

        View view;
        // Construction fails when the layout lacks the button.
        view = Utils.findRequiredView(source, R.id.tv_strategy_image, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25461, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StrategyImageVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the reference that the anonymous listener holds to target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
