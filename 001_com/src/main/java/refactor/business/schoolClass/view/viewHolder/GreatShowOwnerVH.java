/*
 * Shows one row of a ranking of owners with scores. Position 0 is a header row built from fixed
 * string and color resources, has no rank badge, and ignores the owner passed in. Positions from 1
 * up show the owner's name and score, with a rank badge whose number is the position and whose
 * color depends on it. GreatShowOwner is the data holder those rows read.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylanix.library.R;

import refactor.common.base.FZBean;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 最佳晒课owner
 */
public class GreatShowOwnerVH extends FZBaseViewHolder<GreatShowOwnerVH.GreatShowOwner> {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.tv_rank)
    TextView mTvRank;

    /**
     * Colors in #AARRGGBB form, picked by rank: the first three entries for ranks 1 to 3, the last
     * for rank 4 and beyond.
     */
    private String colors[] = {"#FFD95555", "#FFEEBD4A", "#FF4A86EE", "#FFBEBEBE"};

    @Override
    public int getLayoutId() {
        return 2131493477;
    }

    @Override
    public void bindData(GreatShowOwner owner, int position) {
        // In the header row, INVISIBLE keeps the arrow's space, while GONE removes the rank badge
        // from the layout.
        if (position == 0) {
            mTvName.setText(2131823520);
            mTvName.setTextColor(ContextCompat.getColor(context, 2131099948));
            mTvScore.setText(2131823354);
            mTvScore.setTextColor(ContextCompat.getColor(context, 2131099948));
            mImgArrow.setVisibility(View.INVISIBLE);
            mTvRank.setVisibility(View.GONE);
        } else {
            // The score color is set from the shared resource and then replaced by a rank color
            // below, so only the name keeps the resource color. For example, position 5 shows "5"
            // on the last color.
            mTvName.setTextColor(ContextCompat.getColor(context, 2131099735));
            mTvScore.setTextColor(ContextCompat.getColor(context, 2131099735));
            mImgArrow.setVisibility(View.VISIBLE);
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(String.valueOf(position));
            if (position == 1) {
                mTvScore.setTextColor(Color.parseColor(colors[0]));
                mTvRank.setBackgroundColor(Color.parseColor(colors[0]));
            } else if (position == 2) {
                mTvScore.setTextColor(Color.parseColor(colors[1]));
                mTvRank.setBackgroundColor(Color.parseColor(colors[1]));
            } else if (position == 3) {
                mTvScore.setTextColor(Color.parseColor(colors[2]));
                mTvRank.setBackgroundColor(Color.parseColor(colors[2]));
            } else {
                mTvScore.setTextColor(Color.parseColor(colors[3]));
                mTvRank.setBackgroundColor(Color.parseColor(colors[3]));
            }
            // The owner is read only for positions other than 0.
            mTvName.setText(owner.getName());
            mTvScore.setText(owner.getScore());
        }
    }

    /**
     * Data holder for one ranked row; only nickname, score and show_id have getters, and getName
     * returns nickname.
     */
    public static class GreatShowOwner implements FZBean{
        private String uid;
        private String nickname;
        private String score;
        private String show_id;

        public String getName() {
            return nickname;
        }

        public String getScore() {
            return score;
        }

        public String getShowId() {
            return show_id;
        }
    }
}
