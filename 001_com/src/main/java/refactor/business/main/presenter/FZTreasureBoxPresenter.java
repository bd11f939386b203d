/*
 * Shows the medals carried in an FZTreasureBoxExtra. start counts medals whose isGet is true and
 * passes that count and the full list to the view, and getRemedyCardCount reads the extra's card
 * count. The model is only null-checked and not kept. extra and its medals list must be non-null
 * before start or getRemedyCardCount runs.
 */
package refactor.business.main.presenter;

import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;

public class FZTreasureBoxPresenter extends FZBasePresenter implements FZTreasureBoxContract.Presenter {
    private FZTreasureBoxContract.View view;
    private FZTreasureBoxExtra extra;

    public FZTreasureBoxPresenter(FZTreasureBoxContract.View view, FZMainModel model, FZTreasureBoxExtra extra) {
        this.view = FZUtils.requireNonNull(view);
        FZMainModel model1 = FZUtils.requireNonNull(model);
        view.setPresenter(this);
        this.extra = extra;
    }

    @Override
    public void start() {
        super.start();
        int count = 0;
        for (FZMedal medal : extra.medals) {
            if (medal.isGet()) {
                count++;
            }
        }

        view.setObtainedMedalCount(count);
        view.showMedals(extra.medals);
    }

    @Override
    public int getRemedyCardCount() {
        return extra.remedyCardCount;
    }
}
