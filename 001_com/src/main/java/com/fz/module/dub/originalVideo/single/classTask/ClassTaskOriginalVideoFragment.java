/*
 * A SingleOriginalVideoFragment for the class task screen that carries four launch values through
 * its argument Bundle. newInstance stores them and onCreate reads them back. startDubbing opens
 * the compat service's flagged lesson page with the detail's course id, album id and video URL,
 * the stored class and task ids, and a free flag. It reports that no role choice is needed.
 */
package com.fz.module.dub.originalVideo.single.classTask;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;

public class ClassTaskOriginalVideoFragment extends SingleOriginalVideoFragment {

    private static final String VIDEO_ID = "video_id";
    private static final String CLASS_ID = "class_id";
    private static final String TASK_ID = "task_id";
    private static final String IS_FREE_GRADE = "is_free_grade";

    private String videoId;
    private String classId;
    private String taskId;
    private boolean isFreeGrade;

    public static ClassTaskOriginalVideoFragment newInstance(String videoId,String classId,String taskId,
                                                                     boolean isFreeGrade) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_ID,videoId);
        bundle.putString(CLASS_ID,classId);
        bundle.putString(TASK_ID,taskId);
        bundle.putBoolean(IS_FREE_GRADE,isFreeGrade);
        ClassTaskOriginalVideoFragment fragment = new ClassTaskOriginalVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields stay null or false. startDubbing needs videoId to be
        // non-null because it calls videoId.equals.
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoId = bundle.getString(VIDEO_ID);
            classId = bundle.getString(CLASS_ID);
            taskId = bundle.getString(TASK_ID);
            isFreeGrade = bundle.getBoolean(IS_FREE_GRADE);
        }
    }

    @Override
    public void startDubbing(OriginalVideoDetail detail, String classId) {
        // The free flag is true only when isFreeGrade is set and videoId equals the presenter's
        // album name.
        compatService.openLessonPageFlagged(activity, detail.getCourseId(), detail.getAlbumId(), detail.getVideoInfo().getVideoUrl(), classId,
                this.classId,taskId,isFreeGrade && videoId.equals(presenter.getAlbumName()));
    }

    @Override
    public boolean needChooseRole(OriginalVideoDetail detail) {
        return false;
    }

}
