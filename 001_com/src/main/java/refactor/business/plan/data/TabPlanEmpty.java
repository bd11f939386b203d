/*
 * Single-string data holder that also extends OnItemExposeListener.BaseExposeItem, so it can be
 * passed around as an exposable list item.
 */
package refactor.business.plan.data;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.common.data.IKeep;

public class TabPlanEmpty extends OnItemExposeListener.BaseExposeItem implements IKeep{
    public String chickenSoup;
}
