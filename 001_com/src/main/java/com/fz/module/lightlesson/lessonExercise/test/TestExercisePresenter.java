/*
 * Feeds the lesson exercise screen a fixed list built in memory without reading the repository.
 * subscribe fills exercises2 with a fill-in-the-blank exercise and a word follow-up exercise,
 * gives the list to the view starting at index 0, and then tells the view the transition is
 * complete. refreshExercises rebuilds the contents of the same list object, so anyone holding the
 * reference sees new exercise objects. Each build creates fresh exercises with the same audio,
 * explanation and finished flag.
 */
package com.fz.module.lightlesson.lessonExercise.test;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankExercise;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankOption;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.lessonExercise.BaseExerciseLocalData;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExercisePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestExercisePresenter extends BaseLessonExercisePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one list handed to the view through setExerciseList. It is only changed in place with
     * clear and addAll and never reassigned, so the reference the view got stays valid.
     */
    private List<BaseExercise> exercises2 = new ArrayList<>();

    public TestExercisePresenter(BaseLessonExerciseContract.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId, String lessonId, String lessonType, boolean autoSubmit) {
        super(view, repository, schedulerProvider, courseId, lessonId, lessonType, autoSubmit);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // addAll appends, so calling subscribe twice without refreshExercises would leave four
        // exercises in the list.
        exercises2.addAll(createTestExercises());
        view.setExerciseList(0, exercises2);
        // Called right away because nothing is loaded asynchronously here.
        view.onTransitionComplete();
    }

    @Override
    public void refreshExercises() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exercises2.clear();
        exercises2.addAll(createTestExercises());
    }

    @Override
    public void submitExercise(BaseExercise exercise) {}

    @Override
    public int getStartIndex() {
        // Fixed at 0, which matches the index subscribe passes to setExerciseList.
        return 0;
    }

    private List<BaseExercise> createTestExercises() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10137, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<BaseExercise> exercises = new ArrayList<>();

        FillBlankOption p1 = new FillBlankOption("havehavehave");
        FillBlankOption p2 = new FillBlankOption("whatever whatever");
        FillBlankOption p3 = new FillBlankOption("of");
        // Three options in a fixed order. The answer list below holds the same three texts.
        List<FillBlankOption> options = new ArrayList<>();
        options.add(p1);
        options.add(p2);
        options.add(p3);

        List<String> answers = new ArrayList<>();
        answers.add("havehavehave");
        answers.add("whatever whatever");
        answers.add("of");
        // The answers are shuffled on each build, so their order can differ between builds, for
        // example [of, havehavehave, whatever whatever].
        Collections.shuffle(answers);
        exercises.add(new FillBlankExercise("we ___cafe", false, options, answers));

        // The last argument is a recording path made from view.getLessonTitle() plus "/test.pcm",
        // so the view must be able to return its title when the list is built.
        exercises.add(new WordFollowUpExercise("word", "sdf", "翻译",
                "https://img.media.example//2019-07-26/FsoGBHbPz7LILIbgWAI-nhvHsn5N.jpg",
                "https://cdn.media.example/2019-07-30/FuUR7iMx8o12FBhiwdEIePLK4G2j.mp3"
                , 10, view.getLessonTitle() + "/test.pcm"));
        // Both exercises get the same audio, explain audio and explain text. explainPlayed is
        // reset to false, so each rebuild starts with the explanation not yet played.
        for (BaseExercise exercise : exercises) {
            exercise.setAudio("https://cdn.media.example//2019-10-11/FkvVof8K0G0W4ToAUks7Os4BdQLt.mp3");
            exercise.setExplainAudio("https://cdn.media.example//2019-12-03/FnGoXlUTXTBLeA8uz-QuQrmZ7VGU.mp3");
            exercise.setExplain("\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790\u89e3\u6790\n\u89e3\u6790");
            exercise.setExplainPlayed(false);
        }
        // Only the last entry, the word follow-up, is marked finished. The list always has two
        // entries here, so size() - 1 is 1.
        exercises.get(exercises.size() - 1).setFinished(true);
        return exercises;
    }

    @Override
    public BaseExerciseLocalData toLocalData(LightLessonDetailDb localData) {
        return null;
    }
}
