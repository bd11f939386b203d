/*
 * Shows a membership tip that binds no item data and only reacts to clicks routed in by its
 * generated binder. Id 2131296500 opens the pay screen tagged with the source label from
 * getJumpFrom and then hides the item. The two other ids only hide it. As an ITrackResource, the
 * holder reports that same label.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.OnClick;

import com.fz.module.service.baseimpl.ITrackResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZVipBuyTipVH extends FZBaseViewHolder implements ITrackResource {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJumpFrom() {
        // Returns a fixed source label, which onClick passes to the pay screen intent.
        return "\u914d\u97f3\u8be6\u60c5";
    }

    @Override
    public void bindData(Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return 2131493956;
    }

    public void hide() {
        // The itemView null check keeps hide from throwing when the item view is not there.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32112, new Class[0], Void.TYPE).isSupported || itemView == null) {
            return;
        }
        itemView.setVisibility(View.GONE);
    }

    @OnClick({2131296500, 2131296503, 2131298294})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The patched path still reports the click to Sensors tracking, so analytics sees every
        // click either way.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32113, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case 2131296500:
                // The last two intent arguments are null, so only the context and the source label
                // are supplied.
                FZVipPayActivity.createJumpIntent(context, getJumpFrom(), null, null).start();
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
