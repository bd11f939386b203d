/*
 * Shows one LearnPlan as a titled card with a two-column grid of today's courses and a detail
 * link. bindData sets the title, creates the course adapter on the first bind only, and then, on
 * every bind, re-attaches the item click listener, the items and the layout manager for the
 * current plan. A course click checks plan_type 3 together with the user's plan VIP flag. An
 * expired plan gets a purchase dialog, a completed course opens its show, and any other course
 * opens dubbing through the DubService found by route path. The detail click picks one of three
 * detail screens by plan_type.
 */
package refactor.business.learnPlan.home.myPlan;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.sylanix.library.R;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.learnPlanTest.payLearnPlan.PayLearnPlanActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Description :今日计划课程列表外层容器
 */

public class TodayPlanCourseWrapperVH<D extends LearnPlan> extends FZBaseViewHolder<D> {


    @BindView(2131302369)
    TextView mTvTitle;
    @BindView(2131299961)
    RecyclerView mRvCourse;
    @BindView(2131301431)
    TextView mTvDetail;

    /**
     * Built lazily on the first bind and kept for later rebinds of this holder. Its items are
     * replaced on each bind.
     */
    private CommonRecyclerAdapter<LearnPlan.DailyCourse> mCourseAdapter;

    @Override
    public int getLayoutId() {
        return 2131493554;
    }

    @Override
    public void bindData(final D plan, int position) {
        mTvTitle.setText(plan.title);

        // Only the first bind builds the adapter. Each item holder is created as
        // TodayPlanCourseVH(false, true).
        if(mCourseAdapter == null){
            mCourseAdapter = new CommonRecyclerAdapter<LearnPlan.DailyCourse>() {
                @Override
                public BaseViewHolder<LearnPlan.DailyCourse> createItemViewHolder(int viewType) {
                    return new TodayPlanCourseVH(false, true);
                }
            };
        }
        // The listener is replaced on every bind, not only when the adapter is created, because it
        // captures the final plan parameter. Keeping an older listener would make clicks act on
        // the plan that was bound before.
        mCourseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LearnPlan.DailyCourse dailyCourse = mCourseAdapter.getItem(position);
                // getItem can return null for the clicked position. The click is then ignored.
                if(dailyCourse == null){
                    return;
                }

                // 配音训练营过期，需要弹出提示
                if(plan.plan_type == 3 && !FZLoginManager.getInstance().getUser().isPlanVip()){
                    FZMainDialog.Builder builder = new FZMainDialog.Builder(context);
                    builder.setButtonsVisible(true);
                    builder.setContentResId(2131821032);
                    builder.setLeftButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FZSensorsTrack.trackEvent("expiration_reminder_cancel");
                            }
                        });
                    builder.setLeftColor(ContextCompat.getColor(context, 2131099735));
                    builder.setRightButton(2131823868, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The purchase screen is started before the event is tracked.
                                context.startActivity(PayLearnPlanActivity.newIntent(context));
                                FZSensorsTrack.trackEvent("expiration_reminder_purchase");
                            }
                        });
                    builder.create().show();
                }else{
                    // A completed course opens the saved show by show_id. It neither sets a source
                    // nor tracks an event.
                    if(dailyCourse.isComplete()){
                        context.startActivity(FZShowDubActivity.newIntent(dailyCourse.show_id));
                    } else{
                        String source;
                        // Plan type 3 gets one source string and every other type shares the
                        // other. The same value goes into OriginalVideoData and into
                        // CourseFrom.sourceOne.
                        if (plan.plan_type == 3) {
                            source = "学习计划_配音训练营";
                        } else {
                            source = "学习计划_其他学习计划";
                        }
                        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                        // If the route lookup returns null, no screen opens. CourseFrom.sourceOne
                        // is still set and the study event is still tracked.
                        if (dubService != null) {
                            dubService.openOriginalVideo(new OriginalVideoData(source, null, null, null, null, null));
                            dubService.openDubShow(dailyCourse.course_id, dailyCourse.user_plan_id);
                        }
                        CourseFrom.sourceOne = source;

                        // Any exception from the tracking call is discarded, so a tracking failure
                        // cannot interrupt the click after navigation has begun.
                        try{
                            FZSensorsTrack.trackEventWithPairs("learning_plan_study","learning_plan_entrance","我的计划");
                        }catch (Exception e){

                        }
                    }
                }
            }
        });
        // The adapter gets plan.today_courses on each bind, replacing the previous plan's courses.
        mCourseAdapter.setItems(plan.today_courses);
        // A new two-column GridLayoutManager is created and set on every bind.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        mRvCourse.setLayoutManager(layoutManager);
        mRvCourse.setAdapter(mCourseAdapter);

        mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // plan_type 3 opens the toll detail screen, and 0 opens the exclusive detail
                // screen and tracks a click. Any other value opens the generic detail screen with
                // the title, user_plan_id, an empty string and true.
                if(plan.plan_type == 3){
                    context.startActivity(AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(context, plan.user_plan_id));
                } else if(plan.plan_type == 0){
                    context.startActivity(AptIntent.create(FZIntentCreator.class).exclusivePlanDetailActivity(context, plan.user_plan_id));
                    FZSensorsTrack.trackEventWithPairs("myplan_click","myplan_click_entrance","我的计划页");
                }else{
                    context.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanDetailActivity(context, plan.title, plan.user_plan_id, "", true));
                }
            }
        });

    }
}
