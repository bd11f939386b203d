/*
 * Binds the create-class result fragment's five text views and its button, and forwards debounced
 * button clicks to the fragment's onClick. The button view is also held in createClickView, so
 * unbind can remove its listener after the fragment's field is nulled. unbind may run once; a
 * second call throws IllegalStateException.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCreateClassResultFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCreateClassResultFragment target;
    private View createClickView;

    public FZCreateClassResultFragment_ViewBinding(final FZCreateClassResultFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not a TextView, so
        // a layout mismatch fails here, during the fragment's onCreateView.
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, 2131302127, "field 'mTvSchoolName'", TextView.class);
        target.mTvClassGrade = Utils.findRequiredViewAsType(source, 2131301293, "field 'mTvClassGrade'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, 2131301295, "field 'mTvClassName'", TextView.class);
        target.mTvClassId = Utils.findRequiredViewAsType(source, 2131301294, "field 'mTvClassId'", TextView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, 2131301670, "field 'mTvInviteCode'", TextView.class);
        View view = Utils.findRequiredView(source, 2131296557, "field 'mBtnCreate' and method 'onClick'");
        target.mBtnCreate = Utils.castView(view, 2131296557, "field 'mBtnCreate'", Button.class);
        createClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // A Robust patch that supports this method handles the click in place of the
                // forward below.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44749, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44748, new Class[0], Void.TYPE).isSupported)
            return;
        FZCreateClassResultFragment target = this.target;
        // A non-null target means this is the first unbind. Clearing the fragment's view fields
        // stops them from keeping the destroyed view hierarchy alive.
        if (target != null) {
            this.target = null;
            target.mTvSchoolName = null;
            target.mTvClassGrade = null;
            target.mTvClassName = null;
            target.mTvClassId = null;
            target.mTvInviteCode = null;
            target.mBtnCreate = null;
            // Removing the listener drops the anonymous listener's reference to the fragment.
            this.createClickView.setOnClickListener(null);
            this.createClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
