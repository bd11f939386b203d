/*
 * Presenter contract whose one call decides which evaluation page appears.
 */
package refactor.testReady;

import refactor.common.base.FZIBasePresenter;

public interface EvaluateContract$Presenter extends FZIBasePresenter {
	void checkEvaluateState();
}
