/*
 * Runs the audio detail page of an FM course. It keeps the course's lessons and which one is
 * current, and builds one mixed list of rows for the view: the empty placeholder, the hot and
 * recent comment titles, the comment rows and a load-more row. It listens to the shared audio
 * player through onStateChanged and onProgress, so the current index, the playing flags and the
 * progress follow playback, and the comments are rebuilt when the lesson changes. The lessons
 * arrive ready from the constructor, or subscribe fetches them with loadCourseDetail. The EventBus
 * registration and the player listener last until unsubscribe, and every request is added to
 * subscriptions.
 */
package refactor.business.learn.presenter;

import android.text.TextUtils;

import com.welvonor.publicutils.FilePathUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.util.OtherUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import refactor.business.FZAppConstants;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.event.FZEventCoursePaySuccess;
import refactor.business.event.FZEventFmCollect;
import refactor.business.event.FZEventFmSubscribe;
import refactor.business.event.FZEventUpdateFmCommentCount;
import refactor.business.learn.contract.FZFmCourseAudioDetailContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZCollection;
import refactor.business.learn.model.bean.FZFmAudioComment;
import refactor.business.learn.model.bean.FZFmAudioHeader;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.view.FmSrtLanguage;
import refactor.business.learn.view.viewholder.FZFmAudioCommentEmptyVH;
import refactor.business.learn.view.viewholder.FmAudioSrtVH;
import refactor.business.login.model.FZUser;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZSimplePresenter;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZCommentTitle;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.utils.FZStringUtils;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * Serves two callers: the view calls it through the contract and reads the rows back with
 * getItems(), and the player calls it back as an AudioPlayListener once subscribe has added it.
 */
public class FZFmCourseAudioDetailPresenter extends FZSimplePresenter<FZFmCourseAudioDetailContract.View, FZLearnModel> implements FZFmCourseAudioDetailContract.Presenter, FZAudioPlaysevice.AudioPlayListener {
    /**
     * The course's lessons in play order. currentIndex indexes this list, and after
     * refreshContentState each lesson's position equals its index here.
     */
    private List<FZFmCourseContent> courseContents = new ArrayList<>();
    /**
     * Holds the same lesson objects as courseContents in the same order, typed as FZIAudio. It is
     * handed to the player as the whole queue, so a position the player reports can index
     * courseContents directly.
     */
    private List<FZIAudio> audioList = new ArrayList<>();
    /**
     * The rows the view renders, of mixed types. A typical full state is hotTitle, hot rows,
     * commentTitle, recent rows and loadMoreItem. emptyItem stands in while no comment rows are
     * present.
     */
    private List<Object> listItems = new ArrayList<>();
    private List<FmAudioSrtVH.FmAudioSrt> srtList = new ArrayList<>();
    private FZFmAudioHeader header = new FZFmAudioHeader();
    private FZFmAudioCommentEmptyVH.Empty emptyItem = new FZFmAudioCommentEmptyVH.Empty();
    private FZCommentTitle commentTitle = new FZCommentTitle("");
    private FZCommentTitle hotTitle = new FZCommentTitle("");
    /**
     * The server offset for the next page in the loadComments and loadNextComments path.
     * reloadComments resets it to 0, and the located-comment branch sets it to the start of the
     * located page.
     */
    private int commentOffset = 0;
    /**
     * Counts the recent rows that addCommentPage and loadMoreComments have added. loadMoreComments
     * uses it as its request offset, and resetComments sets it back to 0.
     */
    private int loadedCommentCount;
    private int pageSize = 10;
    /**
     * The size of the last hot page. deleteComment lowers it when a hot row goes, and at 0 the hot
     * title is dropped.
     */
    private int hotCommentCount;
    /**
     * True while the next play() of the current index should start the track from the beginning
     * instead of resuming it. It is cleared by that play or by player states 1 and 3, and set
     * again only by state 9.
     */
    private boolean pendingPlay = true;
    /**
     * True while no comment rows have arrived. While it is set, loadNextComments does nothing and
     * emptyItem stays in listItems.
     */
    private boolean showEmptyComment = true;
    private boolean hasMoreComments = true;

    /**
     * A single shared instance, so contains() and remove() on listItems find the very row that
     * addCommentPage added.
     */
    private FZCommentLoadMore loadMoreItem = new FZCommentLoadMore("查看更多评论");

    /**
     * Cycles ALL, EN, ZH, then back to ALL in changeSrtLanguage, and decides which of the two
     * lines each subtitle row shows.
     */
    private FmSrtLanguage srtLanguage = FmSrtLanguage.ALL;

    private FZFmCourseDetail courseDetail;
    /**
     * The lesson to open. When it is above 0 after loadCourseDetail, indexOfAudio turns it into
     * currentIndex.
     */
    private int audioId;
    /**
     * Used with a lesson's comment count in rowFromCount to find the page that holds the comment
     * to locate.
     */
    private int locationRow;
    /**
     * While non-empty, the first comment load fetches and marks this comment. It is set to null
     * after the scroll, so later reloads take the plain path.
     */
    private String locationCommentId;
    private String courseId;
    private String source;
    private String learnPlanId;

    private FZUser user;

    /**
     * When true, the next onProgress for this course moves the view and the player to playPosition
     * once, then clears itself. It is set when another album's audio changes state, and forced
     * false in the constructor if something is already playing.
     */
    private boolean needSeek;
    private int currentIndex;
    // Whether the page shows the current lesson playing: the lesson's isPlaying cannot tell, as
    // the course page's presenter holds the same lessons and marks a resumed one playing first.
    private boolean shownPlaying;
    /**
     * The last progress reported for this course, used as the target the next time needSeek is
     * set.
     */
    private long playPosition;
    /**
     * The community level from the task status, copied into each comment built locally by
     * toCommentBean.
     */
    private int communityLevel;
    private int taskCommentCount;   // 任务状态中的评论数.

    public FZFmCourseAudioDetailPresenter(FZFmCourseAudioDetailContract.View view, FZLearnModel model,
                                          FZFmCourseAudioDetail courseExtra, String extra) {
        super(view, model);
        this.source = extra;
        learnPlanId = courseExtra.learnPlanId;
        courseDetail = courseExtra.fmCourseDetail;
        currentIndex = courseExtra.position;
        playPosition = courseExtra.currentDuration;
        needSeek = courseExtra.isNeedSeek;
        audioId = courseExtra.audioId;
        locationRow = courseExtra.locationCommentRankRow;
        locationCommentId = courseExtra.locationCommentId;

        // If the player is already playing, the passed-in position is not applied and playback
        // carries on from where it is.
        if(FZAudioPlayManager.getInstance().isPlaying()) {
            needSeek = false;
        }

        if (courseDetail != null) {
            courseId = courseDetail.id;

            // Only the references are copied, so these lesson objects are shared with whoever
            // built the extras, and flags set here show there too.
            courseContents.addAll(courseExtra.fmCourseContentList);
            audioList.addAll(courseContents);
            // refreshContentState reads courseDetail.isBuy(), so it can only run in this branch,
            // where the detail is present.
            refreshContentState();
        } else {
            courseId = courseExtra.fmCourseId;
        }

        // The placeholder goes in first, so the comment area shows the empty state until the first
        // page arrives or comments turn out to be forbidden.
        listItems.add(emptyItem);

        // Must be matched by the unregister in unsubscribe, or the bus keeps a reference to this
        // presenter.
        EventBus.getDefault().register(this);
        user = FZLoginManager.getInstance().getUser();
        // When courseDetail was absent, courseId has just come from fmCourseId, so the report
        // still carries the course id.
        recordAudioPlay(String.valueOf(audioId));
    }

    /**
     * Downloads the subtitle file to a single fixed cache path, so each call overwrites the last
     * file. The file is parsed into srts inside the stream, and onCompleted turns each cue into a
     * row. The first line of the cue body becomes line1 and the second becomes line2, or "" when
     * missing. Only the first cue is flagged, and the show flags come from srtLanguage.
     */
    private void downloadSrt(String url) {
        String tempPath = FZAppConstants.CACHE_DIR + "fm.srt";
        final List<Srt> srts = new ArrayList<>();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                FZNetManager.getInstance().downloadFile(url, tempPath).last().map(aFloat -> {
            OtherUtils.loadSrtFile(tempPath, srts);
            return true;
        }), new FZDefaultSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();

                // Clearing first means a second loadSrt replaces the rows instead of appending a
                // second copy.
                srtList.clear();

                for (Srt srt : srts) {
                    String[] lines = srt.getSrtBody().split("\n");
                    String line1 = lines.length >= 1 ? lines[0] : "";
                    String line2 = lines.length >= 2 ? lines[1] : "";
                    // indexOf(srt)==0 is true only for the first cue, which is the row flagged as
                    // first.
                    FmAudioSrtVH.FmAudioSrt item = new FmAudioSrtVH.FmAudioSrt(srts.indexOf(srt)==0,
                            line1, line2,
                            srt.getBeginTime(), srt.getEndTime(), srtLanguage != FmSrtLanguage.ZH,
                            srtLanguage != FmSrtLanguage.EN);
                    srtList.add(item);
                    view.refreshSrt();
                }
            }
        }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadVipAd();
        loadTaskStatus();
        if (courseDetail != null) {
            updateHeader();
        } else {
            loadCourseDetail();
        }
        FZAudioPlayManager.getInstance().addListener(this);
    }

    /**
     * A cached advert for slot 13 skips the request. Otherwise the first advert returned is cached
     * for that slot, and the view refreshes even when the list was empty.
     */
    private void loadVipAd() {
        FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(13);
        if (advert != null) {
            return;
        }
        FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();
        subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.advertListsFrom("vip_marketing", 13),
                new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> fzAdvertBeanFZResponse) {
                super.showMiniToastDialog(fzAdvertBeanFZResponse);
                if (FZUtils.isNotEmpty(fzAdvertBeanFZResponse.data)) {
                    VipAdHelper.getInstance().putAdvert(13, fzAdvertBeanFZResponse.data.get(0));
                }
                view.refreshVipAd();
            }
        }));
    }

    @Override
    public void playNext() {
        // The bounds check makes this a no-op on the last lesson. play() then moves currentIndex
        // through the player callbacks, or directly for a lesson that is not free.
        if (currentIndex < courseContents.size() - 1) {
            play(currentIndex + 1);
        }
    }

    @Override
    public boolean isLastCourse() {
        return currentIndex == courseContents.size() - 1;
    }

    @Override
    public void playPrevious() {
        if (currentIndex > 0) {
            play(currentIndex - 1);
        }
    }

    @Override
    public boolean isFirstCourse() {
        return currentIndex == 0;
    }

    @Override
    public void pause() {
        FZAudioPlayManager.getInstance().pause();
    }

    @Override
    public String getCoverUrl() {
        return source;
    }

    // 保存听力信息
    public void recordAudioPlay(String audioId){
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.reportLesson("audio", courseId, audioId),
                new FZNetBaseSubscriber()));
    }

    /**
     * Fetches the course detail, then page 0 of its lessons. flatMap makes this sequential, so
     * courseDetail is already stored when the lessons arrive and the stamping loop can read the
     * teacher and title from it.
     */
    private void loadCourseDetail() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseDetail(courseId).flatMap(new Func1<FZResponse<FZFmCourseDetail>, Observable<FZResponse<List<FZFmCourseContent>>>>() {
            @Override
            public Observable<FZResponse<List<FZFmCourseContent>>> call(FZResponse<FZFmCourseDetail> response) {
                courseDetail = response.data;
                return model.getFmCourseContents(courseId, 0);
            }
        }), new FZNetBaseSubscriber<FZResponse<List<FZFmCourseContent>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmCourseContent>> response) {
                super.showMiniToastDialog(response);

                courseContents.addAll(response.data);
                // Each lesson is stamped with the course's teacher, title and learn plan. The
                // lesson response alone does not carry them here, and the player and comment
                // posting read them from the lesson.
                for (FZFmCourseContent item : courseContents) {
                    item.teacherId = courseDetail.tch_id;
                    item.teacherName = courseDetail.tch_name;
                    item.courseName = courseDetail.title;
                    item.learnPlanId = learnPlanId;
                }
                audioList.addAll(courseContents);

                if (audioId > 0) {
                    // indexOfAudio returns 0 when no lesson matches, so an unknown id opens the
                    // first lesson. With audioId 0 or below, the position from the extras is kept.
                    currentIndex = indexOfAudio();
                }
                // With no contents there is no current lesson to mark, header to fill or comments
                // to load.
                if (courseContents.isEmpty()) {
                    view.refreshCourseList(false);
                    return;
                }
                // refreshContentState recomputes isCurrent for every lesson anyway. The next steps
                // need courseDetail and a valid currentIndex, because updateHeader reads the
                // current lesson and loads its comments.
                courseContents.get(currentIndex).isCurrent = true;
                refreshContentState();
                updateHeader();
                view.refreshCourseList(false);
            }
        }));
    }

    @Override
    public FZFmCourseContent getCurrentCourse() {
        // courseContents must hold currentIndex. On an empty list, get() throws
        // IndexOutOfBoundsException, so callers run only once lessons are present.
        return courseContents.get(currentIndex);
    }

    @Override
    public int getCurrentPosition() {
        return currentIndex;
    }

    @Override
    public List<FZFmCourseContent> getCourseList() {
        return courseContents;
    }

    @Override
    public boolean isBought() {
        // Returns true when the current lesson is free to listen. refreshContentState turns this
        // on for every lesson once the course is bought.
        return courseContents.get(currentIndex).isFreeListen();
    }

    @Override
    public void loadNextComments() {
        // Follow-up pages are fetched only after the first page has shown comments. They continue
        // from commentOffset.
        if (!showEmptyComment) {
            loadComments(commentOffset);
        }
    }

    /**
     * Example: a lesson with 57 comments and locationRow 5 gives 52. loadComments and
     * loadMoreComments round this down to a page start, here 50 for pageSize 10.
     */
    int rowFromCount(int count) {
        return count - locationRow;
    }

    /**
     * Picks the request for a comment load. Without a comment to locate, fetchComments is used.
     * With one, a first load (offset 0) looks at the comment count. If the located row falls in
     * the first page, a normal page is enough. If there are at most 13 comments, all of them come
     * in one request. Otherwise the hot page, the 3 newest comments and the page holding the
     * located row are fetched together.
     */
    void loadComments(int offset) {
        final FZFmCourseContent audio = getCurrentCourse();
        Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> observable;
        if (TextUtils.isEmpty(locationCommentId)) {
            observable = fetchComments(audio.id, offset, pageSize);
        } else {
            if (offset > 0) {
                observable = fetchComments(audio.id, offset, pageSize);
            } else if (audio.comments <= pageSize || rowFromCount(audio.comments) < pageSize) {
                observable = fetchComments(audio.id, offset, pageSize);
            } else if (audio.comments <= pageSize + 3) {
                observable = fetchComments(audio.id, offset, pageSize + 3);
            } else {
                // 定位评论：同时加载热门、最新三条及定位所在的一页
                commentOffset = rowFromCount(audio.comments) - rowFromCount(audio.comments) % pageSize;
                observable = Observable.zip(model.getComments(audio.id, 1, 0, 6),
                        model.getComments(audio.id, 0, 0, 3),
                        model.getComments(audio.id, 0, commentOffset, pageSize),
                        new Func3<FZResponse<List<FZCommentBase<FZCommentBase>>>,
                                FZResponse<List<FZCommentBase<FZCommentBase>>>,
                                FZResponse<List<FZCommentBase<FZCommentBase>>>,
                                FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
                            @Override
                            public FZResponse<List<FZCommentBase<FZCommentBase>>> call(FZResponse<List<FZCommentBase<FZCommentBase>>> hot, FZResponse<List<FZCommentBase<FZCommentBase>>> recent, FZResponse<List<FZCommentBase<FZCommentBase>>> locationPage) {
                                // The hot and recent rows are added to listItems inside the zip,
                                // before the subscriber runs. They therefore sit above the located
                                // page, which is the only result passed on.
                                addHotComments(hot);
                                addCommentPage(recent);
                                return locationPage;
                            }
                        });
            }
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCommentBase<FZCommentBase>>> listFZResponse) {
                // A follow-up page: its rows are appended, and an empty page ends paging through
                // hasMoreComments.
                if (offset > 0) {
                    if (refactor.common.utils.FZUtils.isNotEmpty(listFZResponse.data)) {
                        commentOffset += listFZResponse.data.size();
                        markLikedComments(listFZResponse.data);
                        listItems.addAll(listFZResponse.data);
                        hasMoreComments = true;
                    } else {
                        hasMoreComments = false;
                    }
                    view.refreshComments(hasMoreComments);
                } else {
                    int locatedRow = 0;
                    if (refactor.common.utils.FZUtils.isNotEmpty(listFZResponse.data)) {
                        commentOffset += listFZResponse.data.size();
                        markLikedComments(listFZResponse.data);
                        showEmptyComment = false;

                        // Computed before the title and rows are appended, because
                        // markLocatedComment uses the current size of listItems as its base.
                        locatedRow = markLocatedComment(listFZResponse.data);
                        // In the located path, addCommentPage has already put in commentTitle and
                        // loadMoreItem, so the title is not added a second time.
                        if (!listItems.contains(loadMoreItem)) {
                            commentTitle.title = view.getCommentTitle(getCurrentCourse().comments);
                            listItems.add(commentTitle);
                        }
                        listItems.addAll(listFZResponse.data);
                    }

                    if (!showEmptyComment) {
                        listItems.remove(emptyItem);
                    }

                    // An empty first page leaves showEmptyComment as it was, so the placeholder
                    // stays unless hot rows already cleared the flag.
                    hasMoreComments = refactor.common.utils.FZUtils.isNotEmpty(listFZResponse.data);
                    view.refreshComments(hasMoreComments);

                    // 定位评论
                    if (locatedRow > 0) {
                        // Scrolls one past the computed row, unless that row is already the last
                        // index of listItems.
                        view.scrollToPosition(locatedRow < listItems.size() - 1 ? locatedRow + 1 : locatedRow);
                        // Clearing the id makes the next reload, after a lesson change, use the
                        // plain request path, and makes markLocatedComment return 0.
                        locationCommentId = null;
                    }
                }
            }

            // Left empty with no super call, so a failed comment load skips the base subscriber's
            // message handling.
            @Override
            public void showToast(String s) {
            }
        }));
    }

    /**
     * Returns the match's index within the page plus listItems.size() - 1, taken before the page
     * is appended. Example: with emptyItem, hotTitle and 6 hot rows (8 items), a match at page
     * index 2 gives 9. If no id matches, the result is the page size plus that base. Without a
     * location id it returns 0, which means no scroll.
     */
    int markLocatedComment(List<FZCommentBase<FZCommentBase>> list) {
        if (!TextUtils.isEmpty(locationCommentId)) {
            int locatedRow = 0;
            int listOffset = listItems.size() - 1;
            for (FZCommentBase item : list) {
                if (item.getId().equals(locationCommentId)) {
                    item.setIsLocationedComment(true);
                    break;
                }
                locatedRow++;
            }
            return locatedRow + listOffset;
        }
        return 0;
    }

    /**
     * An empty hot page adds nothing and leaves showEmptyComment untouched. A non-empty one adds
     * the hot title and the rows.
     */
    void addHotComments(FZResponse<List<FZCommentBase<FZCommentBase>>> commentPage) {
        if(refactor.common.utils.FZUtils.isNotEmpty(commentPage.data)) {
            showEmptyComment = false;
            markLikedComments(commentPage.data);
            hotCommentCount = commentPage.data.size();
            hotTitle.title = view.getHotCommentTitle(hotCommentCount);
            for (FZCommentBase<FZCommentBase> comment : commentPage.data) {
                // The isHot flag lets deleteComment tell hot rows from recent ones and lower the
                // matching counter.
                comment.isHot = true;
            }
            listItems.add(hotTitle);
            listItems.addAll(commentPage.data);
        }
    }

    /**
     * Used only by the located-comment path. The title is always added, but the load-more row only
     * when recent rows came back, so loadMoreComments always has rows to continue after.
     */
    void addCommentPage(FZResponse<List<FZCommentBase<FZCommentBase>>> commentPage) {
        commentTitle.title = view.getCommentTitle(getCurrentCourse().comments);
        listItems.add(commentTitle);
        if (refactor.common.utils.FZUtils.isNotEmpty(commentPage.data)) {
            loadedCommentCount += commentPage.data.size();
            markLikedComments(commentPage.data);
            listItems.addAll(commentPage.data);
            listItems.add(loadMoreItem);
        }
    }

    private void markLikedComments(List<FZCommentBase<FZCommentBase>> data) {
        // Each comment is checked in the local like record for the "fm" type and the logged-in
        // uid. A match sets isSupport and adds one to supports for display.
        String uid = FZLoginManager.getInstance().getUser().uid + "";
        for (FZCommentBase<FZCommentBase> comment : data) {
            comment.isSupport = FZCommentLikeRecordDao.getInstance().isExist(comment.id, "fm", uid);
            if (comment.isSupport) {
                comment.supports++;
            }
        }
    }

    private void refreshContentState() {
        // Recomputes position and isCurrent for every lesson from currentIndex. Once the course is
        // bought, every lesson becomes free to listen. Nothing here ever sets a lesson back to not
        // free.
        for (FZFmCourseContent content : courseContents) {
            content.position = courseContents.indexOf(content);
            content.isCurrent = content.position == currentIndex;
            if (courseDetail.isBuy()) {
                content.setIsFreeListen(true);
            }
        }
    }

    /**
     * Runs on the main thread, because it refreshes the view directly after the course is marked
     * bought.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventCoursePaySuccess event) {
        courseDetail.setIsBuy(true);
        refreshContentState();
        view.refreshCourseList(false);
        view.updatePlayerView();
        view.updateCurrentCourse();
    }

    private int indexOfAudio() {
        int index = 0;
        for (FZFmCourseContent audioDetail : courseContents) {
            // parseInt throws NumberFormatException on a lesson whose audio id is not numeric.
            if (Integer.parseInt(audioDetail.getAudioId()) == audioId) {
                return index;
            }
            index++;
        }
        return 0;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);

        FZAudioPlayManager.getInstance().removeListener(this);
        // uploadTag is set only by sendVoiceComment, so it holds the last voice upload's file
        // name.
        FZNetManager.getInstance().cancelUpload(uploadTag);
    }

    @Override
    public String getCurrentCourseId() {
        return courseContents.get(currentIndex).course_id;
    }

    /**
     * For a free lesson, a different index starts it in the player with the whole queue.
     * currentIndex then follows through onStateChanged states 1 and 3. For the same index,
     * playback starts over when needSeek or pendingPlay is set, and resumes otherwise. For a
     * lesson that is not free, the old lesson is stopped, the new one becomes current but not
     * playing, and its comments are reloaded. The player is not started.
     */
    @Override
    public void play(int position) {
        // 免费，直接播
        if (courseContents.get(position).isFreeListen()) {
            if (currentIndex != position) {
                // 播放新的.
                FZAudioPlayManager.getInstance().play(audioList.get(position), audioList);
            } else {
                if (needSeek || pendingPlay) {
                    pendingPlay = false;
                    FZAudioPlayManager.getInstance().play(audioList.get(position), audioList);
                } else {
                    FZAudioPlayManager.getInstance().resume();
                }
            }
        }
        // 切换列表
        else {
            if (currentIndex != position) {
                FZFmCourseContent oldContent = courseContents.get(currentIndex);
                if (oldContent.isPlaying) {
                    // Only stopped when the old lesson is marked playing, so audio from another
                    // course keeps playing when the user switches list items.
                    FZAudioPlayManager.getInstance().stop();
                }
                oldContent.isPlaying = false;
                oldContent.isCurrent = false;

                // currentIndex must change before reloadComments, because loading reads
                // getCurrentCourse().
                currentIndex = position;
                resetComments();
                reloadComments();
            }

            currentIndex = position;
            FZFmCourseContent newContent = courseContents.get(position);
            newContent.isCurrent = true;
            newContent.isPlaying = false;

            view.updateCurrentCourse();
            view.refreshCourseList(false);
            // The progress is zeroed because nothing plays for a lesson that is not free.
            view.updatePlayProgress(0, 0);
        }
    }

    /**
     * Stores the community level and comment count from the task status. getComment and
     * toCommentBean read them later. Failures are left silent.
     */
    private void loadTaskStatus() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    communityLevel = response.data.getCommunity_level();
                    taskCommentCount = response.data.getComment();
                }
            }

            @Override
            public void showToast(String s) {
            }
        }));
    }

    /**
     * Posts a text comment, or a voice comment when uploadInfo and audioLength are set. A null
     * replyTo makes it a top-level comment. On success, a top-level comment raises the lesson's
     * count and goes in right under commentTitle. A reply is appended to the reply list of its
     * parent row.
     */
    private void sendComment(String text, FZIComment replyTo, String uploadInfo, int audioLength) {
        final String replyId = replyTo != null ? replyTo.getId() : null;
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model
                .postAudioComment(replyId, getCurrentCourse().getAudioId(), courseDetail.tch_id, text, uploadInfo, audioLength, courseId), new FZNetBaseSubscriber<FZResponse<FZFmAudioComment>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZFmAudioComment> fzFmAudioCommentFZResponse) {
                super.showMiniToastDialog(fzFmAudioCommentFZResponse);
                view.hideProgress();
                if(fzFmAudioCommentFZResponse.data != null) {
                    if (FZStringUtils.isEmpty(replyId)) {
                        // The pre-increment updates the lesson before the title is built. Example:
                        // 4 comments become 5, and both the title and the posted event carry 5.
                        commentTitle.title = view.getCommentTitle(++getCurrentCourse().comments);
                        EventBus.getDefault().post(new FZEventUpdateFmCommentCount(currentIndex, getCurrentCourse().comments));

                        // The first comment on an empty lesson swaps the placeholder for the
                        // title, so indexOf(commentTitle) below finds it.
                        if (showEmptyComment) {
                            listItems.remove(emptyItem);
                            listItems.add(commentTitle);
                            showEmptyComment = false;
                        }

                        int commentTitlePosition = listItems.indexOf(commentTitle);
                        listItems.add(commentTitlePosition + 1, toCommentBean(fzFmAudioCommentFZResponse.data));
                    } else {
                        for (Object object : getItems()) {
                            if (object instanceof FZCommentBase) {
                                FZCommentBase commentBean = (FZCommentBase) object;
                                String commentId;
                                // A reply to a reply carries its parent's id in getCommentId(), so
                                // the new reply attaches to the top-level comment rather than to
                                // the reply.
                                if(replyTo.getCommentId() != null) {
                                    commentId = replyTo.getCommentId();
                                } else {
                                    commentId = replyTo.getId();
                                }
                                if (commentBean.getId().equals(commentId)) {
                                    // Rows built by toCommentBean have no reply list, so one is
                                    // created before the first reply is added.
                                    if(commentBean.reply == null) {
                                        commentBean.reply = new ArrayList<>();
                                    }
                                    FZCommentBase<FZCommentBase> replyCommentBean = toCommentBean(fzFmAudioCommentFZResponse.data);
                                    commentBean.reply.add(replyCommentBean);
                                }
                            }
                        }
                    }
                    view.refreshComments(hasMoreComments);
                }
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void sendComment(String content, FZIComment replyTo) {
        sendComment(content, replyTo, null, 0);
    }

    private String uploadTag;

    /**
     * Uploads the recorded file with the user's upload token, then posts a comment whose
     * uploadInfo is the upload response as JSON and whose text is null. The file name is kept as
     * uploadTag, so unsubscribe can cancel the upload. Progress and errors are ignored.
     */
    @Override
    public void sendVoiceComment(String path, final FZIComment replyTo, final int audioLength) {
        if (path == null || path.isEmpty()) {
            return;
        }

        uploadTag = FilePathUtils.getFileName(path);
        FZNetManager.getInstance().upload(path, user.upload_token, uploadTag, new FZNetManager.UploadCallback() {
            @Override
            public void onProgress(double percent) {
            }

            @Override
            public void onSuccess(JSONObject response) {
                sendComment(null, replyTo, response.toString(), audioLength);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Audio from another album only marks the current lesson as not playing, and sets needSeek so
     * progress jumps back to playPosition when this course plays again. For this course, newIndex
     * from the player indexes courseContents, which relies on audioList having the same order.
     * Only states 0, 1, 3, 4, 5 and 9 are handled.
     */
    @Override
    public void onStateChanged(FZIAudio audio, int state, String debug) {
        if (!audio.getAlbumId().equals(courseId)) {
            if(courseContents.isEmpty()) {
                return;
            }

            FZFmCourseContent content = courseContents.get(currentIndex);
            content.isPlaying = false;
            view.refreshCourseList(false);
            view.updateCurrentCourse();
            needSeek = true;
            return;
        }

        if(courseContents.isEmpty()) {
            return;
        }
        int newIndex = audio.getAudioPosition();
        FZFmCourseContent content = courseContents.get(newIndex);
        switch (state) {
            // 开始播放
            case 1:
            case 3: {
                pendingPlay = false;
                // A different lesson started: the flags move to it and its comments are rebuilt.
                if(currentIndex != newIndex) {
                    if (currentIndex >= 0) {
                        FZFmCourseContent oldContent = courseContents.get(currentIndex);
                        oldContent.isPlaying = false;
                        oldContent.isCurrent = false;
                    }
                    currentIndex = newIndex;

                    content.isPlaying = true;
                    content.isCurrent = true;
                    shownPlaying = true;
                    view.refreshCourseList(false);
                    view.updatePlayerView();
                    view.updateCurrentCourse();

                    resetComments();
                    reloadComments();
                    break;
                }

                // Repeated start callbacks for a lesson already shown as playing are skipped,
                // which avoids redundant view refreshes.
                if(content.isCurrent && content.isPlaying && shownPlaying) {
                    break;
                }

                currentIndex = newIndex;
                content.isPlaying = true;
                content.isCurrent = true;
                shownPlaying = true;
                view.refreshCourseList(false);
                view.updatePlayerView();
                view.updateCurrentCourse();
            } break;

            case 0:
            case 4:
            case 5:
            case 9: {
                // Only state 9 arms pendingPlay, so after it the next play() of this index starts
                // over instead of resuming.
                pendingPlay = state == 9;
                if(currentIndex >= 0) {
                    FZFmCourseContent oldContent = courseContents.get(currentIndex);
                    FZFmCourseContent content1 = courseContents.get(currentIndex);
                    content1.isPlaying = false;
                    oldContent.isCurrent = false;
                }
                currentIndex = newIndex;

                content.isPlaying = false;
                content.isCurrent = true;
                shownPlaying = false;
                view.refreshCourseList(false);
                view.updateCurrentCourse();
                view.updatePlayerView();

                // State 0 also zeroes the progress bar, and only state 5 rebuilds the comments.
                // The other stop states keep the current rows even when the index moved.
                if (state == 0) {
                    view.updatePlayProgress(0, 0);
                } else if(state == 5) {
                    resetComments();
                    reloadComments();
                }
            } break;
        }
    }

    /**
     * Comment rows, the two titles and the load-more item are removed, the item ready to be
     * tapped again. The placeholder is added at most once.
     */
    private void resetComments() {
        showEmptyComment = true;
        // Iterator.remove() lets rows be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Object> iterator = listItems.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof FZCommentBase) {
                iterator.remove();
            }
        }
        if (!listItems.contains(emptyItem)) {
            listItems.add(emptyItem);
        }
        listItems.remove(hotTitle);
        listItems.remove(commentTitle);
        listItems.remove(loadMoreItem);
        loadMoreItem.isLoading = false;
        loadedCommentCount = 0;

        // Passes false because nothing is loaded after a reset until reloadComments runs.
        view.refreshComments(false);
    }

    /**
     * Progress from another album is ignored. After a pending seek, the saved playPosition is
     * shown and pushed to the player once in place of the reported position. Every call then
     * stores current in playPosition.
     */
    @Override
    public void onProgress(FZIAudio audio, int current, int total) {
        if(!audio.getAlbumId().equals(courseId)) {
            return;
        }

        if(needSeek) {
            view.updatePlayProgress((int)playPosition, total);
            FZAudioPlayManager.getInstance().updateProgress((int) playPosition, total);
            needSeek = false;
        } else {
            view.updatePlayProgress(current, total);
        }
        playPosition = current;
    }

    /**
     * Builds a display row from a posted comment. create_time is the device's current time in
     * milliseconds as a string. parseInt on uid throws on a non-numeric uid. The reply list is
     * left null, which deleteComment skips.
     */
    private FZCommentBase<FZCommentBase> toCommentBean(FZFmAudioComment comment) {
        FZCommentBase<FZCommentBase> commentBean = new FZCommentBase<>();
        commentBean.id = comment.id;
        commentBean.uid = Integer.parseInt(comment.uid);
        commentBean.avatar = comment.avatar;
        commentBean.comment = comment.comment;
        commentBean.commentId = comment.comment_id;
        commentBean.nickname = comment.nickname;
        commentBean.to_nickname = comment.to_nickname;
        commentBean.create_time = System.currentTimeMillis() + "";
        commentBean.is_vip = FZLoginManager.getInstance().getUser().is_vip;

        commentBean.audio = comment.audio;
        commentBean.audio_timelen = comment.audio_timelen+"";
        commentBean.community_level = communityLevel;
        return commentBean;
    }

    /**
     * Resetting the offset first makes loadComments treat this as a first load, including the hot
     * rows and the located-comment handling.
     */
    private void reloadComments() {
        commentOffset = 0;
        loadComments(0);
    }

    @Override
    public void loadMoreComments(final int position) {
        final FZFmCourseContent audio = getCurrentCourse();
        // The first load added only a few recent rows, so the next page starts where they stopped.
        // With 3 rows loaded, the offset is 3, and it grows with every page loaded.
        int offset = loadedCommentCount;

        subscriptions.add(FZNetBaseSubscription.subscribe(
                fetchComments(audio.id, offset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCommentBase<FZCommentBase>>> listFZResponse) {
                if(listFZResponse.data != null && listFZResponse.data.size() > 0) {
                    loadMoreItem.isLoading = false;
                    // New rows are inserted at the tapped row's position (an index into
                    // listItems), so they land ahead of the load-more item and after the comments
                    // already shown.
                    listItems.addAll(position, listFZResponse.data);
                    loadedCommentCount += listFZResponse.data.size();
                    // This local shadows the field. It is rowFromCount rounded down to a pageSize
                    // multiple, the start of the page the located path already loaded. Example: 57
                    // comments with locationRow 5 gives 50. After 3 recent rows and 4 pages the
                    // count is 43, and the next page makes it 53, so the load-more row goes.
                    int hotCommentCount = rowFromCount(getCurrentCourse().comments) - rowFromCount(getCurrentCourse().comments)%pageSize;
                    if(loadedCommentCount >= hotCommentCount) {
                        listItems.remove(loadMoreItem);
                    }
                    view.refreshComments(hasMoreComments);
                } else {
                    // An empty or null page means nothing is left, so the load-more row is
                    // removed.
                    listItems.remove(loadMoreItem);
                    view.refreshComments(hasMoreComments);
                }
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                // On failure, the tapped row's spinner is cleared when that index still holds the
                // load-more row.
                if(listItems.get(position) instanceof FZCommentLoadMore) {
                    ((FZCommentLoadMore) listItems.get(position)).isLoading = false;
                }
                view.refreshComments(hasMoreComments);
            }
        }));
    }

    /**
     * A positive offset gets one plain page. Offset 0 also fetches up to 6 hot rows, which go into
     * listItems inside the zip, so they sit above the recent rows the caller appends. Only the
     * recent page is returned.
     */
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> fetchComments(String audioId, int offset, int limit) {
        if (offset > 0) {
            return model.getComments(audioId, 0, offset, limit);
        }

        return Observable.zip(
                model.getComments(audioId, 1, 0, 6),
                model.getComments(audioId, 0, offset, limit),
                new Func2<FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
                    @Override
                    public FZResponse<List<FZCommentBase<FZCommentBase>>> call(FZResponse<List<FZCommentBase<FZCommentBase>>> hotPage, FZResponse<List<FZCommentBase<FZCommentBase>>> recentPage) {
                        addHotComments(hotPage);
                        return recentPage;
                    }
                });
    }

    @Override
    public void deleteComment(final String commentId) {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteComment(commentId, getCurrentCourse().getAudioId()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                view.hideProgress();
                boolean childRemoved = false, topRemoved = false, giveLikeRemoved = false;
                Iterator<Object> iterator = listItems.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof FZCommentBase) {
                        FZCommentBase commentBean = (FZCommentBase) item;
                        if (commentBean.getId().equals(commentId)) {
                            if (commentBean.isHot) {
                                giveLikeRemoved = true;
                            } else {
                                topRemoved = true;
                            }
                            iterator.remove();
                            continue;
                        }

                        // Rows without a reply list, such as locally built ones, have no replies
                        // to search.
                        if (commentBean.getReply() == null) {
                            continue;
                        }
                        Iterator replyIterator = commentBean.getReply().iterator();
                        while (replyIterator.hasNext()) {
                            if (((FZCommentBase) replyIterator.next()).getId().equals(commentId)) {
                                replyIterator.remove();
                                childRemoved = true;
                                break;
                            }
                        }
                    }
                }
                // Deleting a reply leaves both titles and the lesson's count unchanged.
                if (!childRemoved) {
                    if (giveLikeRemoved) {
                        hotTitle.title = view.getHotCommentTitle(--hotCommentCount);
                    }
                    if (topRemoved) {
                        commentTitle.title = view.getCommentTitle(--getCurrentCourse().comments);
                    }

                    EventBus.getDefault().post(new FZEventUpdateFmCommentCount(currentIndex, getCurrentCourse().comments));

                    // With no comments left, both titles go and the placeholder returns. Otherwise
                    // the hot title alone goes when no hot rows remain.
                    if (getCurrentCourse().comments == 0) {
                        listItems.remove(hotTitle);
                        listItems.remove(commentTitle);
                        listItems.add(emptyItem);
                        showEmptyComment = true;
                    } else if (hotCommentCount == 0) {
                        listItems.remove(hotTitle);
                    }
                }
                view.refreshComments(hasMoreComments);

            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void supportComment(final String commentId) {
        // The local like record is written before the request, so markLikedComments flags this
        // comment on later loads. The reply only triggers the update; its content is not read.
        // Every row with the id, hot or recent, is marked liked and raised by one.
        FZCommentLikeRecordDao.getInstance().addLikeRecord(commentId, "fm");
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCommentDetail(commentId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        for (Object item : listItems) {
                            if (item instanceof FZCommentBase) {
                                FZCommentBase commentBean = (FZCommentBase) item;
                                if (commentBean.getId().equals(commentId)) {
                                    commentBean.supports++;
                                    commentBean.isSupport = true;
                                }
                            }
                        }

                        view.refreshComments(hasMoreComments);
                    }
                }));
    }

    @Override
    public int getComment() {
        return taskCommentCount;
    }

    @Override
    public void switchSubscribe() {
        // Does nothing unless the course can be subscribed or already is. Subscribed courses send
        // a cancel with subscribe_id, and the rest send a subscribe.
        if(courseDetail.isCanSubscribe()||courseDetail.isSubscribed()){
            view.showProgress();
            Observable observable = !courseDetail.isSubscribed() ? model
                    .getSubscribe(courseDetail.id)
                    : model.cancelSubscribe(courseDetail.subscribe_id);
            subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>(){

                @Override
                public void showMiniToastDialog(FZResponse fzResponse) {
                    super.showMiniToastDialog(fzResponse);
                    view.hideProgress();
                    // isSubscribed() is checked before subscribe_id is written in either branch,
                    // so it picks the branch that matches the request sent.
                    if (!courseDetail.isSubscribed()) {
                        // Only the subscribe request returns an FZSubscribe, whose id is stored.
                        // Cancelling stores "0" instead.
                        FZSubscribe subscribe = (FZSubscribe) fzResponse.data;
                        courseDetail.subscribe_id = String.valueOf(subscribe.subscribe_id);
                        view.showSubscribeResult(true);
                    } else {
                        courseDetail.subscribe_id = "0";
                        view.showUnsubscribeResult(true);
                    }

                    // 通知订阅状态更新
                    EventBus.getDefault().post(new FZEventFmSubscribe(courseDetail.subscribe_id));
                    view.updateSubscribeButton(courseDetail);
                }

                @Override
                public void showToast(String s) {
                    super.showToast(s);
                    view.hideProgress();
                    // The failure message follows the same direction test, so the view reports the
                    // action that was attempted.
                    if (!courseDetail.isSubscribed()) {
                        view.showSubscribeResult(false);
                    } else {
                        view.showUnsubscribeResult(false);
                    }
                }
            }));

        }
    }

    /**
     * Fills the header from the detail and the current lesson. When comments are forbidden, it
     * marks the placeholder closed and refreshes the view with no more to load. Otherwise it
     * starts the first comment load. A valid currentIndex is needed here.
     */
    private void updateHeader() {
        header.title = getCurrentCourseId();
        header.isSubscribed = courseDetail.isSoldOut();
        header.recommendCourses = courseDetail.recommend_audio;
        emptyItem.closed = courseDetail.isForbiddenComment();
        view.showCourseDetail(courseDetail);

        if (courseDetail.isForbiddenComment()) {
            view.showCommentForbidden();
        }

        if (!courseDetail.isForbiddenComment()) {
            reloadComments();
        } else {
            view.refreshComments(false);
        }
    }

    @Override
    public void addNewWord(FZMyTranslateBean bean) {
        List<Word> words = DataBaseHelper.getInstance()
                .findAllWordListByWordName(String.valueOf(FZLoginManager.getInstance().getUser().uid), bean.word);
        if (words != null && words.size() != 0) {
            view.showAddWordResult(true);
        } else {
            Word word = new Word();
            word.word = bean.word;
            word.uid = FZLoginManager.getInstance().getUser().uid;
            word.meaning = bean.meaning;
            word.usphonetic = bean.usphonetic;
            DataBaseHelper.getInstance().saveOrUpdateWord(word);
            List<Word> newWords = new ArrayList<>();
            newWords.add(word);

            // 拼成 JSON 数组上传
            StringBuffer buffer = new StringBuffer("[");
            // One word gives "[" + its JSON + "]". If getWordJson throws, the exception is printed
            // and the element is skipped, so the body becomes "[]".
            for (int i = 0; i < newWords.size(); i++) {
                try {
                    buffer.append(newWords.get(i).getWordJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i == newWords.size() - 1) {
                    buffer.append("]");
                } else {
                    buffer.append(",");
                }
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().wordsAddSingleWord(buffer.toString()),
                    new FZNetBaseSubscriber<FZResponse<?>>() {
                @Override
                public void showMiniToastDialog(FZResponse<?> fzResponse) {
                    super.showMiniToastDialog(fzResponse);
                    view.showAddWordResult(false);
                }
            }));
        }
    }

    @Override
    public List<Object> getItems() {
        return listItems;
    }

    @Override
    public FZFmAudioHeader getAudioHeader() {
        return header;
    }

    @Override
    public List<FmAudioSrtVH.FmAudioSrt> getSrtList() {
        return srtList;
    }

    @Override
    public FmSrtLanguage getSrtLanguage() {
        return srtLanguage;
    }

    @Override
    public void changeSrtLanguage() {
        // ALL shows both lines, EN hides the second line's flag for Chinese, and ZH hides the
        // English flag. The language changes even with no rows, and downloadSrt applies it to rows
        // built later.
        switch (srtLanguage) {
            case ALL:
                srtLanguage = FmSrtLanguage.EN;
                break;
            case EN:
                srtLanguage = FmSrtLanguage.ZH;
                break;
            default:
                srtLanguage = FmSrtLanguage.ALL;
                break;
        }
        if (FZUtils.isNotEmpty(srtList)) {
            for (FmAudioSrtVH.FmAudioSrt srtItem : srtList) {
                srtItem.setShowEn(srtLanguage != FmSrtLanguage.ZH);
                srtItem.setShowZh(srtLanguage != FmSrtLanguage.EN);
            }
            view.refreshSrt();
        }
    }

    @Override
    public void loadSrt() {
        // Needs a current lesson, because the subtitle URL is read from it.
        downloadSrt(getCurrentCourse().getSrtUrl());
    }

    @Override
    public FZFmCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public void collect(final boolean collect) {
        // true adds the course to the collection by its id. false removes it by collect_id.
        Observable observable = collect
                ? model.getAudioCollection(courseDetail.id)
                : model.getCollectionById(courseDetail.collect_id);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // Only the add request returns an FZCollection, whose id is kept. Removal stores
                // "0", and the event carries whichever id is now current.
                if (collect) {
                    FZCollection collection = (FZCollection) fzResponse.data;
                    courseDetail.collect_id = collection.collect_id;
                } else {
                    courseDetail.collect_id = "0";
                }

                EventBus.getDefault().post(new FZEventFmCollect(courseDetail.collect_id));
                view.showCollectSuccess(collect);

                // 神策收藏埋点.
                Map<String, Object> trackParamsMap = new HashMap<>();
                trackParamsMap.put("collection_type", "FM");
                trackParamsMap.put("collection_id", courseDetail.id);
                FZSensorsTrack.trackEventMap("collection", trackParamsMap);
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                // The failed direction is passed on, so the view can say which action did not go
                // through.
                view.showCollectFailed(collect);
            }
        }));
    }
}
