/*
 * Builds the ordered row list for the VIP center screen and tells the view when to show loading,
 * the list or an error. loadData chains five requests, each one starting after the previous
 * response arrives and each storing state in fields or appending to items: the help URL, the
 * subscription head row, the merged privilege grid, the login user's VIP fields, then course
 * sections grouped by vip_type. A pay-success event refreshes the user's VIP end times, and
 * refreshCourse replaces one section's courses in place. The constructor registers with EventBus
 * and unsubscribe unregisters.
 */
package refactor.business.me.vip;

import android.text.TextUtils;

import com.fz.module.viparea.data.javabean.VipPrivilege;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipUrl;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class VipCenterPresenter extends FZBasePresenter implements VipCenterContract.Presenter {
    private VipCenterContract.View view;
    private FZMeModel model;
    /**
     * Rows in display order: a VipCenterHead, the privilege title and grid wrapper, then for each
     * vip_type group a VipCenterTitle followed by its VipCenterCourseWrapper rows.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Set from the first product of the VIP URL response; loadData does not reset this or
     * unsubscribeUrl, so an empty product list keeps the values from an earlier load.
     */
    private boolean subscribed;
    private String unsubscribeUrl;
    private String unsubscribeDesc;
    private boolean hasUnsubscribeDesc;
    private String helpUrl;
    /**
     * LinkedHashMap keeps the groups in the order their vip_type first appears, which is the order
     * the sections are added to items.
     */
    private Map<String, List<VipCenterCourseWrapper>> courseGroups = new LinkedHashMap<>();
    /**
     * Captured once at construction; its uid is used for every person-space request and its isVip
     * decides whether the privilege grid starts collapsed.
     */
    private FZUser user;

    public VipCenterPresenter(VipCenterContract.View view, FZMeModel model) {
        this.view = view;
        view.setPresenter(this);
        this.model = model;
        user = FZLoginManager.getInstance().getUser();
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        view.showLoading();
        // Every step appends, so both collections are cleared first; otherwise a reload would
        // duplicate the head, privilege and course rows.
        items.clear();
        courseGroups.clear();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getVipPackages(view.getPackageType())
                .flatMap(new Func1<FZResponse<FZVipPackage>, Observable<FZResponse<FZVipUrl>>>() {
                    @Override
                    public Observable<FZResponse<FZVipUrl>> call(FZResponse<FZVipPackage> vipPackage_) {
                        FZVipPackage data = vipPackage_.data;
                        if (data != null) {
                            helpUrl = data.help_url;
                        }
                        return model.getVipUrl();
                    }
                }).
                        flatMap(new Func1<FZResponse<FZVipUrl>, Observable<FZResponse<List<FZPrivilegeWrapper>>>>() {
                            @Override
                            public Observable<FZResponse<List<FZPrivilegeWrapper>>> call(FZResponse<FZVipUrl> vipDetail) {
                                if (!vipDetail.data.products.isEmpty()) {
                                    unsubscribeUrl = vipDetail.data.products.get(0).unsubscribe_url;
                                    // Only the first product is read, and a status of 1 counts as
                                    // subscribed.
                                    subscribed = vipDetail.data.products.get(0).status == 1;
                                    unsubscribeDesc = vipDetail.data.products.get(0).unsubscribe_desc;
                                    if (!TextUtils.isEmpty(unsubscribeDesc)) {
                                        hasUnsubscribeDesc = true;
                                    }
                                }
                                // The head row is added even when no product came back, using
                                // whatever subscribed and unsubscribeUrl hold at that moment.
                                items.add(new VipCenterHead(subscribed, unsubscribeUrl));
                                return model.getPrivilegeList();
                            }
                        })
                        .flatMap(new Func1<FZResponse<List<FZPrivilegeWrapper>>, Observable<FZResponse<FZPersonSpace>>>() {
                            @Override
                            public Observable<FZResponse<FZPersonSpace>> call(FZResponse<List<FZPrivilegeWrapper>> listFZResponse) {
                                List<VipPrivilege> pPrivileges = new ArrayList<>();
                                // All privilege groups are merged into one list shown as a single
                                // grid; for example, groups of 3 and 5 give one wrapper of 8.
                                for (FZPrivilegeWrapper wrapper : listFZResponse.data) {
                                    pPrivileges.addAll(wrapper.list);
                                }
                                FZPrivilegeWrapper truePrivilege = new FZPrivilegeWrapper();
                                truePrivilege.list = pPrivileges;
                                // VIP users get the grid collapsed and others get it expanded;
                                // VipCenterPrivilegeVH reads this flag to choose the row height.
                                truePrivilege.isHide = user.isVip();//true, isHide: 收起    false,isHide: 展开
                                items.add(new VipCenterTitle("VIP特权", "", 1, pPrivileges));
                                items.add(truePrivilege);
                                return model.getPersonSpace(user.uid + "");
                            }
                        })
                        .flatMap(new Func1<FZResponse<FZPersonSpace>, Observable<FZResponse<List<FZHomeWrapper>>>>() {
                            @Override
                            public Observable<FZResponse<List<FZHomeWrapper>>> call(FZResponse<FZPersonSpace> fzPersonSpace) {
                                FZPersonSpace space = fzPersonSpace.data;
                                // Stores the fresh VIP end times and flag on the logged-in user
                                // and saves them before the last request.
                                FZLoginManager.getInstance().getUser().vip_endtime = space.vip_endtime;
                                FZLoginManager.getInstance().getUser().svip_endtime = space.svip_endtime;
                                FZLoginManager.getInstance().getUser().is_vip = space.is_vip;
                                FZLoginManager.getInstance().saveCurrentUser();
                                return model.getHomeWrapperList();
                            }
                        }),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper>>>() {
                    @Override
                    public void showToast(String content) {
                        super.showToast(content);
                        // A failure anywhere in the chain ends here; rows already appended stay in
                        // items until the next loadData clears them.
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        buildCourseGroups(listFZResponse.data);
                        view.showList();
                    }
                }));
    }

    @Override
    public String getHelpUrl() {
        return helpUrl;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipPaySuccess(FZEventVipPaySuccess event) {
        // Runs on the main thread. Only person-space data is fetched again and items are not
        // rebuilt, so showList redraws the existing rows.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonSpace(user.uid + ""), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZPersonSpace> personSpaceFZResponse) {
                super.showMiniToastDialog(personSpaceFZResponse);
                FZPersonSpace data = personSpaceFZResponse.data;
                if (data != null) {
                    // Unlike loadData, only the two end times are copied here; is_vip is left
                    // unchanged.
                    FZLoginManager.getInstance().getUser().vip_endtime = data.vip_endtime;
                    FZLoginManager.getInstance().getUser().svip_endtime = data.svip_endtime;
                    FZLoginManager.getInstance().saveCurrentUser();
                    view.showList();
                }
            }
        }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    private void buildCourseGroups(List<FZHomeWrapper> homeWrappers) {
        // Wrappers without course data are skipped, so every stored group has at least one entry
        // and get(0) below cannot fail. The first wrapper of a type gets no divider and later ones
        // do. Example: types A, B, A give A:[w1, w3 with divider] and B:[w2], then items title A,
        // w1, w3, title B, w2.
        for (FZHomeWrapper homeWrapper : homeWrappers) {
            if (FZUtils.isNotEmpty(homeWrapper.getCourseData())) {
                List<VipCenterCourseWrapper> wrappers = courseGroups.get(homeWrapper.vip_type);
                if (wrappers == null) {
                    wrappers = new ArrayList<>();
                    wrappers.add(createCourseWrapper(homeWrapper.getCourseData(), homeWrapper, false));
                    courseGroups.put(homeWrapper.vip_type, wrappers);
                } else {
                    wrappers.add(createCourseWrapper(homeWrapper.getCourseData(), homeWrapper, true));
                }
            }
        }
        //装货
        for (String type : courseGroups.keySet()) {
            List<VipCenterCourseWrapper> wrappers = courseGroups.get(type);
            VipCenterCourseWrapper first = wrappers.get(0);
            // Each section header takes its title and description from the first wrapper of that
            // type.
            items.add(new VipCenterTitle(first.homeWrapper.vip_title, first.homeWrapper.vip_desc));
            items.addAll(wrappers);
        }
    }

    @Override
    public List<Object> getItems() {
        // Returns the live list, so the view sees in-place changes such as those made by
        // refreshCourse.
        return items;
    }

    @Override
    public void refreshCourse(VipCenterCourseWrapper courseWrapper) {
        FZHomeWrapper homeWrapper = courseWrapper.homeWrapper;
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchHomeWrapperPage(homeWrapper.id, homeWrapper.module, 4),
                new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
                    // This override does not call super, so a failed refresh stays silent and the
                    // current courses remain.
                    @Override
                    public void showToast(String content) {
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZHomeWrapper> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        // The list inside the wrapper is cleared and refilled in place rather than
                        // replaced, and the new courses are tagged by module before being added.
                        courseWrapper.courses.clear();
                        decorateCourses(listFZResponse.data.getCourseData(), courseWrapper.homeWrapper.module);
                        courseWrapper.courses.addAll(listFZResponse.data.getCourseData());
                        view.showList();
                    }
                }
        ));
    }

    private void decorateCourses(List<FZICourseVideo> videos, String module) {
        for (FZICourseVideo video : videos) {
            // Only the module "audio_strate" gets the audio tag; any other value, null included,
            // gets the video tag.
            if ("audio_strate".equals(module)) {
                FZCourseTag.applyAudioTag(video);
            } else {
                FZCourseTag.applyVideoTag(video);
            }
        }
    }

    private VipCenterCourseWrapper createCourseWrapper(List<FZICourseVideo> courses, FZHomeWrapper homeWrapper, boolean showDivider) {
        decorateCourses(courses, homeWrapper.module);
        VipCenterCourseWrapper courseWrapper = new VipCenterCourseWrapper();
        courseWrapper.homeWrapper = homeWrapper;
        courseWrapper.courses = courses;
        courseWrapper.showDivider = showDivider;
        return courseWrapper;
    }

}
