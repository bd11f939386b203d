/*
 * Shows a dismissible purchase prompt inside a given parent. addToParent inflates and attaches the
 * layout, and showTip and hideTip toggle its root view. Tapping buy opens the chat payment screen
 * and then hides the prompt, while tapping close or the root area only hides it. Each click is
 * reported to the analytics helper after it is handled.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.justalk.ui.ChatPayActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZChatBuyTipVH extends FZBaseViewHolder {

    /**
     * There is no data to bind, because visibility is driven only through showTip and hideTip.
     */
    @Override
    public void bindData(Object o, int i) {

    }

    public void showTip() {
        // With this guard, a call made before a root view exists does nothing.
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    public void hideTip() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnBuy, R.id.btnClose, com.fz.module.dub.R.id.layoutRoot})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBuy:
                ChatPayActivity.starter(context).start();
                hideTip();
                break;
            case R.id.btnClose:
            case com.fz.module.dub.R.id.layoutRoot:
                hideTip();
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void addToParent(ViewGroup viewGroup) {
        // Because attachToRoot is false, the view gets layout params from the parent without being
        // attached, and addView then attaches it once.
        bindView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));

        viewGroup.addView(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_chat_buy;
    }
}
