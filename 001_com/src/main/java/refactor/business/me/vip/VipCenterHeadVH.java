/*
 * Renders the list's head row mostly from the logged-in user rather than the bound item: avatar,
 * nickname, and either the VIP end date with a renew label or a prompt with an open label and
 * discount text. The bound VipCenterHead only decides whether the manage link shows and is what
 * that link reports when tapped. Taps on the open bar and on the manage link go to the
 * VipCenterListener given at construction.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class VipCenterHeadVH<D extends VipCenterHead> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    @BindView(R.id.img_vip_crown)
    ImageView mImgVipCrown;

    /**
     * Month and day print without leading zeros; each holder keeps its own formatter because
     * SimpleDateFormat is not thread-safe.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);

    private VipCenterListener listener;

    /**
     * Must be non-null, since both tap handlers call it without a check.
     */
    public VipCenterHeadVH(VipCenterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_center_head_item;
    }

    @OnClick({R.id.layout_open_vip})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.onVipOpenClicked();
    }

    @Override
    public void bindData(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 42075, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to VipCenterHead, so any other item type fails here with ClassCastException.
        bindHead((D) data, pos);
    }

    public void bindHead(D head, int pos) {
        if (PatchProxy.proxy(new Object[]{head, new Integer(pos)}, this, changeQuickRedirect, false, 42073, new Class[]{VipCenterHead.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // User state is read on every bind, so rebinding reflects a change in VIP status, unlike
        // the fragment's bottom bar, which is labelled once.
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user.isVip()) {
            // The end-time string must be a decimal integer; Long.parseLong throws
            // NumberFormatException on null or other text.
            this.mTvTip.setText(this.context.getString(R.string.vip_head_time_tip, this.dateFormat.format(new Date(FZTimeUtils.normalizeToMillis(Long.parseLong(user.getVipEndTimeStr()))))));
            this.mTvOpenVip.setText(R.string.renew);
            this.mTvDiscount.setVisibility(View.GONE);
            this.mImgVipCrown.setVisibility(View.VISIBLE);
        } else {
            this.mTvTip.setText(R.string.no_setup_vip_tip);
            this.mTvOpenVip.setText(R.string.open_vip);
            this.mTvDiscount.setVisibility(View.VISIBLE);
            this.mImgVipCrown.setVisibility(View.GONE);
        }
        FZImageLoadHelper.create().loadImage(this.context, this.mImgHead, user.avatar);
        this.mTvName.setText(user.nickname);
        this.mTvManage.setVisibility(head.editable ? View.VISIBLE : View.GONE);
        // Set again on each bind so the click reports the head bound most recently, not one from
        // an earlier use of this recycled holder.
        this.mTvManage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42076, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The tracking call runs on both the patched and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                VipCenterHeadVH.this.listener.onHeadClicked(head);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
