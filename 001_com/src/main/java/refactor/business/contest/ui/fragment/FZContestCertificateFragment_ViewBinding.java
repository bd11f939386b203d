/*
 * Connects FZContestCertificateFragment to its layout: the constructor finds the container and the
 * share button in the source view, stores them in the fragment's fields and routes share clicks to
 * the fragment's onClick. unbind undoes this once, clearing the fields and the click listener, and
 * a second call throws IllegalStateException.
 */
package refactor.business.contest.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 奖状fragment ViewBinder
 */
public class FZContestCertificateFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZContestCertificateFragment target;
    /**
     * Kept so unbind can remove the click listener from the button after the fragment's own fields
     * are cleared.
     */
    private View shareButtonView;

    public FZContestCertificateFragment_ViewBinding(FZContestCertificateFragment target, View source) {
        this.target = target;

        target.mLayoutContainer = Utils.findRequiredViewAsType(source, 2131299025, "field 'mLayoutContainer'", ViewGroup.class);
        // findRequiredView throws if the id is missing from the source view, so a layout without
        // the share button fails at bind time.
        View view = Utils.findRequiredView(source, 2131298956, "field 'mBtnShare' and method 'onClick'");
        target.mBtnShare = Utils.castView(view, 2131298956, "field 'mBtnShare'", Button.class);
        shareButtonView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29836, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZContestCertificateFragment target = this.target;
        // target doubles as the bound flag, since it is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLayoutContainer = null;
            target.mBtnShare = null;
            shareButtonView.setOnClickListener(null);
            shareButtonView = null;
        }
    }
}
