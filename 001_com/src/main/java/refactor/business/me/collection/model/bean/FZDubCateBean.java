/*
 * Data holder whose only method turns the string is_planed flag into a boolean.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：电子资料夹
 */
public class FZDubCateBean implements FZBean {

    public String pic;
    public String id;
    public String name;
    public String description;
    public int num;
    public int status;
    public int is_open;
    public String is_planed;

    public boolean hasAddPlan() {
        // True only for exactly "1"; null or any other string gives false.
        return "1".equals(is_planed);
    }
}
