/*
 * A list row with no data of its own, holding a call button. A tap on btn_call notifies
 * CallForeignTeacherListener unless the current user is a guest. The listener field is
 * package-visible and starts null, so with no listener assigned a tap only records analytics.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

public class FZCallForeignTeacherVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    CallForeignTeacherListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.view_dub_call_foreign_teacher;
    }

    /**
     * The generated binding forwards btn_call taps here. The id is checked again so that other
     * views passed in do nothing beyond tracking.
     */
    @OnClick({R.id.btn_call})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31808, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btn_call) {
            // Guests return early, so the listener is never called for them.
            if (FZLoginManager.getInstance().isGuest()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            CallForeignTeacherListener callForeignTeacherListener = this.listener;
            if (callForeignTeacherListener != null) {
                callForeignTeacherListener.onCallTeacher();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object obj, int i) {
    }

    public interface CallForeignTeacherListener {
        void onCallTeacher();
    }
}
