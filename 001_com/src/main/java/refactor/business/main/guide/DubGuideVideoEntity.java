/*
 * Raw response record, whose public fields are read one by one in DubGuideVideo.fromEntity.
 */
package refactor.business.main.guide;

import refactor.common.base.FZBean;

public class DubGuideVideoEntity implements FZBean {
    public String course_id;
    public String pic;
    public String description;
    public int subtitle_num;
    public int duration;
}
