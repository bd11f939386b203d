/*
 * A list-row view holder that shows a person's purchased courses as a header, with a title and an
 * optional see-more link, followed by one child row per course built at bind time. The child rows
 * come from a separate course view holder in the teacher package. They are inflated into this
 * item's root ViewGroup and inserted after the header. Both the see-more link and each row report
 * clicks to the supplied FZPersonInfoClick.
 */
package refactor.business.me.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refactor.business.teacher.model.bean.FZPersonCourse;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZPersonCourseVH extends FZBaseViewHolder<Object> {
    @BindView(com.fz.module.dub.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.prilavex.peiyin.R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(com.fz.lib.ui.R.id.line2)
    View mLine2;

    private ViewGroup mContainer;
    private FZPersonInfoClick mClickListener;

    /**
     * Set on the first bind of a course object. Later binds are ignored, so binding again does not
     * append the child rows a second time.
     */
    private boolean mIsBound;

    public FZPersonCourseVH(FZPersonInfoClick clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void setItemView(View itemView) {
        super.setItemView(itemView);
        // The layout's root must be a ViewGroup because child course rows are added to it, and
        // bindData relies on this method having run first.
        mContainer = (ViewGroup) itemView;
    }

    @Override
    public int getLayoutId() {
        return com.prilavex.peiyin.R.layout.fz_item_person_group;
    }

    @Override
    public void bindData(Object o, int position) {
        if (o instanceof FZPersonCourse && !mIsBound) {
            mIsBound = true;
            final FZPersonCourse fzPersonCourse = (FZPersonCourse) o;
            // Reverses a copy of the list, so the caller's list keeps its order.
            final List<FZPersonCourse.FZPersonCourseItem> lists = new ArrayList<>(fzPersonCourse.lists);
            Collections.reverse(lists);
            // With two lessons or fewer, the see-more link and its divider lines are hidden; with
            // three or more they are shown.
            if (fzPersonCourse.lesson_num <= 2) {
                mTvSeeMore.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            } else {
                mTvSeeMore.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            }
            FZViewUtils.setOnClickListener(mTvSeeMore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mClickListener) {
                        mClickListener.onMoreClick(1);
                    }
                }
            });
            mTvTitle.setText(context.getString(com.prilavex.peiyin.R.string.course_buy, fzPersonCourse.lesson_num));
            // Counts down from the original last index so each reversed item keeps its original
            // position. For items A, B, C the loop sees C, B, A with indexes 2, 1, 0, and
            // inserting each one at index 1 leaves the order header, A, B, C.
            int i = fzPersonCourse.lists.size() - 1;
            for (final FZPersonCourse.FZPersonCourseItem item : lists) {
                refactor.business.teacher.view.viewholder.FZPersonCourseVH courseVH = new refactor.business.teacher.view.viewholder.FZPersonCourseVH();
                courseVH.setItemView(LayoutInflater.from(context).inflate(courseVH.getLayoutId(), mContainer, false));
                courseVH.bindData(item, i);
                --i;
                // index 1 keeps the header view first
                mContainer.addView(courseVH.getItemView(), 1);
                FZViewUtils.setOnClickListener(courseVH.getContentView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClickListener) {
                            mClickListener.onCourseClick(item);
                        }
                    }
                });
            }
        }
    }
}
