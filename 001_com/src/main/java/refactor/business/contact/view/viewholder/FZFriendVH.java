/*
 * Binds one friend row in a group's vertical list: avatar, an icon chosen through AvatarIcon, the
 * name with VIP styling, a level tag, formatted works and fans counts, and a follow button whose
 * style follows the friend's follow flag. Both the follow button and the whole row report to the
 * listener taken from the group holder, as a follow tap or a friend tap. The friend list given to
 * the constructor is used only to hide the line under the last row.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.common.ui.icon.AvatarIcon;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.common.utils.FZViewUtils;
import refactor.common.utils.FZVipViewUtils;

public class FZFriendVH extends FZBaseViewHolder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; every click handler checks it and, when it is null, only records the tap for
     * analytics.
     */
    private FZFriendModuleVH.FZFriendModuleListener listener;
    @BindView(2131297064)
    FZFollowView mFollowView;
    @BindView(2131297662)
    ImageView mIvHead;
    @BindView(2131297435)
    ImageView mIvMaster;
    @BindView(R.id.line)
    View mLine;
    @BindView(2131301524)
    TextView mTvFans;
    @BindView(2131300897)
    TextView mTvLevel;
    @BindView(2131301851)
    TextView mTvName;
    @BindView(2131302533)
    TextView mTvWorks;
    private List<FZFriendInfo> friends;

    public FZFriendVH(List<FZFriendInfo> friends, FZFriendModuleVH.FZFriendModuleListener listener) {
        this.friends = friends;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493518;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 29546, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindFriend((FZFriendInfo) item, position);
    }

    public void bindFriend(final FZFriendInfo friend, int position) {
        if (PatchProxy.proxy(new Object[]{friend, new Integer(position)}, this, changeQuickRedirect, false, 29545, new Class[]{FZFriendInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With 4 friends, for example, the row at position 3 hides its line and the other rows
        // show it.
        if (position == this.friends.size() - 1) {
            this.mLine.setVisibility(View.GONE);
        } else {
            this.mLine.setVisibility(View.VISIBLE);
        }
        // Only a flag of exactly 1 selects style 2; 0 or any other value falls back to style 1.
        if (friend.is_following == 1) {
            this.mFollowView.setFollowStyle(2);
        } else {
            this.mFollowView.setFollowStyle(1);
        }
        ImageLoadHelper.getImageLoader().loadImage(this.context, this.mIvHead, friend.avatar);
        // The icon is chosen from dv_type and is_talent together.
        this.mIvMaster.setImageResource(AvatarIcon.get(friend.dv_type, friend.is_talent).getIcon());
        this.mTvName.setText(friend.nickname);
        this.mTvLevel.setText(friend.getCommunityLevel());
        // The friend object sets the level tag's background colour itself.
        friend.setBgColor(this.mTvLevel);
        // The counts are passed as integer format arguments to string resources, so the resource
        // text decides the wording around them.
        this.mTvWorks.setText(this.context.getString(2131821110, Integer.valueOf(friend.shows)));
        this.mTvFans.setText(this.context.getString(2131821211, Integer.valueOf(friend.fans)));
        // Handlers are replaced on every bind and capture this bind's friend, so a reused row
        // never reports the friend it showed before.
        FZViewUtils.bindClickListener(this.mFollowView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29547, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (FZFriendVH.this.listener != null) {
                    FZFriendVH.this.listener.onFriendFollowClick(friend);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FZViewUtils.bindClickListener(getItemView(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29548, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (FZFriendVH.this.listener != null) {
                    FZFriendVH.this.listener.onFriendClick(friend);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // VIP styling is applied to the name last, from both the general and the super VIP flags.
        FZVipViewUtils.setVipStyle(this.mTvName, friend.isGeneralVip(), friend.isSVip());
    }
}
