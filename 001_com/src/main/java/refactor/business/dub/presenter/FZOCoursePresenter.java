package refactor.business.dub.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.welvonor.publicutils.FZDeviceIDUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.contract.FZOCouresWrapperContract;
import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.model.CourseFrom;
import refactor.business.dub.model.FZCourseModel;
import refactor.business.dub.model.bean.FZCourseCollectCheck;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZOCourseDubRank;
import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.view.FZOCourseWrapperFragment;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.copyrightVideo.FZCopyrightVideoRequest;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func1;

public class FZOCoursePresenter extends FZBasePresenter implements FZOCourseContract.IPresenter {
    private static final String TAG = "FZOCoursePresenter";

    public static final int RANK_ALL_TYPE = 0;//全站排行榜
    public static final int RANK_WEEK_TYPE = 1;//周排行榜

    /**
     * Values of mCurrentRank; refreshRankView copies mHotRankList for HOT_RANK and mPraiseRankList
     * for any other value.
     */
    private static final int HOT_RANK = 1;
    private static final int PRAISE_RANK = 2;


    private FZOCourseContract.IView mView;
    private FZCourseModel mModel;
    /**
     * Owned by the enclosing pager; gives the course id for mPosition, receives the loaded detail
     * in success, and backs the class, grade and subtitle getters.
     */
    FZOCouresWrapperContract.IPresenter mWrapperPresenter;

    /**
     * Null until the first detail response arrives; subscribe uses this to choose between reusing
     * the loaded state and fetching from scratch.
     */
    private FZCourseDetail mCourseDetail;//课程详情
    private FZCourseAlbum mCourseAlbum;

    /**
     * Album courses held so far, in album order; getCourseList replaces it on a first load,
     * appends for the next page and prepends for the previous one.
     */
    private List<FZCourse> mAlbumCourseList = new ArrayList<>();

    /**
     * The list the view reads through getDatas; refreshRankView rebuilds it in place so the view's
     * reference stays valid, and it always holds at least one row, an isEmpty placeholder when no
     * ranks exist.
     */
    private List<FZOCourseDubRank> mDatas = new ArrayList<>();//全部 or 本周排名数据
    private List<FZOCourseDubRank> mWeekDatas = new ArrayList<>();//本周排名数据
    private List<FZOCourseDubRank> mAllDatas = new ArrayList<>();//全站排名数据
    /**
     * Per-course caches; a non-empty cache skips the request, and getNewCourseDetail clears both
     * so a new course reloads them.
     */
    private List<FZOCourseDubRank> mHotRankList = new ArrayList<>();//热门排行榜
    private List<FZOCourseDubRank> mPraiseRankList = new ArrayList<>();//赞榜


    /**
     * Starts true and is set false only by a failed privilege check that was not a network error;
     * guests are never checked, so for them it stays true.
     */
    private boolean mHasPrivilege = true;//是否有此课程的配音权限
    private String mPrivilegeMsg = "您没有此课程的配音权限";
    /**
     * Page index into the wrapper presenter, used to look up the course id and to tell the wrapper
     * which page its video data belongs to.
     */
    int mPosition;
    private String mCourseId;
    private String mGroupID;
    private String mTaskId;
    private String mUserPlanId;

    /**
     * Album id from the launching intent, 0 when absent; when positive it overrides the album id
     * of every loaded detail.
     */
    private long mAlbumId;
    private int mMatchType;
    private String mContestId;
    private int mDubbingGameMark;

    /**
     * start is the album offset of the first held course and rows the page size; the page
     * alignment in getCourseList uses a literal 20 that matches rows.
     */
    private int start = 0;
    private int rows = 20;
    /**
     * Passed to the week and all rank requests; nothing here assigns it, so it stays
     * RANK_ALL_TYPE.
     */
    private int mType = RANK_ALL_TYPE;
    /**
     * Direction of the last loadMoreAlbumCourse call; getCourseList reads this field, not its own
     * parameter, to decide whether to realign start.
     */
    private boolean isForward;

    /**
     * Reqed turns true once a response or failure has arrived, so later calls only redraw; Reqing
     * blocks a second request while one is in flight.
     */
    private boolean mIsReqedWeeks = false;
    private boolean mIsReqedAlls = false;
    private boolean mIsReqingWeeks = false;
    private boolean mIsReqingAlls = false;

    private GroupImConversation mGroupImConversation;

    /**
     * When true, a detail with group_free equal to 1 is marked textbook-free as it loads.
     */
    private boolean mIsCheckTextbookFree;

    private FZOCourseWrapperFragment.VideoProgress mVideoProgress;

    /**
     * Survives course changes, so after switching to the praise list a new course also opens on
     * the praise list.
     */
    private int mCurrentRank = HOT_RANK;

    /**
     * First guess-you-like advert of the current detail, or null; loadCourseRelated inserts it
     * into the related list.
     */
    private FZAdvertBean mRelatedCourseAD;

    /**
     * Captured from the static CourseFrom.from at construction and sent as "from" in tracking;
     * getNewCourseDetail replaces it with the album-list label.
     */
    private String mFrom;//课程来源(用户埋点统计)
    private int mLevel;//知识点难度等级
    /**
     * True while a load started by loadMoreAlbumCourse is pending; both getCourseList callbacks
     * reset it.
     */
    private boolean isLoading;
    private boolean AlbumTrack;

    /**
     * Registers with the view first, then reads the intent extras; mCourseId needs
     * mWrapperPresenter, so it is read only after that field is assigned.
     */
    public FZOCoursePresenter(FZOCourseContract.IView view, Intent intent, FZOCouresWrapperContract.IPresenter wrapperPresenter, int pos, int matchType, boolean isCheckTextbookFree, FZOCourseWrapperFragment.VideoProgress videoProgress) {
        this.mView = view;
        mModel = new FZCourseModel();
        mView.setPresenter(this);
        initParams(intent);
        mPosition = pos;
        mWrapperPresenter = wrapperPresenter;
        mPosition = pos;
        mCourseId = mWrapperPresenter.getCourseId(mPosition);
        mMatchType = matchType;
        mIsCheckTextbookFree = isCheckTextbookFree;
        mVideoProgress = videoProgress;
        mFrom = CourseFrom.from;
    }

    /**
     * A null intent leaves every field at its default; an exception while reading is logged, and
     * the extras after the failing one are left unread.
     */
    public void initParams(Intent intent) {
        if (intent == null)
            return;
        try {
            mContestId = intent.getStringExtra(FZOCourseActivity.KEY_CONTEST_ID);
            mDubbingGameMark = intent.getIntExtra(FZOCourseActivity.KEY_DUBBING_GAME_MARK, 0);
            mAlbumId = intent.getLongExtra(FZOCourseActivity.KEY_ALBUM_ID, 0);
            mLevel = intent.getIntExtra(FZOCourseActivity.KEY_LEVEL, 0);
            mTaskId = intent.getStringExtra(FZOCourseActivity.KEY_TASK_ID);
            mUserPlanId = intent.getStringExtra(FZOCourseActivity.KEY_USER_PLAN_ID);
            mGroupID = intent.getStringExtra("group_id");
            // The conversation is cast only when the extra is present, so a missing extra leaves
            // mGroupImConversation null.
            if (intent.getSerializableExtra(FZOCourseActivity.KEY_GROUP_CONVERSATION) != null) {
                mGroupImConversation = (GroupImConversation) intent.getSerializableExtra(FZOCourseActivity.KEY_GROUP_CONVERSATION);
            }
        } catch (Exception e) {
            FZLog.d(TAG, e.toString());
        }
    }

    @Override
    public void unsubscribe() {
        // The licensed-video request is started through a static call rather than through
        // subscriptions, so it is stopped separately here.
        super.unsubscribe();
        //停止正版片请求
        FZCopyrightVideoRequest.stop();
    }

    /**
     * Entry point each time the page becomes active; the view shows loading until success,
     * showEmpty or showError replaces it.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();

        // The id is re-read from the wrapper only before the first detail load and only without a
        // contest id; with a contest id the constructor's value is kept.
        if (mCourseDetail == null && TextUtils.isEmpty(mContestId))
            mCourseId = mWrapperPresenter.getCourseId(mPosition);
        // A detail already loaded is reused; for an album, getCourseList returns straight to
        // success when album courses are already held.
        if (mCourseDetail != null) {
            if (mCourseDetail.isAlbum()) {
                getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, false, false);
            } else {
                success();
            }
        } else {
            // A fresh load runs the detail chain and, in parallel, an album request for the
            // intent's album id; both write mCourseAlbum, so whichever finishes later wins.
            getCourseDetail(mCourseId, false, "");
            subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseAlbum(String.valueOf(mAlbumId)), new FZNetBaseSubscriber<FZResponse<FZCourseAlbum>>() {

                // Stores the album on success; a failure is ignored and leaves mCourseAlbum as it
                // was.
                @Override
                public void showMiniToastDialog(FZResponse<FZCourseAlbum> fzResponse) {
                    super.onSuccess(fzResponse);
                    mCourseAlbum = fzResponse.data;
                }

                @Override
                public void showToast(String e) {
                }
            }));
        }

    }

    /**
     * loadNext is handed through to getCourseList, which then appends instead of replacing the
     * album list.
     */
    private void getCourseDetail(final String id, final boolean loadNext, final String albumId) {
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseDetail(id).b(new Func1<FZResponse<FZCourseDetail>, Observable<FZResponse<FZCourseAlbum>>>() {
            // First step: stores the detail, applies the textbook-free flag, and turns the detail
            // into an album request; a non-album course gets an empty response so the next step
            // still runs.
            @Override
            public Observable<FZResponse<FZCourseAlbum>> call(FZResponse<FZCourseDetail> fzResponse) {
                mCourseDetail = fzResponse.data;
                if (mIsCheckTextbookFree && mCourseDetail.group_free == 1) {
                    mCourseDetail.setIsTextbookFree(true);
                }

                if (mCourseDetail.isAlbum()) {
                    return mModel.getCourseAlbum("" + mCourseDetail.album_id);
                } else {
                    return Observable.just(new FZResponse<FZCourseAlbum>());
                }
            }
        }).b(new Func1<FZResponse<FZCourseAlbum>, Observable<FZResponse<FZCourseDetail>>>() {
            // Second step: keeps the album from the previous step and rewraps the stored detail
            // with status 1, so the subscriber below receives the detail rather than the album.
            @Override
            public Observable<FZResponse<FZCourseDetail>> call(FZResponse<FZCourseAlbum> albumResponse) {
                mCourseAlbum = albumResponse.data;
                FZResponse<FZCourseDetail> response = new FZResponse<>();
                response.data = mCourseDetail;
                response.status = 1;
                return Observable.just(response);
            }
        }), new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
            // Hides the progress shown by refresh and shows the error; success is not reached on
            // this path.
            @Override
            public void showToast(String e) {
                mView.showError(e);
                mView.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZCourseDetail> fzResponse) {
                mView.hideProgress();
                if (fzResponse.data != null) {
                    mCourseDetail = fzResponse.data;
                    // Only the first advert of guesslove_adver is kept, tagged with the site name
                    // used for reporting.
                    if (!FZListUtils.isEmpty(mCourseDetail.guesslove_adver)) {
                        mRelatedCourseAD = mCourseDetail.guesslove_adver.get(0);
                        mRelatedCourseAD.mAdSite = "视频详情猜你喜欢";
                    } else {
                        mRelatedCourseAD = null;
                    }
                    if (mAlbumId > 0) {
                        mCourseDetail.album_id = (int) mAlbumId;
                    }

                    if (mCourseDetail.isCpyrightVideo()) {
                        copyrightVideo();
                    } else if (mCourseAlbum != null && mCourseAlbum.status == 1) {
                        getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, loadNext, false);
                    } else {
                        success();
                    }
                } else {
                    // A response without data shows the empty view and starts none of the
                    // secondary loads.
                    mView.showEmpty();
                }
            }
        }));
    }

    /**
     * Final step of every load path: shows the content, tracks the view, passes the detail to the
     * wrapper, and then starts the secondary requests.
     */
    void success() {
        mView.showContent();
        browseVideoTrack();
        if (mWrapperPresenter != null) {
            mWrapperPresenter.handlerVideoData(mCourseDetail, mPosition);
        }
        // mLevel is written into the detail after the wrapper has received it and before
        // showCourseDetail, so the view sees the level from the intent or setLevel.
        mCourseDetail.level = mLevel;
        // The last flag tells whether more album courses may follow: 20 held courses give true, 13
        // give false.
        mView.showCourseDetail(mCourseDetail, mAlbumCourseList, mAlbumCourseList.size() >= rows);
        // With no dubbers recorded, no rank or dubbed-user request is made; the view gets the
        // empty placeholder and a null user list.
        if (mCourseDetail.show_peoples > 0) {
            loadRanks(RANK_ALL_TYPE);
            loadCourseFinished();
        } else {
            refreshRankView();
            mView.showDubbedUsers(null);
        }
        loadCourseRelated();

        // Guests skip both checks, so collection state stays as the view has it and mHasPrivilege
        // keeps its default.
        if (!FZLoginManager.getInstance().isGuest()) {
            checkCourseCollect();
            checkCoursePrivilege();
        }
    }

    /**
     * The list is chosen by mCurrentRank, not by the argument.
     */
    @Override
    public void loadRanks(int rankType) {
        if (mCurrentRank == HOT_RANK) {
            getHotRankList();
        } else {
            getPraiseRankList();
        }
    }

    /**
     * Runs after every rank response or failure and when a cached list is reused, so the view
     * always gets a list with at least one row.
     */
    void refreshRankView() {
        mDatas.clear();
        if (mCurrentRank == HOT_RANK) {
            mDatas.addAll(mHotRankList);
        } else {
            mDatas.addAll(mPraiseRankList);
        }
        //无数据，显示空view
        if (mDatas.size() <= 0) {
            FZOCourseDubRank emptyBean = new FZOCourseDubRank();
            emptyBean.isEmpty = true;
            mDatas.add(emptyBean);
        }
        // Redraws the list whose contents were just rebuilt in mDatas.
        mView.refreshRankList(false);
    }

    /**
     * Shows rank loading even when a request is already in flight, so a second call waits on the
     * first one's redraw; a failure also marks the data as requested, so it is not retried.
     */
    void loadWeekDatas() {
        if (mIsReqedWeeks) {
            refreshRankView();
            return;
        }

        mView.showRankLoading();
        if (mIsReqingWeeks)
            return;
        mIsReqingWeeks = true;

        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getDubRankList(0, 20, mCourseId, mType), new FZNetBaseSubscriber<FZResponse<List<FZOCourseDubRank>>>() {
            @Override
            public void showToast(String msg) {
                mIsReqingWeeks = false;
                mIsReqedWeeks = true;
                refreshRankView();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZOCourseDubRank>> rankBeanFZResponse) {
                mIsReqingWeeks = false;
                mIsReqedWeeks = true;
                if (rankBeanFZResponse.data != null && rankBeanFZResponse.data.size() > 0) {
                    // Responses are appended to mWeekDatas; both branches redraw and reload the
                    // related courses.
                    mWeekDatas.addAll(rankBeanFZResponse.data);
                    refreshRankView();
                    loadCourseRelated();
                } else {
                    refreshRankView();
                    loadCourseRelated();
                }
            }
        }));
    }

    /**
     * Mirrors loadWeekDatas with its own flags and target list.
     */
    void loadAllDatas() {
        if (mIsReqedAlls) {
            refreshRankView();
            return;
        }
        mView.showRankLoading();
        if (mIsReqingAlls)
            return;
        mIsReqingAlls = true;
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getDubRankList(0, 20, mCourseId, mType), new FZNetBaseSubscriber<FZResponse<List<FZOCourseDubRank>>>() {
            @Override
            public void showToast(String msg) {
                mIsReqingAlls = false;
                mIsReqedAlls = true;
                refreshRankView();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZOCourseDubRank>> rankBeanFZResponse) {
                mIsReqingAlls = false;
                mIsReqedAlls = true;
                if (rankBeanFZResponse.data != null && rankBeanFZResponse.data.size() > 0) {
                    mAllDatas.addAll(rankBeanFZResponse.data);
                    refreshRankView();
                    loadCourseRelated();
                } else {
                    refreshRankView();
                    loadCourseRelated();
                }
            }
        }));
    }

    //相关课程数据
    public void loadCourseRelated() {
        // Dereferences mCourseDetail, so it can only run after a detail has loaded; it is started
        // from success and from the rank callbacks.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseRelated(0, 20, mCourseId, "" + mCourseDetail.album_id, 0), new FZNetBaseSubscriber<FZResponse<List<FZOCourseRelated>>>() {
            @Override
            public void showToast(String msg) {
                mView.showCourseRelated((List<FZOCourseRelated>) null);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZOCourseRelated>> rankBeanFZResponse) {
                // The advert goes to index 1 only when the response has more than one item: with 5
                // related courses it becomes the second row and the list grows to 6.
                if (mRelatedCourseAD != null && rankBeanFZResponse.data.size() > 1) {
                    FZOCourseRelated courseRelated = new FZOCourseRelated();
                    courseRelated.title = mRelatedCourseAD.title;
                    courseRelated.mIsAD = true;
                    courseRelated.mAdvertBean = mRelatedCourseAD;
                    courseRelated.is_unlock = 1;
                    courseRelated.pic = mRelatedCourseAD.pic;
                    rankBeanFZResponse.data.add(1, courseRelated);
                }
                mView.showCourseRelated(rankBeanFZResponse.data);
            }
        }));
    }

    /**
     * 获取正版片的请求、获取失败则使用原片段
     */
    void copyrightVideo() {
        if (5 == mCourseDetail.copyright) {
            FZCopyrightVideoRequest.requestVideoById("" + mCourseDetail.id, FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()), new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                @Override
                public void onResult(String decodeUrl) {
                    // An empty address keeps the detail's own video, and loading continues either
                    // way.
                    if (!TextUtils.isEmpty(decodeUrl)) {
                        mCourseDetail.video = decodeUrl;
                        FZLog.d(FZOCoursePresenter.this.getClass().getSimpleName(), "TYPE_WAIYANSHE copyrightVideo: " + mCourseDetail.video);
                    }
                    // Continuation here tests only isAlbum, not the album response status checked
                    // in getCourseDetail.
                    if (mCourseDetail.isAlbum()) {
                        getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, false, false);
                    } else {
                        success();
                    }
                }
            });
        } else if (6 == mCourseDetail.copyright) {
            FZCopyrightVideoRequest.requestVideoByBook("" + FZLoginManager.getInstance().getUser().uid, "" + mCourseDetail.bookOriginalId, FZDeviceIDUtil.getInstance().getDeviceId(IShowDubbingApplication.getInstance()), new FZCopyrightVideoRequest.FZCopyrightVideoRequestListener() {
                @Override
                public void onResult(String decodeUrl) {
                    if (!TextUtils.isEmpty(decodeUrl)) {
                        mCourseDetail.video = decodeUrl;
                        FZLog.d(FZOCoursePresenter.this.getClass().getSimpleName(), "TYPE_WAWAYAYA copyrightVideo: " + mCourseDetail.video);
                    }
                    if (mCourseDetail.isAlbum()) {
                        getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, false, false);
                    } else {
                        success();
                    }
                }
            });
        } else {
            if (mCourseDetail.isAlbum()) {
                getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, false, false);
            } else {
                success();
            }
        }
    }

    //检查课程是否已收藏
    private void checkCourseCollect() {
        // Shows is_collect on success; a missing body or a failure leaves the view's collection
        // state untouched.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.checkCollect(mCourseId, ""), new FZNetBaseSubscriber<FZResponse<FZCourseCollectCheck>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZCourseCollectCheck> checkFZResponse) {
                if (checkFZResponse.data != null) {
                    mView.showCollectState(checkFZResponse.data.is_collect);
                }
            }

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    //课程配音权限校验
    private void checkCoursePrivilege() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.checkPrivilege(mCourseId, "" + mCourseDetail.album_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                // A network error keeps the previous privilege state; a null message sets it false
                // with the default text; any other message sets it false and becomes the text,
                // e.g. a server refusal message replaces mPrivilegeMsg.
                if (msg == null || !msg.equals(FZNetBaseSubscriber.NET_ERROR_MSG)) {
                    if (msg != null) {
                        mPrivilegeMsg = msg;
                    }
                    mHasPrivilege = false;
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                // A later successful check restores the privilege after an earlier refusal.
                mHasPrivilege = true;
            }
        }));
    }

    //课程收藏
    @Override
    public void collect() {
        // The view's state follows the outcome: 1 after success, 0 after failure.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.collectCourse(mCourseId, ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String e) {
                super.onFail(e);
                mView.showCollectState(0);
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                mView.showCollectState(1);
            }
        }));
    }

    //配音过本课程的用户列表
    private void loadCourseFinished() {
        // An empty or missing list and a failure all give the view null.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getDubbedUsers(0, 20, mCourseId), new FZNetBaseSubscriber<FZResponse<List<FZShowDubedUser>>>() {
            @Override
            public void showToast(String msg) {
                mView.showDubbedUsers(null);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZShowDubedUser>> rankBeanFZResponse) {
                if (rankBeanFZResponse.data != null && rankBeanFZResponse.data.size() > 0) {
                    mView.showDubbedUsers(rankBeanFZResponse.data);
                } else {
                    mView.showDubbedUsers(null);
                }
            }
        }));
    }

    //取消课程收藏
    @Override
    public void cancelCollect() {
        // Inverse of collect: 0 after success, 1 after failure.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.cancelCollectCourse(mCourseId, ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String e) {
                super.onFail(e);
                mView.showCollectState(1);
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                mView.showCollectState(0);
            }
        }));
    }

    /**
     * Returns the live list that refreshRankView rebuilds, not a copy.
     */
    @Override
    public List<FZOCourseDubRank> getDatas() {
        return mDatas;
    }

    @Override
    public FZCourseDetail getDetailBean() {
        return mCourseDetail;
    }

    @Override
    public FZCourseAlbum getCourseAlbum() {
        return mCourseAlbum;
    }

    @Override
    public boolean isHasPrivilege() {
        return mHasPrivilege;
    }

    @Override
    public String getPrivilegeMsg() {
        return mPrivilegeMsg;
    }

    @Override
    public void setLevel(int level) {
        this.mLevel = level;
    }

    @Override
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    /**
     * Built from the intent's album id, so an intent without that extra gives "0".
     */
    @Override
    public String getAlbumId() {
        return "" + mAlbumId;
    }

    @Override
    public String getContestId() {
        return mContestId;
    }

    @Override
    public int getMatchType() {
        return mMatchType;
    }

    @Override
    public int getDubbingGameMark() {
        return mDubbingGameMark;
    }

    @Override
    public GroupImConversation getGroupImConversation() {
        return mGroupImConversation;
    }

    @Override
    public String getUserPlanId() {
        return mUserPlanId;
    }

    @Override
    public String getGroupId() {
        return mGroupID;
    }

    /**
     * Shared by first loads and paging: loadNext appends, isForward prepends, and neither replaces
     * the list and calls success.
     */
    void getCourseList(final int albumId, final int albumSort, final boolean loadNext, final boolean isForward) {

        // A first load that already holds album courses skips the request, so reloading a course
        // inside the same album reuses the held pages.
        if (FZUtils.isNotEmpty(mAlbumCourseList) && !loadNext && !isForward) {
            success();
            return;
        }
        AlbumTrack = true;
        //按专辑序号对齐到所在页的起点
        if (!loadNext && !this.isForward) {
            // Moves start to the page holding albumSort: 45 gives 45 / 20 = 2, remainder 5, start
            // = 40; 40 gives start = 40; 15 gives 0 pages and leaves start unchanged.
            int firstId = albumSort / 20;
            if (firstId > 0 && albumSort % 20 == 0) {
                start = albumSort;
            } else if (firstId > 0 && albumSort % 20 != 0) {
                start = firstId * 20;
            }
        }
        // Captured because loadMoreAlbumCourse restores start as soon as this call returns, before
        // the response arrives.
        final int offset = start;
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZMainModel().getAlbumCourses("" + albumId, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCourse>> fzResponse) {
                super.onSuccess(fzResponse);
                isLoading = false;
                // After an append, start still marks the first held item; the more flag comes from
                // this page's size, so a short page ends paging.
                if (loadNext) {
                    mAlbumCourseList.addAll(fzResponse.data);
                    mView.showAlbumCourseList(mAlbumCourseList, mCourseDetail, fzResponse.data.size() >= rows);
                    mView.showCourseDetail(mCourseDetail, mAlbumCourseList, fzResponse.data.size() >= rows);
                } else if (isForward) {
                    // Only a successful prepend moves start back to the requested page, keeping it
                    // equal to the offset of the first held course.
                    start = offset;
                    mAlbumCourseList.addAll(0, fzResponse.data);
                    mView.showAlbumCourseList(mAlbumCourseList, mCourseDetail, fzResponse.data.size() >= rows);
                    mView.showCourseDetail(mCourseDetail, mAlbumCourseList, fzResponse.data.size() >= rows);
                } else {
                    // A first load replaces the held list with the response list itself before
                    // success shows it.
                    mAlbumCourseList = fzResponse.data;
                    success();
                }
            }

            @Override
            public void showToast(String e) {
                // A failed page still runs success with whatever list is already held, so the view
                // leaves its loading state.
                isLoading = false;
                success();
            }
        }));
    }

    //课程广告的点击量统计
    @Override
    public void seeAdvertInfo(String adverId, String adms) {
        // Reports an advert view; the result is not used and failures are ignored.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().seeAdvert(adverId, adms), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
            }

            @Override
            public void showToast(String e) {

            }
        }));
    }

    @Override
    public void loadMoreAlbumCourse(boolean isForward) {
        // The direction is stored before the busy check, so it changes even when this call does
        // nothing.
        this.isForward = isForward;
        if (isLoading) return;
        // With start 40 and 20 held courses, a next load requests offset 60 and a previous load
        // requests offset 20; start is put back to 40 right after.
        int first = start;
        if (!isForward) {
            // Requests the page that follows the items already held. start keeps the offset of
            // the first held item.
            start += mAlbumCourseList.size();
            getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, true, isForward);
        } else {
            // A backward load requests the page just before the first held item and prepends it.
            start = Math.max(0, start - rows);
            getCourseList(mCourseDetail.album_id, mCourseDetail.album_sort, false, isForward);
        }
        // Restoring start keeps it at the first held item until the response arrives; a successful
        // previous-page load then sets it to the requested offset.
        start = first;
        // Set after the request is issued; the callbacks clear it when the response or failure
        // arrives.
        isLoading = true;
    }

    /**
     * Switches the page to another course of the album: the rank caches are cleared, but the held
     * album list is kept and reused by getCourseList.
     */
    @Override
    public void getNewCourseDetail(String courseId, String albumId) {
        AlbumTrack = false;
        mFrom = "视频详情页专辑列表";
        mCourseId = courseId;
        mHotRankList.clear();
        mPraiseRankList.clear();
        getCourseDetail(courseId, false, albumId);
    }

    /**
     * Each of these getters answers from the wrapper presenter, which must be non-null.
     */
    @Override
    public String getClassGroupId() {
        return mWrapperPresenter.getClassGroupId();
    }

    @Override
    public String getClassTaskId() {
        return mWrapperPresenter.getClassTaskId();
    }

    @Override
    public String getGrade() {
        return mWrapperPresenter.getGrade();
    }

    @Override
    public String getSubtitle_en() {
        return mWrapperPresenter.getSubtitle_en();
    }

    @Override
    public String getVideoUrl() {
        return mWrapperPresenter.getVideoUrl();
    }

    @Override
    public String getIf_subtitle() {
        return mWrapperPresenter.getIf_subtitle();
    }

    @Override
    public String getHasWordExercise() {
        return mWrapperPresenter.getHasWordExercise();
    }

    @Override
    public String getCourseIdListStr() {
        return mWrapperPresenter.getCourseIdListStr();
    }


    @Override
    public boolean isCanFreeGrade() {
        return mWrapperPresenter.isCanFreeGrade();
    }

    /**
     * Builds purchase information from the current detail's album; the coupon goes to the view
     * only when it can be used, and a failure shows nothing.
     */
    @Override
    public void getAlbumDetail() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseAlbum(String.valueOf(mCourseDetail.album_id)), new FZNetBaseSubscriber<FZResponse<FZCourseAlbum>>() {

            @Override
            public void showMiniToastDialog(FZResponse<FZCourseAlbum> fzResponse) {
                super.onSuccess(fzResponse);
                FZCourseAlbum album = fzResponse.data;
                FZBuyAlbumInfo buyAlbumInfo = new FZBuyAlbumInfo();
                buyAlbumInfo.albumId = album.id;
                buyAlbumInfo.count = album.course_num;
                buyAlbumInfo.price = album.album_price;
                buyAlbumInfo.vipPrice = album.album_vip_price;
                buyAlbumInfo.title = album.getTitle();
                buyAlbumInfo.validity = album.getMonthValidity();
                if (album.coupon != null && album.coupon.isCanUse()) {
                    mView.showBuyAlbum(buyAlbumInfo, album.coupon);
                } else {
                    mView.showBuyAlbum(buyAlbumInfo, null);
                }
            }

            @Override
            public void showToast(String e) {
            }
        }));
    }

    //播放进度百分比
    @Override
    public String getPlayProgress() {
        // Returns "0" when the duration is 0, so the division never runs with a zero divisor.
        return mVideoProgress.getDuration() != 0 ? String.valueOf(mVideoProgress.getPosition() * 100 / mVideoProgress.getDuration()) : "0";
    }

    /**
     * Requires a loaded detail; the progress shown here is hidden by either callback in
     * getCourseDetail.
     */
    @Override
    public void refresh() {
        mView.showProgress();
        getCourseDetail("" + mCourseDetail.id, false, "" + mCourseDetail.album_id);
    }

    /**
     * mCurrentRank is set before the request, so the redraw after the response shows this list; an
     * empty response leaves the cache empty, so the next call requests again.
     */
    @Override
    public void getHotRankList() {
        mCurrentRank = HOT_RANK;
        if (mHotRankList.isEmpty()) {
            subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getHotRankList(0, 20, mCourseId), new FZNetBaseSubscriber<FZResponse<List<FZOCourseDubRank>>>() {
                @Override
                public void showToast(String msg) {
                    refreshRankView();
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZOCourseDubRank>> rankBeanFZResponse) {
                    mHotRankList.addAll(rankBeanFZResponse.data);
                    refreshRankView();
                }
            }));
        } else {
            refreshRankView();
        }
    }

    @Override
    public void getPraiseRankList() {
        mCurrentRank = PRAISE_RANK;
        if (mPraiseRankList.isEmpty()) {
            // Passes 0, the value of RANK_ALL_TYPE, as the rank type for the praise list.
            subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getDubRankList(0, 20, mCourseId, 0), new FZNetBaseSubscriber<FZResponse<List<FZOCourseDubRank>>>() {
                @Override
                public void showToast(String msg) {
                    refreshRankView();
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZOCourseDubRank>> rankBeanFZResponse) {
                    mPraiseRankList.addAll(rankBeanFZResponse.data);
                    refreshRankView();
                }
            }));
        } else {
            refreshRankView();
        }
    }

    // 动态公共参数(用户埋点统计)
    private Map<String, Object> getCourseParams(FZCourseDetail courseDetail) {
        // Each value is read when the event is sent, so the CourseFrom sources reflect their state
        // at that moment.
        Map<String, Object> params = new HashMap<>();
        params.put("from", mFrom);
        params.put("home_page_source", CourseFrom.homePageSource);
        params.put("course_list_source", CourseFrom.courseListSource);
        params.put("album_page_source", CourseFrom.albumPageSource);
        params.put("textbook_list_from", CourseFrom.textbookListFrom);
        params.put("video_id", courseDetail.getId());
        params.put("video_title", courseDetail.getTitle());
        params.put("is_cooperate", courseDetail.isCooperation());
        params.put("is_vip", courseDetail.isVipCourse());
        params.put("is_free", courseDetail.isFreeCourse());
        params.put("video_difficulty", "" + courseDetail.dif_level);
        params.put("video_classify", courseDetail.category);
        params.put("is_teaching_materials", courseDetail.isClassic());
        params.put("event_attribute", courseDetail.nature);
        params.put("is_seconds", false);

        // Need-buy wins over VIP: a course that is both reports "付费"; a course that is neither
        // stays "普通".
        String albumType = "普通";
        if (courseDetail.isNeedBuy()) {
            albumType = "付费";
        } else if (courseDetail.isVipCourse()) {
            albumType = "VIP";
        }
        params.put("is_album", courseDetail.isAlbum());
        params.put("album_title", courseDetail.album_title);
        params.put("album_id", "" + courseDetail.album_id);
        params.put("album_type", albumType);
        params.put("album_classify", courseDetail.category_name);
        params.put("album_tag", courseDetail.album_tag);
        params.put("series_name", courseDetail.series_name);
        params.put("teaching_material_press", courseDetail.publish_name);
        params.put("teaching_material_grade", courseDetail.dif_volume);
        return params;
    }

    // 神策 - 浏览视频
    private void browseVideoTrack() {
        // Sent once per success call, so a course that reloads or is switched to is tracked again.
        FZSensorsTrack.track("browse_video", getCourseParams(mCourseDetail));
    }
}
