/*
 * Empty FZBean implementation; the type alone is the signal.
 */
package refactor.business.event;

import refactor.common.base.FZBean;

public class FZEventRefreshTollPlanDetail implements FZBean {
}
