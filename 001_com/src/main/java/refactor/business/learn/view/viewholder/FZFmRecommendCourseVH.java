/*
 * Fills one recommended-course row. bindData casts the item to FZFmRecommendCourse and passes it
 * to bindCourse, which sets the divider, cover image, title, average rating, purchase count,
 * review count and view count. Both methods return early when the Robust PatchProxy reports that a
 * patch handles the call.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZFmRecommendCourseVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_line)   View mViewLine;
    @BindView(R.id.img_cover)   ImageView mImgCover;
    @BindView(R.id.tv_title)    TextView mTvTitle;
    @BindView(R.id.rb_star)     RatingBar mRbStar;
    @BindView(R.id.tv_buy_count)    TextView mTvBuyCount;
    @BindView(R.id.tv_evaluate_count)   TextView mTvEvaluateCount;
    @BindView(R.id.tv_views)   TextView mTvViews;

    @Override
    public int getLayoutId() {
        return R.layout.item_fm_recommend_course;
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 33854, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((FZFmRecommendCourse) object, position);
    }

    /**
     * 绑定推荐课程
     *
     * @param course 当前课程类
     * @param position 列表项
     */
    public void bindCourse(FZFmRecommendCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33853, new Class[]{FZFmRecommendCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The divider is hidden only on the first row.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The last argument is 4dp converted to pixels for this device.
        FZImageLoadHelper.create().loadWithWidth(context, mImgCover, course.pic, FZScreenUtils.dp2px(context, 4));
        mTvTitle.setText(course.title);
        mRbStar.setRating(course.avg_star);

        // Free courses show no purchase count; paid ones format buy_times into a string resource.
        if (course.isFree()) {
            mTvBuyCount.setVisibility(View.GONE);
        } else {
            mTvBuyCount.setVisibility(View.VISIBLE);
            mTvBuyCount.setText(context.getString(R.string.course_discovery_buy_count, course.buy_times));
        }

        mTvEvaluateCount.setText(context.getString(R.string.evaluate_count, course.sum_evaluate));

        // 处理浏览数
        String views = String.valueOf(course.views);
        // Counts above 10000 are shown in units of 10000 followed by the wan string. For example,
        // 25000 gives 2.5 and 12345 gives 1.2345, while exactly 10000 stays as plain digits.
        if (course.views > 10000) {
            views = course.views / 10000f + context.getString(R.string.wan);
        }
        // Above 99990000 the text is capped at 9999 plus the wan string, overriding the value set
        // just before.
        if (course.views > 10000 * 9999) {
            views = 9999 + context.getString(R.string.wan);
        }
        mTvViews.setText(views);
    }
}
