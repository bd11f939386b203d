package refactor.business.newFm.contract;

import refactor.common.base.FZListDataContract$View;

/**
 * View side of the "more" list contract.
 */
public interface FZNewFmMoreContract$View extends FZListDataContract$View<FZNewFmMoreContract$Presenter> {
}
