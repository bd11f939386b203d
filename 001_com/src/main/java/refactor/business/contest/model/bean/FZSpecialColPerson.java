/*
 * Pairs a count, num, with a list of FZSpecialCol items and has no logic of its own.
 */
package refactor.business.contest.model.bean;

import java.util.List;

import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;

public class FZSpecialColPerson implements FZBean {
    public int num;
    public List<FZSpecialCol> lists;
}
