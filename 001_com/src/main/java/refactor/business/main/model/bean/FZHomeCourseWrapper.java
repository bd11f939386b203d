/*
 * Exposure-tracked course section carrying display texts, a picture and its course videos, plus
 * key, module and themeModule strings.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

public class FZHomeCourseWrapper extends OnItemExposeListener.BaseExposeItem{
    public String icon;
    public String title;
    public String subTitle; // 必修课 模块 副标题
    public String pic;
    public List<FZICourseVideo> courses;
    public String key;
    public String module;
    public String themeModule;
}
