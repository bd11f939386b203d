/*
 * Read-only holder for one publish filter: an id, a display title, and a list of integers that
 * PublishFilterDialog treats as the 1-based grades the filter allows.
 */
package refactor.business.classTask.selectWord;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.common.base.FZBean;

public class PublishFilter implements FZBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String nature_title;
    private List<Integer> search_volume;

    public String getId() {
        return id;
    }

    public String getNatureTitle() {
        return nature_title;
    }

    public List<Integer> getSearchVolume() {
        return search_volume;
    }
}
