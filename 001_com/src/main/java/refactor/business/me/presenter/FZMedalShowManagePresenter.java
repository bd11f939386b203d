/*
 * Loads the user's medal wall through FZMeModel and keeps two lists that the view reads back: the
 * user's medals, and a flat list that mixes category titles with medal entries. Both lists are
 * rebuilt from each response, and onStart and onResume each trigger a reload. updateMedal and
 * saveMedal send display changes through the model, and only saveMedal reports back to the view,
 * through onSaveSuccess.
 */
package refactor.business.me.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZMedalShowManageContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMedalShowManagePresenter extends FZBasePresenter implements FZMedalShowManageContract.Presenter {

    private FZMedalShowManageContract.View mView;
    private FZMeModel mModel;
    /**
     * Both lists are created once and are only cleared and refilled after that, so callers of the
     * getters keep holding the same list objects across reloads.
     */
    private List<FZMedalWallBean.UserMedalsBean> userMedals;
    private List<Object> displayItems;

    public FZMedalShowManagePresenter(FZMedalShowManageContract.View view, FZMeModel model) {
        userMedals = new ArrayList<>();
        displayItems = new ArrayList<>();
        FZUtils.requireNonNull(view);
        mView = view;
        FZUtils.requireNonNull(model);
        mModel = model;
        mView.setPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadMedalWall();
    }

    @Override
    public List<Object> getDisplayItems() {
        return displayItems;
    }

    @Override
    public void onResume() {
        // This reloads on every resume as well as in onStart, so a start followed by a resume
        // issues two requests.
        loadMedalWall();
    }

    public void loadMedalWall() {
        // Clearing before the request means the getters return empty lists until a response
        // arrives.
        userMedals.clear();
        displayItems.clear();
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getMedalWall(), new FZNetBaseSubscriber<FZResponse<FZMedalWallBean>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZMedalWallBean> fzMedalWallBeanFZResponse) {
                super.showMiniToastDialog(fzMedalWallBeanFZResponse);
                // The lists are cleared again here because requests from onStart and onResume can
                // both be in flight. Without this, the second response would be appended to the
                // first and every entry would appear twice.
                userMedals.clear();
                displayItems.clear();
                for (FZMedalWallBean.UserMedalsBean medal : fzMedalWallBeanFZResponse.data.user_medals)
                    userMedals.add(medal);
                // Each category title is followed by the medals of that category
                for (FZMedalWallBean.AllMedalsBean medalsBean : fzMedalWallBeanFZResponse.data.all_medals) {
                    // For category A with two medals and category B with one, the list becomes
                    // title A, medal, medal, title B, medal: five items, with each medal tagged
                    // type_default.
                    displayItems.add(new FZTextTitle(medalsBean.cate_name));
                    for (FZMedalWallBean.AllMedalsBean.MedalsBean temp : medalsBean.medals)
                        displayItems.add(new FZAllMedalsItem(temp, "type_default"));

                }
                // The view is called only after both lists are refilled, so it can read the new
                // contents through the getters.
                mView.showUserInfo(fzMedalWallBeanFZResponse.data.user_info, fzMedalWallBeanFZResponse.data.recent_medals);
            }
        }));
    }

    @Override
    public List<FZMedalWallBean.UserMedalsBean> getUserMedals() {
        return userMedals;
    }

    @Override
    public void updateMedal(int type, String id) {
        // The response is passed only to the base subscriber; nothing is reloaded and nothing is
        // reported to the view here.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.setMedalDisplayByType(type, id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
            }
        }));
    }

    @Override
    public void saveMedal(final int type, String position, String ids) {
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.setMedalDisplay(type, position, ids), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // onSaveSuccess runs after the base handling of the response, and this callback is
                // the only place that calls it.
                mView.onSaveSuccess();
            }
        }));
    }
}
