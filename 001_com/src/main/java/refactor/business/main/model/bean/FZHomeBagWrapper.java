/*
 * Bean with no fields, usable only as a type.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeBagWrapper implements FZBean {
}
