/*
 * Serializable video record: id, URL, title, a subtitle flag and English subtitle, all strings.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZWordExercieVideo implements FZBean,Serializable {

    public String id;
    public String videoUrl;
    public String videoTitle;
    public String if_subtitle;
    public String subtitle_en;
}
