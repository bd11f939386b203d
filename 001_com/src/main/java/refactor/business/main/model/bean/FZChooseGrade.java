/*
 * Grade filter option that pairs a grade label with whether it is currently chosen.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 筛选年级类
 */

public class FZChooseGrade implements FZBean{
    public String grade;
    public boolean isChose; //是否选中
}
