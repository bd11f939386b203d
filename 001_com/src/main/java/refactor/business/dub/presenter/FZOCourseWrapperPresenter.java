/*
 * Presenter for a swipeable course video pager that builds its item list in one of three modes: a
 * single course, the courses of an album, or an endless recommendation feed. subscribe resets
 * state and calls loadData(int), which fetches another page only when playback nears the end and
 * no request is outstanding. Each mode's callbacks append to two parallel lists and tell the view
 * to show either the list or an error. As the view loads a page's detail it passes it to
 * handlerVideoData, which swaps it into the display list and, for the current page, records it for
 * the album, buy and free-receive calls.
 */
package refactor.business.dub.presenter;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.contract.FZOCouresWrapperContract;
import refactor.business.dub.model.FZCourseModel;
import refactor.business.dub.model.FZRecommendsManager;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZThirdData;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class FZOCourseWrapperPresenter extends FZBasePresenter implements FZOCouresWrapperContract.IPresenter {
    //滑动视频分页起点
    private int mStart = 0;
    //一页大小
    private int mRows = 10;
    //待播视频列表
    private List<Object> mDatas = new ArrayList<>();
    //用于展示的数据
    private List<Object> mTempDatas = new ArrayList<>();
    FZOCouresWrapperContract.IView mView;
    //当前播放的资源在列表的索引
    int mCurPlayPosition = 0;
    //创建本界面的中，中间要播放的视频是哪个，本身滑动视频列表中并不包含该视频，得到该视频数据之后应插入滑动视频列表中
    FZCourseDetail mFirstData;
    //第一个视频在列表中所在的位置
    int mFirstPosition;
    String mCourseId;
    FZCourseDetail mCurData;
    /**
     * 0 loads one course, 1 loads an album's courses, and any other value loads recommendations.
     */
    int mSliderType = 0;
    String mAlbumId;
    /**
     * Cleared when an album page comes back empty; only the album branch checks it.
     */
    boolean mHasMore;
    /**
     * Set before a load is dispatched and cleared in the response callbacks, so a second call is
     * dropped while a request is in flight.
     */
    boolean mIsRequesting = false;
    /**
     * Starting item index given by the caller; getRows uses it once to widen the first album page.
     */
    int mStartPosition;
    FZCourseModel mModel;
    int mMatchType;
    private String mGrade;
    private boolean mIsCheckTextbookFree;
    private String subtitle_en;
    private String video;
    private String if_subtitle;
    private String mHasWordExercise;
    private String mCourseIdListStr;
    private String mClassGroupId;
    private String mClassTaskId;
    //是否可以免费领取后查看本节课内容
    private boolean mIsCanFreeGrade;
    //可免费领取的课程id
    private String mFreeGradeCourseId;

    /**
     * Only stores arguments and creates the model; no data is requested until subscribe is called.
     */
    public FZOCourseWrapperPresenter(FZOCouresWrapperContract.IView view, String courseId, int sliderType,
                                     String albumId, int startPosition,
                                     int matchType, String classGroupId, String classTaskId,
                                     boolean isCanFreeGrade, String grade,
                                     String hasWordExercise, String courseIdListStr, boolean isCheckTextbookFree) {
        mView = view;
        mView.setPresenter(this);
        mModel = new FZCourseModel();

        mCourseId = courseId;
        mSliderType = sliderType;
        mAlbumId = albumId;
        mStartPosition = startPosition;
        mMatchType = matchType;
        mClassGroupId = classGroupId;
        mClassTaskId = classTaskId;
        mIsCanFreeGrade = isCanFreeGrade;
        mGrade = grade;
        mHasWordExercise = hasWordExercise;
        mCourseIdListStr = courseIdListStr;
        mIsCheckTextbookFree = isCheckTextbookFree;
        // The free-grade course id is captured here, so isCanFreeGrade stays true only while
        // mCourseId equals this value.
        if (mIsCanFreeGrade) {
            mFreeGradeCourseId = mCourseId;
        }
    }

    /**
     * Page size for album requests. On the first page with mStartPosition above half a page, the
     * request is widened: mStartPosition 12 gives 12 + 10 = 22 rows, which covers index 12.
     * mStartPosition is then set to 0, so every later call returns mRows.
     */
    int getRows() {
        if (mStart == 0 && mStartPosition > mRows/2){
            int initLength = mStartPosition + mRows;
            mStartPosition = 0;
            return initLength;
        } else {
            return mRows;
        }
    }


    /**
     * Resets paging so a repeat call reloads from the first page; both lists are emptied before
     * loadData(0).
     */
    @Override public void subscribe() {
        mView.showLoading();
        mDatas.clear();
        mTempDatas.clear();
        mStart = 0;
        mHasMore = true;
        loadData(0);
    }

    /**替换数据
     * 展示列表中该位置还不是课程详情时，用课程详情替换，避免重复添加
     */
    void replaceData(int curPlayPosition, FZCourseDetail data){
        // Positions outside the display list are ignored. Inserting and then removing the shifted
        // old entry replaces it in place: [A, B, C] at 1 becomes [A, D, B, C], then [A, D, C].
        // Entries that are already details are left alone.
        if (curPlayPosition < 0 || curPlayPosition >= mTempDatas.size()){
            return;
        }

        if (!(mTempDatas.get(curPlayPosition) instanceof FZCourseDetail)){
            mTempDatas.add(curPlayPosition, data);
            mTempDatas.remove(curPlayPosition + 1);
        }
    }

    @Override
    public void loadData(int curPlayPosition) {
        // The position is recorded even when no request follows, so handlerVideoData can compare
        // against it.
        mCurPlayPosition = curPlayPosition;
        int curTotalSize = mDatas.size();
        // Fetches only when at most one loaded item follows the current one: with 10 items,
        // position 8 returns here (10 - 8 = 2), while position 9 continues.
        if (curTotalSize - mCurPlayPosition > 1){
            return;
        }

        // A request is already in flight; its callback clears the flag.
        if (mIsRequesting) {
            return;
        }

        mIsRequesting = true;

        loadData();
    }

    @Override
    public void handlerVideoData(FZCourseDetail data, int curPlayPosition) {
        // Any exception from the data or the view calls is swallowed, so a bad detail leaves the
        // pager as it was.
        try{
            replaceData(curPlayPosition, data);
            // Details for pages other than the current one only update the display list; the
            // current one also becomes mCurData, which getAlbumDetail, freeReceive and
            // getCourseList read.
            if (mCurPlayPosition == curPlayPosition) {
                mCurData = data;
                // For album courses, the next course in the album is looked up and sent to the
                // view.
                if (mCurData.isAlbum()){
                    getCourseList(mCurData.album_id, mCurData.album_sort);
                }
                mView.showCourseDetail(data, curPlayPosition);
                FZRecommendsManager.getInstance().markPlayed(0, data.id+"");
            }
        } catch (Exception e){
            //忽略数据异常
        }
    }

    void loadData() {
        if (mSliderType == 0) {
            loadCourse();
        } else if (mSliderType == 1) {
            loadAlbumCourses();
        } else {
            loadRecommends();
        }
    }

    void loadRecommends(){
        // First page: both lists are seeded with the cached recommendations for slot 0.
        if (mStart == 0){
            mDatas.addAll(FZRecommendsManager.getInstance().getRecommends(0));
            mTempDatas.addAll(FZRecommendsManager.getInstance().getRecommends(0));
            // With two or fewer cached items, the course detail and a recommendation page are
            // fetched together. The zip keeps only the recommendations and stashes the detail in
            // mFirstData for handlerRecommends to place at the head.
            if (mDatas.size() <= 2){
                Observable observable = Observable.zip(
                        mModel.getCourseDetail(mCourseId),
                        mModel.getGuessLove("detail_slip", mStart, mRows),
                        new Func2<FZResponse<FZCourseDetail>, FZResponse<List<FZGuessLove>>, FZResponse<List<FZGuessLove>>>() {
                            @Override
                            public FZResponse<List<FZGuessLove>> call(FZResponse<FZCourseDetail> course, FZResponse<List<FZGuessLove>> guesses) {
                                if (course.data != null){
                                    // Empty values do not overwrite subtitle and video fields that
                                    // are already set.
                                    if (!TextUtils.isEmpty(course.data.subtitle_en)) {
                                        subtitle_en = course.data.subtitle_en;
                                    }
                                    if (!TextUtils.isEmpty(course.data.video)) {
                                        video = course.data.video;
                                    }
                                    if (!TextUtils.isEmpty(course.data.if_subtitle)) {
                                        if_subtitle = course.data.if_subtitle;
                                    }
                                    mFirstData = course.data;
                                }
                                return guesses;
                            }
                        });
                subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZGuessLove>>>(){

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZGuessLove>> response) {
                        handlerRecommends(response);
                    }

                    @Override
                    public void showToast(String msg) {
                        mIsRequesting = false;
                        // A failure with nothing loaded yet shows the error view; later failures
                        // fall back to the base class's onFail.
                        if (mStart <= 0) {
                            mView.showError();
                        } else {
                            super.onFail(msg);
                        }
                    }
                }));
            } else {
                // Enough cached items: only the course detail is fetched, and it is put first.
                subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseDetail(mCourseId), new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZCourseDetail> data) {
                        if (data.data != null){
                            mDatas.add(0, data.data);
                            mTempDatas.add(0, data.data);
                            // The offset continues from the list length, which includes the cached
                            // items and this detail: 5 cached plus 1 gives 6.
                            mStart = mDatas.size();
                            if (!TextUtils.isEmpty(data.data.subtitle_en)) {
                                subtitle_en = data.data.subtitle_en;
                            }
                            if (!TextUtils.isEmpty(data.data.video)) {
                                video = data.data.video;
                            }
                            if (!TextUtils.isEmpty(data.data.if_subtitle)) {
                                if_subtitle = data.data.if_subtitle;
                            }
                            mView.showList();
                        } else {
                            mView.showError();
                        }
                        mIsRequesting = false;
                    }

                    @Override
                    public void showToast(String msg) {
                        mIsRequesting = false;
                        mView.showError();
                    }
                }));
            }
        } else {
            // Later pages: the next recommendation page is fetched from mStart.
            subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getGuessLove("detail_slip", mStart, mRows), new FZNetBaseSubscriber<FZResponse<List<FZGuessLove>>>(){

                @Override
                public void showMiniToastDialog(FZResponse<List<FZGuessLove>> response) {
                    handlerRecommends(response);
                }

                @Override
                public void showToast(String msg) {
                    mIsRequesting = false;
                    if (mStart <= 0) {
                        mView.showError();
                    } else {
                        super.onFail(msg);
                    }
                }
            }));
        }
    }

    void handlerRecommends(FZResponse<List<FZGuessLove>> response){
        // Only a page with items changes the lists or the offset.
        if (FZUtils.isNotEmpty(response.data)){
            // On the first page the stashed course detail goes before everything, cached items
            // included; both branches give the same result.
            if (mStart <= 0 && mFirstData != null){
                if (mDatas.size() <= 0) {
                    mDatas.add(mFirstData);
                    mTempDatas.add(mFirstData);
                } else {
                    mDatas.add(0, mFirstData);
                    mTempDatas.add(0, mFirstData);
                }
            }
            // mStart counts only the recommendation items, not the inserted detail.
            mStart += response.data.size();
            mDatas.addAll(response.data);
            mTempDatas.addAll(response.data);
            // A copy of this page is stored as the slot-0 cache that later first loads seed from.
            FZRecommendsManager.getInstance().saveRecommends(0,
                    new ArrayList<>(response.data));
            // 精推日志上报
            try{
                // Each item's tracking fields are reported; any exception here is caught, so a
                // reporting error does not stop the list update below.
                for(FZGuessLove guessLove : response.data) {
                    FZLoveReportManager.getInstance().report(new FZThirdData(guessLove.getRequestId(),
                            guessLove.getExpId(),
                            guessLove.getStrategyId(),
                            guessLove.getRetrieveId(),
                            guessLove.getDateFrom()
                    ), guessLove.getId(), "course");
                }}
            catch (Exception e){};
        }
        mIsRequesting = false;
        // The error view is shown only when nothing at all is loaded; otherwise the list is shown
        // even if this page was empty.
        if (mDatas.size() <= 0){
            mView.showError();
        } else {
            mView.showList();
        }
    }

    void loadAlbumCourses(){
        // Once an empty page has been returned, further loads just release the request flag.
        if (!mHasMore){
            mIsRequesting = false;
            return;
        }

        Observable observable = null;
        // First album page: the course detail and the album page are zipped, and the page is
        // requested with getRows(), so it may be larger than mRows.
        if (mStart == 0){
            observable = Observable.zip(
                    mModel.getCourseDetail(mCourseId),
                    mModel.getAlbumCourses(mAlbumId, mStart, getRows()).map(new Func1<FZResponse<List<FZGuessLove>>, FZResponse<List<FZGuessLove>>>() {
                        @Override
                        public FZResponse<List<FZGuessLove>> call(FZResponse<List<FZGuessLove>> fzResponse) {
                            fzResponse.status = 1;
                            return fzResponse;
                        }
                    }),
                    new Func2<FZResponse<FZCourseDetail>, FZResponse<List<FZGuessLove>>, FZResponse<List<FZGuessLove>>>() {
                        @Override
                        public FZResponse<List<FZGuessLove>> call(FZResponse<FZCourseDetail> course, FZResponse<List<FZGuessLove>> guesses) {
                            if (course.data != null){
                                if (!TextUtils.isEmpty(course.data.subtitle_en)) {
                                    subtitle_en = course.data.subtitle_en;
                                }
                                if (!TextUtils.isEmpty(course.data.video)) {
                                    video = course.data.video;
                                }
                                if (!TextUtils.isEmpty(course.data.if_subtitle)) {
                                    if_subtitle = course.data.if_subtitle;
                                }
                                // The detail becomes mFirstData and gets the album id parsed from
                                // mAlbumId; if parsing fails, the detail keeps its own album_id.
                                mFirstData = course.data;

                                //为课程数据补上所属专辑id

                                try {
                                    mFirstData.album_id = Integer.parseInt(mAlbumId);
                                } catch (Exception e){

                                }

                            }
                            return guesses;
                        }
                    });
        } else {
            observable = mModel.getAlbumCourses(mAlbumId, mStart, mRows);
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZGuessLove>>>(){
            @Override
            public void showMiniToastDialog(FZResponse<List<FZGuessLove>> data) {
                if (FZUtils.isNotEmpty(data.data)) {
                    // First page: the page is appended, then the opening course is found by
                    // comparing ids as strings.
                    if (mStart <= 0 && mFirstData != null){
                        mDatas.addAll(data.data);
                        mTempDatas.addAll(data.data);
                        int i = 0;
                        boolean isInList = false;
                        for (FZGuessLove item : data.data){
                            // Example: page ids [7, 9, 12] with detail id 9 stop the loop at i =
                            // 1.
                            if (item.id.equals(mFirstData.id + "")){
                                isInList = true;
                                break;
                            }
                            i ++;
                        }
                        // When found, that index becomes both the current and the first position,
                        // and only the display list gets the detail, while mDatas keeps the
                        // FZGuessLove item. When not found, the detail is not added at all.
                        if (isInList){
                            mCurPlayPosition = i;
                            mFirstPosition = i;
                            mTempDatas.add(mCurPlayPosition, mFirstData);
                            mTempDatas.remove(mCurPlayPosition + 1);
                        }
                    } else {
                        mDatas.addAll(data.data);
                        mTempDatas.addAll(data.data);
                    }
                    // The offset advances by the returned count, not the requested size, so a
                    // widened first page of 22 rows moves it by however many came back.
                    mStart = mStart + data.data.size();
                } else {
                    // An empty page ends paging for this album.
                    mHasMore = false;
                }
                mIsRequesting = false;
                if (mDatas.size() <= 0){
                    mView.showError();
                } else {
                    mView.showList();
                }
            }

            @Override
            public void showToast(String msg) {
                mIsRequesting = false;
                if (mStart <= 0) {
                    mView.showError();
                } else {
                    super.onFail(msg);
                }
            }
        }));
    }

    /**
     * Single-course mode: the detail is fetched and appended to both lists.
     */
    void loadCourse(){
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseDetail(mCourseId), new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZCourseDetail> data) {
                FZCourseDetail courseDetail = data.data;
                //教材免费的课程标记为免费
                if (mIsCheckTextbookFree && courseDetail.group_free == 1) {
                    courseDetail.setIsTextbookFree(true);
                }
                mDatas.add(courseDetail);
                mTempDatas.add(courseDetail);
                mIsRequesting = false;
                if (!TextUtils.isEmpty(courseDetail.subtitle_en)) {
                    subtitle_en = courseDetail.subtitle_en;
                }
                if (!TextUtils.isEmpty(courseDetail.video)){
                    video = courseDetail.video;
                }
                if (!TextUtils.isEmpty(courseDetail.if_subtitle)) {
                    if_subtitle = courseDetail.if_subtitle;
                }

                mView.showList();
            }

            @Override
            public void showToast(String msg) {
                mIsRequesting = false;
                mView.showError();
            }
        }));
    }

    @Override
    public String getCourseId(int position) {
        // Returns the id as a string for either item type. A null entry falls back to index 0, and
        // any other type or an out-of-range position gives null.
        try {
            Object object = mTempDatas.get(position);
            if (object == null) {
                object = mTempDatas.get(0);
            }
            if (object instanceof FZCourseDetail) {
                return "" + ((FZCourseDetail) object).id;
            } else if (object instanceof FZGuessLove) {
                return ((FZGuessLove) object).id;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FZCourseDetail getCurData(){
        return mCurData;
    }

    @Override
    public FZCourseDetail getData(int position) {
        // Only entries already replaced by a detail are returned; FZGuessLove placeholders and bad
        // positions give null.
        try {
            Object object = mTempDatas.get(position);
            if (object == null) {
                object = mTempDatas.get(0);
            }
            if (object instanceof FZCourseDetail) {
                return (FZCourseDetail) object;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getFirstPosition() {
        return mFirstPosition;
    }

    @Override
    public int getCurPlayPosition() {
        return mCurPlayPosition;
    }

    @Override
    public List<Object> getDatas() {
        // The live display list is returned, not a copy, so the view sees later inserts and
        // replacements.
        return mTempDatas;
    }

    @Override
    public int getPageCount(){
        // 如果是单个视频则只显示一个页面
        if (mSliderType == 0){
            return 1;
        } else if (mSliderType == 1){
            // Album mode: one page for each loaded item.
            return mDatas.size();
        } else {
            // Recommendation mode reports a fixed 1000 pages, however many items are loaded.
            return 1000;
        }
    }

    @Override
    public int getMatchType() {
        return mMatchType;
    }

    @Override
    public String getClassGroupId() {
        return mClassGroupId;
    }

    @Override
    public String getClassTaskId() {
        return mClassTaskId;
    }

    @Override
    public String getGrade() {
        return mGrade;
    }

    @Override
    public String getSubtitle_en() {
        return subtitle_en;
    }

    @Override
    public String getVideoUrl() {
        return video;
    }

    @Override
    public String getIf_subtitle() {
        return if_subtitle;
    }

    @Override
    public String getHasWordExercise() {
        return mHasWordExercise;
    }

    @Override
    public String getCourseIdListStr() {
        return mCourseIdListStr;
    }

    @Override
    public boolean isCanFreeGrade() {
        // True only when the constructor flag was set and the course id still matches the one
        // captured then.
        return mIsCanFreeGrade && mCourseId.equals(mFreeGradeCourseId);
    }

    @Override
    public void getAlbumDetail() {
        // Reads mCurData, which handlerVideoData sets for the current page.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getAlbumDetail(String.valueOf(mCurData.album_id)), new FZNetBaseSubscriber<FZResponse<FZCourseAlbum>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZCourseAlbum> response) {
                super.onSuccess(response);
                FZCourseAlbum album = response.data;
                FZBuyAlbumInfo buyInfo = new FZBuyAlbumInfo();
                buyInfo.albumId = album.id;
                buyInfo.count = album.course_num;
                buyInfo.price = album.album_price;
                buyInfo.vipPrice = album.album_vip_price;
                buyInfo.title = album.getTitle();
                buyInfo.validity = album.getMonthValidity();
                // The coupon is passed only when it is present and usable; otherwise null is
                // passed.
                if (album.coupon != null && album.coupon.isCanUse()) {
                    mView.showBuyAlbum(buyInfo, album.coupon);
                } else {
                    mView.showBuyAlbum(buyInfo, null);
                }
            }

            // A failed album lookup shows nothing to the user.
            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public boolean isCheckTextbookFree() {
        return mIsCheckTextbookFree;
    }

    @Override
    public void freeReceive() {
        // The progress indicator is hidden on both outcomes.
        mView.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.freeReceiveAlbum(mCurData.album_id + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.onSuccess(response);
                mView.hideProgress();
                mView.onFreeReceiveSuccess();
            }
            @Override
            public void showToast(String msg) {
                super.onFail(msg);
                mView.hideProgress();
            }
        }));
    }

    void getCourseList(final int albumId, int sort) {
        // Rounds sort down to a multiple of 20 and clamps it at 0 to get the page offset: 45
        // becomes 40, 40 stays 40, and both 15 and any negative value become 0.
        final int page = sort / 20;
        if (page <= 0 || sort % 20 != 0) {
            if (page > 0 && sort % 20 != 0) {
                sort = page * 20;
            } else {
                sort = 0;
            }
        }
        // One 20-item page starting at that offset is fetched.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZMainModel().getAlbumCourseList(albumId + "", sort, 20), new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<List<FZCourse>> response) {
                super.onSuccess(response);
                List<FZCourse> list = response.data;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(mCurData.id + "")){
                        // The next course is the following item, and the last item wraps to the
                        // first item of the same page: with 20 items, index 19 shows index 0.
                        if (i <= list.size() - 2) {
                            mView.showNextCourse(list.get(i + 1));
                        } else if (i == list.size() - 1){
                            mView.showNextCourse(list.get(0));
                        }
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                super.onFail(msg);
            }
        }));
    }
}
