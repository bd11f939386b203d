/*
 * Plain data holder with identifiers, name, description, a count, a creation time and three int
 * flags.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

public class FZCateBean implements FZBean {

    public int id;
    public int collect_id;
    public String name;
    public String description;
    public int num;
    public long create_time;
    public int is_open;
    public int is_default;
    public int is_selected;
}
