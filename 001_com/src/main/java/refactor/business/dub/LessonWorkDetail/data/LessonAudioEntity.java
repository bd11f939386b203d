/*
 * Holds an audio item's hash and key as a plain data object.
 */
package refactor.business.dub.LessonWorkDetail.data;

import com.fz.module.lightlesson.data.IKeep;

public class LessonAudioEntity implements IKeep {
    public String hash;
    public String key;
}
