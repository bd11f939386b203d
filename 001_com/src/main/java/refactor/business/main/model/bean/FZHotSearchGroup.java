/*
 * Group result from hot search as flat fields; counts such as cur_num and limit_num are Strings,
 * while gtype alone is an int.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHotSearchGroup implements FZBean {
    public String id;
    public String category_id;
    public String name;
    public String uid;
    public String recommend_type;
    public String image;
    public String cur_num;
    public String limit_num;
    public String weekliveness;
    public String info;
    public String tag_id;
    public int gtype;
}
