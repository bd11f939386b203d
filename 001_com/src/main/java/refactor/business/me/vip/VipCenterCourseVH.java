/*
 * Holds the views of one course cell; ButterKnife fills the annotated fields through
 * VipCenterCourseVH_ViewBinding, and the class has no binding logic of its own.
 */
package refactor.business.me.vip;

import com.prilavex.peiyin.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * D is bounded by FZICourseVideo, so the holder is typed for course video items only.
 */
public class VipCenterCourseVH<D extends FZICourseVideo> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_cover)
    ImageView mImgCover;
    @BindView(R.id.iv_corner)
    ImageView mImgIcon;
    @BindView(R.id.tv_episodes_count)
    TextView mTvCount;
    @BindView(R.id.fl_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubTitle;
}
