/*
 * Backs the lesson list of an audio course. It pulls pages of lessons from the model and merges
 * each lesson with the course detail, the album's play history and the saved play records. It
 * keeps dataList and audioList in the same order, so a row index is also the play list index.
 * Playback callbacks from FZAudioPlayManager (onStateChanged, onProgress) move the current,
 * playing and progress values onto the rows. EventBus events for purchases, collection and comment
 * counts update the course detail or the rows. setCourseDetail has to run before a page is handled
 * or a free-listen check is made, because those read courseDetail directly.
 */
package refactor.business.learn.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.event.FZEventCollection;
import refactor.business.event.FZEventCoursePaySuccess;
import refactor.business.event.FZEventUpdateFmCommentCount;
import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.learn.contract.FZFmCourseContentContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.service.db.bean.FZFmAudioRecord;
import refactor.service.db.dao.FZFmAudioRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Function: FM详情列表界面 present层
 */

public class FZFmCourseContentPresenter extends FZListDataPresenter<FZFmCourseContentContract.View, FZLearnModel, FZFmCourseContent> implements
        FZFmCourseContentContract.Presenter, FZAudioPlaysevice.AudioPlayListener {

    /**
     * Passed to PatchProxy.proxy at the top of most methods; when that call reports isSupported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZFmCourseDetail courseDetail;
    private String courseId;
    private final String learnPlanId; //学习计划的id
    /**
     * Holds the same items as dataList in the same order, and is handed to the play manager as the
     * play list. Because of this, the manager's audio positions can be used as dataList indices.
     */
    private List<FZIAudio> audioList = new ArrayList<>();

    /**
     * Index in dataList of the lesson marked current, or -1 until a lesson is picked or matched
     * from the play history.
     */
    private int currentPosition = -1;
    /**
     * seekPosition is the progress to jump to once playback starts, and needsSeek makes the next
     * onProgress for this course apply it. After that, onProgress overwrites seekPosition with
     * each reported progress.
     */
    private int seekPosition;
    private boolean needsSeek;
    /**
     * Counts onProgress calls so rows refresh only on every sixth call. It starts at 5, so the
     * first callback refreshes, and then it runs from 0 up to 5 again.
     */
    private int progressTick = 5;
    /**
     * Stays true until playAudio starts a lesson, and state 9 sets it back. While it is false,
     * tapping the current lesson resumes it instead of starting it again.
     */
    private boolean isStopped = true;
    private AudioCountListener countListener;
    /**
     * Time in milliseconds when a free trial lesson began playing, reset to 0 once it has been
     * reported.
     */
    private long freeListenStartTime;
    /**
     * The page of contents to load.
     */
    private int page;
    /**
     * 0: lessons in course order, 1: last lesson first.
     */
    private int sortOrder;
    private boolean isLoading;
    /**
     * Set by the first subscribe (the page shown): the lessons load once the course's detail is in (FZFmCourseDetailPresenter).
     */
    private boolean subscribed;

    /**
     * Registers with EventBus at once; unsubscribe is where the presenter is unregistered.
     */
    public FZFmCourseContentPresenter(FZFmCourseContentContract.View view, FZLearnModel iModel,
                                      String courseId, String learnPlanId) {
        super(view, iModel);
        this.courseId = courseId;
        this.learnPlanId = learnPlanId;
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * A later subscribe is the page's 'No net' tapped (FZLazyFetchListDataFragment.reload): the lessons are asked again.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        if (subscribed) {
            loadContents();
        }
        subscribed = true;
    }

    /**
     * Sends a freeFM_play_valid event only when the current lesson is a free trial of a course
     * that is not bought. The event flags whether 60000 ms have passed since freeListenStartTime:
     * a start at 10000 and a now of 75000 gives 65000, so true. The start is then reset to 0, so a
     * second stop without a new start reports false.
     */
    private void reportFreeListenValid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentPosition >= 0 && dataList.get(currentPosition).isFreeListen() && !courseDetail.isBuy()) {
            FZSensorsTrack.trackEventWithPairs("freeFM_play_valid",
                    "course_type", "FM",
                    "course_id", courseId,
                    "course_name", courseDetail.title,
                    "course_price", courseDetail.audio_price,
                    "course_present_price", courseDetail.audio_price,
                    "course_vip_price", courseDetail.audio_vip_price,
                    "course_count", courseDetail.eps,
                    "is_freestudy_exceeding_1minutes", freeListenStartTime != 0 && System.currentTimeMillis() - freeListenStartTime >= 60000
            );
            freeListenStartTime = 0;
        }
    }


    /**
     * Reports the given lesson id to the server as an audio lesson of this course. The plain
     * subscriber does nothing with the reply.
     */
    public void loadAudio(String videoId) {
        if (PatchProxy.proxy(new Object[]{videoId}, this, changeQuickRedirect, false, 33526, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.reportLesson("audio", courseId, videoId),
                new FZNetBaseSubscriber()

        ));
    }


    /**
     * Marks every loaded lesson as free to play once the course is bought; nothing here locks a
     * lesson again. Rows loaded later get the same flag in loadContents.
     */
    @Override
    public void unlockAllIfBought() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (courseDetail.isBuy()) {
            for (FZFmCourseContent item : dataList) {
                item.setIsFreeListen(true);
            }
        }
    }

    public boolean isBought() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33518, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return courseDetail.isBuy();
    }

    /*
           恢复播放进度
         */
    @Override
    public void restoreProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies saved progress and completion from the local record table onto the loaded
        // lessons, matched by audio id. Each matched record is removed from the working list, so
        // later lessons scan fewer records. If two lessons share an audio id, only the first gets
        // the record. The view redraws only when records is non-null.
        List<FZFmAudioRecord> records = FZFmAudioRecordDao.getInstance().findByFmId(courseId);
        if (records != null) {
            for (FZFmCourseContent content : dataList) {
                for (Iterator<FZFmAudioRecord> it = records.iterator(); it.hasNext(); ) {
                    FZFmAudioRecord record = it.next();
                    if (record.audioId.equals(content.getAudioId())) {
                        content.setPlayProgress(record.progress);
                        content.setComplete(record.isComplete);
                        it.remove();
                        break;
                    }
                }
            }

            view.showList(false);
        }
    }


    @Override
    public FZFmCourseDetail getFmCourseDetail() {
        return courseDetail;
    }

    /**
     * Stores the event's collection id on the course detail. No thread mode is given, so it runs
     * on the posting thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FZEventCollection eventCollection) {
        courseDetail.collect_id = eventCollection.content;

    }

    /**
     * After a VIP purchase, the rows are unlocked if courseDetail now reports the course as
     * bought, and the list is redrawn.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventVipPaySuccess(FZEventVipPaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this,
                changeQuickRedirect, false, 33520, new Class[]{FZEventVipPaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        unlockAllIfBought();
        view.showList(false);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class clean-up runs first; after that, play-manager callbacks and EventBus
        // delivery to this presenter stop.
        super.unsubscribe();
        FZAudioPlayManager.getInstance().removeListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadContents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the page held in the page field for this course. On success, each lesson is
        // filled in before it is added to the list.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                (model.getFmCourseContents(courseId, page)),
                new FZNetBaseSubscriber<FZResponse<List<FZFmCourseContent>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZFmCourseContent>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33531,
                                new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(listFZResponse);

                        // The album's last played audio from the history decides which lesson is
                        // current. Records are keyed by audio id so each lesson needs only one map
                        // lookup; if two records share an id, the later one wins.
                        FZAudioHistory audioHistory = FZAudioPlayManager.getInstance().queryHistoryByAlbumId(courseId);
                        List<FZFmAudioRecord> records = FZFmAudioRecordDao.getInstance().findByFmId(courseId);
                        Map<String, FZFmAudioRecord> map = new HashMap<>();
                        String audioId = null;
                        if (audioHistory != null) {
                            audioId = audioHistory.audioId;
                        }
                        if (records != null) {
                            for (FZFmAudioRecord record : records) {
                                map.put(record.audioId, record);
                            }
                        }
                        // For example, with 20 rows loaded and no refresh, basePosition is 20, so
                        // the third lesson of the new page gets position 22.
                        int basePosition = isRefresh() ? 0 : dataList.size();
                        for (FZFmCourseContent content : listFZResponse.data) {
                            content.isBuy = courseDetail.isBuy();
                            if (isBought()) {
                                content.setIsFreeListen(true);
                            }
                            // indexOf gives the index within this page, offset by the rows already
                            // in dataList to give the index within dataList.
                            content.position = basePosition + listFZResponse.data.indexOf(content);
                            // When the history's audio matches, this row becomes current and
                            // currentPosition points at its index in dataList.
                            if (audioId != null && audioId.equals(content.getAudioId())) {
                                content.isCurrent = true;
                                currentPosition = content.position;
                            }
                            FZFmAudioRecord record = map.get(content.getAudioId());
                            if (record != null) {
                                content.setPlayProgress(record.progress);
                                content.setComplete(record.isComplete);
                            }
                            // Course-level fields are copied onto each lesson so every row carries
                            // its teacher, course name and learn plan id itself.
                            content.teacherId = courseDetail.tch_id;
                            content.teacherName = courseDetail.tch_name;
                            content.courseName = courseDetail.title;
                            content.learnPlanId = learnPlanId;
                        }

                        // A refresh clears dataList before the new page is appended; audioList is
                        // rebuilt from all of dataList, so the two lists share indices.
                        if (isRefresh()) {
                            dataList.clear();
                        }
                        isLoading = false;
                        dataList.addAll(listFZResponse.data);
                        // The listener is given the total number of loaded lessons, not the size
                        // of this page.
                        if (countListener != null) {
                            countListener.onCountChanged(dataList.size());
                        }
                        audioList.clear();
                        audioList.addAll(dataList);
                        view.showList(false);
                        // The presenter joins the play manager's listeners only after rows exist
                        // for its audio positions to index.
                        FZAudioPlayManager.getInstance().addListener(FZFmCourseContentPresenter.this);

                        view.showContentList(dataList);
                    }

                    @Override
                    public void showToast(String toastStr) {
                        if (PatchProxy.proxy(new Object[]{toastStr}, this, changeQuickRedirect, false, 33532,
                                new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(toastStr);
                        // On failure the view shows its error state, and dataList is left as it
                        // was.
                        view.showError();
                    }
                }));
    }

    @Override
    public void playAudio(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33523,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A free or unlocked lesson is played. If the tapped lesson is already current, not
        // stopped, and has no pending seek, it is resumed instead.
        if (dataList.get(position).isFreeListen()) {
            if (currentPosition == position && !isStopped && !needsSeek) {
                FZAudioPlayManager.getInstance().resume();
            } else {
                isStopped = false;
                // A lesson with partial progress arms a seek. For example, a playProgress of 30000
                // that is not full sets seekPosition to 30000, and the first onProgress applies
                // it.
                if (dataList.get(position).playProgress > 0 &&
                        !dataList.get(position).isProgressFull()) {
                    needsSeek = true;
                    seekPosition = dataList.get(position).playProgress;
                }
                // audioList is passed as the play list, so the manager's positions match the
                // indices in dataList.
                FZAudioPlayManager.getInstance().play(audioList.get(position), audioList);
            }

        } else {
            // A locked lesson is not played. Any playing lesson is stopped, and the locked lesson
            // is only marked current and written to history with progress 0.
            if (currentPosition >= 0) {
                FZFmCourseContent prevAudio = dataList.get(currentPosition);
                if (prevAudio.isPlaying) {
                    FZAudioPlayManager.getInstance().stop();
                }
                prevAudio.isPlaying = false;
                prevAudio.isCurrent = false;
            }
            this.currentPosition = position;
            FZFmCourseContent currentAudio = dataList.get(position);
            currentAudio.isCurrent = true;
            currentAudio.isPlaying = false;

            FZAudioHistory.insertOrUpdate(currentAudio, 0L);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(FZEventCoursePaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33519, new Class[]{FZEventCoursePaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks the course bought and applies the change through setCourseDetail, which unlocks
        // every loaded lesson; the list is then redrawn.
        courseDetail.setIsBuy(true);
        setCourseDetail(courseDetail);
        view.showList(false);
    }

    @Override
    public void setCourseDetail(FZFmCourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 33522, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Apart from storing the detail, this also unlocks rows that are already loaded when the
        // course is bought.
        this.courseDetail = detail;
        unlockAllIfBought();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(FZEventUpdateFmCommentCount event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33521, new Class[]{FZEventUpdateFmCommentCount.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event's fmId is used as a row index into dataList, and an index outside the list is
        // ignored. No redraw happens here.
        int pos = event.fmId;
        int commentCount = event.commentCount;
        if (pos >= 0 && pos < dataList.size()) {
            dataList.get(pos).comments = commentCount;
        }
    }

    @Override
    public void setAudioCountListener(AudioCountListener listener) {
        // Only one listener is kept: a later call replaces it, and null stops count updates.
        this.countListener = listener;
    }

    @Override
    public void onStateChanged(FZIAudio audio, int state, String msg) {

        if (PatchProxy.proxy(new Object[]{audio, new Integer(state), msg}, this, changeQuickRedirect, false, 33528, new Class[]{FZIAudio.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only audio from this course updates the rows; the audio's position is taken as a
        // dataList index.
        if (audio.getAlbumId().equals(courseId)) {
            int pos = audio.getAudioPosition();
            FZFmCourseContent currentAudio = this.dataList.get(pos);

            // States 1 and 3 mark the row playing and current and clear the flags on the previous
            // current row. States 0, 4, 5 and 9 mark it current but not playing, and only 9 counts
            // as stopped. State 10 marks the lesson complete. Other states change nothing.
            switch (state) {
                case 1:
                case 3:
                    isStopped = false;
                    if (currentPosition != pos) {
                        if (currentPosition >= 0) {
                            FZFmCourseContent prevAudio = this.dataList.get(currentPosition);

                            prevAudio.isPlaying = false;
                            prevAudio.isCurrent = false;
                        }
                        currentPosition = pos;
                        currentAudio.isPlaying = true;
                        currentAudio.isCurrent = true;
                        view.showList(false);

                    } else {
                        // When the row is already both current and playing, no redraw is made.
                        if (!currentAudio.isCurrent || !currentAudio.isPlaying) {
                            currentPosition = pos;
                            currentAudio.isPlaying = true;
                            currentAudio.isCurrent = true;
                            view.showList(false);
                        }
                    }
                    // 记录免费试听开始播放的时间
                    if (currentPosition >= 0 && dataList.get(currentPosition).isFreeListen() && !courseDetail.isBuy()) {
                        freeListenStartTime = System.currentTimeMillis();
                    }
                    break;
                case 0:
                case 4:
                case 5:
                case 9:
                    // The free-trial report goes out before the flags change, while
                    // currentPosition still names the lesson that was playing.
                    reportFreeListenValid();

                    isStopped = (state == 9);
                    if (currentPosition >= 0) {
                        FZFmCourseContent prevAudio = this.dataList.get(currentPosition);

                        this.dataList.get(currentPosition).isPlaying = false;
                        prevAudio.isCurrent = false;
                    }
                    currentPosition = pos;
                    currentAudio.isPlaying = false;
                    currentAudio.isCurrent = true;
                    view.showList(false);
                    break;
                case 10:
                    reportFreeListenValid();

                    currentAudio.isComplete = true;
                    // onProgress stores duration divided by 1000, so multiplying by 1000 returns
                    // to the progress scale; for example, 180 becomes 180000.
                    currentAudio.playProgress = currentAudio.duration * 1000;
                    view.refreshItem(pos);
                    break;
            }
        } else {
            // For audio from another course, the current row stops showing as playing and a seek
            // is armed. This way the next playAudio of that row plays it instead of resuming.
            if (currentPosition >= 0) {
                this.dataList.get(currentPosition).isPlaying = false;
                view.showList(false);
                needsSeek = true;
            }
        }
    }

    /**
     * Puts the lessons in the given order (see sortOrder); the play list and the playing index
     * follow.
     */
    @Override
    public void sortBy(int order) {
        // Any order different from the current one is handled as a reversal, and the current order
        // does nothing. For example, with 10 rows and currentPosition 2, the new index is 10 - 1 -
        // 2 = 7. Positions are renumbered from 0 so audio positions still index dataList.
        if (order == sortOrder) {
            return;
        }
        sortOrder = order;
        Collections.reverse(dataList);
        Collections.reverse(audioList);
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).position = i;
        }
        if (currentPosition >= 0) {
            currentPosition = dataList.size() - 1 - currentPosition;
        }
        view.showList(false);
    }

    @Override
    public void reloadPage(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 33527, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page is stored first because loadContents reads the field.
        this.page = page;
        loadContents();
    }

    @Override
    public void onProgress(FZIAudio audio, int progress, int duration) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(progress), new Integer(duration)}, this, changeQuickRedirect, false, 33529, new Class[]{FZIAudio.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (audio.getAlbumId().equals(courseId)) {
            // A pending seek is applied on the first progress report for this course, using the
            // duration that is now known. After that, seekPosition follows the latest progress.
            if (needsSeek) {
                needsSeek = false;
                FZAudioPlayManager.getInstance().updateProgress(seekPosition, duration);
            }
            seekPosition = progress;

            if (progressTick == 5) {
                if (progress != 0 && currentPosition >= 0) {
                    FZFmCourseContent currentAudio = dataList.get(currentPosition);
                    // Integer division drops the remainder, so for example 245500 is stored as
                    // 245.
                    currentAudio.duration = duration / 1000;
                    currentAudio.playProgress = progress;

                    view.refreshItem(currentPosition);
                }
                progressTick = 0;
            } else {
                ++progressTick;
            }
        }
    }

    /**
     * Given the number of loaded lessons each time a page is added.
     */
    public interface AudioCountListener {
        void onCountChanged(int count);
    }
}
