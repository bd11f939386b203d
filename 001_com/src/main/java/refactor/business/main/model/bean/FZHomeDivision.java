/*
 * Spacer item whose only data is a height in dp.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeDivision implements FZBean{
    public int heightDp;
}
