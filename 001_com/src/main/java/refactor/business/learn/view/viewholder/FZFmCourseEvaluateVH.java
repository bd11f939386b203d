/*
 * Fills one review row of a course list and opens the reviewer's home page when the avatar is
 * tapped. bindData casts the item and hands it to bindEvaluate, which writes the avatar, name,
 * text, relative time and star rating, stores the reviewer's uid, and rebuilds the tag row.
 * onViewClicked reads that stored uid, so it always reflects the review bound last. Each public
 * method first asks the Robust PatchProxy whether a patch takes over the call, and returns at once
 * if so.
 */
package refactor.business.learn.view.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmCourseEvaluate;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZFmCourseEvaluateVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_line) View mViewLine;
    @BindView(R.id.img_head) ImageView mImgHead;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.rb_star) RatingBar mRbStar;
    @BindView(R.id.tv_evaluate) TextView mTvEvaluate;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.layout_tags) FlowLayout mLayoutTags;

    /**
     * Built on the first avatar tap and reused for later taps.
     */
    private FZIntentCreator intentCreator;
    /**
     * Written by bindEvaluate and read by onViewClicked; it stays null until a review has been
     * bound.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate;
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 33850, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be an FZFmCourseEvaluate, otherwise the cast throws ClassCastException.
        bindEvaluate((FZFmCourseEvaluate) object, position);
    }

    @OnClick(R.id.img_head)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (intentCreator == null) intentCreator = AptIntent.create(FZIntentCreator.class);
        // Starts the home page for the uid from the last bind, using the holder's context.
        context.startActivity(intentCreator.personHomeActivity(context, userId));
    }

    /**
     * 绑定评价
     *
     * @param evaluate 当前评价类
     * @param position 当前项
     */
    public void bindEvaluate(FZFmCourseEvaluate evaluate, int position) {
        if (PatchProxy.proxy(new Object[]{evaluate, new Integer(position)}, this, changeQuickRedirect, false, 33848, new Class[]{FZFmCourseEvaluate.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        userId = evaluate.uid;

        // The divider is hidden only on the first row, so no line sits above the list's top item.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        FZImageLoadHelper.create().load(context, mImgHead, evaluate.avatar);
        mTvEvaluate.setText(evaluate.content);
        mTvName.setText(evaluate.nickname);
        mTvTime.setText(TimeUtil.formatRelativeTime(context, evaluate.create_time));
        mRbStar.setRating(evaluate.star);

        // 处理tag列表
        List<String> tags = evaluate.tags;
        // tags must not be null; an empty list hides the whole tag row.
        if (tags.size() == 0) {
            mLayoutTags.setVisibility(View.GONE);
        } else {
            mLayoutTags.setVisibility(View.VISIBLE);

            // 复用几个文本框
            int layoutCount = mLayoutTags.getChildCount();
            // A positive count is how many TextViews must be added. For example, 5 tags and 3
            // existing children give 2: children 0 to 2 show tags 0 to 2, then two new views show
            // tags 3 and 4. With 2 tags and 3 children the count is -1, and the else branch runs.
            int count = tags.size() - layoutCount;
            if (count > 0) {
                // 复用所有文本框
                for (int i = 0; i < layoutCount; i++) {
                    TextView textView = (TextView) mLayoutTags.getChildAt(i);
                    textView.setText(tags.get(i));
                    // Visibility is reset because an earlier bind with fewer tags may have hidden
                    // this view.
                    textView.setVisibility(View.VISIBLE);
                }
                // 新建不足的文本框，文本
                for (int i = 0; i < count; i++) {
                    // New tags get 5dp right and bottom margins and 8dp by 4dp padding. Created
                    // views are never removed, so the row keeps as many as the largest tag list
                    // bound so far.
                    TextView textView = new TextView(context);
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = FZScreenUtils.dp2px(context, 5);
                    params.bottomMargin = FZScreenUtils.dp2px(context, 5);
                    textView.setLayoutParams(params);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.f66));
                    // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                    // scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.txt_size_x));
                    textView.setBackgroundResource(R.drawable.bg_e5e5e5_17dp);
                    textView.setPadding(
                            FZScreenUtils.dp2px(context, 8), FZScreenUtils.dp2px(context, 4),
                            FZScreenUtils.dp2px(context, 8), FZScreenUtils.dp2px(context, 4)
                    );

                    mLayoutTags.addView(textView);
                    // Added views follow the reused ones, so tag index i + layoutCount lines up
                    // with the new child's position.
                    textView.setText(tags.get(i + layoutCount));
                }
            } else {
                // 所有的tag都不多于复用的TextView的数量
                // 前tags.size()个展示，后layoutCount-tags.size()个隐藏
                for (int i = 0; i < tags.size(); i++) {
                    TextView textView = (TextView) mLayoutTags.getChildAt(i);
                    textView.setText(tags.get(i));
                    textView.setVisibility(View.VISIBLE);
                }
                for (int i = tags.size(); i < layoutCount; i++) {
                    TextView textView = (TextView) mLayoutTags.getChildAt(i);
                    // Surplus views are hidden with GONE rather than removed, so they take no
                    // space but can be reused by a later bind.
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}
