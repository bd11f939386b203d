/*
 * Holds a type and key string alongside one FZSpecialCol entry.
 */
package refactor.business.main.model.bean;

import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;

public class FZHomeSpecialCol implements FZBean{

    public String type;
    public String key;
    public FZSpecialCol specialCol;
}
