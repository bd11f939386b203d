/*
 * Holds one review: reviewer identity with is_vip and is_talent badges, a star rating, tag
 * strings, text and create_time.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFmCourseEvaluate implements FZBean{

    public String dav;
    public String nickname;
    public String avatar;
    public String uid;
    public int star;
    public List<String> tags;
    public String content;
    public int is_vip;

    public int is_talent;//是否是达人 0否1是

    public long create_time;
}
