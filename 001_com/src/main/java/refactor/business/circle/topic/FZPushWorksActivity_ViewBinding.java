/*
 * Connects the views of FZPushWorksActivity to the activity with ButterKnife. The constructor
 * looks each view up in `source` by resource id, stores it in the activity's fields, and attaches
 * click listeners that forward to the activity's handlers. `unbind` reverses this and may run only
 * once. Every method first asks Robust's PatchProxy whether a patch takes over, and skips its own
 * body if so.
 */
package refactor.business.circle.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPushWorksActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.proxy; when a patch is installed here, `isSupported` comes
     * back true and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPushWorksActivity target;
    /**
     * These four clickable views are kept only so that `unbind` can detach their listeners.
     */
    private View viewImgDelete;
    private View viewLeft;
    private View viewRight;
    private View viewLayWorks;

    public FZPushWorksActivity_ViewBinding(final FZPushWorksActivity activity, View source) {
        this.target = activity;
        // findRequiredView fails with an error built from the quoted description when the id is
        // missing from `source`, so a layout lacking any of these views cannot be bound.
        activity.tvSubTitle = Utils.findRequiredViewAsType(source, 2131302276, "field 'tvSubTitle'", TextView.class);
        activity.dividerDebate = Utils.findRequiredView(source, 2131296859, "field 'dividerDebate'");
        activity.layDebate = Utils.findRequiredViewAsType(source, 2131298159, "field 'layDebate'", ViewGroup.class);
        activity.etContent = Utils.findRequiredViewAsType(source, 2131296939, "field 'etContent'", EditText.class);
        activity.imgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'imgCover'", ImageView.class);
        activity.tvSelected = Utils.findRequiredViewAsType(source, 2131302159, "field 'tvSelected'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message; castView then checks that the view is an ImageView.
        View view = Utils.findRequiredView(source, 2131297624, "field 'imgDelete' and method 'onImgDeleteClick'");
        activity.imgDelete = Utils.castView(view, 2131297624, "field 'imgDelete'", ImageView.class);
        this.viewImgDelete = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                // The number passed here identifies this handler to the patch proxy; if a patch
                // reports it handled the click, onImgDeleteClick is not called.
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 28403, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onImgDeleteClick(clicked);
                }
            }
        });
        activity.imgPlay = Utils.findRequiredViewAsType(source, 2131297755, "field 'imgPlay'", ImageView.class);
        // This view is bound only for its click handler and gets no activity field, so the same
        // local `view` is reused.
        view = Utils.findRequiredView(source, 2131302593, "method 'onLeftClick'");
        this.viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 28404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onLeftClick(clicked);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131302597, "method 'onRightClick'");
        this.viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 28405, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onRightClick(clicked);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298182, "method 'onLayWorksClick'");
        this.viewLayWorks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 28406, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onLayWorksClick(clicked);
                }
            }
        });
    }

    /**
     * Clears every field set in the constructor and detaches all four click listeners.
     */
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28402, new Class[0], Void.TYPE).isSupported) {
            FZPushWorksActivity target = this.target;
            if (target == null) {
                // A second unbind call reaches this branch, because the first call sets `target`
                // to null.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // `target` is cleared before the fields, so any later call fails at the check
                // above instead of running twice.
                this.target = null;
                target.tvSubTitle = null;
                target.dividerDebate = null;
                target.layDebate = null;
                target.etContent = null;
                target.imgCover = null;
                target.tvSelected = null;
                target.imgDelete = null;
                target.imgPlay = null;
                // Each listener captures the activity, so it is removed before the view reference
                // is dropped; otherwise the view would keep the activity reachable.
                this.viewImgDelete.setOnClickListener(null);
                this.viewImgDelete = null;
                this.viewLeft.setOnClickListener(null);
                this.viewLeft = null;
                this.viewRight.setOnClickListener(null);
                this.viewRight = null;
                this.viewLayWorks.setOnClickListener(null);
                this.viewLayWorks = null;
            }
        }
    }
}
