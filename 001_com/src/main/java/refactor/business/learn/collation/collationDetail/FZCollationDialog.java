/*
 * Shows a two-button dialog whose icon, title, message and right-button text come from one of two
 * fixed sets, chosen by isConfirmMode. onCreate reads the mode once, so setConfirmMode and
 * setListener must be called before the dialog is first shown. The dialog cannot be cancelled, and
 * clicks on either button go to the listener, which has to close it.
 */
package refactor.business.learn.collation.collationDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.utils.FZScreenUtils;

public class FZCollationDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297671)
    ImageView mImgIcon;
    @BindView(2131301342)
    TextView mTvContent;
    @BindView(2131301728)
    TextView mTvLeft;
    @BindView(2131302114)
    TextView mTvRight;
    @BindView(2131302369)
    TextView mTvTitle;
    private CollationListener listener;
    /**
     * Defaults to the confirm texts when setConfirmMode is never called.
     */
    private boolean isConfirmMode = true;

    public interface CollationListener {
        void onRightClick();

        void onLeftClick();
    }

    public FZCollationDialog(Context context) {
        // The second argument is the dialog theme resource.
        super(context, 2131886365);
    }

    public void setListener(CollationListener collationListener) {
        this.listener = collationListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 33125, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493309);
        // Binding must follow setContentView, because Butter Knife looks the fields up in the
        // content just set.
        ButterKnife.bind(this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        // Back presses and outside touches do not dismiss the dialog; only the listener can react
        // and close it.
        setCancelable(false);
        // Only the right button's text changes between modes; the left button keeps the layout's
        // text.
        if (this.isConfirmMode) {
            this.mImgIcon.setImageResource(2131233863);
            this.mTvTitle.setText(2131821091);
            this.mTvContent.setText(2131821092);
            this.mTvRight.setText(2131820904);
            return;
        }
        this.mImgIcon.setImageResource(2131233862);
        this.mTvTitle.setText(2131821093);
        this.mTvContent.setText(2131821094);
        this.mTvRight.setText(2131820982);
    }

    @OnClick({2131301728, 2131302114})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33126, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == 2131301728) {
            this.listener.onLeftClick();
        } else if (id == 2131302114) {
            this.listener.onRightClick();
        }
    }

    /**
     * Has no effect on a dialog whose onCreate has already run.
     */
    public void setConfirmMode(boolean confirmMode) {
        this.isConfirmMode = confirmMode;
    }
}
