/*
 * Body of the works report built by ShowOralPresenter and serialized with Gson. Fields are public
 * and use the JSON key names directly. The constructor creates content empty so clips can be
 * appended.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.data;

import com.fz.module.lightlesson.data.IKeep;

import java.util.ArrayList;

public class ReportUserAudioEntity implements IKeep {

    public ReportUserAudioEntity() {
        content = new ArrayList<>();
    }

    public int score = 0;
    public ArrayList<DialogEntity> content;
    public int type = 3;
    public int exercise_id = 0;

    public static class DialogEntity implements IKeep {
        public String audio;
        public int audio_time;
    }
}
