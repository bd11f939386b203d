/*
 * Binds one rank entry to a row. The divider is hidden on the first row, the top three positions
 * show a medal image, and every other position shows a 1-based number. The avatar is then loaded
 * and the name, star count and sign count are filled from the entry's strings.
 */
package refactor.business.tvLive.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LiveTvRankVH<D extends LiveTvRank.Rank> extends FZBaseViewHolder<D> {

    @BindView(com.fz.module.learn.R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_rank)
    ImageView mImgRank;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_star_count)
    TextView mTvStarCount;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;

    /**
     * Indexed by adapter position 0 to 2 for gold, silver and copper, and bindData reads it only
     * when position < 3.
     */
    private int[] rankIcons = {R.drawable.dubbing_icon_gold, R.drawable.dubbing_icon_silver, R.drawable.dubbing_icon_copper};

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_live_tv_rank;
    }

    @Override
    public void bindData(D data, int position) {
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position < 3) {
            mImgRank.setVisibility(View.VISIBLE);
            mImgRank.setImageResource(rankIcons[position]);
            mTvRank.setVisibility(View.GONE);
        } else {
            mImgRank.setVisibility(View.GONE);
            mTvRank.setVisibility(View.VISIBLE);
            // Position is 0-based, so the fourth row, at position 3, shows "4".
            mTvRank.setText(String.valueOf(position + 1));
        }

        // The default avatar placeholder shows while the image loads.
        FZImageLoadHelper.create().setPlaceholder(R.drawable.img_default_avatar).loadCircleImage(context, mImgHead, data.avatar);
        mTvName.setText(data.nickname);
        mTvStarCount.setText(data.total_stars);
        mTvSignCount.setText(data.sign_num);
    }
}
