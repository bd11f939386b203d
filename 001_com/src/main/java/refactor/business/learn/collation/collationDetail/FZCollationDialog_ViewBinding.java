/*
 * Binds the collation dialog's five views into its fields and sends clicks on the left and right
 * text views to the dialog's onViewClicked. The constructor must run on an inflated content view.
 * unbind clears the fields and detaches both listeners, and it works only once. Each method can be
 * taken over by PatchProxy through changeQuickRedirect.
 */
package refactor.business.learn.collation.collationDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FZCollationDialog target;
    /**
     * Kept so unbind can remove the listeners after the dialog's fields are cleared.
     */
    private View viewTvLeft;
    private View viewTvRight;

    /**
     * A missing id or a view of the wrong type makes Butter Knife's Utils throw
     * IllegalStateException, naming the field in the message.
     */
    public FZCollationDialog_ViewBinding(final FZCollationDialog target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        // The raw view is fetched once, then cast for the field and reused for the click listener.
        View view = Utils.findRequiredView(source, 2131301728, "field 'mTvLeft' and method 'onViewClicked'");
        target.mTvLeft = Utils.castView(view, 2131301728, "field 'mTvLeft'", TextView.class);
        this.viewTvLeft = view;
        // The debouncing listener drops a click that arrives before the previous one was handled,
        // so one tap reaches the dialog's listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33128, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both buttons go through the same onViewClicked, which branches on the view id.
                target.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131302114, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view2, 2131302114, "field 'mTvRight'", TextView.class);
        this.viewTvRight = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33129, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.mImgIcon = Utils.findRequiredViewAsType(source, 2131297671, "field 'mImgIcon'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, 2131301342, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationDialog target = this.target;
        // Only the first unbind passes this check, because the reference is nulled right below.
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            target.mTvLeft = null;
            target.mTvRight = null;
            target.mImgIcon = null;
            target.mTvContent = null;
            // Listener removal goes through the stored views, since the dialog's own fields are
            // already null.
            this.viewTvLeft.setOnClickListener(null);
            this.viewTvLeft = null;
            this.viewTvRight.setOnClickListener(null);
            this.viewTvRight = null;
            return;
        }
        // A second unbind on the same binding ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
