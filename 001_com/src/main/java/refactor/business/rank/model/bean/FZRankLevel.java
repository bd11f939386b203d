/*
 * Holds one named level option, its numeric value and whether it is selected.
 */
package refactor.business.rank.model.bean;

import refactor.common.base.FZBean;

public class FZRankLevel implements FZBean {
    public String name;
    public boolean isSelected;
    public int value;

    public FZRankLevel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves value at 0 and, like the other constructor, isSelected at false.
     */
    public FZRankLevel(String name) {
        this.name = name;
    }
}
