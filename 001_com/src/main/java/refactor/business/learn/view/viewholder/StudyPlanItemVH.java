/*
 * Holds the four views of one daily study plan row, a cover image and three text views, which
 * StudyPlanItemVH_ViewBinding assigns and clears.
 */
package refactor.business.learn.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.learn.model.bean.StudyPlan;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * D must be a StudyPlan.DailyPlan; the fields stay package-private so the binding class can set
 * them directly.
 */
public class StudyPlanItemVH<D extends StudyPlan.DailyPlan> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
}
