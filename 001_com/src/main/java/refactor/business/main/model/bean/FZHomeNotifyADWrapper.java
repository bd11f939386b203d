/*
 * Adds no members; it fixes the data type of FZHomeDataWrapper to FZAdInterface and marks the
 * class as FZBean.
 */
package refactor.business.main.model.bean;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.common.base.FZBean;

public class FZHomeNotifyADWrapper extends FZHomeDataWrapper<FZAdInterface> implements FZBean {
}
