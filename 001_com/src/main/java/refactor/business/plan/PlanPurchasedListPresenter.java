/*
 * Loads the bought albums, main courses and FM courses as one mixed paged list, and handles adding
 * any of them to the plan or opening it. loadData zips three paged requests into one response,
 * appends it to dataList and advances start. The add methods share one request helper that updates
 * the item in place, and the open methods start the matching screen from the application context.
 */
package refactor.business.plan;

import android.content.Context;
import android.content.Intent;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import rx.Observable;

/**
 * The bought albums, main courses and audio courses, page by page, each of which can be added to
 * the plan.
 */
public class PlanPurchasedListPresenter extends FZListDataPresenter<PlanPurchasedListContract.View, String, Object>
        implements PlanPurchasedListContract.Presenter {

    public PlanPurchasedListPresenter(PlanPurchasedListContract.View view, String s) {
        super(view, s);
    }

    /**
     * One page of each kind; the list goes on while any kind filled its page.
     */
    @Override
    public void loadData() {
        FZRequestApi api = FZNetManager.getInstance().getRequestApi();
        // A one-element array so the zip lambda can set it; it is created anew on each loadData
        // call, so each page starts with no more data.
        final boolean[] hasMore = new boolean[1];
        // zip waits for all three requests and errors if any one errors, so one failed request
        // loses the whole page.
        subscriptions.add(FZNetBaseSubscription.subscribe(Observable.zip(
                api.albumMyAlbumBuyPlan(start, rows, "1"),
                api.mainPurchasedCourse(start, rows, "1"),
                api.audioLessonMyAudioBuyPlan(start, rows, "1"),
                (albums, courses, audios) -> {
                    List<Object> page = new ArrayList<>();
                    for (FZResponse<? extends List<?>> response : new FZResponse[]{albums, courses, audios}) {
                        // A kind with null data adds nothing and does not count toward hasMore.
                        // Example with rows 10: albums 10, courses 3 and audios null give 13 items
                        // and hasMore true; 9, 3 and 0 give false.
                        if (response.data != null) {
                            page.addAll(response.data);
                            hasMore[0] |= response.data.size() >= rows;
                        }
                    }
                    FZResponse<List<Object>> result = new FZResponse<>();
                    result.data = page;
                    return result;
                }), new FZNetBaseSubscriber<FZResponse<List<Object>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<Object>> response) {
                super.showMiniToastDialog(response);
                if (isRefresh()) {
                    dataList.clear();
                }
                dataList.addAll(response.data);
                start += rows;
                if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(hasMore[0]);
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                fail(msg);
            }
        }));
    }

    @Override
    public void addAlbumToPlan(FZPurchasedAlbum album) {
        // The type string tells the server what kind of item the id names; album, main_course and
        // audio are the values used here.
        addToPlan("album", album.id, "专辑添加成功", () -> album.is_planed = "1");
    }

    @Override
    public void addCourseToPlan(PlanPurchasedMainCourse course) {
        addToPlan("main_course", course.getId(), "课程添加成功", () -> course.is_planed = "1");
    }

    @Override
    public void addFmCourseToPlan(FZFmCourse course) {
        addToPlan("audio", course.id, "听力添加成功", () -> course.is_planed = "1");
    }

    /**
     * On success the item is marked as planned, the plan tab is told to refresh and the list is
     * redrawn.
     */
    private void addToPlan(String type, String id, String successText, Runnable markPlanned) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan(type, id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show(successText);
                // The item is changed in place only after the server accepts the request, so the
                // row shows as planned on the showList redraw that follows.
                markPlanned.run();
                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                view.showList(false);
            }
        }));
    }

    @Override
    public void openAlbum(FZPurchasedAlbum album) {
        // Started from the application context, not an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = FZApplicationCompat.getAppContext();
        FZCourseAlbumActivity.createJump(context).putString("album_id", album.id)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    @Override
    public void openMainCourse(PlanPurchasedMainCourse course) {
        MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        // When the router returns no service, the tap does nothing.
        if (service != null) {
            service.openCourseById(course.getId());
        }
    }

    @Override
    public void openFmCourse(FZFmCourse course) {
        // Same application-context start as openAlbum, so it needs the NEW_TASK flag too.
        Context context = FZApplicationCompat.getAppContext();
        FZFmCourseDetailActivity.createJump(context, course.id, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }
}
