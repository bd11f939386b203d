/*
 * Renders one recommended user on the search screen, with avatar, name, fan and dubbing counts, a
 * description tag and a follow button. bindData casts each item to FZHotSearchUser and bindUser
 * fills the row. Each bind installs a fresh click listener holding that user, so the
 * FollowListener from the constructor learns which user was tapped. Counts use fixed format
 * strings rather than string resources, and no name style is applied.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZFollowView;

public class FZRecommendUserVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_follow)
    FZFollowView mBtnFollow;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_shows)
    TextView mTvShows;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    /**
     * Null is allowed; a tap is then only tracked.
     */
    private FollowListener followListener;

    public interface FollowListener {
        void onFollowClick(FZHotSearchUser user);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_recommend_user;
    }

    public FZRecommendUserVH(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39720, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Items that are not FZHotSearchUser fail here with ClassCastException.
            bindUser((FZHotSearchUser) obj, i);
        }
    }

    public void bindUser(FZHotSearchUser user, int i) {
        if (!PatchProxy.proxy(new Object[]{user, new Integer(i)}, this, changeQuickRedirect, false, 39719, new Class[]{FZHotSearchUser.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The first row hides its divider.
            if (i == 0) {
                this.mViewLine.setVisibility(View.GONE);
            } else {
                this.mViewLine.setVisibility(View.VISIBLE);
            }
            ImageLoadHelper.getImageLoader().load(this.context, this.mImgHead, user.avatar);
            this.mTvName.setText(user.nickname);
            // fans and shows go through %s, so their string form is printed before the fixed
            // suffix, e.g. 120 prints as 120 followed by the suffix. A null reference prints as
            // null.
            this.mTvFans.setText(String.format("%s粉丝", new Object[]{user.fans}));
            this.mTvShows.setText(String.format("%s个配音", new Object[]{user.shows}));
            // A null description leaves the tag blank.
            this.mTvTag.setText(user.description == null ? "" : "·" + user.description);
            // Same three follow styles as the person result row: 1 unless isFollowing, then 3 when
            // isFollowed is also true, otherwise 2.
            if (user.isFollowing()) {
                if (user.isFollowed()) {
                    this.mBtnFollow.setFollowStyle(3);
                } else {
                    this.mBtnFollow.setFollowStyle(2);
                }
            } else {
                this.mBtnFollow.setFollowStyle(1);
            }
            // Replaced on each bind; it captures this call's user, so a recycled row reports the
            // user it currently shows.
            this.mBtnFollow.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A supported Robust redirect handles the click, and only the tracking call
                    // runs afterwards.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39721, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The callback runs before the click is tracked, and a null listener only
                    // skips the callback.
                    if (FZRecommendUserVH.this.followListener != null) {
                        FZRecommendUserVH.this.followListener.onFollowClick(user);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
