/*
 * Shows a dismissible tip that offers two purchases, a chat pay page and the VIP center.
 * inflateView inflates the layout into the given parent and stores the result as the item view.
 * show and hide only toggle that view's visibility. onClick tells its views apart by id: each
 * purchase button opens its page and then hides the tip, and the close button or the backdrop
 * simply hides it. Callers set jumpFrom and the listener before any click.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.justalk.ui.ChatPayActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZSvipChatBuyTipVH extends FZBaseViewHolder {
    /**
     * Sent as the "jump_from" extra when the chat purchase opens; it stays null if setJumpFrom was
     * never called.
     */
    private String jumpFrom;
    /**
     * Optional. Only the VIP button notifies it, before the VIP center is launched.
     */
    FZSvipBuyTipVH.SvipBuyListener svipBuyListener;

    public void setSvipBuyListener(FZSvipBuyTipVH.SvipBuyListener svipBuyListener) {
        this.svipBuyListener = svipBuyListener;
    }

    @Override
    public void inflateView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false and then added by hand, because inflating with attach
        // true would return the parent rather than the tip's own root view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        setItemView(view);
        viewGroup.addView(getItemView());
    }

    public void show() {
        // itemView is null until inflateView runs, so show and hide do nothing before then.
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(Object o, int i) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_svip_chat_buy;
    }


    /**
     * layoutRoot comes from another module's R class, so tapping the tip's backdrop dismisses it
     * like the close button does.
     */
    @OnClick({R.id.btnBuyVip, R.id.btnBuyChat, R.id.btnClose, com.fz.module.dub.R.id.layoutRoot})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBuyChat:
                ChatPayActivity.createIntent(context)
                        .putExtra("jump_from", jumpFrom)
                        .start();
                hide();
                break;
            case R.id.btnBuyVip:
                if (null != svipBuyListener) {
                    svipBuyListener.onBuyVipClick();
                }
                VipCenterActivity.createIntent(context, 1, "外教纠音").launch();
                hide();
                break;
            case R.id.btnClose:
            case com.fz.module.dub.R.id.layoutRoot:
                hide();
                break;
            default:
                break;
        }
        // Runs for every click, including ids that fall into the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setJumpFrom(String jumpFrom) {
        this.jumpFrom = jumpFrom;
    }
}
