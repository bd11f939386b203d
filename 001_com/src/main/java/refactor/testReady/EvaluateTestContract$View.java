/*
 * View contract with one call, hiding the birthday prompt.
 */
package refactor.testReady;

import refactor.common.base.FZIBaseView;

public interface EvaluateTestContract$View extends FZIBaseView<EvaluateTestContract$Presenter> {
	void hideBirthdayTip();
}
