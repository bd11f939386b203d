/*
 * Word-book entry for the plan page, either a real item or, through the boolean constructor, a
 * placeholder standing for more entries; isAdd is true only when is_add is exactly "1".
 */
package refactor.business.plan.data;

import com.fz.module.common.data.IKeep;

/**
 * 计划页体验单词
 */

public class PlanWordData implements IKeep {
    public String publish_id;
    public String id;
    public String image;
    public String level;
    public String title;
    public String join_num;
    public String words_num;

    /** 是否添加 0未添加 1添加*/
    public String is_add;
    public String type;

    /** 是否是占位的更多数据 */
    public boolean isPlanceHolderMoer;

    public PlanWordData() {
    }

    public boolean isAdd() {
        return "1".equals(is_add);
    }

    public PlanWordData(boolean isPlanceHolderMoer) {
        this.isPlanceHolderMoer = isPlanceHolderMoer;
    }
}
