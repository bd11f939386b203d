/*
 * A fragment for the class exercise task screen that carries seven launch values through its
 * argument Bundle and uses them when dubbing starts. newInstance stores them under private keys,
 * and onCreate reads them back into fields. startDubbing then passes them, together with the
 * detail's course id, album id and video URL, to the compat service's lesson page. It reports that
 * no role choice is needed.
 */
package com.fz.module.dub.originalVideo.single.classExerciseTask;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;

public class ClassExerciseTaskOriginalVideoFragment extends BaseOriginalVideoFragment {
    /**
     * These keys are shared only by newInstance and onCreate, and they differ from the activity's
     * extra names.
     */
    private static final String VIDEO_ID = "video_id";
    private static final String CLASS_ID = "class_id";
    private static final String TASK_ID = "task_id";
    private static final String COURSE_ID_LIST = "course_id_list";
    private static final String GRADE = "grade";
    private static final String IS_HAVE_WORD_EXERCISE = "is_have_word_exercise";
    private static final String IS_FREE_GRADE = "is_free_grade";

    private String videoId;
    private String classId;
    private String taskId;
    private String courseIdList;
    private String grade;
    private boolean isFreeGrade;
    private boolean isHaveWordExercise;

    /**
     * Values go into the arguments Bundle rather than straight into fields, so onCreate can read
     * them back each time the fragment is created.
     */
    public static ClassExerciseTaskOriginalVideoFragment newInstance(String videoId, String classId, String taskId, String grade,
                                                             String courseIdList, boolean isFreeGrade, boolean isHaveWordExercise) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_ID, videoId);
        bundle.putString(CLASS_ID, classId);
        bundle.putString(TASK_ID, taskId);
        bundle.putString(GRADE, grade);
        bundle.putString(COURSE_ID_LIST, courseIdList);
        bundle.putBoolean(IS_FREE_GRADE, isFreeGrade);
        bundle.putBoolean(IS_HAVE_WORD_EXERCISE, isHaveWordExercise);
        ClassExerciseTaskOriginalVideoFragment fragment = new ClassExerciseTaskOriginalVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields stay null or false. startDubbing calls videoId.equals, so
        // it needs videoId to be non-null.
        if (bundle != null) {
            videoId = bundle.getString(VIDEO_ID);
            classId = bundle.getString(CLASS_ID);
            taskId = bundle.getString(TASK_ID);
            grade = bundle.getString(GRADE);
            courseIdList = bundle.getString(COURSE_ID_LIST);
            isFreeGrade = bundle.getBoolean(IS_FREE_GRADE);
            isHaveWordExercise = bundle.getBoolean(IS_HAVE_WORD_EXERCISE);
        }
    }

    @Override
    public void startDubbing(OriginalVideoDetail detail, String roleName) {
        // The free flag is true only when isFreeGrade is set and videoId equals the presenter's
        // album name. For example, isFreeGrade true, videoId "12" and album name "12" give true,
        // while album name "13" gives false. compatService, activity and presenter come from the
        // base fragment.
        compatService.openLessonPage(activity, detail.getCourseId(), detail.getAlbumId(), detail.getVideoInfo().getVideoUrl(), roleName,
                classId, taskId, courseIdList, grade, isFreeGrade && videoId.equals(presenter.getAlbumName()), isHaveWordExercise);
    }

    @Override
    public boolean needChooseRole(OriginalVideoDetail detail) {
        // Returns false for every detail, whatever it holds.
        return false;
    }
}
