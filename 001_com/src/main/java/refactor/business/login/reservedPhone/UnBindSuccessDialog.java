/*
 * Shows the user number, password and reserved phone returned by an unbind, and reports the
 * dialog's dismissal to the caller's listener. The constructor only stores the values. They are
 * written into the views in onCreate, after ButterKnife binds them. Every dismissal, including one
 * from the button wired to onViewClicked, ends in listener.onDismissed.
 */
package refactor.business.login.reservedPhone;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;

public class UnBindSuccessDialog extends AlertDialog {
    @BindView(2131301649)
    TextView mTvIdNumber;
    @BindView(2131301961)
    TextView mTvPassword;
    @BindView(2131302104)
    TextView mTvReservedPhoneNumber;
    @BindView(2131299545)
    LinearLayout mPhoneLayout;

    public UnBindSuccessDialog(
            Context context,
            String userNumber,
            String password,
            String reservedPhone,
            UnBindSuccessListener listener
    ) {
        super(context, 2131886357);
        this.userNumber = userNumber;
        this.password = password;
        this.reservedPhone = reservedPhone;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493334);
        ButterKnife.bind(this);
        // getWindow can return null, so the window is adjusted only when it is present.
        if (getWindow() != null) {
            FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        }
        mTvIdNumber.setText(userNumber);
        mTvPassword.setText(password);
        // With no reserved phone the whole phone row is hidden rather than shown blank.
        if (FZUtils.isStringEmpty(reservedPhone)) {
            mPhoneLayout.setVisibility(View.GONE);
        } else {
            mTvReservedPhoneNumber.setText(reservedPhone);
        }
        // The listener is set here and called without a check, so the constructor must receive a
        // non-null listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });
    }

    @OnClick(2131302288)
    public void onViewClicked() {
        dismiss();
    }

    private String userNumber;
    private String password;
    private String reservedPhone;

    public interface UnBindSuccessListener {
        void onDismissed();
    }

    private UnBindSuccessListener listener;
}
