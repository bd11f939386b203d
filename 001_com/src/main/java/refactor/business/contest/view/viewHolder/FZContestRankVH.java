/*
 * Shows one entry of a contest ranking: avatar, user name, score, video title, and a label naming
 * what the score measures. bindData casts its item to FZContestRank. bindRank then forces rankType
 * into range and uses it to pick the label from rankTypeNames.
 */
package refactor.business.contest.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contest.model.bean.FZContestRank;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Function: 大赛排行榜
 */
public class FZContestRankVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_score)
    TextView textScore;
    @BindView(R.id.text_score_name)
    TextView textScoreName;
    @BindView(R.id.text_video_name)
    TextView textVideoName;

    /**
     * Indexed by rankType minus one, so rank types 1 to 4 map to these four labels in order.
     */
    public final static String[] rankTypeNames = new String[]{"热度", "点赞", "打赏", "评分"};

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 30132,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindRank((FZContestRank) o, position);
    }

    public void bindRank(FZContestRank rank, int position) {
        if (PatchProxy.proxy(new Object[]{rank, new Integer(position)}, this, changeQuickRedirect, false, 30131,
                new Class[]{FZContestRank.class, int.class}, void.class).isSupported) {
            return;
        }
        if (rank != null) {
            ImageLoadHelper.getImageLoader().loadImage(this, imgCover, rank.avatar, 2131232557, 2131232557);
            textUserName.setText(rank.nickname);
            textScore.setText(rank.score);
            textVideoName.setText(rank.course_title);

            // Out-of-range types are clamped and written back into the rank object itself. Zero or
            // a negative value becomes 1, and anything from 4 upward becomes 4, so a rankType of 7
            // shows "评分".
            if (rank.rankType <= 0) {
                rank.rankType = 1;
            } else if (rank.rankType >= rankTypeNames.length) {
                rank.rankType = rankTypeNames.length;
            }
            textScoreName.setText(rankTypeNames[rank.rankType - 1]);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493780;
    }
}
