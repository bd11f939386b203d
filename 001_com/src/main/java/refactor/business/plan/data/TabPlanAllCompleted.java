/*
 * Data holder with a single text field, chickenSoup.
 */
package refactor.business.plan.data;

import com.fz.module.common.data.IKeep;

public class TabPlanAllCompleted implements IKeep {
    public String chickenSoup;
}
