/*
 * Keeps one draft-box database record per course and updates it as the dubbing progresses. A
 * picture path or subtitle count that arrives before saveDraft is held in fields and copied into
 * the record when saveDraft creates it. After saveDraft, setPic and setMaxSrt write straight to
 * the database. saveDraft reuses a record already stored for the course instead of creating one.
 */
package com.prilavex.peiyin.Room.Dub.ctrl;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.prilavex.peiyin.util.OtherUtils;

import java.io.File;
import java.util.Calendar;

public class DraftBoxCtrl {
    private DraftBoxCourse draftCourse;
    private File draftDir;
    private Course course;
    /**
     * Picture path from a download that finished before saveDraft; it is used instead of
     * course.pic when the record is created.
     */
    private String pendingPic;
    /**
     * Set by saveDraft: true when it created the record, false when it found an existing one.
     */
    private boolean isNewDraft = true;
    private int maxSrt;

    public DraftBoxCtrl(Course cur_course, File dir) {
        course = cur_course;
        draftDir = dir;
    }

    public void saveDraft(String localVideoPath, String audioPath, String srt_en_Path) {
        // The lookup uses the course id as a string. An existing record is kept unchanged, so
        // pendingPic and maxSrt are not written to it.
        draftCourse = DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(course.id + "");
        if (draftCourse == null) {
            draftCourse = new DraftBoxCourse(course);
            draftCourse.video = localVideoPath;
            draftCourse.audio = audioPath;
            draftCourse.subtitle_en = srt_en_Path;
            if(pendingPic == null){
                draftCourse.pic = course.pic;
            } else {
                draftCourse.pic = pendingPic;
            }
            draftCourse.max_srt = maxSrt;
            draftCourse.add_time = Calendar.getInstance().getTimeInMillis();
            DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse(draftCourse);
            isNewDraft = true;
        }else {
            isNewDraft = false;
        }
    }

    public void setPic(String pic_path){
        if(draftCourse == null){
            pendingPic = pic_path;
        } else {
            draftCourse.pic = pic_path;
            DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse(draftCourse);
        }
    }

    public void setMaxSrt(int max_srt){
        if(draftCourse == null){
            maxSrt = max_srt;
        } else {
            draftCourse.max_srt = max_srt;
            DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse(draftCourse);
        }
    }

    /**
     * Before saveDraft, setCompleteSrt and setScoreList do nothing, unlike setPic and setMaxSrt,
     * which buffer the value. This setter also refreshes add_time on each update.
     */
    public void setCompleteSrt(int complete_srt){
        if(draftCourse != null){
            draftCourse.complete_srt = complete_srt;
            draftCourse.add_time = Calendar.getInstance().getTimeInMillis();
            DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse(draftCourse);
        }
    }

    public void setScoreList(String scoreList){
        if(draftCourse != null){
            draftCourse.scoreList = scoreList;
            DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse(draftCourse);
        }
    }

    public void removeDraft(){
        deleteDraftByCourseId(course.id);
    }

    /**
     * Returns false and touches nothing when no record exists. Otherwise it deletes the record and
     * the draftBox directory for that id under the SD card root; for example, id 42 gives
     * ".../draftBox/42".
     */
    public static boolean deleteDraftByCourseId(long course_id) {
        if (DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(String.valueOf(course_id)) != null) {
            DataBaseHelper.getInstance().deleteDraftBoxCourseByCourseId(String.valueOf(course_id));
            FileUtils.deleteDir(OtherUtils.getSdCardDir() + "/draftBox/"
                    + String.valueOf(course_id));
        } else {
            return false;
        }
        return true;
    }

}
