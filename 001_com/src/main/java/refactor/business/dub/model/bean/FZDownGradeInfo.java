/*
 * Holds downgrade flags with the current and target levels, all kept as strings.
 */
package refactor.business.dub.model.bean;

import com.fz.module.learn.data.IKeep;

public class FZDownGradeInfo implements IKeep {
    public String is_downgrade;
    public String isset_downgrade;
    public String current_level;
    public String  downgrade_level;
}
