/*
 * A list-row holder for one rank entry, numbered from 4 upward. bind stores the entry in rankInfo
 * and fills the avatar, rank number, support count, remark-or-nick name, course title, VIP style
 * and the sex icon. onClick reads that same rankInfo, so bind must run before the support count
 * can be tapped. A tap on an entry not yet supported changes the stored entry in place, reports it
 * through RankSupportListener and redraws only the count. Each method first asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect, and returns early if so.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

/**
 * Description:  排行榜四级以下item的viewHolder
 */

public class FZRankSupportItemVH extends FZBaseViewHolder<Object> {
    /**
     * Robust hook shared by all instances; while it is null, each PatchProxy.proxy call below
     * reports isSupported as false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_avatar)
    AvatarView imgAvatar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_rank)
    TextView textRank;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_suports)
    TextView textSuports;
    @BindView(R.id.firend_img_sex)
    ImageView mImgSex;

    /**
     * Set only by the constructor and may be null, in which case a tap changes nothing and is only
     * tracked.
     */
    RankSupportListener listener;
    /**
     * Holds the entry object itself, not a copy, so the support change made in onClick is seen by
     * whatever list also holds that entry.
     */
    FZRank.RankInfo rankInfo;

    public FZRankSupportItemVH(RankSupportListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rank_support;
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 43583, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than
        // FZRank.RankInfo.
        bind((FZRank.RankInfo) t,position);
    }

    @OnClick({R.id.text_suports})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43582, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Analytics tracking still runs when a patch replaces the body.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Supporting happens at most once per entry: with is_support at 1 or any other non-zero
        // value the tap is ignored. Example: supports 12 and is_support 0 become 13 and 1, and the
        // listener gets (show_id, uid, 1).
        if (view.getId() == R.id.text_suports && listener != null&&rankInfo.is_support==0) {
            rankInfo.is_support = 1;
            rankInfo.supports++;
            listener.onSupport(rankInfo.show_id, rankInfo.uid, 1);
            // The count is set locally before any server reply, so it stays at the new value even
            // if the listener's request fails.
            textSuports.setText(rankInfo.supports + "");
            textSuports.setSelected(rankInfo.is_support >= 1);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 直接绑定数据
     *
     * @param item
     * @param position
     */
    public void bind(FZRank.RankInfo item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43581, new Class[]{FZRank.RankInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item leaves both the views and rankInfo as they were from the previous bind.
        if (null != item) {
            rankInfo = item;
            // A negative id hides the whole row, but rankInfo is still replaced first.
            if (item.id < 0) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);

            }
            // The adapter position is offset by 4, so position 0 shows "4" and position 6 shows
            // "10".
            textRank.setText((position + 4) + "");
            imgAvatar.loadImages(item.avatar, item.avatar_frame);
            textSuports.setText(item.supports + "");
            textSuports.setSelected(item.is_support >= 1);
            // A remark name saved for this uid takes the place of the nickname.
            textName.setText(FZRemarkDao.getInstance().getRemarkNameById(item.uid, item.nickname));
            textTitle.setText(item.course_title);
            textName.setTag("排行榜");
            FZVipViewUtils.setVipStyle(textName, item.is_vip>=1, item.isSvip());

            if (item.is_support >= 1) {
                textSuports.setSelected(true);
            } else {
                textSuports.setSelected(false);
            }

            //合作配音的条目显示性别要求
            mImgSex.setVisibility(View.VISIBLE);
            // Only cooperation entries show the icon: need_sex 1 uses ceshua_boy, 2 uses
            // ceshua_girl, 0 uses none_sex_tip, and any other value hides it.
            if (rankInfo.isCooperation()) {
                if (rankInfo.need_sex == 1) {
                    mImgSex.setImageResource(R.drawable.ceshua_boy);
                } else if (rankInfo.need_sex == 2) {
                    mImgSex.setImageResource(R.drawable.ceshua_girl);
                } else if (rankInfo.need_sex == 0) {
                    mImgSex.setImageResource(R.drawable.none_sex_tip);
                } else {
                    mImgSex.setVisibility(View.GONE);
                }
            } else {
                mImgSex.setVisibility(View.GONE);
            }
        }
    }




    /**
     * onSupport gets the entry's show_id as pid; this holder only ever passes 1 as support.
     */
    public interface RankSupportListener {
        void onSupport(int pid, int uid, int support);
    }
}
