/*
 * Presenter for the wrong-answer book. It loads the course's wrong-answer records from the
 * repository on the io scheduler, converts each into a playable LessonTest by exercise type, and
 * hands the tests to the view starting at the first one. The books list is the shared state:
 * records that cannot be converted are dropped from it during loading, so its indexes line up with
 * the tests shown. removeWrongQuestion, getWrongDetail and onLastTestFinished all read it, so
 * subscribe must complete first. A tracking event records whether any test could be shown.
 */
package com.fz.module.maincourse.wrongBook;

import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.lessonTest.LessonTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillOption;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillSentenceTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillWordTest;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpTest;
import com.fz.module.maincourse.lessonTest.matchTest.MatchTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickPictureTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextWithDescTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookPictureSpeakTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookVideoSpeakTest;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WrongBookPresenter implements WrongBookContract.Presenter {
    private WrongBookContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Holds only the load subscription; the removal request is never added, so unsubscribe does
     * not cancel it.
     */
    private CompositeDisposable disposables;

    private String courseId;
    /**
     * Null until the first successful load. After that it holds exactly the records whose tests
     * were handed to the view, in the same order.
     */
    private List<WrongBook> books;

    WrongBookPresenter(WrongBookContract.View view, MainCourseRepository repository, BaseSchedulerProvider schedulerProvider, String courseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.courseId = courseId;
        this.view.setPresenter(this);
        // Router injection fills mTrackService, which both load callbacks use.
        Router.getInstance().inject(this);
    }

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void subscribe() {
        // Loading stays visible until either a response or an error arrives.
        view.showLoading();
        repository.getWrongBooks(courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<WrongBook>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onResponse(Response<List<WrongBook>> response) {
                        // response.data may be null or empty; both lead to showEmpty.
                        books = response.data;
                        view.hide();
                        boolean hasError = true;
                        if (!FZUtils.isEmpty(books)) {
                            List<LessonTest> tests = new ArrayList<>();
                            // Records are removed through the iterator because removing from books
                            // while looping over it any other way would throw
                            // ConcurrentModificationException. For example, with three records of
                            // exercise types 1, 5 and 17, type 5 converts to null, so books
                            // shrinks to two and the view gets two tests. View index 1 then maps
                            // to books.get(1).
                            Iterator<WrongBook> iterator = books.iterator();
                            while (iterator.hasNext()) {
                                WrongBook next = iterator.next();
                                LessonTest test = convertToLessonTest(next);
                                if (test != null) {
                                    tests.add(test);
                                } else {
                                    iterator.remove();
                                }
                            }
                            if (!FZUtils.isEmpty(tests)) {
                                view.showLessonTests(tests, 0);
                                hasError = false;
                            } else view.showEmpty();
                        } else {
                            view.showEmpty();
                        }
                        Map<String, Object> properties = new HashMap<>();
                        // is_wrong is true whenever nothing could be shown, whether the list was
                        // empty or every record failed conversion.
                        properties.put("is_wrong", hasError);
                        mTrackService.track("wrong_book_click", properties);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                        // Only the error message is kept in the tracked exception.
                        mTrackService.trackException(new MainCourseException(e.getMessage()));
                    }
                });
    }

    @Override
    public void onLastTestFinished() {
        // Replays the remaining books from the first test. Nulls are not filtered here, because
        // books holds only records that converted during loading. A fresh test is built for each
        // record on every call. This needs a prior successful load, since a null books list throws
        // NullPointerException.
        List<LessonTest> tests = new ArrayList<>();
        for (WrongBook book : books) {
            LessonTest test = convertToLessonTest(book);
            tests.add(test);
        }
        view.showLessonTests(tests, 0);
    }

    @Override
    public void removeWrongQuestion(int index) {
        // The record leaves the local list before the server answers, so later indexes shift down
        // by one. A failed request is only logged, and the record still stays out of later
        // replays. An index outside books throws IndexOutOfBoundsException.
        WrongBook book = books.remove(index);
        repository.moveErrorRecord(book.getErrorId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleResponse((Response) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(e.getMessage());
                    }

                    public void handleResponse(Response response) {
                        //No need to care about the result
                    }
                });
    }

    @Override
    public WrongBook.WrongDetail getWrongDetail(int index) {
        // The detail is built on first request and cached on the record itself.
        return books.get(index).getWrongDetail();
    }

    @Override
    public void unsubscribe() {
        // After dispose, RxJava's CompositeDisposable disposes anything added later. A second
        // subscribe on the same presenter therefore has its load cancelled at once.
        disposables.dispose();
    }

    /**
     * Maps an exercise to a test class by exercise_type: 1 is follow-up, 2 is fill-in, 3 and 4 are
     * pick tests, 17 is picture speaking, 18 is matching and 19 is video speaking. Any other type
     * yields null, and subscribe drops those records. Grasp type 2 marks the exercise as a
     * sentence.
     */
    private LessonTest convertToLessonTest(LessonDetail.Exercises wrongBook) {
        boolean isSentence = wrongBook.getGraspType() == 2;
        LessonTest lessonTest = null;
        switch (wrongBook.getExercise_type()) {
            case 2:
                // The answers are copied into a new list, so the test does not hold the exam's own
                // list.
                List<String> answers2 = new ArrayList<>(wrongBook.getExam().getAnswer());
                List<FillOption> options = new ArrayList<FillOption>();
                for (String option: wrongBook.getExam().getOptions()) {
                    options.add(new FillOption(option));
                }
                List<FillTest.Word> words = new ArrayList<>();
                String word =wrongBook.getExam().getSubject();
                // index1 counts blanks: each '_' takes the next answer in order, and the final
                // count is passed to the test. For subject "c_t" with answers [a], words become c,
                // blank 0 holding a, and t, and index1 ends at 1. More underscores than answers
                // throws IndexOutOfBoundsException. Both branches split the subject character by
                // character in the same way; only the test class differs.
                int index1 = 0;
                if(isSentence){
                    for (int index = 0; index < word.length(); index++) {
                        if ('_' == word.charAt(index)) {
                            words.add(new FillTest.Word(index1 + "", answers2.get(index1++), true));
                        } else {
                            words.add(new FillTest.Word(word.charAt(index) + "", "", false));
                        }
                    }
                    lessonTest = new FillSentenceTest(words, options, answers2,
                                    wrongBook.getExam().getWords(),  index1);
                }else{
                    for (int index = 0; index < word.length(); index++) {
                        if ('_' == word.charAt(index)) {
                            words.add(new FillTest.Word(index1 + "", answers2.get(index1++), true));
                        } else {
                            words.add(new FillTest.Word(word.charAt(index) + "", "", false));
                        }
                    }
                    lessonTest = new FillWordTest(words, options, answers2,
                            wrongBook.getExam().getWords(),  index1);

                }
                break;
            case 3:
            case 4: {
                PickData data = new PickData();
                LessonDetail.Exercises.ExamPick examPick =  wrongBook.getExam_pick();
                List<PickData.Item> items = new ArrayList<>();
                // If several options are marked correct, the last one processed sets the index. If
                // none is marked, correctIndex stays at PickData's default.
                for (LessonDetail.Exercises.Option option : examPick.getOptions()) {
                    items.add(new PickData.Item(option.getOption()));
                    if (option.isCorrect()) {
                        data.setCorrectIndex(examPick.getOptions().indexOf(option));
                    }
                }
                data.setItems(items);
                if (wrongBook.getExercise_type()==4) {
                    lessonTest = new PickPictureTest(data);
                }
                else if (wrongBook.getExercise_type()==3) {
                    // Type 3 uses the plain text test only when both the description text and the
                    // description picture are null or empty.
                    if (FZUtils.isNullOrEmpty(examPick.getDescription()) && FZUtils.isNullOrEmpty(examPick.getDescriptionPic())) {
                        lessonTest = new PickTextTest(data);

                    } else {
                        lessonTest = new PickTextWithDescTest(data, examPick.getDescriptionPic(), examPick.getDescription());
                    }
                }
            }
            break;
            case 18: {
                List<MatchTest.MatchItem> trueList = new ArrayList<>();
                List<MatchTest.MatchItem> errorList = new ArrayList<>();
                // Each card_answer maps its key to its word, and every word also goes into
                // errorList with an empty picture. Each card_list entry is then paired with the
                // word for the same key, or with null if no answer has that key. For example,
                // answers {1: cat} and list [(p, key 1)] give trueList [(p, cat)] and errorList
                // [("", cat)].
                SparseArray<String> answers = new SparseArray<>();
                for (LessonDetail.Exercises.CardAnswer answer : wrongBook.getExam().card_answer) {
                    answers.put(answer.key, answer.card_word);
                    errorList.add(new MatchTest.MatchItem("", answer.card_word));
                }
                for (LessonDetail.Exercises.CardList answer : wrongBook.getExam().card_list) {
                    trueList.add(new MatchTest.MatchItem(answer.card_pic, answers.get(answer.key)));
                }
                lessonTest = new MatchTest(trueList, errorList);
            }
            break;
            case 1:
                lessonTest = new FollowUpTest(isSentence, wrongBook.getContent(), wrongBook.getTranslate(),
                        wrongBook.getGraspType(), wrongBook.getContentAnalysis());
                break;
            case 17:
                // Reads exam.description_pic directly, so a null exam throws NullPointerException.
                lessonTest = new LookPictureSpeakTest(wrongBook.exam.description_pic, wrongBook.content, wrongBook.audio);
                break;
            case 19:
                lessonTest = new LookVideoSpeakTest("", wrongBook.content, wrongBook.video);
                break;

            default:
                break;
        }
        // Id and audio are copied onto every test produced, whatever its type; for type 17 the
        // audio was also passed to the constructor.
        if (lessonTest != null) {
            lessonTest.setId(wrongBook.getId());
            lessonTest.setAudio(wrongBook.getAudio());
        }
        return lessonTest;
    }
}
