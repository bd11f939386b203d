/*
 * Loads one study report by id and turns it into the row list the view displays. subscribe runs
 * the request on the io scheduler and handles the result on the main thread, and unsubscribe
 * disposes every subscription collected so far. Rows are built in a fixed order: a summary header,
 * then phonetics, words and sentences. Each of those three sections adds a MasterInfo followed by
 * a MasterList whose first entry is a title taken from the view. A section is added only when it
 * is present and has improvement items.
 */
package com.fz.module.maincourse.studyReport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.master.MasterList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StudyReportPresenter implements StudyReportContract.Presenter {
    @NonNull
    private StudyReportContract.View view;
    @NonNull
    private MainCourseRepository repository;
    @NonNull
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Collects each request's subscription so unsubscribe can cancel it. Once disposed, any
     * disposable added later is disposed at once.
     */
    @NonNull
    private CompositeDisposable disposables;
    @Nullable
    private String reportId;

    StudyReportPresenter(@NonNull StudyReportContract.View view,
                         @NonNull MainCourseRepository repository,
                         @NonNull BaseSchedulerProvider schedulerProvider,
                         @Nullable String reportId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.reportId = reportId;

        // The presenter registers itself with the view during construction, so the view holds its
        // presenter before subscribe is called.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // An empty id shows the error state without sending any request.
        if (FZUtils.isEmpty(reportId)) {
            view.showError();
        } else {
            view.showLoading();
            repository.getStudyReport(reportId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<StudyReport>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Keeping the disposable lets unsubscribe cancel a request that is
                            // still in flight.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(Response<StudyReport> response) {
                            List<Object> list = new ArrayList<>();
                            StudyReport data = response.data;

                            // 1. 回顾头部
                            StudyReportTop top = new StudyReportTop();
                            // The header copies the four totals from the report and is always the
                            // first row.
                            top.setFinishedNum(data.getFinishedNum());
                            top.setLessonsNum(data.getLessonsNum());
                            top.setTrainTotalTime(data.getTrainTotalTime());
                            top.setTrainDays(data.getTrainDays());
                            list.add(top);

                            // 2. 音标
                            if (data.getPhonetic_symbol() != null && FZUtils.isNotEmpty(data.getPhonetic_symbol().getImproves())) {
                                // Carries the grasped, learned and total counts for the phonetic
                                // section, ahead of its list.
                                list.add(new MasterInfo(3,
                                        data.getPhonetic_symbol().getGraspedNum(),
                                        data.getPhonetic_symbol().getLearnedNum(),
                                        data.getPhonetic_symbol().getNum()));
                                // The first entry is a title row with empty secondary fields. The
                                // improvement items follow in their given order.
                                List<MasterList.MasterPhoneTic> phoneticList = new ArrayList<>();
                                // 标题
                                phoneticList.add(new MasterList.MasterPhoneTic(view.getPhoneticTitle(), "", ""));
                                for (StudyReport.Improves item : data.getPhonetic_symbol().getImproves()) {
                                    // Arguments go in the order content, translate, analysis. The
                                    // word rows below pass analysis before translate.
                                    phoneticList.add(new MasterList.MasterPhoneTic(item.getContent(), item.getTranslate(), item.getContentAnalysis()));
                                }
                                MasterList masterList = new MasterList(5);
                                masterList.setPhonetics(phoneticList);
                                list.add(masterList);
                            }

                            // 3. 单词
                            if (data.getWords() != null && FZUtils.isNotEmpty(data.getWords().getImproves())) {
                                // Carries the grasped, learned and total counts for the word
                                // section.
                                list.add(new MasterInfo(1,
                                        data.getWords().getGraspedNum(),
                                        data.getWords().getLearnedNum(),
                                        data.getWords().getNum()));

                                List<MasterList.MasterWord> wordList = new ArrayList<>();
                                // 标题
                                wordList.add(new MasterList.MasterWord(view.getWordTitle(), "", ""));
                                for (StudyReport.Improves improves: data.getWords().getImproves()) {
                                    // Arguments go in the order content, analysis, translate,
                                    // unlike the phonetic rows.
                                    wordList.add(new MasterList.MasterWord(improves.getContent(), improves.getContentAnalysis(), improves.getTranslate()));
                                }
                                MasterList masterList2 = new MasterList(1);
                                masterList2.setWords(wordList);
                                list.add(masterList2);
                            }

                            // 4. 句子
                            if (data.getSentences() != null && FZUtils.isNotEmpty(data.getSentences().getImproves())) {
                                list.add(new MasterInfo(2,
                                        data.getSentences().getGraspedNum(),
                                        data.getSentences().getLearnedNum(),
                                        data.getSentences().getNum()));

                                // Sentence rows carry only content and translation, after a title
                                // row.
                                List<MasterList.MasterSentence> sentenceList = new ArrayList<>();
                                // 标题
                                sentenceList.add(new MasterList.MasterSentence(view.getSentenceTitle(), ""));
                                for (StudyReport.Improves improves: data.getSentences().getImproves()) {
                                    sentenceList.add(new MasterList.MasterSentence(improves.getContent(), improves.getTranslate()));
                                }
                                MasterList masterList3 = new MasterList(3);
                                masterList3.setSentences(sentenceList);
                                list.add(masterList3);
                            }

                            // For example, a report with only words yields three rows: header,
                            // MasterInfo, MasterList. A report with no sections yields just the
                            // header.
                            view.showReport(data, list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base observer handles the error first, then the view switches to
                            // its error state.
                            super.onError(e);
                            view.showError();
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        // Cancels every collected request, so no callback reaches the view afterwards.
        disposables.dispose();
    }
}
