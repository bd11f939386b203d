/*
 * Connects two views of the TV detail fragment's layout to its onClick handler. The constructor
 * finds each view in the source tree by resource id as a required view. It then attaches a
 * debouncing listener that passes the click on to the target. unbind detaches both listeners and
 * drops every reference, and it may run only once.
 */
package refactor.business.recordCourse.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailFragment_ViewBinding implements Unbinder {
    private FZTVDetailFragment target;
    private View viewCommentPanelBg;
    private View viewInputFinish;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each view is kept in a field so unbind can remove its listener later. Both views call the
     * same target.onClick, which tells them apart by view id.
     */
    public FZTVDetailFragment_ViewBinding(final FZTVDetailFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, 2131300483, "method 'onClick'");
        this.viewCommentPanelBg = view;
        // The debouncing listener drops rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43691, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131297373, "method 'onClick'");
        this.viewInputFinish = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43692, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    /**
     * Setting target to null marks the binding as released, so a second call finds it null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTVDetailFragment target = this.target;
        if (target != null) {
            this.target = null;
            this.viewCommentPanelBg.setOnClickListener(null);
            this.viewCommentPanelBg = null;
            this.viewInputFinish.setOnClickListener(null);
            this.viewInputFinish = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
