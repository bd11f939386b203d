/*
 * Holds the data for a picture exercise: the option list, display type, audio, video, picture and
 * title. It also has a flag for whether audio plays when the exercise opens. The score comes from
 * the base class, and the exercise counts as correct only when that score is exactly 100.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;

import java.util.List;

public class VideoPicExercise extends BaseVideoExercise implements IKeep {

    public int show_type;
    public String audio;
    public String video;
    public String pic;
    public String title;
    private List<VideoStudyDataEntity.VideoExerciseOptionEntity> mPickOptionList;
    private int correctIndex;
    private boolean enterPlayAudio;

    public VideoPicExercise(List<VideoStudyDataEntity.VideoExerciseOptionEntity> answers, int show_type, String audio, String video, String pic, String title) {
        mPickOptionList = answers;
        // New exercises start with entry audio on; setEnterPlayAudio turns it off.
        enterPlayAudio = true;

        this.show_type = show_type;
        this.audio = audio;
        this.video = video;
        this.pic = pic;
        this.title = title;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public List<VideoStudyDataEntity.VideoExerciseOptionEntity> getPickOptionList() {
        return mPickOptionList;
    }

    public boolean isCorrect() {
        // Any score other than 100, 99 included, counts as wrong.
        return getScore() == 100;
    }

    public boolean isEnterPlayAudio() {
        return enterPlayAudio;
    }

    public void setEnterPlayAudio(boolean enterPlayAudio) {
        this.enterPlayAudio = enterPlayAudio;
    }
}
