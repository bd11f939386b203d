/*
 * Fragment for changing the bound phone number. It hides the tip, uses its own operation label and
 * reacts when the change succeeds. On success it shows a toast, sends an app broadcast so
 * listeners can react to the new number, and closes.
 */
package refactor.business.login.bindPhone;

import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 更改绑定手机号Fragment
 */

public class ChangePhoneFragment extends BindPhoneFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hidden here, overriding the visible tip set by BindPhoneFragment.
     */
    @Override
    public void initTip(TextView tipView) {
        if (PatchProxy.proxy(new Object[]{tipView}, this, changeQuickRedirect, false, 35247, new Class[]{TextView.class},
                void.class).isSupported) {
            return;
        }
        tipView.setVisibility(View.GONE);
    }

    @Override
    public String getOperationText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35246, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return getString(2131820801);
    }

    /**
     * Called by ChangePhonePresenter after it has already saved the new number into the stored
     * user.
     */
    @Override
    public void onChangeSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35248, new Class[0], void.class).isSupported) {
            return;
        }
        super.onChangeSuccess();
        showToast(2131820802);
        // Sent before finish(), while mActivity is still a valid context for the broadcast.
        BroadCastReceiverUtil.sendBroadcast(mActivity, "com.prilavex.peiyin.intent.action.CHANGE_PHON");
        finish();
    }
}
