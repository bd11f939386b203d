/*
 * Shows the "already signed in" dialog in the red-packet style and fits its window to the screen.
 * When tv_almost is tapped, it closes itself and opens the sign-in activity.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.utils.FZScreenUtils;

/**
 * 已签到对话框
 */

public class FZSignInDoneDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSignInDoneDialog(Context context) {
        super(context, R.style.RedPacketDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch reports onCreate as supported, layout inflation, view binding and window
        // sizing are all skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39308, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_sign_in_done);
        // Binding must come after setContentView so ButterKnife can find tv_almost in the inflated
        // layout and attach the click handler.
        ButterKnife.bind(this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    }

    @OnClick(R.id.tv_almost)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed first, then the sign-in activity is started from the dialog's
        // own context.
        dismiss();
        getContext().startActivity(AptIntent.create(FZIntentCreator.class).signInActivity(getContext()));
    }
}
