/*
 * Binds one row of a cooperation ranking list: divider, avatar, nickname, praise and cooperate
 * counts, time, a rank badge or number, a partner-need icon and a level label. initView looks up
 * every view once, and bindData fills them for each position. CooperationRankItem adds a gender
 * code and a cooperate count to BaseRankItem and takes its level text and level styling from
 * there.
 */
package com.fz.module.dub.originalVideo.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

public class CooperationRankItemVH<D extends CooperationRankItemVH.CooperationRankItem> extends BaseViewHolder<D> {
    private TextView rankView;
    private ImageView avatarView;
    private GifTextView nicknameView;
    private ImageView needIconView;
    private TextView cooperateCountView;
    private TextView praiseCountView;
    private TextView timeView;
    private View lineView;
    private TextView levelView;
    private LoaderOptions loaderOptions;

    @Override
    public void initView(View view) {
        // Created once per holder. On each bind the current avatar URL is applied with setUrl
        // before the options go to load.
        loaderOptions = Injection.createAvatarOptions();
        rankView = view.findViewById(R.id.tv_rank);
        avatarView = view.findViewById(R.id.img_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        needIconView = view.findViewById(R.id.img_cooperation_need);
        cooperateCountView = view.findViewById(R.id.tv_cooperate_count);
        praiseCountView = view.findViewById(R.id.tv_praise_count);
        timeView = view.findViewById(R.id.tv_time);
        lineView = view.findViewById(R.id.view_line);
        levelView = view.findViewById(R.id.tvLevel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_cooperation_rank_item;
    }

    @Override
    public void bindData(D item, int position){
        // The divider is hidden on the first row, so it only ever sits between two rows.
        lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        ImageLoader.getInstance().load(avatarView, loaderOptions
                .setUrl(item.getAvatarUrl()));
        nicknameView.setText(item.getNickname());
        praiseCountView.setText(FZUtils.formatCount2(item.getPraiseCount()));
        timeView.setText(item.getTime());

        // The cooperate count fills the resource string's format argument.
        cooperateCountView.setText(context.getString(R.string.module_dub_cooperate_count, item.getCooperateCount()));
        // This call runs after the formatted count above, so the resource string is what the
        // praise view ends up showing.
        praiseCountView.setText(context.getString(R.string.module_dub_praise_count, item.getPraiseCount()));

        // The text is cleared first, so a recycled row at positions 0 to 2 shows its badge with no
        // leftover number.
        rankView.setText("");
        if (position == 0) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_one);
        }
        else if (position == 1) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_two);
        }
        else if (position == 2) {
            rankView.setBackgroundResource(R.drawable.module_dub_ic_rank_avatar_three);
        }
        else {
            // A background of 0 removes any badge. Rows from position 3 on show a 1-based rank, so
            // position 3 shows "4".
            rankView.setBackgroundResource(0);
            rankView.setText(String.valueOf(position + 1));
        }

        // 1 = male partner, 2 = female partner, 0 = any partner; other values hide the icon
        needIconView.setVisibility(View.VISIBLE);
        if(item.getGender()==1){
            needIconView.setImageResource(R.drawable.icon_cooperation_boy);
        }else if(item.getGender()==2){
            needIconView.setImageResource(R.drawable.icon_cooperation_girl);
        }else if(item.getGender()==0){
            needIconView.setImageResource(R.drawable.ic_need_cooperate);
        }else {
            needIconView.setVisibility(View.GONE);
        }
        // Level 5, for example, gives "LV5" with the level-5 style. Levels outside 0 to 8 keep the
        // style this recycled view already had.
        levelView.setText(item.getLevelText());
        item.applyLevelStyle(levelView);
    }

    /**
     * The constructor takes level last, after genderCode and cooperateCount, and then passes it on
     * to the super constructor.
     */
    public static class CooperationRankItem extends AvatarRankVH.BaseRankItem {
        private int genderCode;
        private int cooperateCount;

        public CooperationRankItem(String avatarUrl, String userId, String nickname, String description, String time,int praiseCount,int genderCode,int cooperateCount,int level) {
            super(avatarUrl, userId, nickname, description, time,praiseCount,level);
            this.genderCode = genderCode;
            this.cooperateCount = cooperateCount;
        }

        public int getCooperateCount() {
            return cooperateCount;
        }
        public int getGender(){return genderCode;}
    }
}
