/*
 * Builds the study page's mixed item list from the server and handles the page's actions.
 * subscribe starts a load through refresh, which for a logged-in user first fetches the teacher
 * auth status and then the learn list. setData turns each server module into view items appended
 * to mDataList, which the view reads through getDataList. The other public methods each run one
 * request (live-TV login, live VIP info, mock exam info, more main courses) and either show the
 * result on the view or hide its loading. Every request is added to subscriptions.
 */
package refactor.business.learn.presenter;

import com.fz.module.maincourse.courseList.MainCourse;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learn.contract.FZLearnContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZLearnBannerWrapper;
import refactor.business.learn.model.bean.FZLearnFmWrapper;
import refactor.business.learn.model.bean.FZLearnMockExam;
import refactor.business.learn.model.bean.FZLearnTeacherWrapper;
import refactor.business.learn.model.bean.FZLearnTitleWrapper;
import refactor.business.learn.model.bean.FZLearnTvWrapper;
import refactor.business.learn.model.bean.FZLearnWrapper;
import refactor.business.learn.model.bean.FZGalneRexInfo;
import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.business.learn.model.bean.LiveTv;
import refactor.business.learn.model.bean.MainCourseWrapper;
import refactor.business.learn.model.bean.StudyIndex;
import refactor.business.learn.model.bean.StudyIndexWrapper;
import refactor.business.learn.model.bean.StudyPlan;
import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZHomeCourseWrapper;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.model.bean.SchoolClassWrapper;
import refactor.business.tvLive.LiveTvLoginResponse;
import refactor.business.tvLive.LiveTvManager;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZLearnPresenter extends FZBasePresenter implements FZLearnContract.Presenter {
    private FZLearnContract.View mView;
    private FZLearnModel mModel;
    private FZUser mUser;
    /**
     * Flat list of mixed view items (wrappers, beans, titles) in the order the server sends
     * modules. It is cleared and rebuilt on each learn-list response and is handed out by
     * reference from getDataList.
     */
    private List<Object> mDataList;
    private FZSchoolClassModel mSchoolClassModel;
    /**
     * Number sent with each main-course request. refresh resets it to 1, and each main-course
     * response adds one, so consecutive refreshMainCourse calls send 1, 2, 3. An error leaves it
     * unchanged.
     */
    private int mRefreshMainCourseCount;

    public FZLearnPresenter(FZLearnContract.View view, FZLearnModel model) {
        mDataList = new ArrayList<>();
        // Both collaborators are required. The presenter then registers itself with the view and
        // keeps a snapshot of the current user, which updateUser can replace later.
        mView = FZUtils.checkNotNull(view);
        mModel = FZUtils.checkNotNull(model);
        mView.setPresenter(this);
        mUser = FZLoginManager.getInstance().getUser();
        mSchoolClassModel = new FZSchoolClassModel();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Tells the view a load is starting before any request goes out; the list callbacks later
        // end it with setRefreshing(false) or showError.
        mView.startLoad();
        refresh();
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public void refresh() {
        mRefreshMainCourseCount = 1;
        // Guests load the list directly. For a user the teacher auth status is fetched
        // first, and the list loads only if that call returns status 1.
        if (FZLoginManager.getInstance().isGuest()) {
            getLearnData(null);
        } else {
            getTeacherAuthStatus();
        }
    }

    public void getTeacherAuthStatus() {
        //加载教师认证状态, 更新教师用户状态
        subscriptions.add(FZNetBaseSubscription.create(mSchoolClassModel.getAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZTeacherAuthStatus> response) {
                        super.onSuccess(response);
                        if (response.status == 1) {
                            FZUser user = FZLoginManager.getInstance().getUser();
                            user.dv_status = response.data.status;
                            FZLoginManager.getInstance().setUser(user);

                            // The auth status is handed to setData, which attaches it to the
                            // school_area item.
                            getLearnData(response.data);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                        mView.showError();
                    }
                }));
    }

    private void getLearnData(final FZTeacherAuthStatus status) {
        subscriptions.add(FZNetBaseSubscription.create(mModel.getLearnList(),
                new FZNetBaseSubscriber<FZResponse<List<FZLearnWrapper>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZLearnWrapper>> response) {
                        super.onSuccess(response);
                        // Clearing here rather than before the request keeps the old items visible
                        // until new data arrives, and stops repeated refreshes from stacking
                        // duplicates.
                        mDataList.clear();
                        setData(response.data, status);
                        mView.setRefreshing(false);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                        mView.showError();
                    }
                }));
    }

    @Override
    public void setMockExamVip() {
    }

    @Override
    public void mockExamLogin() {
        mView.showLoading();
        getGalneRexInfo();
    }

    @Override
    public void updateUser() {
        mUser = FZLoginManager.getInstance().getUser();
    }

    @Override
    public void liveTvLogin(final LiveTv liveTv) {
        // Nothing happens for a live-TV item without a lesson or without a lesson course id.
        if (liveTv.lesson == null || com.fz.lib.utils.FZUtils.isEmpty(liveTv.lesson.course_id)) {
            return;
        }

        // A login response cached in LiveTvManager is reused, so the login request runs only until
        // one response has been stored.
        if (LiveTvManager.getInstance().getLoginResponse() != null) {
            mView.showLiveTv(liveTv);
        } else {
            mView.showLoading();

            subscriptions.add(FZNetBaseSubscription.create(mModel.getLiveTvLogin(),
                    new FZNetBaseSubscriber<FZResponse<LiveTvLoginResponse>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<LiveTvLoginResponse> response) {
                            super.onSuccess(response);
                            LiveTvManager.getInstance().setLoginResponse(response.data);
                            mView.hideLoading();
                            mView.showLiveTv(liveTv);
                            // Analytics failures are swallowed so they cannot stop the live-TV
                            // screen that has already been shown.
                            try {
                                FZSensorsTrack.track("qulive_study", "qulive_study_type", "学习",
                                        "qulive_study_entrance", "首页模块");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void showToast(String msg) {
                            super.onFail(msg);
                            mView.hideLoading();
                        }
                    }));
        }
    }

    @Override
    public void getLiveVipInfo() {
        // Loading is hidden in both callbacks; on failure the view gets nothing else.
        mView.showLoading();
        subscriptions.add(FZNetBaseSubscription.create(mModel.getLiveVipInfo(), new FZNetBaseSubscriber<FZResponse<LiveVipInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<LiveVipInfo> response) {
                super.onSuccess(response);
                mView.hideLoading();
                mView.showLiveVipInfo(response.data);
            }

            @Override
            public void showToast(String msg) {
                super.onFail(msg);
                mView.hideLoading();
            }
        }));

    }

    @Override
    public void refreshMainCourse(final MainCourseWrapper wrapper) {
        // The last course id is only tested for emptiness. With no courses, or a blank last id,
        // the spinner stops and no request is made; the request itself is keyed by
        // mRefreshMainCourseCount.
        String lastId = null;
        if (FZUtils.isNotEmpty(wrapper.getCourses())) {
            lastId = wrapper.getCourses().get(wrapper.getCourses().size() - 1).getId();
        }
        if (com.fz.lib.utils.FZUtils.isEmpty(lastId)) {
            mView.setRefreshing(false);
            return;
        }

        subscriptions.add(FZNetBaseSubscription.create(mModel.getMainCourse(mRefreshMainCourseCount),
                new FZNetBaseSubscriber<FZResponse<List<MainCourse>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<MainCourse>> response) {
                        super.onSuccess(response);
                        // An empty response keeps the current courses but still advances the
                        // count.
                        if (FZUtils.isNotEmpty(response.data)) {
                            wrapper.setCourses(response.data);
                        }
                        mView.setRefreshing(false);
                        mRefreshMainCourseCount++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setRefreshing(false);
                    }
                }));
    }

    private void initMockExam(FZGalneRexInfo errorResult) {

    }

    private void getGalneRexInfo() {
        // On success the response goes to initMockExam; loading is hidden here only on failure.
        subscriptions.add(FZNetBaseSubscription.create(mModel.getMockExamInfo(),
                new FZNetBaseSubscriber<FZResponse<FZGalneRexInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZGalneRexInfo> response) {
                        super.onSuccess(response);
                        FZGalneRexInfo galneRexInfo = response.data;
                        initMockExam(galneRexInfo);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Keeps only icons whose module is one of the listed names, including the empty name, in their
     * original order; every other icon is dropped.
     */
    private List<StudyIndex> filterStudyIndex(List<StudyIndex> iconList) {
        List<StudyIndex> result = new ArrayList<>();
        for (StudyIndex icon : iconList) {
            switch (icon.module) {
                case "click_book":
                case "model_test":
                case "daily_english":
                case "funchat_lesson_items":
                case "leap":
                case "organize":
                case "strate_album":
                case "teacher_list":
                case "video_recording":
                case "words":
                case "study_plan":
                case "h5entrance":
                case "scheme":
                case "sylanix_book":
                case "":
                    result.add(icon);
                    break;
            }
        }
        return result;
    }

    /**
     * Appends items to mDataList in the server's module order; modules not matched below add
     * nothing. Several modules add a title item before their content even when that content is
     * empty.
     */
    private void setData(List<FZLearnWrapper> data, FZTeacherAuthStatus status) {
        for (FZLearnWrapper wrapper : data) {
            switch (wrapper.module) {
                case "notify_ad": { //通告栏
                    // With no notices the module adds nothing. Otherwise each advert is tagged
                    // with the study notice-bar site before being wrapped.
                    if (FZListUtils.isEmpty(wrapper.notify_ad)) {
                        break;
                    }
                    FZHomeNotifyADWrapper adWrapper = new FZHomeNotifyADWrapper();
                    adWrapper.datas = new ArrayList<>();
                    for (FZAdvertBean bean : wrapper.notify_ad) {
                        bean.mAdSite = "学习通知栏";
                        adWrapper.datas.add(bean);
                    }
                    mDataList.add(adWrapper);
                    break;
                }
                case "study_plan": {
                    StudyPlan studyPlan = wrapper.study_plan;
                    // The plan bean is reused as the list item, so the module's icon, title and
                    // description are copied onto it.
                    studyPlan.icon = wrapper.icon;
                    studyPlan.title = wrapper.title;
                    studyPlan.subTitle = wrapper.description;
                    mDataList.add(studyPlan);
                    break;
                }
                case "study_index_icons": {
                    mDataList.add(new StudyIndexWrapper(filterStudyIndex(wrapper.study_index_icons)));
                    break;
                }
                case "main_course": {  //课程列表
                    // Adds a title with a more link, then one wrapper holding the course list;
                    // refreshMainCourse later replaces that wrapper's courses in place.
                    FZLearnTitleWrapper titleWrapper = createTitle(wrapper);
                    titleWrapper.hasMore = true;
                    mDataList.add(titleWrapper);
                    mDataList.add(new MainCourseWrapper(wrapper.main_course));
                    break;
                }
                case "slider": { //轮播
                    if (FZUtils.isNotEmpty(wrapper.slider)) {
                        FZLearnBannerWrapper bannerWrapper = new FZLearnBannerWrapper();
                        bannerWrapper.banner = wrapper.slider;
                        mDataList.add(bannerWrapper);
                    }
                    break;
                }
                case "leap": {
                    LiveTv liveTv = wrapper.leap;
                    liveTv.moduleTitle = wrapper.title;
                    liveTv.icon = wrapper.icon;
                    mDataList.add(liveTv);
                    break;
                }
                case "model_test": { //模拟试考
                    // The mock exam title is the only one built here without a more link.
                    mDataList.add(createTitle(wrapper, false));
                    FZLearnMockExam mockExam = new FZLearnMockExam();
                    mockExam.cover = wrapper.cover;
                    mDataList.add(mockExam);
                    break;
                }
                case "teacher_list": {
                    mDataList.add(createTitle(wrapper));
                    if (FZUtils.isNotEmpty(wrapper.teacher_list)) {
                        FZLearnTeacherWrapper fzLearnTeacherWrapper = new FZLearnTeacherWrapper();
                        fzLearnTeacherWrapper.teachers = wrapper.teacher_list;
                        fzLearnTeacherWrapper.type = wrapper.type;
                        fzLearnTeacherWrapper.title = wrapper.title;
                        mDataList.add(fzLearnTeacherWrapper);
                    }
                    break;
                }
                case "funchat_lesson_items": {
                    mDataList.add(createTitle(wrapper));
                    if (FZUtils.isNotEmpty(wrapper.funchat_lesson_items)) {
                        for (FZTeacherCourse teacherCourse : wrapper.funchat_lesson_items) {
                            // Only the first lesson gets no divider line. For three lessons,
                            // isShowLine is false, true, true.
                            teacherCourse.isShowLine = wrapper.funchat_lesson_items.indexOf(teacherCourse) != 0;
                            teacherCourse.module_type = wrapper.type;
                            teacherCourse.module_title = wrapper.title;
                            mDataList.add(teacherCourse);
                        }
                    }
                    break;
                }
                case "daily_english": {
                    mDataList.add(createTitle(wrapper));
                    if (FZUtils.isNotEmpty(wrapper.getCourseData())) {
                        FZLearnFmWrapper fzLearnFmWrapper = new FZLearnFmWrapper();
                        fzLearnFmWrapper.type = wrapper.module;
                        fzLearnFmWrapper.title = wrapper.title;
                        fzLearnFmWrapper.courseVideos = wrapper.getCourseData();
                        // Courses that need buying are tagged with the view's title before the
                        // wrapper is added.
                        setCourseTag(fzLearnFmWrapper.courseVideos);
                        mDataList.add(fzLearnFmWrapper);
                    }
                    break;
                }
                case "video_recording": {
                    mDataList.add(createTitle(wrapper));
                    if (FZUtils.isNotEmpty(wrapper.getCourseData())) {
                        FZLearnTvWrapper fzLearnTvWrapper = new FZLearnTvWrapper();
                        fzLearnTvWrapper.type = wrapper.module;
                        fzLearnTvWrapper.title = wrapper.title;
                        fzLearnTvWrapper.courseVideos = wrapper.getCourseData();
                        setCourseTag(fzLearnTvWrapper.courseVideos);
                        mDataList.add(fzLearnTvWrapper);
                    }
                    break;
                }
                case "strate_album": {
                    mDataList.add(createTitle(wrapper));
                    // Unlike the two modules above, these courses become several two-column row
                    // items through addCourse instead of one wrapper.
                    setCourseTag(wrapper.getCourseData());
                    addCourse(mDataList, wrapper);
                    break;
                }
                case "school_area": {
                    SchoolClassWrapper classWrapper = wrapper.school_area;
                    classWrapper.icon = wrapper.icon;
                    // A guest load passes a null status, which leaves the item's existing
                    // teacherAuthStatus untouched.
                    if (status != null) {
                        classWrapper.teacherAuthStatus = status;
                    }
                    mDataList.add(classWrapper);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * A null list is ignored. Only courses reporting isNeedBuy get the tag; the others keep
     * theirs.
     */
    private void setCourseTag(List<FZICourseVideo> dataList) {
        if (dataList != null) {
            for (FZICourseVideo data : dataList) {
                if (data.isNeedBuy())
                    data.setTag(mView.getTitle());
            }
        }
    }

    /**
     * Splits the courses into rows of two, one FZHomeCourseWrapper per row. An odd count pads the
     * last row with null. For 5 courses, size is 3 and singleLast is false, giving rows (0,1),
     * (2,3), (4,null). For 4 courses, size is 2, giving (0,1), (2,3). No courses produce no rows.
     */
    private void addCourse(List<Object> dataList, FZLearnWrapper wrapper) {
        List<FZICourseVideo> coursedata = wrapper.getCourseData();
        int dataSize = coursedata.size();
        int size;
        boolean singleLast;
        if (dataSize % 2 == 0) {
            size = dataSize / 2;
            singleLast = true;
        } else {
            size = dataSize / 2 + 1;
            singleLast = false;
        }
        for (int i = 0; i < size; i++) {
            List<FZICourseVideo> data1 = new ArrayList<>();
            data1.add(coursedata.get(i * 2));
            if (i == size - 1 && !singleLast) {
                data1.add(null);
            } else {
                data1.add(coursedata.get(i * 2 + 1));
            }
            FZHomeCourseWrapper courseWrapper = new FZHomeCourseWrapper();
            courseWrapper.moduleType = wrapper.module;
            courseWrapper.courses = data1;
            dataList.add(courseWrapper);
        }
    }

    /**
     * Titles default to showing a split line and a more link, and keep a reference to the source
     * wrapper.
     */
    private FZLearnTitleWrapper createTitle(FZLearnWrapper wrapper) {
        FZLearnTitleWrapper titleWrapper = new FZLearnTitleWrapper();
        titleWrapper.learnWrapper = wrapper;
        titleWrapper.title = wrapper.title;
        titleWrapper.icon = wrapper.icon;
        titleWrapper.hasSplit = true;
        titleWrapper.hasMore = true;
        return titleWrapper;
    }

    /**
     * Same as the single-argument form but with the more link set by the caller.
     */
    private FZLearnTitleWrapper createTitle(FZLearnWrapper wrapper, boolean hasMore) {
        FZLearnTitleWrapper titleWrapper = createTitle(wrapper);
        titleWrapper.hasMore = hasMore;
        return titleWrapper;
    }

    /**
     * Returns true while mDataList holds no title item yet, scanning the whole list.
     */
    private boolean isFirstTitle() {
        for (Object data : mDataList) {
            if (data instanceof FZLearnTitleWrapper) {
                return false;
            }
        }
        return true;
    }
}
