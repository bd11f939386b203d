/*
 * Feeds the lesson test view a fixed, in-memory list of questions, so the screen can run without a
 * real lesson. The constructor links view and presenter both ways. When subscribe is called, it
 * builds a four-option PickData, wraps it in question objects and passes the list to the view. The
 * other contract methods report a local, non-review exercise with no lesson or course ids, and
 * they discard any progress or result they are given.
 */
package com.fz.module.maincourse.lessonTest.test;

import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.lessonTest.LessonTest;
import com.fz.module.maincourse.lessonTest.LessonTestContract;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickSentenceTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextWithDescTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickWordTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TestLessonTestPresenter implements LessonTestContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LessonTestContract.View view;

    TestLessonTestPresenter(LessonTestContract.View view,
            MainCourseRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        // Registering here means the view holds this presenter as soon as construction ends, so
        // the activity needs no separate attach step.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11862, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11862, new Class[0], Void.TYPE);
            return;
        }
        List<LessonTest> tests = new ArrayList<>();

        // One PickData instance is shared by every question object built below, so a change to its
        // items or correct index would show in all of them.
        PickData pickData = new PickData();

        List<PickData.Item> items = new ArrayList<>();
        items.add(new PickData.Item("apple"));
        items.add(new PickData.Item("food"));
        items.add(new PickData.Item("hello"));
        items.add(new PickData.Item("understand"));

        // Index 0 marks "apple", the first of the four items, as the right answer.
        pickData.setCorrectIndex(0);
        pickData.setItems(items);

        LessonTest pickWordTest = new PickWordTest(pickData, "https://img.sample-media.example/2017-03-09/58c108a416643.jpg", "https://img.sample-media.example/2017-03-09/58c108a416643.jpg");
        pickWordTest.setTip("tipppppp");
        pickWordTest.setTipAudioUrl("https://cdn.sample-media.example/2018-02-26/m1470816396266.mp3");

        LessonTest pickSentenceTest = new PickSentenceTest(pickData, "https://img.sample-media.example/2017-03-09/58c108a416643.jpg", "https://img.sample-media.example/2017-03-09/58c108a416643.jpg");
        pickSentenceTest.setTip("tipppppp");
        pickSentenceTest.setTipAudioUrl("https://cdn.sample-media.example/2018-02-26/m1470816396266.mp3");

        PickTextTest pickTextTest = new PickTextTest(pickData);

        // Only this question gets its own audio clip in addition to the tip audio and tip text.
        LessonTest pickTextWithDescTest = new PickTextWithDescTest(pickData, "", "c_____");
        pickTextWithDescTest.setAudio("https://cdn.sample-media.example/uploads/20190214/FrN3Rn9I1zIsasBAk_JTx4QO7YG7.mp3");
        pickTextWithDescTest.setTipAudioUrl("https://cdn.sample-media.example/2018-02-26/m1470816396266.mp3");
        pickTextWithDescTest.setTip("tip");

        // Only this question goes into the list, so setTotalCount below receives 1.
        tests.add(pickTextWithDescTest);

        view.setTotalCount(tests.size());
        view.showTests(tests, 0, 0);
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public boolean isLocalExercises() {
        // Reports the exercises as local; together with the null ids and zero type below, no
        // lesson or course context exists on this screen.
        return true;
    }

    @Override
    public String getLessonId() {
        return null;
    }

    @Override
    public String getMainCourseId() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * This and the other save methods have empty bodies, so answers, progress and position from
     * this screen are not recorded.
     */
    @Override
    public void saveProgress(int isCorrect) {

    }

    @Override
    public void saveTestResult(String isCorrect, int questionId) {

    }

    @Override
    public void saveCurrentIndex(int second) {

    }

    @Override
    public boolean isReviewMode() {
        return false;
    }
}
