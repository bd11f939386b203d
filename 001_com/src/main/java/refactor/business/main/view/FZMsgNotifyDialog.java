/*
 * Lets the user confirm or cancel, and reports the choice together with a position supplied by the
 * caller. The dialog shows a title and an optional subtitle taken from string resources. onCreate
 * inflates the layout, binds the views and fills the texts. The click handler passes the stored
 * position to the listener's matching callback and then dismisses the dialog. The listener may be
 * null, in which case a button only closes the dialog.
 */
package refactor.business.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZMsgNotifyDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not used by the dialog itself. It is passed back unchanged to the listener so the caller can
     * tell which entry the choice applies to.
     */
    int position;
    /**
     * Zero means no subtitle: onCreate then hides the subtitle view instead of loading text.
     */
    int subTitleResId;
    @BindView(2131296612)
    TextView cancel;
    @BindView(2131296739)
    TextView confirm;
    FZMsgNotifyDialogClick listener;
    @BindView(2131301034)
    TextView tvSubTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int titleResId;

    public interface FZMsgNotifyDialogClick {
        void onCancel(int position);

        void onConfirm(int position);
    }

    public FZMsgNotifyDialog(Context context, int titleResId, int subTitleResId, int position, FZMsgNotifyDialogClick listener) {
        super(context, 2131886365);
        this.titleResId = titleResId;
        this.subTitleResId = subTitleResId;
        this.position = position;
        this.listener = listener;
    }

    @OnClick({2131296612, 2131296739})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39218, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The analytics tracking call also runs when a patch handles the click, so the tap is
            // recorded either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // Clicks on any view other than the two buttons do nothing except the tracking call at the
        // end.
        if (id != 2131296612) {
            if (id == 2131296739) {
                if (this.listener != null) {
                    this.listener.onConfirm(this.position);
                }
                dismiss();
            }
        } else {
            if (this.listener != null) {
                this.listener.onCancel(this.position);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 39217, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493879);
        ButterKnife.bind(this);
        if (this.subTitleResId != 0) {
            this.tvSubTitle.setText(getContext().getResources().getText(this.subTitleResId));
        } else {
            this.tvSubTitle.setVisibility(View.GONE);
        }
        // The title id is loaded with no zero check, so callers must pass a valid string resource.
        this.tvTitle.setText(getContext().getResources().getText(this.titleResId));
    }
}
