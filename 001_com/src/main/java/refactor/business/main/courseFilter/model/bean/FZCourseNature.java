/*
 * Holds a nature category and its child natures, and can turn itself into a filter option.
 */
package refactor.business.main.courseFilter.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZCourseNature implements FZBean{
    public boolean isSelected;
    public String nature_id;
    public String nature_title;
    public List<FZCourseNatureChild> lists;

    /**
     * Copies the title to name, the id to value and the selection flag across. The child list is
     * not copied.
     */
    public FZCourseFilterTag.FZTagValue mapper(){
        FZCourseFilterTag.FZTagValue v = new FZCourseFilterTag.FZTagValue();
        v.name = this.nature_title;
        v.value = this.nature_id;
        v.isSelected = this.isSelected;
        return v;
    }

    public static class FZCourseNatureChild implements FZBean{
        public String nature_id;//子性质id
        public String nature_title;//子性质标题
        public String pic; //性质icon
    }
}
