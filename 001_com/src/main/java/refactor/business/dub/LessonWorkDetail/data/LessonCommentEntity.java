/*
 * Plain data holder for a comment's audio reference and its audio time.
 */
package refactor.business.dub.LessonWorkDetail.data;

import com.fz.module.lightlesson.data.IKeep;

public class LessonCommentEntity implements IKeep{
    public String audio;
    public int audio_time;
}
