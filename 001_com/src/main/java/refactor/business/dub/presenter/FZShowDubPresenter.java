/*
 * Drives the detail page for one dubbing work shown at one position of a wrapper presenter. The
 * constructor reads launch extras from the Intent and asks the wrapper for the show id and any
 * DubbingArt it already holds. loadData either uses that DubbingArt or fetches it, then calls
 * bindDubbing. bindDubbing decides whether the viewer may see a score report and, when allowed,
 * builds a FZDubReportHandle from the parsed sentence results and a phonetic dictionary. Most of
 * its branches with isComment false end in trackBrowse, which logs a browse event, fills showItems
 * (the mixed row list the view renders) and starts the support, permission, related-works,
 * dubbed-users, comment and VIP-advert loads. Each request made here is added to the inherited
 * subscriptions, and its subscriber callbacks write into the shared dubbing object, showItems and
 * the paging offsets before asking the view to refresh.
 */
package refactor.business.dub.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.Support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.AdTrack;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.dub.contract.FZShowDubContract;
import refactor.business.dub.contract.FZShowDubWrapperContract;
import refactor.business.dub.dub.Srt;
import refactor.business.dub.model.FZCourseModel;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.FZShowDubModel;
import refactor.business.dub.model.bean.DanMu;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZDubReport;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.dub.model.bean.MoreShow;
import refactor.business.dub.model.bean.MoreShowEntity;
import refactor.business.dub.model.bean.ShowDetailAd;
import refactor.business.dub.model.bean.ShowIntroduce;
import refactor.business.dub.view.viewholder.MoreShowTitleVH;
import refactor.business.dub.view.viewholder.ShowCooperationVH;
import refactor.business.dub.view.viewholder.ShowDubReportVH;
import refactor.business.login.model.FZUser;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.SrtHelper;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

/**
 * @des 作品详情页的业务presenter
 */
public class FZShowDubPresenter extends FZBaseCommentPresenter<FZShowDubContract.IView, FZShowDubModel, FZCommentBase<FZCommentBase>>
        implements FZShowDubContract.IPresenter {
    /**
     * Per-sentence score reports parsed by bindDubbing from gradeResultJson; null until a parse
     * succeeds, and read again later by the explain response callback, which needs them to build
     * the report handle.
     */
    List<FZDubReport> dubReports;
    /**
     * Supplies the show id and any preloaded DubbingArt for this presenter's position, and
     * receives onShowLoaded and setLoading calls; the constructor calls it without a null check,
     * so it must be set there.
     */
    FZShowDubWrapperContract.IPresenter wrapperPresenter;
    /**
     * Raw grading JSON from the "gradeResult" extra; when empty, bindDubbing replaces it with the
     * work's evalue_original_json, and the same string is later posted by loadShowResult when the
     * work carries no bad words.
     */
    String gradeResultJson;
    /**
     * The work being shown, read by nearly every callback; it stays null until loadData or refresh
     * receives one, and refresh replaces the object entirely.
     */
    DubbingArt dubbing;
    String showId;
    String dubbingType;
    /**
     * Starts true; checkCoursePermission switches it off when the permission check answers with a
     * message other than the default network error, and back on when the check returns a response.
     */
    private boolean commentEnabled = true;
    /**
     * Hint returned by getNoPermissionHint until the permission check supplies its own non-null
     * message.
     */
    private String noPermissionHint = "您没有此课程的配音权限";
    /**
     * Set by loadCourse's response callback; getJkDelegate and needBuy treat null as no
     * restriction and return null or false.
     */
    private CourseDetailNew courseDetail;
    private String worksType, guessFrom, taskId, hasWordExercise, grade, dubType, fromPage, courseIdList;
    /**
     * Rows handed to the view's list, mixing the four holder objects below with MoreShow rows and
     * an advert; getShowItems returns this same list, so the view sees later appends once
     * refreshShowItems is called.
     */
    private List<Object> showItems = new ArrayList<>();
    /**
     * Parallel list of recommended works, filled with separate MoreShow objects built from the
     * same entities; refresh clears it together with showItems.
     */
    private List<MoreShow> moreShows = new ArrayList<>();
    /**
     * Accumulates each page delivered to loadDubedRoles; nothing in this class clears it, so pages
     * stack in the order their responses arrive.
     */
    private List<FZShowDubedRole> dubedRoles = new ArrayList<>();
    /**
     * True while a like or unlike request is in flight; toggleSupport ignores further taps until
     * either callback clears it.
     */
    private boolean supportRequesting;
    private String courseId;
    private List<Srt> srtList;
    /**
     * From the "comment_start" extra; trackBrowse copies it onto the work as
     * locationCommentRankRow, together with commentId.
     */
    private int commentStart;
    private String commentId;//评论id
    /**
     * Index of this page in the wrapper presenter, used to look up the show and to report
     * onShowLoaded.
     */
    int position = 0;
    /**
     * Computed by loadCourseDetail from the course's purchase and VIP flags; false until that
     * response arrives.
     */
    boolean needPay = false;
    /**
     * Set true by either callback of loadCourseDetail, so isCourseLoaded turns true after a
     * message as well as after a response.
     */
    boolean courseLoaded;
    /**
     * Page offsets for recommended works and dubbed roles; both step by 20 to match the page size
     * of 20 sent with each request.
     */
    private int moreShowOffset = 0;
    private int roleOffset = 0;
    private FZRequestApi requestApi;
    /**
     * Maps each ssound_dict key to its phonetic entry; built in bindDubbing's explain response and
     * passed to buildGeneralWords, so it is null before that response.
     */
    private Map<String, FZExplain.Phonetic> phoneticMap;
    private boolean fromHistory = false;
    /**
     * Set to 0 by the constructor; trackBrowse gives the browse event the swipe label only for
     * values 1 or 2.
     */
    private final int entrance;
    /**
     * The four row holders are created once per presenter and reused, so the contains checks in
     * trackBrowse and loadMoreShows keep each of them in showItems at most once.
     */
    private ShowIntroduce introduce = new ShowIntroduce();
    private ShowDubReportVH.ShowDubReport dubReport = new ShowDubReportVH.ShowDubReport();
    private ShowCooperationVH.ShowCooperation cooperation = new ShowCooperationVH.ShowCooperation();
    private MoreShowTitleVH.MoreShowTitle moreShowTitle = new MoreShowTitleVH.MoreShowTitle();
    /**
     * Holds the praised, followed, forbidden-comment and English-talk-day flags that this
     * presenter updates with setValue.
     */
    private ShowDubViewModel viewModel;

    /**
     * Reads launch extras from the Intent and resolves the show id and DubbingArt through the
     * wrapper by position; no request starts here, so loadData must run afterwards. Fields such as
     * grade, courseId and taskId stay null when their extras are absent.
     */
    public FZShowDubPresenter(FZShowDubContract.IView view, Intent intent, FZShowDubWrapperContract.IPresenter wrapperPresenter, int position,
                              String guessFrom, String worksType, String fromPage, String dubType, ShowDubViewModel vm, boolean fromHistory) {
        // The base presenter receives the same comment id and start as the two fields set next,
        // which trackBrowse later copies onto the work.
        super(view, new FZShowDubModel(), intent.getStringExtra("comment_id"), intent.getIntExtra("comment_start", 0));
        this.commentId = intent.getStringExtra("comment_id");
        this.commentStart = intent.getIntExtra("comment_start", 0);
        this.dubbingType = intent.getStringExtra("dubbing_type");
        this.wrapperPresenter = wrapperPresenter;
        this.position = position;
        // The wrapper may not know the show yet; loadData asks again when the id is empty and
        // dubbing is null.
        showId = wrapperPresenter.getShowId(position);
        // params is inherited from the base comment presenter; objectId is kept equal to showId
        // here and in loadData.
        params.objectId = showId;
        dubbing = wrapperPresenter.getDubbing(position);
        this.entrance = 0;
        this.guessFrom = guessFrom;
        this.worksType = worksType;
        gradeResultJson = intent.getStringExtra("gradeResult");
        grade = intent.getStringExtra("grade");
        courseId = intent.getStringExtra("course_id");
        taskId = intent.getStringExtra("task_id");
        hasWordExercise = intent.getStringExtra("has_word_exercixe");
        this.courseIdList = intent.getStringExtra("course_id_list_str");
        this.fromPage = fromPage;
        this.dubType = dubType;
        this.viewModel = vm;
        this.fromHistory = fromHistory;
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    /**
     * Downloads the English subtitle file of a new-style cooperation work, parses it into Srt
     * lines from the download result and stores them in srtList; getSrtList returns null until
     * this finishes.
     */
    private void loadSrt(String url) {
        // Each work's subtitle download writes to its own file, and the old copy is deleted first
        // so SrtHelper never reads stale lines from an earlier download. The file is deleted once
        // it has been parsed.
        String path = FZFileManager.getStoragePath(IShowDubbingApplication.getInstance().getContext()) + "dubSrt_" + dubbing.id + ".txt";
        FZUtils.deleteFile(path);
        subscriptions.a(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().downloadFile(url, path)
                        .c()
                        .c(v -> {
                            List<Srt> srts = SrtHelper.loadSrt(path);
                            FZUtils.deleteFile(path);
                            return srts;
                        }),
                new FZDefaultSubscriber() {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure srtList keeps its previous value, which is null on a first
                        // load.
                        FZLogger.error(FZLogger.formatTag(logTag), "字幕下载失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result arrives untyped and is cast to a list of Srt before being
                        // stored.
                        handleSrtList((List) o);
                    }

                    public void handleSrtList(List<Srt> srtList) {
                        super.onNext(srtList);
                        FZLogger.info(FZLogger.formatTag(logTag), "字幕下载成功");
                        FZShowDubPresenter.this.srtList = srtList;
                    }
                }));
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    /**
     * Fetches the newer course detail used by getJkDelegate and needBuy; the empty showToast keeps
     * any message from reaching the user.
     */
    private void loadCourse(String courseId) {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).getCourseDetailNew(courseId),
                new FZNetBaseSubscriber<FZResponse<CourseDetailNew>>() {
                    @Override
                    public void showToast(String msg) {
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<CourseDetailNew> data) {
                        courseDetail = data.data;
                    }
                }));
    }

    /**
     * Posts the grading JSON and passes the returned good and bad words to applyShowResult, which
     * fills the already-built report handle and refreshes the report.
     */
    private void loadShowResult(String gradeResultJson) {
        subscriptions.a(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).getShowResult(gradeResultJson),
                new FZNetBaseSubscriber<FZResponse<FZShowResult>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZShowResult> response) {
                        super.showMiniToastDialog(response);
                        applyShowResult(response.data);
                    }
                }));
    }

    /**
     * Requests one page of 20 roles for this course starting at roleOffset.
     */
    private void loadDubedRoles() {
        String courseId = String.valueOf(dubbing.course_id);
        // A cooperate_id of "0" makes the request use the work's own id; any other value is sent
        // as is, so the roles of that cooperation are listed.
        String showId = "0".equals(dubbing.cooperate_id) ? String.valueOf(dubbing.id) : dubbing.cooperate_id;
        String offset = String.valueOf(roleOffset);
        String limit = "20";
        subscriptions.a(
                FZNetBaseSubscription.subscribe(requestApi.getDubedRoles(courseId, showId, offset, limit),
                        new FZNetBaseSubscriber<FZResponse<List<FZShowDubedRole>>>() {
                            @Override
                            public void showMiniToastDialog(FZResponse<List<FZShowDubedRole>> data) {
                                super.showMiniToastDialog(data);
                                // Three outcomes: a non-empty page is appended and
                                // showDubedRoles(true) is called; an empty page after earlier ones
                                // calls showDubedRoles(false); an empty first page hides the
                                // section. Example: a first page of 20 roles, then
                                // loadNextRoles(true) moves the offset to 20, and an empty second
                                // page yields showDubedRoles(false).
                                if (refactor.common.utils.FZUtils
                                        .isNotEmpty(data.data)) {
                                    dubedRoles.addAll(data.data);
                                    view.showDubedRoles(true);
                                } else {
                                    if (refactor.common.utils.FZUtils
                                            .isNotEmpty(dubedRoles)) {
                                        view.showDubedRoles(false);
                                    } else {
                                        // 没有数据,隐藏title
                                        view.hideDubedRoles();
                                    }
                                }
                            }
                        }));
    }

    /**
     * Loads one page of 20 recommended works for this course at moreShowOffset, appends them to
     * showItems after the title row, and logs an exposure event for each work.
     */
    private void loadMoreShows() {
        subscriptions.a(
                FZNetBaseSubscription.subscribe(requestApi.
                                getMoreShows(String.valueOf(dubbing.course_id), moreShowOffset, 20),
                        new FZNetBaseSubscriber<FZResponse<List<MoreShowEntity>>>() {
                            @Override
                            public void showMiniToastDialog(FZResponse<List<MoreShowEntity>> data) {
                                super.showMiniToastDialog(data);
                                List<MoreShowEntity> entities = data.data;
                                // This page's rows are gathered here first, so the advert can be
                                // placed by its position within the page before the whole page is
                                // appended.
                                List showItemsMoreList = new ArrayList<>();
                                if (refactor.common.utils.FZUtils.isNotEmpty(entities)) {
                                    // The title row is added once, before the first non-empty
                                    // page.
                                    if (!showItems.contains(moreShowTitle)) {
                                        showItems.add(moreShowTitle);
                                    }
                                    for (MoreShowEntity entity : entities) {
                                        showItemsMoreList.add(MoreShow.fromEntity(entity));
                                        moreShows.add(MoreShow.fromEntity(entity));
                                        // 神策打点
                                        trackWorksRecommend(entity.uid + "", entity.id + "", entity.course_id + "");
                                    }
                                    // Only the work's first advert is considered; the
                                    // showItems.contains(ad) check keeps later pages from
                                    // inserting it again.
                                    FZAdvertBean ad = null;
                                    if (refactor.common.utils.FZUtils.isNotEmpty(dubbing.getAdver())) {
                                        ad = dubbing.getAdver().get(0);
                                    }
                                    if (showItems.contains(moreShowTitle) && ad != null && !showItems.contains(ad)) {
                                        //防止加载第二页数据时又添加广告
                                        if (entities.size() < 3) {
                                            showItemsMoreList.add(ad);
                                        } else {
                                            showItemsMoreList.add(2, ad);
                                        }
                                    }
                                    showItems.addAll(showItemsMoreList);
                                    view.refreshShowItems(true);
                                } else {
                                    // An empty page adds nothing and refreshes with false;
                                    // showItems is left as it was.
                                    view.refreshShowItems(false);
                                }
                            }
                        }));
    }

    /**
     * Requests the advert for the work's course_tag and shows it only when it carries a
     * course_recommend.
     */
    private void loadAdDetail() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).getShowDetailAd(dubbing.course_tag),
                new FZNetBaseSubscriber<FZResponse<ShowDetailAd>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<ShowDetailAd> data) {
                        super.showMiniToastDialog(data);
                        ShowDetailAd ad = data.data;
                        if (ad != null && ad.course_recommend != null) {
                            view.showDetailAd(ad);
                        }
                    }
                }));
    }

    /**
     * 获取vip广告
     */
    private void loadVipAds() {
        // Fetches "vip_marketing" adverts for slots 3, 4 and 5 in one combined subscription; the
        // combining lambda stores the first advert of each non-empty response in VipAdHelper under
        // the same slot number, and a slot whose response is empty stays unset.
        FZRequestApi api = FZNetManager.getInstance().getRequestApi();
        Observable<FZResponse<List<FZAdvertBean>>> frontObservable = api.getAdverts("vip_marketing", 3);
        Observable<FZResponse<List<FZAdvertBean>>> scoreObservable = api.getAdverts("vip_marketing", 4);
        Observable<FZResponse<List<FZAdvertBean>>> userInfoObservable = api.getAdverts("vip_marketing", 5);
        subscriptions.a(FZNetBaseSubscription.subscribe(Observable.a(frontObservable, scoreObservable, userInfoObservable, (response, response2, response3) -> {
            if (FZUtils.isNotEmpty(response.data)) {
                VipAdHelper.getInstance().putAdvert(3, response.data.get(0));
            }
            if (FZUtils.isNotEmpty(response2.data)) {
                VipAdHelper.getInstance().putAdvert(4, response2.data.get(0));
            }
            if (FZUtils.isNotEmpty(response3.data)) {
                VipAdHelper.getInstance().putAdvert(5, response3.data.get(0));
            }
            // The lambda returns a freshly built response with status 1 in place of the three
            // advert lists, which have already been consumed above.
            FZResponse responses = new FZResponse();
            responses.status = 1;
            return responses;
        }), new FZNetBaseSubscriber<>()));
    }

    /**
     * Loads the first 5 users who dubbed this course and passes them to the view and to the
     * introduce row; an empty result changes nothing, and the empty showToast hides any message.
     */
    private void loadDubedUsers() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).getDubedUsers(0, 5, String.valueOf(dubbing.course_id)),
                new FZNetBaseSubscriber<FZResponse<List<FZShowDubedUser>>>() {
                    @Override
                    public void showToast(String msg) {
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZShowDubedUser>> data) {
                        if (refactor.common.utils.FZUtils.isNotEmpty(data.data)) {
                            view.showDubedUsers(data.data);
                            introduce.setDubedUsers(data.data);
                        }
                    }
                }));
    }

    /**
     * Builds the word part of the report from the bad and good words the work already carries;
     * bindDubbing calls it only after setting dubbing.reportHandle and finding badWords non-empty.
     */
    private void reportWords() {
        List<FZShowResult.GoodWordsBean> goodWords = dubbing.goodWords;
        List<FZShowResult.BadWordsBean> badWords = dubbing.badWords;

        // 通用词
        List<GradeResult.WordResult> generalWords = new ArrayList<>();
        for (int i = 0; i < badWords.size(); i++) {
            FZShowResult.BadWordsBean.DetailsBean word = badWords.get(i).details;
            // The details object is what gets listed, so the audio URL is copied onto it from the
            // enclosing bad word.
            word.audioUrl = badWords.get(i).audioUrl;
            generalWords.add(word);
        }
        FZDubbingReportPresenter.buildGeneralWords(generalWords, dubbing.reportHandle, phoneticMap, 3);

        FZDubbingReportPresenter.buildFineWords(goodWords, dubbing.reportHandle);
        view.refreshReport(dubbing);
    }

    @Override
    public void shareShow() {
        // Only a work with is_share of 1 or more is reported to the server; both callbacks ignore
        // the result.
        if (dubbing.is_share >= 1) {
            // 通知服务端
            subscriptions.a(
                    FZNetBaseSubscription.subscribe(
                            ((FZShowDubModel) model).reportShare(showId),
                            new FZNetBaseSubscriber() {
                                @Override
                                public void showToast(String msg) {
                                    // 没必要处理
                                }

                                @Override
                                public void showMiniToastDialog(FZResponse data) {
                                }
                            }));
        }
    }


    /**
     * Called from trackBrowse; works out whether the viewer must pay for the course and sets
     * courseLoaded in both callbacks.
     */
    public void loadCourseDetail(String courseId) {
        subscriptions.add(FZNetBaseSubscription.subscribe(((FZShowDubModel) model).getCourseDetail(courseId),
                new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                    @Override
                    public void showToast(String msg) {
                        // The error view is shown and needPay keeps its previous value.
                        view.showError();
                        courseLoaded = true;
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZCourseDetail> data) {
                        FZUser user = FZLoginManager.getInstance().getUser();
                        // For a work with a non-empty audio field, the video field is replaced by
                        // the course's video_srt.
                        if (!FZStringUtils.isEmpty(dubbing.audio)) { //原音
                            dubbing.video = data.data.video_srt;
                        }
                        //是否可看判断   课程需要购买并且已购买  或者不需要购买时再看vip相关   其余按照需要购买处理
                        if ((data.data.isNeedBuy() && data.data.albumIsBuy()) || (!data.data.isNeedBuy())) {
                            //判断是否是vip课程
                            if (data.data.is_vip == 0 || (data.data.is_vip == 1 && user.is_vip == 1)) {
                                //可看
                                needPay = false;
                            } else {
                                // needPay ends false only when the course needs no purchase or its
                                // album is bought, and it is either not VIP (is_vip 0) or the user
                                // is VIP. Example: a bought album with is_vip 1 and a user whose
                                // is_vip is 0 reaches here with needPay true.
                                needPay = true;
                            }
                        } else {
                            needPay = true;
                        }
                        courseLoaded = true;
                    }
                }));
    }

    /**
     * Sends the opposite of the current like state and changes the local state and count only
     * after the response.
     */
    @Override
    public void toggleSupport() {
        if (supportRequesting) {
            return;
        }
        supportRequesting = true;
        // The request asks for 1 when is_support is not 1 and for 0 when it is; showId must parse
        // as an int for Integer.parseInt.
        subscriptions.a(
                FZNetBaseSubscription.subscribe(
                        model.support(Integer.parseInt(showId),
                                dubbing.uid,
                                dubbing.is_support != 1 ? 1 : 0),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void showToast(String msg) {
                                super.showToast(msg);
                                supportRequesting = false;
                            }

                            @Override
                            public void showMiniToastDialog(FZResponse data) {
                                // Cleared in both callbacks so the next tap is accepted.
                                supportRequesting = false;
                                //在成功后再去反写作品点赞数和状态
                                if (dubbing.is_support == 1) {
                                    dubbing.is_support = 0;
                                    dubbing.supports--;
                                } else {
                                    dubbing.is_support = 1;
                                    dubbing.supports++;
                                }
                                // The praised flag mirrors the new is_support; the like report and
                                // tracking events below run only when the work is now liked.
                                viewModel.isPraised.setValue(dubbing.is_support == 1);
                                if (dubbing != null && dubbing.is_support == 1) {
                                    FZLoveReportManager.getInstance().sendReport(dubbing, "like");
                                    // Tracking errors are caught and dropped so they cannot
                                    // interrupt the like that has already been applied.
                                    try {
                                        FZSensorsTrack.trackEventWithPairs("Production_Interact",
                                                "Production_Like", "作品点赞",
                                                "Production_Tag", dubbing.tag,
                                                "Producer_ID", dubbing.uid + "",
                                                "Production_ID", dubbing.id + "");
                                        //运营数据
                                        FZSensorsTrack.trackEventWithPairs("support",
                                                "show_id", dubbing.id,
                                                "author_id", dubbing.uid + "",
                                                "is_album", dubbing.isalbum == 1,
                                                "album_title", dubbing.album_title,
                                                "video_title", dubbing.video,
                                                "video_id", dubbing.course_id,
                                                "video_difficulty", dubbing.dif_level,
                                                "video_classify", dubbing.category,
                                                "event_attribute", dubbing.nature,
                                                "is_cooperate", dubbing.isCooperation(),
                                                "is_describe", !TextUtils.isEmpty(dubbing.info),
                                                "support_type", "点赞作品"
                                        );
                                    } catch (Exception e) {
                                    }
                                }
                            }

                        }));
    }

    @Override
    public String getNoPermissionHint() {
        return noPermissionHint;
    }

    @Override
    public void loadNextMoreShows() {
        // The offset moves before the request, so pages start at 0, 20, 40 and so on; refresh
        // resets it to 0.
        moreShowOffset += 20;
        loadMoreShows();
    }

    @Override
    public List<Object> getShowItems() {
        // Returns the live list, not a copy; rows added later by loadMoreShows and trackBrowse
        // appear in it.
        return showItems;
    }

    @Override
    public List<FZShowDubedRole> getDubedRoles() {
        return dubedRoles;
    }

    /**
     * Checks dubbing permission for the work's course and album and sets commentEnabled from the
     * outcome.
     */
    void checkCoursePermission() {
        subscriptions.a(FZNetBaseSubscription.subscribe(
                new FZCourseModel().checkDubPermission("" + dubbing.course_id, "" + dubbing.album_id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        // 配音权限有问题时不显示评论,否则显示
                        if (msg == null || !msg.equals(FZNetBaseSubscriber.defaultErrorMessage)) {
                            // A null message still disables comments but keeps the default hint; a
                            // message equal to the default network error skips this block and
                            // leaves commentEnabled as it was.
                            if (msg != null) {
                                noPermissionHint = msg;
                            }
                            commentEnabled = false;
                        }

                    }

                    @Override
                    public void showMiniToastDialog(FZResponse data) {
                        commentEnabled = true;
                    }
                }));
    }

    /**
     * Fetches whether the viewer liked this show; a null payload leaves is_support unchanged, and
     * the view is refreshed either way.
     */
    void loadSupportState() {
        subscriptions.a(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).getSupportState(showId),
                new FZNetBaseSubscriber<FZResponse<Support>>() {
                    @Override
                    public void showToast(String msg) {
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<Support> response) {
                        if (response.data != null) {
                            dubbing.is_support = response.data.is_support;
                        }
                        view.refreshSupport(dubbing);
                    }
                }));
    }

    @Override
    public String getGrade() {
        return grade;
    }

    public List<MoreShow> getMoreShows() {
        return moreShows;
    }

    @Override
    public boolean isFromHistory() {
        return fromHistory;
    }

    /**
     * Asks the server for the opposite of the work's current hidden state and updates is_hide
     * locally after the response; the progress indicator is hidden in both callbacks.
     */
    public void toggleHide() {
        view.showProgress();
        subscriptions.a(FZNetBaseSubscription.subscribe(
                this.model.getApi().setShowHide(this.showId, !dubbing.isShowHide() ? 1 : 0),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String str) {
                        super.showToast(str);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse fZResponse) {
                        super.showMiniToastDialog(fZResponse);
                        // Uses the same expression as the request, evaluated before is_hide
                        // changes, so the local value matches what was sent.
                        dubbing.is_hide = !dubbing.isShowHide() ? 1 : 0;
                        view.hideProgress();
                        view.showToast("设置成功");
                    }
                }));
    }

    @Override
    public String getCourseIdList() {
        return courseIdList;
    }

    @Override
    public boolean isNeedPay() {
        return needPay;
    }

    @Override
    public String getPageName() {
        return "作品页";
    }

    @Override
    public String getType() {
        return dubbingType;
    }

    /**
     * Runs only with a non-empty grade and courseId and a grade above 0, and shows exercises only
     * when the response status is 1.
     */
    public void loadWordExercise() {
        if (!TextUtils.isEmpty(grade) && !TextUtils.isEmpty(courseId)) {
            // grade must be numeric text, since parseInt throws on anything else.
            int gradeInt = Integer.parseInt(grade);
            if (gradeInt <= 0) {
                return;
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    ((FZShowDubModel) model).getWordExercises(gradeInt, courseId),
                    new FZNetBaseSubscriber<FZResponse<List<FZWordExercise>>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZWordExercise>> response) {
                            if (response.status == 1) {
                                view.showWordExercises(response.data);
                            }
                        }

                        @Override
                        public void showToast(String msg) {
                        }
                    }));
        }
    }

    @Override
    public DubbingArt getDubbing() {
        return dubbing;
    }

    @Override
    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    @Override
    public String getHasWordExercise() {
        return hasWordExercise;
    }

    /**
     * Returns null unless the newer course detail has loaded and its is_jk is not "0".
     */
    @Override
    public FZShowDubContract.JKDelegate getJkDelegate() {
        if (courseDetail != null && !"0".equals(courseDetail.is_jk)) {
            return () -> {
                // The user and purchase state are read each time the delegate is called, not when
                // it is created; it answers true for a user who is not SVIP and has not bought the
                // course.
                FZUser user = FZLoginManager.getInstance().getUser();
                if (!user.isSVip() && !courseDetail.hasBuy()) {
                    return true;
                }
                return false;
            };
        }
        return null;
    }

    @Override
    public boolean isCourseLoaded() {
        return courseLoaded;
    }

    @Override
    public boolean needBuy() {
        // True only when the detail has loaded, the course is not bought, and is_needbuy is "1".
        if (courseDetail != null && !courseDetail.hasBuy()) {
            return "1".equals(courseDetail.is_needbuy);
        }
        return false;
    }

    /**
     * Logs one exposure event for each recommended work that loadMoreShows adds.
     */
    private void trackWorksRecommend(String uid, String showId, String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("qpy_user_id", uid);
        params.put("show_id", showId);
        params.put("course_id", courseId);
        params.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("works_recommend", params);
    }

    /**
     * Shows loading, then either binds the DubbingArt preloaded by the wrapper or fetches it by
     * showId; both paths then bind the work, load the detail advert and load the course.
     */
    @Override
    public void loadData() {
        view.showLoading();
        // The wrapper is asked again only when the constructor's lookup produced neither an id nor
        // a work.
        if (dubbing == null && TextUtils.isEmpty(showId)) {
            showId = wrapperPresenter.getShowId(position);
            params.objectId = showId;
            dubbing = wrapperPresenter.getDubbing(position);
        }

        if (dubbing != null) {
            // Subtitles are fetched only for new-style cooperation works.
            if (dubbing.isNewCooperation()) {
                loadSrt(dubbing.course_subtitle_en);
            }
            bindDubbing(false);
            loadAdDetail();
            // 去验证课程状态
            loadCourse(String.valueOf(dubbing.course_id));
        } else {
            subscriptions.a(FZNetBaseSubscription.subscribe(
                    ((FZShowDubModel) model).getShowDetail(showId),
                    new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {

                        @Override
                        public void showToast(String msg) {
                            view.showErrorHint(msg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<DubbingArt> data) {
                            // In this path loadCourse runs before binding, while the preloaded
                            // path binds first; advert impressions are tracked only for a fetched
                            // work.
                            if (data.data != null) {
                                dubbing = data.data;
                                // 去验证课程状态
                                loadCourse(String.valueOf(dubbing.course_id));

                                if (dubbing.isNewCooperation()) {
                                    loadSrt(dubbing.course_subtitle_en);
                                }

                                bindDubbing(false);
                                loadAdDetail();

                                // No adverts means no impressions; the early return skips only
                                // that tracking.
                                if (!refactor.common.utils.FZUtils.isNotEmpty(dubbing.getAdver())) {
                                    return;
                                }
                                // Each advert is logged with the position indexOf finds for it in
                                // the advert list.
                                for (FZAdvertBean ad : dubbing.getAdver()) {
                                    AdTrack.trackAdImpression("作品页资源位", ad.title, ad.id, dubbing.getAdver().indexOf(ad));
                                }
                            } else {
                                view.showError();
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadNextRoles(boolean isPaged) {
        // false reloads the current offset; true first moves to the next page of 20.
        if (isPaged) {
            roleOffset += 20;
        }
        loadDubedRoles();
    }

    @Override
    public String getDubType() {
        return dubType;
    }

    /**
     * Decides whether the viewer may see a score report and builds it when allowed. isComment
     * picks the ending: false leads into trackBrowse, which fills the page, and true only
     * refreshes the report.
     */
    @Override
    public void bindDubbing(boolean isComment) {
        // Word exercises load before the null check, so they are requested even when no work is
        // known.
        loadWordExercise();

        if (dubbing == null) {
            return;
        }
        // The forbidden-comment flag goes both to the inherited params and to the view model.
        params.isForbiddenComment = dubbing.isForbiddenComment();
        viewModel.isEnglishTalkDay.setValue(dubbing.isEnglishTalkDay());
        viewModel.isForbiddenComment.setValue(dubbing.isForbiddenComment());

        // 仅自己的可评分作品可看报告
        if (dubbing.uid != FZLoginManager.getInstance().getUser().uid || !(dubbing.isCanScore() && dubbing.isOverCurrentVersion())) {
            // Works of other users, and own works that cannot be scored or fail
            // isOverCurrentVersion, take this path with no report.
            if (!isComment) {
                trackBrowse();
            } else {
                view.refreshReport(null);
            }
            return;
        }

        try {
            // An empty grade JSON from the Intent falls back to the work's own evaluation JSON.
            if (FZUtils.isNullOrEmpty(gradeResultJson)) {
                gradeResultJson = this.dubbing.evalue_original_json;
            }
            // A parse failure is only printed; dubReports then keeps its earlier value, which is
            // null on first use.
            dubReports = new Gson().fromJson(gradeResultJson, new TypeToken<List<FZDubReport>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (FZUtils.isNotEmpty(dubReports)) {
            // Scored here means at least one sentence has a gradeResult.
            boolean isScored = false;
            for (FZDubReport r : dubReports) {
                if (!FZUtils.isNullOrEmpty(r.gradeResult)) {
                    isScored = true;
                    break;
                }
            }

            // The explain dictionary is fetched only when a VIP user has scored sentences, or the
            // first report is an app report with scored sentences, or the work is a light show;
            // otherwise the report is shown without a handle. Example: a non-VIP user, scored
            // sentences, a first report that is not an app report and a work that is not a light
            // show take this early path.
            if (!(FZLoginManager.getInstance().getUser().isVip() && isScored) && !(isScored && dubReports.get(0).isAppReport()) && !dubbing.getIsLightShow()) {
                dubbing.canShowReport = true;

                if (!isComment) {
                    trackBrowse();
                } else {
                    view.refreshReport(null);
                }
                return;
            }

            // The phonetic explanations must arrive before the handle is built, because the map
            // made from them is passed to buildGeneralWords.
            subscriptions.add(FZNetBaseSubscription.subscribe(new FZDubModel().getExplain(), new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
                @Override
                public void showToast(String msg) {
                    // When the explain request yields a message, the page continues as if there
                    // were no report handle.
                    dubbing.canShowReport = true;
                    if (!isComment) {
                        trackBrowse();
                    } else {
                        view.refreshReport(null);
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZExplain> data) {
                    // Without explanations the callback returns before building any handle.
                    if (data.data == null || !FZUtils.isNotEmpty(data.data.explains)) {
                        return;
                    }

                    try {
                        Map<String, FZExplain.Phonetic> phoneticMap = new HashMap<>();
                        // The field points at the map before it is filled, so it holds every entry
                        // once the loop ends; a repeated ssound_dict keeps the later entry.
                        FZShowDubPresenter.this.phoneticMap = phoneticMap;
                        for (FZExplain.Phonetic p : data.data.explains) {
                            phoneticMap.put(p.ssound_dict, p);
                        }

                        FZDubReportHandle handle = new FZDubReportHandle();

                        // 有一句没评分则不算全部评分
                        boolean isScored = true;
                        // isAllScored is stricter than the earlier check: a single sentence
                        // without a gradeResult makes it false.
                        for (FZDubReport r : dubReports) {
                            if (FZUtils.isNullOrEmpty(r.gradeResult)) {
                                isScored = false;
                                break;
                            }
                        }
                        handle.isAllScored = isScored;
                        // 分数相关
                        FZDubbingReportPresenter.computeAverageScores(dubReports, handle, dubbing.evalue_type);
                        // 精彩句子
                        FZDubbingReportPresenter.buildFineSentences(dubReports, handle, dubbing.evalue_type);
                        // 有待加强的句子
                        FZDubbingReportPresenter.buildGeneralSentences(dubReports, handle, 3, dubbing.evalue_type);

                        // The handle is attached to the work here, and reportWords and
                        // applyShowResult later write the word lists into it.
                        dubbing.reportHandle = handle;
                        dubbing.canShowReport = true;
                        // The report total is forced to the work's own score. Example: a computed
                        // total of 87 against a stored score of 90 becomes 90.
                        if (dubbing.reportHandle.totalScore != dubbing.score) {
                            // 报告与作品分数做同步
                            dubbing.reportHandle.totalScore = dubbing.score;
                        }

                        // A work without bad words gets them from the server through
                        // loadShowResult, whose callback refreshes the report later; a work that
                        // has them builds the word lists now.
                        if (dubbing.badWords == null || dubbing.badWords.size() <= 0) {
                            FZShowDubPresenter.this.loadShowResult(gradeResultJson);
                        } else {
                            reportWords();
                        }

                        if (!isComment) {
                            trackBrowse();
                        } else {
                            view.refreshReport(dubbing);
                        }
                    } catch (Exception e) {
                        // Any failure while building leaves canShowReport true and continues
                        // without a report.
                        dubbing.canShowReport = true;
                        if (!isComment) {
                            trackBrowse();
                        } else {
                            view.refreshReport(null);
                        }
                    }
                }
            }));
            // The explain callbacks finish the binding, so the synchronous path stops here.
            return;
        }
        // Reached when no sentence reports were parsed.
        dubbing.canShowReport = true;
        if (!isComment) {
            trackBrowse();
        } else {
            view.refreshReport(null);
        }
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public List<Srt> getSrtList() {
        return srtList;
    }

    /**
     * Reports a play to the server; both callbacks ignore the result.
     */
    @Override
    public void reportPlay() {
        subscriptions.a(
                FZNetBaseSubscription.subscribe(
                        ((FZShowDubModel) model).reportPlay(),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void showToast(String msg) {
                                // 无UI显示，无所谓
                            }

                            @Override
                            public void showMiniToastDialog(FZResponse data) {
                                // 无需返回值
                            }
                        }));
    }

    /**
     * Forwards the loading state to the wrapper when there is one.
     */
    @Override
    public void setLoading(boolean b) {
        if (wrapperPresenter != null) {
            wrapperPresenter.setLoading(b);
        }
    }

    /**
     * Reloads the page for another show id: paging and rows are reset, the new work is fetched,
     * and bindDubbing runs again. Unlike loadData it does not load the course or subtitles, so
     * courseDetail and srtList keep their earlier values.
     */
    public void refresh(String showId) {
        this.showId = showId;
        moreShowOffset = 0;
        // Clearing the rows lets trackBrowse add the holders again and loadMoreShows rebuild from
        // page 0 with the title row.
        showItems.clear();
        moreShows.clear();
        subscriptions.a(FZNetBaseSubscription.subscribe(((FZShowDubModel) model).getShowDetail(this.showId),
                new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {
                    @Override
                    public void showToast(String msg) {
                        view.showErrorHint(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<DubbingArt> data) {
                        if (data.data != null) {
                            dubbing = data.data;
                            bindDubbing(false);
                            loadAdDetail();

                            if (!refactor.common.utils.FZUtils.isNotEmpty(dubbing.getAdver())) {
                                return;
                            }
                            for (FZAdvertBean ad : dubbing.getAdver()) {
                                AdTrack.trackAdImpression("作品页资源位", ad.title, ad.id, dubbing.getAdver().indexOf(ad));
                            }
                        } else {
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Unfollows a cooperator; on response the cooperator's following flag is flipped and the
     * cooperator list redrawn, and progress is hidden in either callback.
     */
    @Override
    public void unfollowCooperator(DubbingArt.Cooperator cooperator) {
        view.showProgress();
        subscriptions.a(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).unfollow(cooperator.uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse data) {
                        super.showMiniToastDialog(data);
                        view.hideProgress();
                        cooperator.setFollowing(!cooperator.isFollowing());
                        view.refreshCooperators();
                    }
                }));
    }

    /**
     * Turns the comment at position into a DanMu item, and requests more comments when the caller
     * nears the end of the loaded list.
     */
    @Override
    public DanMu getDanMu(int position) {
        // Reloads when exactly 5 comments remain from position, more exist and none are loading.
        // Example: with 20 comments, position 15 triggers reloadComments, while 14 or 16 do not.
        if (latestComments.size() > 0 && hasMore && latestComments.size() - position == 5 && !loading) {
            reloadComments();
        }
        if (position < latestComments.size()) {
            FZIComment c = latestComments.get(position);
            String text = c.getComment();
            DanMu t = new DanMu("");
            // Audio comments, comments over 50 characters and the blocked-comment placeholder give
            // a DanMu with empty text rather than null.
            if (!refactor.common.utils.FZUtils.isStringEmpty(c.getAudio()) || text.length() > 50
                    || "该评论已被屏蔽".equals(text)) {
                // do nothing
            } else {
                t.setText(text);
            }
            return t;
        } else {
            // null only when position is past the loaded comments.
            return null;
        }
    }

    void ensureDefaults() {
    }

    /**
     * Runs once the work is bound: it loads the course detail, logs the browse event, then fills
     * showItems and starts the remaining loads. A work the device may not play returns early for
     * anyone but its author.
     */
    void trackBrowse() {
        loadCourseDetail("" + dubbing.course_id);
        FZLog.logInfo(logTag, "loadData .. in ..");
        // Any exception while building the event is swallowed so the page setup below still runs.
        try {
            String expId = "";
            String strategyId = "";
            String requestId = "";
            String retrieveId = "";
            int recomRrcesouType = 0;
            // Recommendation ids for this show come from courseVideoMap and default to empty
            // strings and 0 when the entry is absent or was cleared after an earlier browse.
            if (FZSensorsConstant.courseVideoMap.get(this.showId) != null) {
                expId = FZSensorsConstant.courseVideoMap.get(this.showId).getExpId();
                strategyId = FZSensorsConstant.courseVideoMap.get(this.showId).getStrategyId();
                requestId = FZSensorsConstant.courseVideoMap.get(this.showId).getRequestId();
                retrieveId = FZSensorsConstant.courseVideoMap.get(this.showId).getRetrieveId();
                recomRrcesouType = FZSensorsConstant.courseVideoMap.get(this.showId).getDateFrom();
            }
            String activityType = "";
            if (entrance == 1 || entrance == 2) {
                activityType = "作品页左右滑动";
            }
            if (TextUtils.isEmpty(guessFrom)) {
                guessFrom = "";
            }
            if (TextUtils.isEmpty(worksType)) {
                worksType = "";
            }
            // Albums are labelled VIP before paid; works that are not albums keep "普遍". Example:
            // isalbum 1, not a VIP course, is_needbuy 2 gives "收费".
            String albumType = "普遍";
            if (this.dubbing.isalbum == 1) {//专辑
                if (this.dubbing.isVipCourse()) {
                    albumType = "VIP";
                } else if (this.dubbing.is_needbuy != 0) {
                    albumType = "收费";
                }
            }
            FZSensorsTrack.trackEventWithPairs("works_browse",
                    "from", fromPage,
                    "is_album", dubbing.isalbum > 0,
                    "album_title", "" + this.dubbing.album_title,
                    "video_title", "" + this.dubbing.course_title,
                    "show_id", dubbing.id,
                    "from", "" + fromPage,
                    "author_id", dubbing.uid + "",
                    "is_cooperate", dubbing.isCooperation(),
                    "video_id", this.dubbing.course_id + "",
                    "video_difficulty", this.dubbing.dif_level + "",
                    "video_classify", this.dubbing.category + "",
                    "event_attribute", this.dubbing.nature + "",
                    "strategy_id", strategyId,
                    "exp_id", expId,
                    "request_id", requestId,
                    "retrieve_id", retrieveId,
                    "is_describe", !TextUtils.isEmpty(dubbing.info),
                    "IsFrom", activityType,
                    "guess_type", FZSensorsConstant.getRecommendTypeName(recomRrcesouType),
                    "guess_from", "个性化推荐来源",
                    "works_type", worksType,
                    "guess_from", guessFrom,
                    "is_seconds", false,
                    "is_vip", this.dubbing.isVipCourse() + "",
                    "is_free", this.dubbing.is_needbuy == 0,
                    "is_album", this.dubbing.isalbum == 1 ? "true" : "false",
                    "album_id", this.dubbing.getAlbumId(),
                    "album_tag", this.dubbing.album_tag,
                    "album_classify", this.dubbing.category_name,
                    "series_name", this.dubbing.series_name,
                    "teaching_material_press", this.dubbing.publish_name,
                    "teaching_material_grade", this.dubbing.dif_volume,
                    "is_teaching_materials", this.dubbing.is_classic == 1,
                    "album_type", albumType,
                    "support_frequency", this.dubbing.supports);
            //已统计过的，先设为空，不统计两次
            FZSensorsConstant.courseVideoMap.put("" + showId, null);
        } catch (Exception ignored) {

        }

        // The return skips onShowLoaded, row setup and all later loads.
        if (!dubbing.isPermitShow() && dubbing.uid != FZLoginManager.getInstance().getUser().uid) {
            view.showErrorHint("由于设备限制，该视频暂时无法播放哦～");
            return;
        }

        // The wrapper learns the work is ready only after the play-permission check passes.
        if (wrapperPresenter != null) {
            wrapperPresenter.onShowLoaded(dubbing, position);
        }

        // The comment id and rank from the Intent are handed to the work.
        dubbing.locationCommentId = commentId;
        dubbing.locationCommentRankRow = commentStart;

        // These params feed the inherited comment presenter.
        params.commentUid = dubbing.uid + "";
        params.totalComments = dubbing.comments;
        params.objectUid = dubbing.uid;
        params.report_url = dubbing.report_url;

        // Row order on a first bind: cooperation (for cooperation works), introduce, report, then
        // the recommendation title and works that loadMoreShows appends. The introduce and report
        // holders get the current work on every call; the cooperation holder is set only when
        // first added.
        if (dubbing.isCooperation() && !showItems.contains(cooperation)) {
            cooperation.setDubbingArt(dubbing);
            showItems.add(cooperation);
        }

        introduce.setShow(dubbing);
        if (!showItems.contains(introduce)) {
            showItems.add(introduce);
        }

        dubReport.setDubbingArt(dubbing);
        if (!showItems.contains(dubReport)) {
            showItems.add(dubReport);
        }

        view.refreshShowItems(false);
        view.showDubbing(dubbing);
        loadMoreShows();
        loadSupportState();
        // Dubbed users load only when show_peoples is above 0.
        if (dubbing.show_peoples > 0) {
            loadDubedUsers();
        }
        ensureDefaults();
        checkCoursePermission();

        loadInitial();

        // VIP adverts are fetched when any of slots 3, 4 or 5 is still unset in VipAdHelper.
        if (VipAdHelper.getInstance().getAdvert(3) == null || VipAdHelper.getInstance().getAdvert(4) == null || VipAdHelper.getInstance().getAdvert(5) == null) {
            loadVipAds();
        }
    }

    /**
     * Follows a cooperator and flips its following flag on response; the works_click event is
     * logged right away, before the response arrives.
     */
    @Override
    public void followCooperator(DubbingArt.Cooperator cooperator) {
        view.showProgress();
        subscriptions.a(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).follow(cooperator.uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse data) {
                        super.showMiniToastDialog(data);
                        view.hideProgress();
                        cooperator.setFollowing(!cooperator.isFollowing());
                        view.refreshCooperators();
                    }
                }));
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_position", "关注");
        FZSensorsTrack.trackEventMap("works_click", properties);
    }

    @Override
    public void followUser(String uid) {
        subscriptions.a(FZNetBaseSubscription.subscribe(
                ((FZShowDubModel) model).follow(uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        // On response the work's follow flag and the view model flag are set to
                        // followed; no showToast override is given here.
                        dubbing.is_following = 1;
                        viewModel.isFollowed.setValue(true);
                    }
                }));
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_position", "关注");
        FZSensorsTrack.trackEventMap("works_click", properties);
    }

    /**
     * Server-side counterpart of reportWords: fills the report handle from the grading result and
     * copies each bad word's index rather than its audio URL. dubbing.reportHandle and phoneticMap
     * are both set before bindDubbing calls loadShowResult.
     */
    private void applyShowResult(FZShowResult gradeResult) {
        List<FZShowResult.GoodWordsBean> goodWords = gradeResult.goodWords;
        List<FZShowResult.BadWordsBean> badWords = gradeResult.badWords;

        // 通用词
        List<GradeResult.WordResult> generalWords = new ArrayList<>();
        for (int i = 0; i < badWords.size(); i++) {
            FZShowResult.BadWordsBean.DetailsBean word = badWords.get(i).details;
            word.index = badWords.get(i).index;
            generalWords.add(word);
        }
        FZDubbingReportPresenter.buildGeneralWords(generalWords, dubbing.reportHandle, phoneticMap, 3);

        FZDubbingReportPresenter.buildFineWords(goodWords, dubbing.reportHandle);
        view.refreshReport(dubbing);
    }

    @Override
    public void recordAdvertClick(String id, String openType) {
        // Reports an advert event; the empty showToast keeps any message from being shown.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(id, openType), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
            }
        }));
    }
}
