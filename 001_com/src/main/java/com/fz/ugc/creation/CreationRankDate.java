/*
 * One selectable ranking period with its year, title and id, plus UI flags for selection and for
 * whether this row heads its year group.
 */
package com.fz.ugc.creation;

import com.fz.ugc.model.bean.UGCCreationDateBean;

public class CreationRankDate {
    private String year;
    private String title;
    private int id;
    private boolean selected;
    private boolean showYear;

    public CreationRankDate(String year, String title, int id) {
        this.year = year;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    /**
     * Empty unless showYear is set, so only the first period of each year shows a heading made of
     * the year followed by 年度.
     */
    public String getYearLabel() {
        return showYear ? getYear() + "年度" : "";
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public static CreationRankDate fromBean(UGCCreationDateBean.ListBean dateBean) {
        return new CreationRankDate(dateBean.getYear(), dateBean.getTitle(), dateBean.getId());
    }
}
