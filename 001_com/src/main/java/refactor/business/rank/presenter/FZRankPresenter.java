/*
 * Loads the evaluation levels for the ranking screen and tracks which level is selected. The
 * constructor registers itself with the view and takes the request API. start runs load, which
 * also requests HTML5 urls; when the levels arrive, load stores them, selects the logged-in user's
 * dif_level and shows the list. selectLevel relies on levels having already been set by that
 * response.
 */
package refactor.business.rank.presenter;

import java.util.List;

import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.rank.contract.FZRankContract;
import refactor.common.base.FZBasePresenter;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class FZRankPresenter extends FZBasePresenter implements FZRankContract.IPresenter {
    private FZRequestApi requestApi;
    private FZRankContract.IView view;
    private List<EvaluationLevelEntity> levels;
    private EvaluationLevelEntity selectedLevel;
    private int index;

    public FZRankPresenter(FZRankContract.IView view) {
        this.view = view;
        view.setPresenter(this);
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    @Override
    public void start() {
        super.start();
        load();
    }

    @Override
    public void load() {
        super.loadData();
        FZHtml5UrlRequest.getInstance().requestUrls(null);

        subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.getEvaluationLevels("top"), new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> response) {
                super.showMiniToastDialog(response);
                levels = response.data;
                // getUser() must return non-null here, since its dif_level is read directly.
                selectLevel(FZLoginManager.getInstance().getUser().dif_level);
                view.showLevels(levels);
            }
        }));

    }

    @Override
    public EvaluationLevelEntity getSelectedLevel() {
        return selectedLevel;
    }

    public void setIndex(int index){
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void selectLevel(int dif_level) {
        // Stops at the first level whose value equals dif_level.
        for (EvaluationLevelEntity level :
                levels) {
            if (dif_level == level.getValue()) {
                selectedLevel = level;
                break;
            }
        }
        // When nothing matches, a level chosen earlier is kept. Only when there is no earlier
        // choice does it fall back to the first level, which needs a non-empty list.
        if (selectedLevel == null) {
            selectedLevel = levels.get(0);
        }
    }
}
