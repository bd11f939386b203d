package com.fz.module.lightlesson.lessonGradeSetting.data;

import com.fz.module.lightlesson.data.IKeep;

/**
 * A course's grading settings from light/getConfig; voice_mark_enabled "1" means scored reading is on.
 */
public class GradeConfigEntity implements IKeep {
    public String voice_mark_enabled;

    public boolean getVoiceMarkOpen() {
        return "1".equals(voice_mark_enabled);
    }
}
