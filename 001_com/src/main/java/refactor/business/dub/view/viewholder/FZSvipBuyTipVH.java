/*
 * Shows an upgrade tip that binds no item data and only reacts to clicks. The generated binder
 * routes clicks on three ids to onClick. Id 2131296500 notifies the optional listener, opens the
 * VIP center with title and hides the item. The other two ids only hide it.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.OnClick;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZSvipBuyTipVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to the VIP center jump, and nothing in this class assigns it.
     */
    private String title;

    public interface SvipBuyListener {
        void onVipBuy();
    }

    /**
     * Optional, and null is skipped on click.
     */
    private SvipBuyListener listener;

    @Override
    public void bindData(Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return 2131493712;
    }

    public void hide() {
        // The itemView null check keeps hide from throwing when the item view is not there.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32104, new Class[0], Void.TYPE).isSupported || itemView == null) {
            return;
        }
        itemView.setVisibility(View.GONE);
    }

    @OnClick({2131296500, 2131296503, 2131298294})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The patched path still reports the click to Sensors tracking, so analytics sees every
        // click either way.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32105, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case 2131296500:
                // The listener is told before the jump starts and before the item hides.
                if (listener != null) {
                    listener.onVipBuy();
                }
                VipCenterActivity.newJump(context, 1, title).start();
                hide();
                break;
            case 2131296503:
            case 2131298294:
                hide();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
