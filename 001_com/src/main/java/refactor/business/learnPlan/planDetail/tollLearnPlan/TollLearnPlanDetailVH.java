/*
 * Plan detail view holder for this plan type: it supplies its own course row holder and decides
 * what opening a course video or a dub does. Video taps start the show activity with the stored id
 * and the course id as extras; dub taps go through the routed dub service. The stored id is
 * whatever the fragment passes, which is the presenter's planId.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.content.Intent;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.planDetail.LearnPlanDetailVH;
import refactor.common.baseUi.FZBaseViewHolder;

public class TollLearnPlanDetailVH extends LearnPlanDetailVH {

    private String userPlanId;

    TollLearnPlanDetailVH(boolean readOnly, String userPlanId) {
        super(readOnly);
        this.userPlanId = userPlanId;
    }

    @Override
    public FZBaseViewHolder createCourseHolder(boolean firstSession, boolean lastSession) {
        return new TollLearnPlanCourseVH<>(firstSession, lastSession, lastSession);
    }

    @Override
    public void openCourseVideo(LearnPlan.DailyCourse data) {
        Intent intent = FZShowDubActivity.newIntent(data.show_id);
        // The holder's id is sent under the user_plan_id key, while the dub path below uses the
        // course's own user_plan_id.
        intent.putExtra("user_plan_id", userPlanId);
        intent.putExtra("course_id", data.course_id);
        context.startActivity(intent);
    }

    @Override
    public void openDub(LearnPlan.DailyCourse course) {
        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        // If the router finds no service, nothing opens, but the source label below is still set.
        if(dubService != null) dubService.openDubShow(course.course_id, course.user_plan_id);
        CourseFrom.sourceOne="学习计划_配音训练营";
    }
}
