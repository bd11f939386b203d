/*
 * Loads and assembles the learn-result screen for one lesson and hands it to the View on the main
 * scheduler. subscribe shows loading, then zips three requests: the class report, the user's work
 * and the knowledge-point records. Nothing is shown until all three arrive, and the combiner turns
 * them into one LearnResultData. A failure in any of the three shows the error state. The coupon
 * tip loads separately from the same subscribe call, with its own success and error handling. All
 * subscriptions are collected in one CompositeDisposable, which unsubscribe disposes before
 * posting the completed lesson Id.
 */
package com.fz.module.lightlesson.learnResult;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.event.EventLessonComplete;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.data.entity.LessonResultEntity;
import com.fz.module.lightlesson.data.entity.LessonResultRecordEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.learnResult.LearnResultAudioVH.LearnResultAudio;
import com.fz.module.lightlesson.learnResult.data.ResultShowOralEntity;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.TeachAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 学后测作业结果
 */

public class LearnResultPresenter implements LearnResultContract.Presenter {


    /**
     * This is the same patch hook as in the other classes. A supported proxy result makes each
     * method return early, and inside the zip combiner it supplies the Response that is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnResultContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Both Ids are passed to every zipped repository request. getCourseId exposes chapterPeriodId,
     * and getClassId exposes chapterId.
     */
    private String chapterPeriodId;
    private String chapterId;
    // 退出时需要发送消息返回此Id
    private String completedLessonId;

    /**
     * Once unsubscribe has disposed it, an RxJava CompositeDisposable disposes anything added
     * afterwards at once. A subscribe after unsubscribe would therefore have its requests
     * cancelled as they start.
     */
    private CompositeDisposable disposables;

    /**
     * The presenter registers itself through setPresenter only after every field is assigned, so
     * the view receives a fully built presenter.
     */
    LearnResultPresenter(LearnResultContract.View view,
                         LightLessonRepository repository,
                         BaseSchedulerProvider schedulerProvider,
                         String chapterPeriodId,
                         String chapterId,
                         String completedLessonId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.chapterId = chapterId;
        this.chapterPeriodId = chapterPeriodId;
        this.completedLessonId = completedLessonId;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public String getCourseId() {
        return chapterPeriodId;
    }

    @Override
    public String getClassId() {
        return chapterId;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // Single.zip waits for all three responses and runs the combiner once, before the result
        // moves to the main scheduler. If any one of them fails, the combiner is skipped and
        // onError runs.
        Single.zip(repository.getClassReport(chapterPeriodId, chapterId),
                repository.getMyWorks(chapterPeriodId, chapterId),
                repository.getKnowledgePoints(chapterPeriodId, chapterId),
                (resultResponse, resultOrallyResponse,
                 recordResponse) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultResponse, resultOrallyResponse, recordResponse}, this, changeQuickRedirect, false, 9843, new Class[]{Response.class, Response.class, Response.class}, Response.class);
                    if (proxyResult.isSupported) {
                        return (Response<LearnResultData>) proxyResult.result;
                    }
                    // Audio rows are built with words first and sentences after them. A null
                    // record entity leaves the list empty, and the rest of the screen still loads.
                    List<LearnResultAudio> audios = new ArrayList<>();
                    LessonResultRecordEntity recordEntity = recordResponse.data;
                    if (recordEntity != null) {
                        List<LessonResultRecordEntity.RecordEntity> words = recordEntity.words;
                        List<LessonResultRecordEntity.RecordEntity> sentences = recordEntity.sentences;

                        // Only the entry at index 0 of each list gets a tab title; the rest get an
                        // empty title, which LearnResultAudioVH uses to show one header per
                        // section. For words a, b, c, the titles are the vocabulary title, empty
                        // and empty.
                        if (FZUtils.isNotEmpty(words)) {
                            for (LessonResultRecordEntity.RecordEntity recordEntity1 : words) {
                                LearnResultAudio resultAudio =
                                        new LearnResultAudio(
                                                recordEntity1.score,
                                                recordEntity1.knowledge_point,
                                                recordEntity1.audio,
                                                words.indexOf(recordEntity1) == 0 ? view.getVocabularyTabTitle() : "",
                                                recordEntity1.audio_time);
                                audios.add(resultAudio);
                            }
                        }
                        if (FZUtils.isNotEmpty(sentences)) {
                            for (LessonResultRecordEntity.RecordEntity recordEntity1 : sentences) {
                                LearnResultAudio resultAudio =
                                        new LearnResultAudio(
                                                recordEntity1.score,
                                                recordEntity1.knowledge_point,
                                                recordEntity1.audio,
                                                sentences.indexOf(recordEntity1) == 0 ? view.getSentenceTabTitle() : "",
                                                recordEntity1.audio_time);
                                audios.add(resultAudio);
                            }
                        }
                    }
                    LessonResultEntity resultEntity = resultResponse.data;
                    LessonResultEntity.ShareEntity share_elements = resultEntity.share_elements;
                    // Scores, percentages, share fields, flags and the audio list are fixed here.
                    // Work-related fields are filled in below, and only when the work response has
                    // data.
                    LearnResultData resultData =
                            new LearnResultData(
                                    resultEntity.getExplainScore(),
                                    resultEntity.getChallengeScore(),
                                    resultEntity.getDubScore(),
                                    resultEntity.correct_answer_percent, resultEntity.pronounce_avg_score,
                                    resultEntity.grasp_vocabulary, resultEntity.grasp_sentence,
                                    share_elements.link, share_elements.title, share_elements.description,
                                    share_elements.share_pic, resultEntity.isReviewLesson(),
                                    resultEntity.beyond_percent,
                                    resultEntity.stars,
                                    resultEntity.isLevel0(),
                                    audios, resultEntity.speaking_outputs
                            );
                    // When the work data is null, the work type, video, audio, cover, oral entity
                    // and even the two include flags, which come from the report, all stay at
                    // LearnResultData's defaults.
                    if (resultOrallyResponse.data != null) {
                        LessonMyWorkEntity resultOrallyEntity = resultOrallyResponse.data;
                        resultData.setWorkType(resultOrallyEntity.type);
                        resultData.setIncludeSentence(resultEntity.isIncludeSentence());
                        resultData.setIncludeVocabulary(resultEntity.isIncludeVocabulary());

                        ResultShowOralEntity oralEntity = null;
                        // Oral-show details are built only when the work type is the string 3. For
                        // any other type, setShowOralEntity receives null below.
                        if (String.valueOf(3).equals(resultOrallyEntity.type)) {
                            oralEntity = new ResultShowOralEntity();

                            oralEntity.setAudio(resultOrallyEntity.getOraShow().getAudio());
                            oralEntity.setTitle(resultOrallyEntity.getOraShow().getTitle());
                            oralEntity.setContent(resultOrallyEntity.getOraShow().getContent());
                            oralEntity.setPic(resultOrallyEntity.getOraShow().getPic());
                            oralEntity.setVideo(resultOrallyEntity.getOraShow().getVideoUrl());

                            //处理oralEntity数据
                            ShowOralEntity oraShow = resultOrallyEntity.getOraShow();
                            List<Object> objectList = new ArrayList<>();
                            // Dialog entries become a mixed list in their original order. Type 1
                            // becomes a TeachAudioEntity, type 2 a UserAudioEntity, and any other
                            // type is dropped. A null dialog gives an empty list rather than null.
                            if (oraShow.getDialog() != null) {
                                for (ShowOralEntity.DialogEntity dialogEntity : oraShow.getDialog()) {
                                    if (String.valueOf(1).equals(dialogEntity.getType())) {
                                        TeachAudioEntity teachAudioEntity = new TeachAudioEntity();
                                        teachAudioEntity.setText(dialogEntity.getAudioText());
                                        teachAudioEntity.setHeadImage(dialogEntity.getTeacherAvatar());
                                        teachAudioEntity.setAudio(dialogEntity.getTeacherAudio());
                                        // Audio times are in seconds and are scaled by 1000 for
                                        // formatDuration, so an audio time of 12 passes 12000.
                                        teachAudioEntity.setAudioDuration(LightLessonUtils.formatDuration(dialogEntity.getAudioTime() * 1000));
                                        teachAudioEntity.setTeachName(dialogEntity.getTeacherNickname());
                                        objectList.add(teachAudioEntity);
                                    } else if (String.valueOf(2).equals(dialogEntity.getType())) {
                                        UserAudioEntity userAudioEntity = new UserAudioEntity();
                                        userAudioEntity.setHeadImage(dialogEntity.getIsUserAvatar());
                                        userAudioEntity.setAudio(dialogEntity.getIsUserAudio());
                                        // The user entry keeps the raw seconds value as well as
                                        // the formatted text, while the teacher entry keeps only
                                        // the text.
                                        userAudioEntity.setAudioDuration(dialogEntity.getAudioTime());
                                        userAudioEntity.setAudioDurationText(LightLessonUtils.formatDuration(dialogEntity.getAudioTime() * 1000));
                                        userAudioEntity.setTip(dialogEntity.getTip_content());
                                        objectList.add(userAudioEntity);
                                    }
                                }
                            }
                            oralEntity.setDialog(objectList);
                        }
                        resultData.setVideo(resultOrallyEntity.video);
                        resultData.setVideoTitle(resultOrallyEntity.title);
                        resultData.setShowOralEntity(oralEntity);
                        resultData.setAudio(resultOrallyEntity.audio);
                        resultData.setCover(resultOrallyEntity.cover);
                    }
                    // The assembled data is wrapped in a new Response built with 1 and handed to
                    // the observer below.
                    Response<LearnResultData> resultShowOralResponse = new Response<>(1);
                    resultShowOralResponse.data = resultData;
                    return resultShowOralResponse;
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LearnResultData>>() {
                    // Tracking the disposable lets unsubscribe cancel the zipped requests if the
                    // screen closes before they finish.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 9844, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<LearnResultData> resultShowOralEntityResponse) {
                        if (PatchProxy.proxy(new Object[]{resultShowOralEntityResponse}, this, changeQuickRedirect, false, 9846, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showLearnResult(resultShowOralEntityResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9845, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Base handling runs first, then the View switches to its error state.
                        // This path also covers an exception thrown inside the combiner.
                        super.onError(e);
                        view.showError();
                    }
                });
        // The tip request starts straight after the zip subscription without waiting for it, so
        // the tip and the result may arrive in either order.
        loadShowTip();
    }

    /**
     * A failure here also calls showError, so a failed tip can put the View into its error state
     * even after the main result has loaded.
     */
    private void loadShowTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tip is keyed by getCourseId, which returns chapterPeriodId.
        repository.getCouponTip(getCourseId())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<ShowTipEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 9847, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<ShowTipEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9849, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The tip data is passed to showTip unchanged, whatever it holds.
                        view.showTip(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9848, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    /**
     * Disposing cancels any pending loads so that no View callback arrives afterwards. The
     * completion event with the Id given at construction is posted on the default EventBus each
     * time, even if loading never finished.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
        EventBus.getDefault().post(new EventLessonComplete(completedLessonId));
    }
}
