/*
 * Holds a title plus a learn list and a nature list of HomeGuideNature.NatureBean items, with a
 * plain getter and setter for each field.
 */
package refactor.business.homeGuide;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HomeNature implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    /**
     * The setters store the caller's list reference as given, so later changes to that list show
     * through the getters.
     */
    private List<HomeGuideNature.NatureBean> LearnList;
    private List<HomeGuideNature.NatureBean> NatureList;

    public List<HomeGuideNature.NatureBean> getLearnList() {
        return LearnList;
    }

    public List<HomeGuideNature.NatureBean> getNatureList() {
        return NatureList;
    }

    public String getTitle() {
        return title;
    }

    public void setLearnList(List<HomeGuideNature.NatureBean> learnList) {
        LearnList = learnList;
    }

    public void setNatureList(List<HomeGuideNature.NatureBean> natureList) {
        NatureList = natureList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
