/*
 * Binds a PlanIndexEntity.MainCourseBean into a course card. bindCourse collapses the row when
 * isHide is set. Otherwise it restores full width, wrap-content height and 12 dp margins, then
 * loads main_course_pic into both cover views, sets a fixed tag text and the course title, and
 * forwards menu taps to menuClickListener. The click handler passes the current position and the
 * course's planIndexEntity.
 */
package refactor.business.plan.vh;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabMainCourseBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.PlanIndexEntity;
import refactor.business.plan.impl.HomeTabPlanVhMenuClickListener;
import refactor.thirdParty.image.FZImageLoadHelper;

public class HomeTabMainCourseVH extends BaseViewHolder {
    VhHomeTabMainCourseBinding binding;

    private HomeTabPlanVhMenuClickListener menuClickListener;
    /**
     * Both fields are overwritten on each bind and read by the menu click listener when it fires.
     */
    private PlanIndexEntity.MainCourseBean course;
    private int position;

    public HomeTabMainCourseVH(HomeTabPlanVhMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabMainCourseBinding.bind(view);

        new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, R.color.fz_color_white_100))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_main_course;
    }

    @Override
    public void bindData(Object itemData, int position) {
        // Any other item type throws ClassCastException here.
        bindCourse((PlanIndexEntity.MainCourseBean) itemData, position); //强转一下
    }

    public void bindCourse(PlanIndexEntity.MainCourseBean course, int position) {
        this.position = position;
        this.course = course;
        // A hidden course keeps width MATCH_PARENT but gets zero height and margins, so it takes
        // no space. The return skips the image loads, which leaves the previous images in the now
        // zero-height view.
        if (course.isHide){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.width = -1;
            params.height = 0;
            params.leftMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            itemView.setLayoutParams(params);
            return;
        }else {
            /**
             * 修改左右边距
             */
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // These values must be set again because a recycled holder may still carry the hidden
            // row's zero height and margins.
            params.width = -1;
            params.height = -2;
            params.leftMargin = FZUtils.dpToPx(context, 12);
            params.topMargin = FZUtils.dpToPx(context, 12);
            params.rightMargin = FZUtils.dpToPx(context, 12);
            params.bottomMargin = FZUtils.dpToPx(context, 12);
            itemView.setLayoutParams(params);
        }

        // Both the large and the small cover load the same main_course_pic URL with the same 6 dp
        // argument.
        FZImageLoadHelper.create().loadWithWidth(context, binding.imgMediaCover, course.main_course_pic, FZUtils.dpToPx(context, 6));
        FZImageLoadHelper.create().loadWithWidth(context, binding.imgMediaCoverSmall, course.main_course_pic, FZUtils.dpToPx(context, 6));
        // Every course gets the same fixed tag text; nothing on the bean changes it.
        binding.tvMediaTag.setText("课程");
        binding.tvMediaTitle.setText(course.main_course_title);
        binding.imgMediaMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuClickListener.onMenuClick(HomeTabMainCourseVH.this.position, HomeTabMainCourseVH.this.course.planIndexEntity);
            }
        });
    }
}
