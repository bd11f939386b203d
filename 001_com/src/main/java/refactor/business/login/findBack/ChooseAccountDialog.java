/*
 * Dialog that shows an account's number and password and, when its button is tapped, closes and
 * passes the number to the listener. The values are stored by the constructor and put into the
 * views in onCreate after binding.
 */
package refactor.business.login.findBack;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.common.utils.FZScreenUtils;

public class ChooseAccountDialog extends AlertDialog {

    @BindView(2131301649)
    TextView mTvIdNumber;
    @BindView(2131301961)
    TextView mTvPassword;
    private String idNumber;
    private String password;
    private ChooseAccountListener listener;

    public interface ChooseAccountListener {
        void onAccountSelected(String idNumber);
    }

    public ChooseAccountDialog(Context context, String idNumber, String password, ChooseAccountListener listener) {
        // The second argument is a theme resource applied to this dialog.
        super(context, 2131886357);
        this.idNumber = idNumber;
        this.password = password;
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493308);
        ButterKnife.bind(this);
        // Window sizing is adjusted only when a window exists, which guards the null that
        // getWindow may return.
        if (getWindow() != null) {
            FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        }
        mTvIdNumber.setText(idNumber);
        mTvPassword.setText(password);
    }

    @OnClick({2131301585})
    public void onViewClicked() {
        // Dismisses before calling back, so the listener's navigation happens with the dialog
        // already closed.
        dismiss();
        listener.onAccountSelected(idNumber);
    }
}
