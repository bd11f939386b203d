/*
 * A count, a type code and a list of strategy entries, with no logic of its own.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZPersonStrategy implements FZBean {

    public int num;
    public int type;
    public List<FZStrategyList> lists;


}
