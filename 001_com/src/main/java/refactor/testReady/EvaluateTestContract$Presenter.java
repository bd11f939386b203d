/*
 * Presenter contract: checks birthday state and supplies the evaluation level.
 */
package refactor.testReady;

import refactor.common.base.FZIBasePresenter;

public interface EvaluateTestContract$Presenter extends FZIBasePresenter {

	void checkBirthday();
	int getLevel();
}
