/*
 * Renders one recommended user in a follow list and lets the row toggle whether that user is
 * picked to be followed. bindFriend hides every badge, then loads the avatar, name, counts and VIP
 * style, turns badges back on from the item's flags, and marks the row as picked. A click flips
 * followView's selected state and obj.select together and keeps the static
 * FZRecommendFollowFragment.selectedCount in step. It refuses to unpick the last picked user and
 * reports the count to the presenter given at construction.
 */
package refactor.business.login.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifTextView;

import refactor.FZApplicationCompat;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.login.contract.FZRecommendFollowContract;
import refactor.business.login.view.FZRecommendFollowFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZRecommendFollowVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.userHeadIcon)
    ImageView userHeadIcon;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.userName)
    GifTextView userName;
    @BindView(R.id.tv_DubCount)
    TextView tvDubCount;
    @BindView(R.id.tv_FansCount)
    TextView tvFansCount;
    @BindView(R.id.follow)
    ImageView followView;
    @BindView(R.id.firstline)
    LinearLayout firstline;
    @BindView(R.id.secondline)
    LinearLayout secondline;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recommend_follow)
    LinearLayout recommendFollow;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_talent)
    TextView tv_talent;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_good_teacher)
    TextView tv_good_teacher;
    @BindView(R.id.mark_big_v)
    ImageView mark_big_v;

    /**
     * Set once in the constructor. It receives the picked count after every click whose body runs,
     * including a click that is refused.
     */
    private FZRecommendFollowContract.Presenter presenter;

    public FZRecommendFollowVH(FZRecommendFollowContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35552, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not an FZFriendInfo throws a ClassCastException here.
        bindFriend((FZFriendInfo) obj, position);
    }

    public void bindFriend(final FZFriendInfo obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35551, new Class[]{FZFriendInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every badge is hidden first so a reused row keeps no flags from the user it showed
        // before. The checks below turn on only the badges this user has.
        mark_big_v.setVisibility(View.GONE);
        tv_good_teacher.setVisibility(View.GONE);
        tv_area.setVisibility(View.GONE);
        tv_tag.setVisibility(View.GONE);
        tv_talent.setVisibility(View.GONE);
        // Only the item at position 4 hides its divider line; every other position shows it.
        if (position == 4) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        ImageLoadHelper.getImageLoader().loadImage(context, userHeadIcon, obj.avatar);
        // The shown name comes through FZRemarkDao.getRemarkNameById for this uid and nickname, not the
        // raw nickname.
        userName.setText(FZRemarkDao.getInstance().getRemarkNameById(obj.uid, obj.nickname));
        // Both counts appear as a fixed text prefix followed by the raw field value.
        tvDubCount.setText("配音：" + obj.shows);
        tvFansCount.setText("粉丝：" + obj.fans);
        FZVipViewUtils.setVipStyle(userName, obj.isGeneralVip(), obj.isSVip());
        // Clears any click listener left on the name view, so after binding the name has no click
        // handler of its own.
        userName.setOnClickListener(null);
        // A dvType of 1 shows the mark_big_v image and a dvType of 2 shows the tv_good_teacher
        // label. The two never show together, and any other value leaves both hidden.
        if (obj.getDvType() == 1) {
            mark_big_v.setVisibility(View.VISIBLE);
        } else if (obj.getDvType() == 2) {
            tv_good_teacher.setVisibility(View.VISIBLE);
        }
        if (obj.isSameArea()) {
            tv_area.setVisibility(View.VISIBLE);
        }
        if (obj.isSameTag()) {
            tv_tag.setVisibility(View.VISIBLE);
        }
        if (obj.isTalent()) {
            tv_talent.setVisibility(View.VISIBLE);
        }
        // Each bind shows the row as picked and sets obj.select to true, whatever the item held
        // before.
        followView.setSelected(true);
        obj.select = true;
        // A new listener replaces the old one on each bind, so a click acts on the obj bound now
        // and not on an earlier item.
        recommendFollow.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // If a patch handles the click, the tracking call still runs before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35553, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Example: with selectedCount at 3, tapping a picked row unpicks it and lowers the
                // count to 2, and tapping an unpicked row raises it to 4. With the count at 1,
                // tapping the picked row only shows a toast and nothing changes.
                if (followView.isSelected()) {
                    // at least one friend has to stay selected
                    if (FZRecommendFollowFragment.selectedCount == 1) {
                        FZToast.show(FZApplicationCompat.getAppContext(), "亲，最少关注1个好友，方可成功关注哟~");
                    } else {
                        followView.setSelected(false);
                        obj.select = false;
                        // The compound assignment already stores the new value, and the outer
                        // assignment writes that same value again.
                        FZRecommendFollowFragment.selectedCount = FZRecommendFollowFragment.selectedCount -= 1;
                    }
                } else {
                    followView.setSelected(true);
                    obj.select = true;
                    FZRecommendFollowFragment.selectedCount = FZRecommendFollowFragment.selectedCount += 1;
                }
                // This runs in every branch, including the refused one, so the presenter is told
                // the count even when it did not change.
                presenter.updateFollowCount(FZRecommendFollowFragment.selectedCount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_recommend_follow;
    }
}
