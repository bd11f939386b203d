/*
 * View side of the cooperation message list: the generic list view bound to that presenter type.
 */
package refactor.business.message.cooperationMsg;

import refactor.common.base.FZListDataContract;

public interface CooperationMsgContract$View extends FZListDataContract.View<CooperationMsgContract$Presenter> {
}
