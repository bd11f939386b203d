/*
 * Plain category bean of public string fields, plus string constants for the category types vip,
 * course, album and my_album and a role key.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * base categories item class
 */

public class FZBasicCategory implements FZBean {

    public static final String KEY_ROLE = "role";
    public static final String TYPE_VIP = "vip";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_MY_ALBUM = "my_album";

    public String id; //碎片标签id，课本id，vip标签id
    public String key;
    public String pic;
    public String name;
    public String type;

}
