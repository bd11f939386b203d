/*
 * Connects the loop-action holder to the views of an inflated root and later releases them. The
 * constructor looks up four required views into the holder's fields. It then wires three clickable
 * views to the holder's single onClick, each through a debouncing listener, and onClick tells them
 * apart by view ID. unbind clears the fields and detaches the listeners once; a second call
 * throws.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeLoopActionVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three click sources are kept so unbind can detach their listeners.
     */
    private View loopClickView;
    private View loopClickViewOne;
    private View loopClickViewTwo;
    /**
     * Becomes null after unbind and doubles as the marker that the bindings are already cleared.
     */
    private FZCollationHomeLoopActionVH target;

    /**
     * Each lookup throws if the view with that ID is absent or, for the typed lookups, of the
     * wrong class. The quoted field or method name appears in that exception's message.
     */
    public FZCollationHomeLoopActionVH_ViewBinding(final FZCollationHomeLoopActionVH target, View view) {
        this.target = target;
        target.layoutBack = Utils.findRequiredViewAsType(view, 2131298200, "field 'layoutBack'", RelativeLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(view, 2131297450, "field 'imgPlay'", ImageView.class);
        target.textPlay = Utils.findRequiredViewAsType(view, 2131300556, "field 'textPlay'", TextView.class);
        target.layoutRootPlay = Utils.findRequiredViewAsType(view, 2131298296, "field 'layoutRootPlay'", RelativeLayout.class);
        this.loopClickView = Utils.findRequiredView(view, 2131298317, "method 'onClick'");
        // The debouncing listener ignores clicks that follow one it has just handled, so a burst
        // of taps reaches onClick only once.
        this.loopClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 33263, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Calls the final constructor argument, so it does not depend on the target
                    // field that unbind clears.
                    target.onClick(clickedView);
                }
            }
        });
        // onClick treats this ID as the play/pause toggle.
        this.loopClickViewOne = Utils.findRequiredView(view, 2131298283, "method 'onClick'");
        this.loopClickViewOne.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 33264, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
        // onClick sends this ID and the first one both to hide.
        this.loopClickViewTwo = Utils.findRequiredView(view, 2131297373, "method 'onClick'");
        this.loopClickViewTwo.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 33265, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33262, new Class[0], Void.TYPE).isSupported) {
            FZCollationHomeLoopActionVH boundTarget = this.target;
            // A second unbind finds target null and falls through to the exception.
            if (boundTarget != null) {
                this.target = null;
                boundTarget.layoutBack = null;
                boundTarget.imgPlay = null;
                boundTarget.textPlay = null;
                boundTarget.layoutRootPlay = null;
                // Clearing each listener before dropping the reference leaves the views holding no
                // listener that points back at the holder.
                this.loopClickView.setOnClickListener(null);
                this.loopClickView = null;
                this.loopClickViewOne.setOnClickListener(null);
                this.loopClickViewOne = null;
                this.loopClickViewTwo.setOnClickListener(null);
                this.loopClickViewTwo = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
