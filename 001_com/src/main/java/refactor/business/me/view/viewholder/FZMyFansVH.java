/*
 * Renders one fan entry in a list. bindData casts the item to FZBaseUser and fills in the avatar,
 * badge icon, VIP-styled name, counts, community level and follow button. It then sets a fresh
 * click listener tied to that position. The follow button only reports a follow request through
 * the FZFollowListener given to the constructor, whose owner decides what happens next. The
 * companion binding class fills the view fields.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.me.model.bean.FZBaseUser;
import refactor.business.me.view.FZFollowListener;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 我的粉丝
 */
public class FZMyFansVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_name)
    GifTextView mTvName;
    @BindView(R.id.tv_dub_count)
    TextView mTvDubCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.view_follow)
    FZFollowView mViewFollow;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_level)
    TextView mTvLevel;

    /**
     * May be null, in which case clicks on the follow button are ignored.
     */
    private FZFollowListener followListener;

    public FZMyFansVH(FZFollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public int getLayoutId() {
        return 2131493574;
    }

    @Override
    public void bindData(final Object object, final int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 41930, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every item passed in must be an FZBaseUser, since anything else fails this cast with a
        // ClassCastException.
        final FZBaseUser user = (FZBaseUser) object;
        // The divider is hidden only for the first row, so position 0 has no line above it.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        FZImageLoadHelper.create().loadImage(context, mImgHead, user.avatar);
        AvatarIcon avatarIcon = AvatarIcon.get(user.dv_type, user.is_talent);
        // AvatarIcon.NULL means no badge for this dv_type and is_talent pair, so the icon view is
        // removed from layout with GONE.
        if (avatarIcon != AvatarIcon.NULL) {
            mImgIcon.setImageResource(avatarIcon.getIcon());
            mImgIcon.setVisibility(View.VISIBLE);
        } else {
            mImgIcon.setVisibility(View.GONE);
        }
        FZVipViewUtils.setVipStyle(mTvName, user.isGeneralVip(), user.isSVip(), 2131099733);
        mTvName.setText(user.nickname);
        mTvDubCount.setText(context.getString(2131821110, user.shows));
        mTvFansCount.setText(context.getString(2131821211, user.fans));
        mTvLevel.setText(user.getCommunityLevel());
        user.setBgColor(mTvLevel);

        // Style 3 is used when isFollowing() and isMyFans() both hold, style 2 when only
        // isFollowing() holds, and style 1 otherwise.
        if (user.isFollowing()) {
            if (user.isMyFans()) {
                mViewFollow.setFollowStyle(3);
            } else {
                mViewFollow.setFollowStyle(2);
            }
        } else {
            mViewFollow.setFollowStyle(1);
        }
        // On the user's own entry the button is hidden with INVISIBLE rather than GONE, so the row
        // keeps the same layout space as other rows.
        if (user.uid == FZLoginManager.getInstance().getUser().uid) {
            mViewFollow.setVisibility(View.INVISIBLE);
        } else {
            mViewFollow.setVisibility(View.VISIBLE);
        }
        // Clears any loading state left on this view by an earlier click before the new data is
        // shown.
        mViewFollow.setLoading(false);

        // The listener is replaced on each bind and captures this bind's user and position, so a
        // click always refers to the row as last bound.
        mViewFollow.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41931, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A click on an already followed user does nothing here; an unfollowed user
                // switches the button to loading first, then fires the callback.
                if (followListener != null && !user.isFollowing()) {
                    mViewFollow.setLoading(true);
                    // The uid is passed as a string together with the row position, e.g. uid 1024
                    // becomes "1024".
                    followListener.onFollowChanged(user.uid + "", position);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
