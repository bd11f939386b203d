/*
 * Shows one new-follower row from a FZMessageRemindInfo: the avatar with its badge, the display
 * name, the community level and a follow button whose style reflects the follow relation. bindData
 * casts its item and hands it to bindRemindInfo. bindRemindInfo fills every view and attaches
 * click handlers that pass the bound item to the FollowListener given at construction. The holder
 * keeps no per-row state beyond those handlers, so each bind overwrites what the previous row set.
 */
package refactor.business.message.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZNewFansVH  extends FZBaseViewHolder {
    @BindView(R.id.img_head)
    AvatarView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.btn_follow)
    FZFollowView mBtnFollow;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_level)
    TextView mTvLevel;

    /**
     * May be null. Both click handlers check it, and when it is null a click is only recorded for
     * analytics.
     */
    private FollowListener followListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZNewFansVH(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_fan;
    }

    @Override
    public void bindData(Object obj, int position) {
        // If the patch proxy handles the call, no cast or binding happens.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 42372, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a FZMessageRemindInfo throws ClassCastException here.
        FZMessageRemindInfo remindInfo = (FZMessageRemindInfo) obj;
        bindRemindInfo(remindInfo, position);
    }

    public void bindRemindInfo(final FZMessageRemindInfo remindInfo, int position) {
        if (PatchProxy.proxy(new Object[]{remindInfo, new Integer(position)}, this, changeQuickRedirect, false, 42371, new Class[]{FZMessageRemindInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first row hides its divider and every other row shows it. It is set on each bind
        // because the holder is reused.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        // 头像部分
        AvatarIcon avatarIcon = AvatarIcon.get(remindInfo.dv_type, remindInfo.is_talent);
        // The badge comes from the dv_type and is_talent pair and is drawn with the avatar loaded
        // from remindInfo.avatar.
        mImgHead.loadImagesWithBadge(remindInfo.avatar, null, avatarIcon.getIcon());
        // The shown name is whatever FZRemarkDao returns for from_uid with nickname as the second
        // argument, not nickname directly.
        String name = FZRemarkDao.getInstance().getRemarkNameById(remindInfo.from_uid, remindInfo.nickname);
        mTvName.setText(name);

        mTvLevel.setText(remindInfo.getCommunityLevel());
        // The level text is set first, then the info object styles that same view.
        remindInfo.setBgColor(mTvLevel);

        // 关注状态
        if (remindInfo.is_following == 1) {
            // Style 3 needs both is_following and is_follow equal to 1. is_following of 1 with any
            // other is_follow gives style 2, and any is_following other than 1 gives style 1
            // whatever is_follow holds. Example: is_following 0 and is_follow 1 yield style 1.
            if (remindInfo.is_follow == 1) {
                mBtnFollow.setFollowStyle(3);
            } else {
                mBtnFollow.setFollowStyle(2);
            }
        } else {
            mBtnFollow.setFollowStyle(1);
        }
        // A new listener is attached on every bind and captures this call's remindInfo, so a
        // reused row reports the item it currently shows.
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42373, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking runs on both the patched path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (followListener != null) {
                    followListener.onFollowClick(remindInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42374, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (followListener != null) {
                    followListener.onAvatarClick(remindInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Applied after the name text is set, using isVip() and the tertiary dark color resource.
        FZVipViewUtils.setVipStyle(mTvName, remindInfo.isVip(), R.color.text_color_tertiary_dark);

    }

    /**
     * Callbacks for the two clickable parts of a row. Each receives the item captured when the row
     * was last bound.
     */
    public interface FollowListener {
        void onFollowClick(FZMessageRemindInfo info);

        void onAvatarClick(FZMessageRemindInfo info);
    }
}
