/*
 * Holds the six views of a dub submission row typed on FZDubWork: cover, name, time, praise count,
 * comment count and score. The class declares only these bound fields, which
 * FZPublishDubListVH_ViewBinding fills and clears.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZDubWork;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 配音投稿列表VH
 */
public class FZPublishDubListVH extends FZBaseViewHolder<FZDubWork> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_dub_cover)
    ImageView mImgDubCover;// 封面图
    @BindView(R.id.tv_dub_name)
    TextView mTvDubName;// 配音名
    @BindView(R.id.tv_dub_time)
    TextView mTvDubTime;// 配音时间
    @BindView(R.id.tv_count_praise)
    TextView mTvCountPraise;// 点赞数目
    @BindView(R.id.tv_count_comment)
    TextView mTvCountComment;// 评论数目
    @BindView(R.id.tv_score)
    TextView mTvScore;// 分数
}
