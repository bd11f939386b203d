/*
 * Builds the recommended-plan list from the server and lets the user add albums, main courses,
 * audio courses, easy beans and word books to their plan. loadData empties the inherited dataList,
 * requests recommendations for the view's title, and appends each group's title row followed by
 * its items; the view renders from that same list. addAlbumToPlan, addCourseToPlan,
 * addAudioToPlan, addWordToPlan and openEasyBean each send an addToPlan request with a type string
 * and the item id. When the response comes back, they set the item's flag in place, post
 * TabPlanFragmentRefreshEvent so the plan tab reloads, and redraw the list.
 */
package refactor.business.plan;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.data.PlanRecommendEntity;
import refactor.business.plan.data.PlanWordData;
import refactor.business.plan.data.TitleData;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * Presenter for the recommended-plan list. It fills dataList with title rows followed by their items,
 * and adds items to the plan by type.
 */
public class PlanRecommendListPresenter extends FZListDataPresenter<PlanRecommendListContract.View, String, Object> implements PlanRecommendListContract.Presenter {
    public PlanRecommendListPresenter(PlanRecommendListContract.View view, String s) {
        super(view, s);
    }

    /**
     * Sends addToPlan with type "album" and the album id, then marks the album planned once a
     * response arrives.
     */
    @Override
    public void addAlbumToPlan(FZPurchasedAlbum album) {
        // The subscription is kept in subscriptions together with every other request this
        // presenter makes.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan("album", album.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            // Handles the returned response: the toast is shown at once, but the flag, event and
            // redraw depend on the loop below.
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show("专辑添加成功");
                // The comparison is by reference, so only this exact album object counts; if
                // loadData has since rebuilt dataList with new objects, nothing is flagged, no
                // event is posted and the list is not redrawn.
                for (Object o : dataList) {
                    if (o == album) {
                        // is_planed is a string field, and "1" marks the item as already in the
                        // plan.
                        album.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showList(false);
                        break;
                    }
                }
            }
        }));
    }


    /**
     * Same flow as addAlbumToPlan, but with type "main_course" and the id from course.getId().
     */
    @Override
    public void addCourseToPlan(PlanPurchasedMainCourse course) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan("main_course", course.getId()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show("课程添加成功");
                // Identity match again, so a course left over from before a reload is not updated.
                for (Object o : dataList) {
                    if (o == course) {
                        course.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showList(false);
                        break;
                    }
                }
            }
        }));
    }

    /**
     * Same flow as addAlbumToPlan, but with type "audio" and fmCourse.id.
     */
    @Override
    public void addAudioToPlan(FZFmCourse fmCourse) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan("audio", fmCourse.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show("听力添加成功");
                // Only the same FZFmCourse instance that is still in dataList gets flagged and
                // triggers the refresh.
                for (Object o : dataList) {
                    if (o == fmCourse) {
                        fmCourse.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showList(false);
                        break;
                    }
                }
            }
        }));
    }

    @Override
    public void openAlbum(FZPurchasedAlbum album) {

    }

    @Override
    public void openFmCourse(FZFmCourse fmCourse) {

    }

    @Override
    public void openMainCourse(PlanPurchasedMainCourse course) {

    }

    @Override
    public void addEasyBeanToPlan(PlanRecommendEntity.EasyBean easyBean) {

    }

    /**
     * Sends an addToPlan request with type "easy" for the bean's id, and on response sets is_add
     * rather than is_planed.
     */
    @Override
    public void openEasyBean(PlanRecommendEntity.EasyBean easyBean) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan("easy", easyBean.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                // The loop only sets the flag, and stops at the first identical object.
                for (Object o : dataList) {
                    if (o == easyBean) {
                        easyBean.is_add = "1";
                        break;
                    }
                }
                // Unlike the album, course and audio paths, the refresh event and redraw run even
                // when the bean is no longer in dataList.
                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                view.showList(false);
            }
        }));
    }

    /**
     * Sends addToPlan with type "words" and the word book id; like easy beans, words use the
     * is_add flag.
     */
    @Override
    public void addWordToPlan(PlanWordData wordData) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                .addToPlan("words", wordData.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                for (Object o : dataList) {
                    if (o == wordData) {
                        wordData.is_add = "1";
                        break;
                    }
                }
                // Runs whether or not the word was found in dataList.
                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                view.showList(false);
            }
        }));
    }

    /**
     * Rebuilds dataList from scratch on each call, so old rows never mix with new ones.
     */
    @Override
    public void loadData() {
        dataList.clear();
        // The list was cleared on the line before, so the loading state is shown on every call.
        if(FZListUtils.isEmpty(dataList)) {
            view.showLoading();
        }
            // The request is keyed by view.getTitle(), so each tab or page title gets its own
            // recommendation set.
            subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                    .getPlanRecommendList(view.getTitle()), new FZNetBaseSubscriber<FZResponse<List<PlanRecommendEntity>>>() {
                // Error path: after the base toast the view switches to its error state, and
                // dataList stays empty.
                @Override
                public void showToast(String content) {
                    super.showToast(content);
                    view.showError();
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<PlanRecommendEntity>> response) {
                    super.showMiniToastDialog(response);
                    // The 12 dp padding is converted to pixels once per response and applied to
                    // both sides of every title row.
                    int leftPadding = FZUtils.dpToPx(IShowDubbingApplication.getInstance(), 12);
                    for (PlanRecommendEntity entity : response.data) {
                        // A group with no gallery items is skipped entirely, so no title row is
                        // shown without items under it.
                        if (FZUtils.isEmpty(entity.gallery)) {
                            continue;
                        }
                        TitleData titleData = new TitleData(entity.title);
                        titleData.paddingLeft = leftPadding;
                        titleData.paddingRight = leftPadding;
                        dataList.add(titleData);
                        for (PlanRecommendEntity.GalleryBean bean : entity.gallery) {
                            // The type string decides which object is added. Type "7" is copied
                            // into a new EasyBean, and the mapper's return value is the one
                            // stored.
                            if ("7".equals(bean.type)) {
                                PlanRecommendEntity.EasyBean easyBean = new PlanRecommendEntity.EasyBean();
                                easyBean = easyBean.mapper(bean);
                                dataList.add(easyBean);
                            } else if ("1".equals(bean.type)) {
                                // Types "1" to "4" add the nested object as it is, so the add
                                // methods later compare against these exact instances.
                                dataList.add(bean.album);
                            } else if ("2".equals(bean.type)) {
                                dataList.add(bean.fm);
                            } else if ("3".equals(bean.type)) {
                                dataList.add(bean.main);
                            } else if ("4".equals(bean.type)) {
                                dataList.add(bean.words_book);
                            } else if ("5".equals(bean.type) || "6".equals(bean.type)) {
                                PlanRecommendEntity.SchemeBean shceme = new PlanRecommendEntity.SchemeBean();
                                shceme = shceme.mapper(bean);
                                dataList.add(shceme);
                            }
                        }
                    }
                    // The empty state appears only when no group had gallery items, including when
                    // the response holds no groups.
                    if (!FZUtils.isNotEmpty(dataList)) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                }
            }));
        }
    }
