/*
 * Wires four views inside a joined-topic item's layout to the holder's single onItemClick handler,
 * and undoes that wiring on unbind. The constructor looks up each view under the given source
 * root, keeps a reference to it and installs a debouncing listener that forwards the clicked view.
 * unbind detaches those listeners and drops the references. It is meant to run once after
 * construction; a second call throws.
 */
package refactor.business.circle.topic.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicHasJoinItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null value marks the bindings as cleared and makes a later unbind
     * throw.
     */
    private FZTopicHasJoinItemVH target;
    /**
     * Each click view is kept only so unbind can remove its listener; the holder itself gets no
     * field for these views.
     */
    private View secondClickView;
    private View firstClickView;
    private View fourthClickView;
    private View thirdClickView;

    /**
     * findRequiredView throws when an id is absent from source, so a layout mismatch fails here at
     * construction rather than at the first click. target is final because every listener captures
     * it directly, not through this.target.
     */
    public FZTopicHasJoinItemVH_ViewBinding(final FZTopicHasJoinItemVH target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, 2131298649, "method 'onItemClick'");
        this.firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When an installed hot patch reports that it handled the call, the original body
                // is skipped; the same guard opens each method in these files.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four views reach the same handler, which can tell them apart only through
                // the view it is passed.
                target.onItemClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131297614, "method 'onItemClick'");
        this.secondClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onItemClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131302369, "method 'onItemClick'");
        this.thirdClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28564, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onItemClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131301657, "method 'onItemClick'");
        this.fourthClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 28565, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onItemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTopicHasJoinItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Listeners are removed, not just the fields nulled, because each listener still holds the
        // captured target and would keep calling it for as long as the views live.
        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
        this.thirdClickView.setOnClickListener(null);
        this.thirdClickView = null;
        this.fourthClickView.setOnClickListener(null);
        this.fourthClickView = null;
    }
}
