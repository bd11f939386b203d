package refactor.business.schoolClass.model.bean;

import refactor.common.base.FZBean;

/**
 * A course offered for class practice. type: "1" main course, "2" not shown, "3" course,
 * "4" FM course, "5" WeChat mini program (mini_id, mini_path).
 */
public class ClassCourse implements FZBean {
    private String type;
    private String tyid;
    private String title;
    private String image;
    private String views;
    private String mini_id;
    private String mini_path;

    public String getType() {
        return type;
    }

    public String getTyid() {
        return tyid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getViews() {
        return views;
    }

    public String getMini_id() {
        return mini_id;
    }

    public String getMini_path() {
        return mini_path;
    }
}
