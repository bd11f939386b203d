/*
 * Expand/collapse list item: changeState flips isExpanded, and both the id from getResId and the
 * label from getTitle follow that flag.
 */
package refactor.business.plan.data;

import com.fz.module.common.data.IKeep;

/**
 * 展开收起item
 */
public class TabPlanExpandShrink implements IKeep {
    //是否展开
    public boolean isExpanded = false;
    public int shrinkCount;

    public void changeState() {
        isExpanded = !isExpanded;
    }

    public int getResId() {
        return isExpanded ? 2131232074 : 2131232073;
    }

    public String getTitle() {
        // When collapsed, the label embeds shrinkCount; for example, 3 gives 展开全部(3).
        return isExpanded ? "收起" : String.format("展开全部(%s)", shrinkCount);
    }
}
