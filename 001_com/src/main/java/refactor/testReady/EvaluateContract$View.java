/*
 * View contract: showTest shows the test page, while showReport shows a report URL.
 */
package refactor.testReady;

import refactor.common.base.FZIBaseView;

public interface EvaluateContract$View extends FZIBaseView<EvaluateContract$Presenter> {
	void showTest();
	void showReport(String url);
}
