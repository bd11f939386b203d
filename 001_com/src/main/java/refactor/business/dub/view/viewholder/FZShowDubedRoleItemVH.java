/*
 * Shows one FZShowDubedRole as a list row. initView looks up the four row views with findViewById.
 * bindData casts the item and delegates to bindRole. bindRole loads the avatar and wires an avatar
 * tap that opens the person's home page and sends a tracking event. It also fills in the nickname
 * with VIP styling, a relative creation time and a formatted support count. initView must run
 * before bindRole, which dereferences those four fields.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.DateFormatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.presenter.TrackHelper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 合作榜用户条目
 */
public class FZShowDubedRoleItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView mImgAvatar;
    ImageView mImgBg;
    /**
     * Filled only by initView; they stay null if initView has not run.
     */
    private ImageView avatarView;
    private TextView createTimeView;
    private TextView nicknameView;
    private TextView supportsView;

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 32058, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindRole((FZShowDubedRole) obj, i);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32056, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // Unlike the holders bound through ButterKnife, a missing ID here yields null with no
            // error, and the failure only shows later as a NullPointerException in bindRole.
            this.avatarView = (ImageView) view.findViewById(2131297547);
            this.nicknameView = (TextView) view.findViewById(2131301878);
            this.createTimeView = (TextView) view.findViewById(2131302359);
            this.supportsView = (TextView) view.findViewById(2131301746);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493484;
    }

    public void bindRole(final FZShowDubedRole fZShowDubedRole, int i) {
        if (!PatchProxy.proxy(new Object[]{fZShowDubedRole, new Integer(i)}, this, changeQuickRedirect, false, 32057, new Class[]{FZShowDubedRole.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // fZShowDubedRole must be non-null, since its fields are read here without a check.
            FZImageLoadHelper.create().loadImage(this, this.avatarView, fZShowDubedRole.avatar, 2131232557, 2131232557);
            // A fresh listener replaces the previous one on every bind, so a recycled row always
            // opens the user from its latest bind.
            this.avatarView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32059, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Opens the person home activity for the captured role's uid, using the
                        // holder's context field.
                        FZShowDubedRoleItemVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZShowDubedRoleItemVH.this.context, fZShowDubedRole.uid));
                        // The click location is written into the shared TrackHelper parameters
                        // before sendCurrentTrack, so the event sent includes it.
                        TrackHelper.getInstance().getParams().put("click_location", "合作榜用户头像");
                        TrackHelper.getInstance().sendCurrentTrack();
                    }
                    // Runs outside the PatchProxy guard, so the click is reported even when a
                    // patch handles the body.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.nicknameView.setText(fZShowDubedRole.nickname);
            // VIP styling is applied after the text is set, based on both the isVip and isSVip
            // flags.
            FZVipViewUtils.setVipStyle(this.nicknameView, fZShowDubedRole.isVip(), fZShowDubedRole.isSVip());
            // create_time is a string, and it is turned into relative-time text rather than shown
            // as is.
            this.createTimeView.setText(DateFormatUtil.toRelativeTimeFromString(fZShowDubedRole.create_time));
            this.supportsView.setText(FZUtils.formatCount(fZShowDubedRole.supports));
        }
    }
}
