/*
 * Renders one person in the people search results and reports follow taps. bindData casts the item
 * to FZPersonSearch, and bindPerson fills the avatar, name, user number, fan and dubbing counts,
 * head icon, name style and follow button state. Every bind installs a new click listener holding
 * that person, and taps go to the FollowListener given to the constructor. The holder itself never
 * changes follow state.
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

import refactor.business.FZHeadIconHelper;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.common.utils.FZVipViewUtils;

public class FZPersonResultVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_follow)
    FZFollowView mBtnFollow;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_shows)
    TextView mTvShows;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    /**
     * May be null; a tap is then only tracked.
     */
    private FollowListener followListener;

    public interface FollowListener {
        void onFollowClick(FZPersonSearch person);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_result_person;
    }

    /**
     * The listener is kept for the holder's lifetime and used for every item later bound to it.
     */
    public FZPersonResultVH(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39716, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Items that are not FZPersonSearch fail here with ClassCastException.
            bindPerson((FZPersonSearch) obj, i);
        }
    }

    public void bindPerson(FZPersonSearch person, int i) {
        if (!PatchProxy.proxy(new Object[]{person, new Integer(i)}, this, changeQuickRedirect, false, 39715, new Class[]{FZPersonSearch.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The first row hides its divider.
            if (i == 0) {
                this.mViewLine.setVisibility(View.GONE);
            } else {
                this.mViewLine.setVisibility(View.VISIBLE);
            }
            ImageLoadHelper.getImageLoader().load(this.context, this.mImgHead, person.avatar);
            this.mTvName.setText(person.nickname);
            // The user number, fan count and dubbing count are formatted through string resources.
            // fans and shows are ints boxed for getString, while user_number is passed as it is.
            this.mTvId.setText(this.context.getString(R.string.gen_user_id, new Object[]{person.user_number}));
            this.mTvFans.setText(this.context.getString(R.string.fans_num, new Object[]{Integer.valueOf(person.fans)}));
            this.mTvShows.setText(this.context.getString(R.string.xxx_dubbing, new Object[]{Integer.valueOf(person.shows)}));
            FZHeadIconHelper.setHeadIcon(this.imgIcon, person);
            // Style 1 when isFollowing is false, 2 when only isFollowing is true, and 3 when
            // isFollowing and isFollowed are both true. For example, isFollowed true with
            // isFollowing false still gives 1.
            if (person.isFollowing()) {
                if (person.isFollowed()) {
                    this.mBtnFollow.setFollowStyle(3);
                } else {
                    this.mBtnFollow.setFollowStyle(2);
                }
            } else {
                this.mBtnFollow.setFollowStyle(1);
            }
            FZVipViewUtils.setVipStyle(this.mTvName, person.isVip(), person.isSvip());
            // A new listener replaces the previous one on each bind and captures this call's
            // person, so a recycled row reports the person it currently shows.
            this.mBtnFollow.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // If a Robust redirect handles the click, only the tracking call runs here.
                    // Otherwise the listener is notified first and the click is tracked
                    // afterwards.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39717, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // A null listener skips the callback, but the click is still tracked.
                    if (FZPersonResultVH.this.followListener != null) {
                        FZPersonResultVH.this.followListener.onFollowClick(person);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
