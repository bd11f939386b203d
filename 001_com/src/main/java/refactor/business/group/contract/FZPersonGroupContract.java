package refactor.business.group.contract;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the list of a person's groups.
 */
public interface FZPersonGroupContract {

    interface Presenter extends FZListDataContract.Presenter<FZPersonGroup.FZPersonGroupItem> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
