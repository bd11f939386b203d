/*
 * Binds one row of a ranking list: avatar, nickname, formatted praise count, time, level label and
 * a rank marker. The rank marker is chosen from the adapter position, so a row's rank follows list
 * order, not any value stored in the item. initView caches the views that bindItem fills later, so
 * it has to run first; bindData only casts the data and passes it to bindItem. NormalRankItem adds
 * nothing to AvatarRankVH.BaseRankItem and is the bound for D.
 */
package com.fz.module.dub.originalVideo.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

/**
 * 原创视频详情的排行榜
 *
 */
public class NormalRankItemVH<D extends NormalRankItemVH.NormalRankItem> extends BaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView rankView;
    private AvatarView avatarView;
    private GifTextView nicknameView;
    private TextView timeView;
    private TextView praiseCountView;
    private TextView levelView;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5532, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((D) data, position);
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 5530, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rankView = (TextView) rootView.findViewById(R.id.tv_rank);
        avatarView = (AvatarView) rootView.findViewById(R.id.img_avatar);
        nicknameView = (GifTextView) rootView.findViewById(R.id.tv_nickname);
        timeView = (TextView) rootView.findViewById(R.id.tv_time);
        praiseCountView = (TextView) rootView.findViewById(R.id.tv_praise_count);

        levelView = (TextView) rootView.findViewById(R.id.tvLevel); //等级

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_rank_item;
    }

    /**
     * Every field is set on every bind, so no text or background from a recycled row stays behind.
     */
    public void bindItem(D rankItem, int position) {
        if (PatchProxy.proxy(new Object[]{rankItem, new Integer(position)}, this, changeQuickRedirect, false, 5531, new Class[]{NormalRankItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        avatarView.loadImages(rankItem.getAvatarUrl(), rankItem.getUserId());
        nicknameView.setText(rankItem.getNickname());

        praiseCountView.setText(FZUtils.formatCount2(rankItem.getPraiseCount()));

        timeView.setText(rankItem.getTime());

        // The text is cleared first so that the top three rows show only their medal background.
        rankView.setText("");
        // Positions 0, 1 and 2 get a medal image. Any later position shows its 1-based rank as
        // text; for example, position 3 shows "4".
        if (position == 0) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_one);
        } else if (position == 1) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_two);
        } else if (position == 2) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_three);
        } else {
            // A background resource of 0 removes any medal left over from a recycled row.
            rankView.setBackgroundResource(0);
            rankView.setText(String.valueOf(position + 1)); // 设置text为实际的序号
        }


        levelView.setText(rankItem.getLevelText());
        // The item decides how the level label looks once its text has been set.
        rankItem.applyLevelStyle(levelView);
    }

    //正常的一些的排行榜类
    public static class NormalRankItem extends AvatarRankVH.BaseRankItem {
        public NormalRankItem(String avatarUrl, String userId, String nickname, String time, String occupation, int praiseCount, int level) {
            super(avatarUrl, userId, nickname, time, occupation, praiseCount, level);
        }
    }
}
