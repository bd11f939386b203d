/*
 * Presenter side of the cooperation message list: the generic list presenter typed to
 * CooperationMsg rows.
 */
package refactor.business.message.cooperationMsg;

import refactor.common.base.FZListDataContract;

public interface CooperationMsgContract$Presenter extends FZListDataContract.Presenter<CooperationMsg> {
}
