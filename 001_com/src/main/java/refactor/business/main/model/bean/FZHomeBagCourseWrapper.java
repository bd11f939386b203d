/*
 * Exposure-tracked list item carrying an icon, title, subtitle and a list of course videos.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

public class FZHomeBagCourseWrapper extends OnItemExposeListener.BaseExposeItem {
    public String icon;
    public String title;
    public String subTitle;
    public List<FZICourseVideo> courses;
}
