/*
 * Declares an empty view and presenter pair that only binds the two through the base interfaces.
 */
package refactor.business.dub.originalVideo.base;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface BaseOriginalVideoContract {

    interface View extends FZIBaseView<Presenter> {}

    interface Presenter extends FZIBasePresenter {}
}
