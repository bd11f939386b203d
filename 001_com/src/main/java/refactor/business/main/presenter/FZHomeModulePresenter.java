/*
 * Builds the flat, mixed-type list of home screen items that the module view renders, and keeps it
 * current. refreshAll fetches the home data, and HomeDataSubscriber rebuilds mDatas through
 * setDatas, which turns each module wrapper into titles, paired course rows, banners and other
 * items. loadGuessLove then appends paged recommendation rows, tracked by the start offset and the
 * isAddGuessLoveTitle flag that a rebuild resets. refresh swaps one module's course rows in place,
 * and loadHomeAd picks at most one popup advert, with a VIP expiry tip able to take its place. The
 * constructor registers on EventBus and unsubscribe unregisters, so the two calls must be paired.
 */
package refactor.business.main.presenter;

import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.HomeConfig;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.event.FZEventFiltrate;
import refactor.business.event.FZEventLearning;
import refactor.business.main.contract.FZHomeModuleContract;
import refactor.business.main.home.contract.HomeContract.HomeView;
import refactor.business.main.home.model.HomeLocalStore;
import refactor.business.main.model.HomeModuleModel;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeBannerWrapper;
import refactor.business.main.model.bean.FZHomeBookWrapper;
import refactor.business.main.model.bean.FZHomeChannelWrapper;
import refactor.business.main.model.bean.FZHomeData;
import refactor.business.main.model.bean.FZHomeGuessLove;
import refactor.business.main.model.bean.FZHomeIshowWrapper;
import refactor.business.main.model.bean.FZHomeModuleTitle;
import refactor.business.main.model.bean.FZHomeMoreRefresh;
import refactor.business.main.model.bean.FZHomeSentenceWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.HomeCourseGroup;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.util.ObjectUtils;
import refactor.common.util.ResUtils;
import refactor.common.util.TimeUtils;
import refactor.common.baseUi.BaseUiHelper;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.LoginManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.Logger;
import refactor.thirdParty.analytics.Analytics;

public class FZHomeModulePresenter extends FZBasePresenter implements FZHomeModuleContract.Presenter {
    /**
     * Count of replacement items requested when one module is refreshed; addCourse packs the
     * returned videos two per row.
     */
    private static final int REFRESH_NUM = 4;
    /**
     * Live list shared with the view through getDatas; it holds unrelated item types, so every
     * reader tests each element with instanceof.
     */
    private List<Object> mDatas = new ArrayList<>();
    private FZHomeModuleContract.ModuleView mView;
    /**
     * Taken from current_level on each non-null home response, including one whose module list is
     * empty; it stays 0 until then.
     */
    private int mLevel;
    private HomeModuleModel mModel;
    private HomeView mHomeView;
    /**
     * start is the guess-love paging offset: refreshAll resets it to 0 and each page advances it
     * by the number of items received. mRows is the page size, 20.
     */
    private int mRows = 20, start = 0;

    /**
     * Keeps the guess-love title to a single row per list build; HomeDataSubscriber clears it
     * before rebuilding mDatas.
     */
    boolean isAddGuessLoveTitle = false;

    /**
     * The view gets this presenter before EventBus registration, so events may arrive as soon as
     * construction ends, until unsubscribe unregisters.
     */
    public FZHomeModulePresenter(FZHomeModuleContract.ModuleView view, HomeModuleModel model) {
        mView = ObjectUtils.checkNotNull(view);
        mModel = ObjectUtils.checkNotNull(model);
        mView.setPresenter(this);
        EventBus.getDefault().register(this);
    }

    public void setHomeView(HomeView mHomeView) {
        this.mHomeView = mHomeView;
    }

    /**
     * Chooses one advert from the response. A first-time birthday ad (show_type 3) wins; otherwise
     * the VIP expiry tip may take over; otherwise the first ad whose show_type suits the user is
     * used. Nothing in this method records that the birthday ad was shown.
     */
    private void loadHomeAd() {
        subscriptions.add(RequestHelper.subscribe(mModel.getHomeAdverts(), new ResponseCallback<FZResponse<List<FZAdvertBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
                super.onSuccess(response);
                Logger.log(FZHomeModulePresenter.this.getClass().getSimpleName(), "loadHomeAd-succ");
                if (response.data != null && !response.data.isEmpty()) {
                    boolean isBirthDay = LoginManager.getInstance().getUser().isBirthday();
                    //是否曾经生日广告展示过
                    boolean isShowBirthDayAd = HomeConfig.getInstance().isBirthdayAdShown();
                    Logger.log(FZHomeModulePresenter.this.getClass().getSimpleName(), "isBirthDay: " + isBirthDay + "  isShowBirthDayAd: " + isShowBirthDayAd);
                    FZAdvertBean bean = null;
                    boolean isShowBirthdayAd = false;
                    // Only a user whose birthday it is and who has not yet seen a birthday ad
                    // searches for show_type 3; if none exists, the regular path below runs.
                    if (isBirthDay && !isShowBirthDayAd) {
                        //第一次显示生日广告
                        for (FZAdvertBean fzAdvertBean : response.data) {
                            if (fzAdvertBean.show_type == 3) {
                                bean = fzAdvertBean;
                                break;
                            }
                        }
                        if (bean != null) {
                            isShowBirthdayAd = true;
                        }
                    }
                    // When needTipVipExpire shows its own local advert, it returns true and no
                    // server advert is shown in the same session start.
                    if (!isShowBirthdayAd) {
                        if (needTipVipExpire()) {
                            return;
                        }
                        for (FZAdvertBean fzAdvertBean : response.data) {
                            // && binds tighter than ||, so this reads as type 0 for everyone, type
                            // 1 only for VIPs, type 2 only for non-VIPs; e.g. a non-VIP with ads
                            // typed [1, 2] gets the type 2 ad.
                            if (fzAdvertBean.show_type == 0 ||
                                    fzAdvertBean.show_type == 1 && LoginManager.getInstance().getUser().isVip() ||
                                    fzAdvertBean.show_type == 2 && !LoginManager.getInstance().getUser().isVip()   //show_type为2.仅显示非vip端
                                    ) {
                                bean = fzAdvertBean;
                                break;
                            }
                        }
                    }
                    // A birthday ad skips the shown-id check below; other ads are compared by
                    // String.valueOf(bean.id) against the stored shown id.
                    if (bean == null)
                        return;
                    // 非生日广告时，已展示过的广告不再展示
                    if (!isShowBirthdayAd && HomeConfig.getInstance().getShownAdvertId().equals(String.valueOf(bean.id)))
                        return;
                    mView.showAdvert(bean);
                }
            }
        }));
    }

    /**
     * Shows loading, then starts the home data request and the advert request side by side;
     * neither waits for the other.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        refreshAll();
        loadHomeAd();
    }

    /**
     * Returns true only when it has just shown a local expiry tip. Guests never get one; any
     * exception, such as a vip_endtime that does not parse as a long, gives false so regular ads
     * proceed.
     */
    boolean needTipVipExpire() {
        boolean isGuest = LoginManager.getInstance().isGuest();
        try {
            if (isGuest) {
                return false;
            }
            int day7Tip = 7;
            int day1Tip = 1;
            // vip_endtime is in seconds, so both times are scaled to milliseconds before the day
            // difference is taken.
            int days = TimeUtils.getDaysBetween(Long.parseLong(LoginManager.getInstance().getUser().vip_endtime) * 1000L, TimeUtils.currentSeconds() * 1000L);
            Logger.log(getClass().getSimpleName(), "vip-expire-day: " + days);
            // Fires only at exactly 7 or 1 days, each once, because setVipExpireTipShown below
            // records that day count; a check on day 6 shows nothing.
            boolean needShow = (days == day7Tip && !HomeConfig.getInstance().isVipExpireTipShown(days)) || (days == day1Tip && !HomeConfig.getInstance().isVipExpireTipShown(days));
            if (needShow) {
                FZAdvertBean bean = new FZAdvertBean();
                bean.type = "local_vip_expire";
                // 7 days selects the one-week image, and the only other case reaching here, 1 day,
                // selects the one-day image.
                bean.localPicResId = days == day7Tip ? R.drawable.vip_expire_one_week : R.drawable.vip_expire_one_day;
                mView.showAdvert(bean);
                HomeConfig.getInstance().setVipExpireTipShown(days);
            }
            return needShow;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * After this the presenter receives no more filtrate or learning events; the constructor is
     * the only place that registers it.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh(final FZHomeWrapper wrapper) {
        subscriptions.add(RequestHelper.subscribe(mModel.refreshModule(wrapper.id, wrapper.module, REFRESH_NUM), new ResponseCallback<FZResponse<FZHomeWrapper>>() {
            @Override
            public void onSuccess(FZResponse<FZHomeWrapper> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    //替换item
                    FZHomeWrapper newData = response.data;
                    int removeIndex = -1;
                    // Removal goes through the iterator so the list can change during the walk.
                    // indexOf runs before each removal, so the first match gives the insertion
                    // point: [title, g1, g2, more] with g1 and g2 matching gives index 1 and then
                    // [title, new rows, more].
                    for (Iterator<Object> it = mDatas.iterator(); it.hasNext(); ) {
                        Object model = it.next();
                        if (model instanceof HomeCourseGroup) {
                            HomeCourseGroup group = (HomeCourseGroup) model;
                            if (group.key != null && group.key.equals(wrapper.getKey())) {
                                if (removeIndex < 0) {
                                    removeIndex = mDatas.indexOf(model);
                                }
                                it.remove();
                            }
                        }
                    }

                    // No matching rows, for example after a full rebuild changed the list, means
                    // nothing is inserted and the list only redraws.
                    if (removeIndex >= 0) {
                        ArrayList<Object> newDatas = new ArrayList<>();
                        addCourse(newDatas, newData);
                        mDatas.addAll(removeIndex, newDatas);
                    }

                    mView.notifyDataSetChanged();
                } else {
                    onError("");
                }
            }

            // A failed request leaves mDatas untouched and only asks the view to redraw.
            @Override
            public void onError(String e) {
                mView.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void refreshAll() {
        start = 0;
        subscriptions.add(RequestHelper.subscribe(mModel.getHomeData(), new HomeDataSubscriber()));
    }

    /**
     * 猜你喜欢
     */
    @Override
    public void loadGuessLove() {
        subscriptions.add(RequestHelper.subscribe(mModel.getGuessLove(start, mRows), new ResponseCallback<FZResponse<List<FZGuessLove>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZGuessLove>> response) {
                if (response.data != null && response.data.size() > 0) {
                    // The title is added before the last element is read below, so mDatas has at
                    // least one item and get(size - 1) cannot underflow.
                    addGuessLoveTitle();
                    int index = start;
                    start += response.data.size();

                    FZHomeGuessLove model = null;
                    //检查list最后一个
                    Object lastData = mDatas.get(mDatas.size() - 1);
                    if (lastData instanceof FZHomeGuessLove) {
                        model = (FZHomeGuessLove) lastData;
                        // A last row still holding a single item takes the first new item;
                        // removing that item from the page keeps the loop below, and the analytics
                        // call, from seeing it again.
                        if (model.loves.size() < 2) {
                            FZGuessLove lovesBean = response.data.get(0);
                            lovesBean.objectIndex = index++;
                            model.loves.add(lovesBean);
                            response.data.remove(0);
                        }
                    }

                    int i = 0;
                    for (FZGuessLove data : response.data) {
                        BaseUiHelper.prepare(data);
                        data.objectIndex = index++;
                        // An even loop index starts a new row, and an odd index completes it; a
                        // row joins mDatas only when its second item is added.
                        if (i % 2 == 0) {
                            model = new FZHomeGuessLove();
                            model.loves.add(data);
                        } else {
                            model.loves.add(data);
                            mDatas.add(model);
                        }
                        i++;
                    }

                    // 数据统计
                    try {
                        // Tracking errors are swallowed so a failure there cannot stop showList
                        // from running.
                        Analytics.trackCourses(new ArrayList<>(response.data), "首页猜你喜欢");
                    } catch (Exception e) {
                    }

                    mView.showList(true);
                } else {
                    // showList gets false only when a page comes back empty; an error still passes
                    // true.
                    mView.showList(false);
                }
            }

            @Override
            public void onError(String e) {
                mView.showList(true);
            }
        }));
    }

    /**
     * Returns the level from the last home response, or 0 before any arrives.
     */
    @Override
    public int getLevel() {
        return mLevel;
    }

    /**
     * mHomeView is set only through setHomeView, so the toolbar call is skipped until then.
     */
    @Override
    public void setHomeToolbarColor(int bgColor) {
        if (mHomeView != null)
            mHomeView.setToolbarColor(bgColor);
    }

    /**
     * Returns the same list the presenter mutates, so the view sees every change made before
     * notifyDataSetChanged.
     */
    @Override
    public List<Object> getDatas() {
        return mDatas;
    }

    /**
     * Delivered on the main thread. A successful filtrate event shows loading and rebuilds the
     * whole list, which also resets guess-love paging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateSuccess(FZEventFiltrate e) {
        if (e != null && e.isSuccess) {
            mView.showLoading();
            refreshAll();
        }
    }

    /**
     * Updates only the first book module found. isEmpty clears its books; otherwise a non-null
     * album becomes a single-book list, and a null album leaves it unchanged. The view redraws
     * even when no book module exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetLearning(FZEventLearning e) {
        if (e == null) return;

        for (Object data : mDatas) {
            if (data instanceof FZHomeBookWrapper) {
                FZHomeBookWrapper wrapper = (FZHomeBookWrapper) data;
                if (e.isEmpty) {
                    wrapper.book = null;
                } else {
                    FZCourseAlbum album = e.album;
                    if (album != null) {
                        FZHomeWrapper.Book book = new FZHomeWrapper.Book();
                        book.id = album.id;
                        book.pic = album.pic;
                        book.setIsLearning(album.isLearning());
                        List<FZHomeWrapper.Book> books = new ArrayList<>();
                        books.add(book);
                        wrapper.book = books;
                    }
                }
                break;
            }
        }
        mView.notifyDataSetChanged();
    }

    /**
     * Prepares every video, then packs them two per HomeCourseGroup, padding the last group with
     * null when the count is odd. Five videos give stepNum 3: (0,1), (2,3), (4,null); zero videos
     * give no groups. Each group carries the wrapper key that refresh matches on.
     */
    private void addCourse(List<Object> list, FZHomeWrapper wrapper) {
        List<FZICourseVideo> courseVideos = wrapper.getCourseData();
        for (FZICourseVideo video : courseVideos) {
            BaseUiHelper.prepare(video);
        }
        int size = courseVideos.size();
        int stepNum = size % 2 == 0 ? size / 2 : size / 2 + 1;
        boolean isDoubleNum = size % 2 == 0;
        for (int i = 0; i < stepNum; i++) {
            List<FZICourseVideo> courses = new ArrayList<>();
            courses.add(courseVideos.get(i * 2));
            if (i == stepNum - 1 && !isDoubleNum) {
                courses.add(null);
            } else {
                courses.add(courseVideos.get(i * 2 + 1));
            }

            HomeCourseGroup group = new HomeCourseGroup();
            group.key = wrapper.getKey();
            group.module = wrapper.module;
            group.title = wrapper.title;
            group.courses = courses;
            list.add(group);
        }
    }

    /**
     * Appends to mDatas without clearing it, so the caller empties the list first. A module string
     * matching no case adds no items.
     */
    private void setDatas(List<FZHomeWrapper> newDatas) {
        for (FZHomeWrapper wrapper : newDatas) {
            switch (wrapper.module) {
                case "slider": //banner
                    if (wrapper.slider != null && !wrapper.slider.isEmpty()) {
                        FZHomeBannerWrapper bannerWrapper = new FZHomeBannerWrapper();
                        bannerWrapper.banner = wrapper.slider;
                        mDatas.add(bannerWrapper);
                    }
                    break;
                case "sentence"://每日一句
                    if (ObjectUtils.isNotEmpty(wrapper.sentence)) {
                        FZHomeSentenceWrapper sentenceWrapper = new FZHomeSentenceWrapper();
                        sentenceWrapper.sentence = wrapper.sentence;
                        sentenceWrapper.title = wrapper.title;
                        sentenceWrapper.icon = wrapper.icon;
                        sentenceWrapper.homeWrapper = wrapper;
                        mDatas.add(sentenceWrapper);
                    }
                    break;
                // These module types share one layout: a title, the paired course rows, then a
                // more/refresh row holding the wrapper that refresh later receives.
                case "course":
                case "best_show":
                case "show":
                case "album":
                case "month_hot_course":
                    if (!wrapper.getCourseData().isEmpty()) {
                        //add title
                        FZHomeModuleTitle title = new FZHomeModuleTitle();
                        title.title = wrapper.title;
                        title.icon = wrapper.icon;
                        title.subTitle = wrapper.sub_title;
                        mDatas.add(title);

                        //add data
                        addCourse(mDatas, wrapper);

                        FZHomeMoreRefresh moreRefresh = new FZHomeMoreRefresh();
                        moreRefresh.homeWrapper = wrapper;
                        mDatas.add(moreRefresh);
                    }

                    break;
                case "channel"://频道
                    if (wrapper.channel != null && !wrapper.channel.isEmpty()) {
                        FZHomeChannelWrapper channelWrapper = new FZHomeChannelWrapper();
                        channelWrapper.channels = wrapper.channel;
                        mDatas.add(channelWrapper);
                    }
                    break;
                // Added even when my_album is null or empty, so onSetLearning always has a book
                // module to update whenever the server sends this module.
                case "my_album": //我的课本
                    FZHomeBookWrapper bookWrapper = new FZHomeBookWrapper();
                    bookWrapper.book = wrapper.my_album;

                    bookWrapper.title = wrapper.title;
                    bookWrapper.icon = wrapper.icon;
                    bookWrapper.homeWrapper = wrapper;
                    mDatas.add(bookWrapper);
                    break;
                case "weekly_column": //专栏
                    List<FZSpecialCol> weekList = wrapper.getWeeklyColumData();
                    if (!weekList.isEmpty()) {
                        FZHomeModuleTitle title2 = new FZHomeModuleTitle();
                        title2.title = wrapper.title;
                        title2.icon = wrapper.icon;
                        title2.subTitle = ResUtils.getString(R.string.find_more_video);
                        title2.homeWrapper = wrapper;
                        mDatas.add(title2);

                        // Only the last column item is flagged, which gives the module bottom
                        // spacing after its final entry.
                        FZSpecialCol col = weekList.get(weekList.size() - 1);
                        col.isShowBottomSpace = true;
                        for (FZSpecialCol col2 : weekList)
                            mDatas.add(col2);
                    }
                    break;
                // The ad is not added to mDatas; it goes to the view's top advert slot, and a null
                // wrapper and key are passed when the user's VIP status does not match show_type.
                case "ad": //广告
                    if (FZAdvertBean.isShow(wrapper.ad.show_type, LoginManager.getInstance().getUser().isVip())) {//传显示给广告类型，和当前用户是否vip
                        mView.showTopAdvert(wrapper, wrapper.getKey(), 0);
                    } else {
                        mView.showTopAdvert(null, null, 0);
                    }
                    break;
                // The ishow entry depends on the login manager's flag, so the same response can
                // show it for one user and not another.
                case "ishow": //ishow

                    if (LoginManager.getInstance().isIshowEnabled()) {
                        FZHomeIshowWrapper ishowWrapper = new FZHomeIshowWrapper();
                        ishowWrapper.title = wrapper.title;
                        ishowWrapper.icon = wrapper.icon;
                        ishowWrapper.cover = wrapper.cover;
                        mDatas.add(ishowWrapper);
                    }

                    break;

                case "organize":
                    //add title
                    if (ObjectUtils.isNotEmpty(wrapper.organize)) {
                        FZHomeModuleTitle title = new FZHomeModuleTitle();
                        title.title = wrapper.title;
                        title.icon = wrapper.icon;
                        title.subTitle = wrapper.sub_title;
                        mDatas.add(title);
                        mDatas.addAll(wrapper.organize);
                    }

                    break;
            }

            // 添加统计代码,区分广告
            if(null != wrapper.module && !(wrapper.module.equals("slider")|| wrapper.module.equals("ad"))){
                //数据统计

                Analytics.onEvent("recommend_use", "module_name", wrapper.title, "using_behavior", "爆光");
            }
        }
    }

    /**
     * Handles the full home response: a null body shows the error view, an empty or missing module
     * list shows the empty view, and otherwise the list is rebuilt from scratch.
     */
    private class HomeDataSubscriber extends ResponseCallback<FZResponse<FZHomeData>> {
        @Override
        public void onSuccess(FZResponse<FZHomeData> response) {
            super.onSuccess(response);
            FZHomeData data = response.data;
            if (data == null) {
                mView.showError();
                return;
            }
            List<FZHomeWrapper> newDatas = data.list;
            mLevel = data.current_level;
            if (newDatas != null && !newDatas.isEmpty()) {
                // 返回数据中有我的课本模块时记录下来
                if (HomeLocalStore.getInstance().needCheckMyAlbum()) {
                    for (FZHomeWrapper wrapper : newDatas) {
                        if (wrapper.module != null && wrapper.module.equals("my_album"))
                            HomeLocalStore.getInstance().setHasMyAlbum(true);
                    }
                }

                // Clearing the list and the title flag together means the next guess-love page
                // adds its title again, after the rebuilt modules.
                mDatas.clear();
                isAddGuessLoveTitle = false;
                setDatas(newDatas);
                mView.showList(true);
            } else {
                mView.showEmpty();
            }
        }

        @Override
        public void onError(String e) {
            super.onError(e);
            mView.showError();
        }
    }

    /**
     * Appends the fixed guess-love title row, using a drawable resource instead of an icon URL, at
     * most once per list build.
     */
    private void addGuessLoveTitle() {
        if (!isAddGuessLoveTitle) {
            FZHomeModuleTitle title = new FZHomeModuleTitle();
            title.title = "猜你喜欢";
            title.res = R.drawable.home_icon_youlike;
            title.subTitle = "定制推荐，如你内心所想";
            mDatas.add(title);
            isAddGuessLoveTitle = true;
        }
    }
}
