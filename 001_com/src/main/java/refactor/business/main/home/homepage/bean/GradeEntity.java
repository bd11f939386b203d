/*
 * Holds a title and a list of evaluation level entries through plain getters and setters, with no
 * copying or null checks.
 */
package refactor.business.main.home.homepage.bean;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GradeEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    /**
     * Null until setList is called; getList returns this same stored reference.
     */
    private List<EvaluationLevelEntity> list;

    public List<EvaluationLevelEntity> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<EvaluationLevelEntity> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
