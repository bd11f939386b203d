/*
 * Shows one course row of a module page. Given a FZHomeBagCourseWrapper, it fills an inner
 * two-column grid with at most four of the wrapper's courses. Taps are passed to the course
 * listener together with the wrapper's titles and the source tag. A new adapter and layout manager
 * are created on every bind. FZSimpleCourseVH is a smaller holder for a single course, and its
 * view fields are filled by annotation binding.
 */
package refactor.business.bagmodule.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.main.model.bean.FZHomeBagCourseWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * class desc :包详情课程列表
 */

public class FZBagModuleListCourseVH extends FZBaseViewHolder<Object> {
    /**
     * Replaced on every bindData call with one built for the current wrapper's courses.
     */
    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    private FZHomeCourseVH2.OnHomeCourseListener listener;
    private RecyclerView recyclerView;
    /**
     * Passed unchanged to every onCourseClick call.
     */
    private String sourceTag;

    public FZBagModuleListCourseVH(FZHomeMoreRefreshVH.OnHomeMoreRefreshListener moreListener, FZHomeCourseVH2.OnHomeCourseListener listener,String sourceTag) {
        this.listener = listener;
        this.sourceTag = sourceTag;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The grid is looked up once, when the row view is created, and is reused by every bind.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void bindData(Object data, int position) {
        // Data of any other type leaves the row untouched, including its visibility.
        if (data instanceof FZHomeBagCourseWrapper) {
            itemView.setVisibility(View.VISIBLE);
            List<FZICourseVideo> courses = ((FZHomeBagCourseWrapper) data).courses;
            // Limits the grid to four cells, two rows of two; for example, seven courses show only
            // the first four. subList returns a view of the original list's first four items, not
            // a copy.
            if (courses.size() > 4) {
                courses = courses.subList(0,4);
            }
            adapter = new CommonRecyclerAdapter<FZICourseVideo>(courses) {
                @Override
                public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                    return new FZCourseVideoVH();
                }
            };
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            // pos indexes the wrapper's full course list; this matches the grid because the grid
            // shows that list's first items in the same order.
            adapter.setOnItemClickListener((view, pos) -> {
                FZHomeBagCourseWrapper courseWrapper = (FZHomeBagCourseWrapper) data;
                FZICourseVideo icourse = courseWrapper.courses.get(pos);
                listener.onCourseClick(courseWrapper.title, courseWrapper.subTitle, icourse, pos,sourceTag);
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_bag_moudule_course_vh_layout;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FZBagModuleListCourseVH.
     */
    public class FZSimpleCourseVH extends FZBaseViewHolder<FZICourseVideo> {

        @BindView(R.id.img_middle)
        protected ImageView imgMiddle;

        @BindView(R.id.layout_center)
        View mLayoutCenter;

        @BindView(R.id.img_cover)
        protected ImageView mImgCover;

        @BindView(R.id.tv_count)
        protected TextView mTvCount;

        @BindView(R.id.tv_title)
        protected TextView mTvTitle;

        @BindView(R.id.tv_adtag)
        protected TextView mTvADTag;

        @BindView(R.id.tv_subtitle)
        protected TextView mTvSubTitle;

        @BindView(R.id.tv_tag)
        protected TextView mTvTag;

        @BindView(R.id.img_check)
        protected ImageView mImgCheck;

        @BindView(R.id.img_head)
        protected ImageView mImgHead;

        @BindView(R.id.layout_cover)
        protected FrameLayout mLayoutCover;

        @BindView(R.id.img_icon)
        protected ImageView mImgIcon;

        @BindView(R.id.img_head_icon)
        protected ImageView mImgHeadIcon;

        @BindView(R.id.layout_head)
        protected FrameLayout mLayoutHead;

        @BindView(R.id.tv_tag_strategy)
        protected TextView mTvTagStrategy;

        @BindView(R.id.tv_tag_cooperation)
        protected TextView mTvTagCooperation;

        /**
         * Only the cover, count, title and subtitle are filled; the other bound views keep
         * whatever state the layout or earlier binds left. The cover is loaded with corners
         * rounded by 6dp, converted to pixels for the current screen. The count goes through the
         * app's number formatter before it is shown.
         */
        @Override
        public void bindData(FZICourseVideo video, int position) {
            FZImageLoadHelper.create().loadRoundImage(context, mImgCover, video.getCover(), FZScreenUtils.dp2px(context, 6));
            mTvCount.setText(FZAppUtils.formatNumericString(video.getCount()));
            mTvTitle.setText(video.getTitle());
            mTvSubTitle.setText(video.getSubTitle());
        }

        @Override
        public int getLayoutId() {
            return R.layout.fz_item_home_bag_simple_course;
        }
    }

}
