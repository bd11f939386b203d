/*
 * Loads the medal wall through FZMeModel when the presenter is subscribed and keeps three lists
 * for the view: every medal the user owns, the owned medals that are currently displayed, and a
 * flat list of category titles, each followed by medal entries tagged by ownership and display
 * state. Each response clears and rebuilds all three lists before the view is given the user info
 * and recent medals.
 */
package refactor.business.me.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZMedalWallContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMedalWallPresenter extends FZBasePresenter implements FZMedalWallContract.Presenter {
    private FZMedalWallContract.View mView;
    private FZMeModel mModel;
    private List<FZMedalWallBean.UserMedalsBean> userMedals;
    /**
     * userMedals is a subset of ownedMedals that holds only the medals whose isDisplay is true;
     * getDisplayMedals returns it.
     */
    private List<FZMedalWallBean.UserMedalsBean> ownedMedals;
    private List<Object> allItems;

    public FZMedalWallPresenter(FZMedalWallContract.View view, FZMeModel model) {
        userMedals = new ArrayList<>();
        ownedMedals = new ArrayList<>();
        allItems = new ArrayList<>();
        FZUtils.requireNonNull(view);
        mView = view;
        FZUtils.requireNonNull(model);
        mModel = model;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadMedalWall();
    }

    @Override
    public List<Object>  getAllItems() {
        return allItems;
    }

    @Override
    public void loadMedalWall() {
        // No lists are cleared before the request, so they keep their previous contents until a
        // response arrives.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getMedalWall(), new FZNetBaseSubscriber<FZResponse<FZMedalWallBean>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZMedalWallBean> fzMedalWallBeanFZResponse) {
                super.showMiniToastDialog(fzMedalWallBeanFZResponse);
                // All three lists are cleared together inside the callback, so overlapping reloads
                // never stack entries from two responses.
                userMedals.clear();
                allItems.clear();
                ownedMedals.clear();
                // userMedals keeps only the medals currently displayed
                for (FZMedalWallBean.UserMedalsBean medal : fzMedalWallBeanFZResponse.data.user_medals) {
                    ownedMedals.add(medal);
                    if (medal.isDisplay())
                        userMedals.add(medal);
                }

                for (FZMedalWallBean.AllMedalsBean medalsCate : fzMedalWallBeanFZResponse.data.all_medals) {
                    allItems.add(new FZTextTitle(medalsCate.cate_name));
                    for (FZMedalWallBean.AllMedalsBean.MedalsBean temp : medalsCate.medals) {
                        // An owned and displayed medal is tagged type_own_cancel_show, an owned
                        // but hidden medal type_own_show, and an unowned medal type_not_own. For
                        // example, a category with one displayed owned medal and one unowned medal
                        // yields a title, then a type_own_cancel_show item, then a type_not_own
                        // item.
                        if (temp.isOwned()) {
                            if (temp.isDisplay()) {
                                allItems.add(new FZAllMedalsItem(temp, "type_own_cancel_show"));
                            } else {
                                allItems.add(new FZAllMedalsItem(temp, "type_own_show"));
                            }
                        } else {
                            allItems.add(new FZAllMedalsItem(temp, "type_not_own"));
                        }
                    }
                }
                mView.showUserInfo(fzMedalWallBeanFZResponse.data.user_info, fzMedalWallBeanFZResponse.data.recent_medals);
            }
        }));
    }

    @Override
    public List<FZMedalWallBean.UserMedalsBean> getDisplayMedals() {
        // This returns the live list, so its contents change after each reload.
        return userMedals;
    }

    @Override
    public List<FZMedalWallBean.UserMedalsBean> getOwnedMedals() {
        return ownedMedals;
    }
}
