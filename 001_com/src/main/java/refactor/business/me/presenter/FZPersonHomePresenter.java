/*
 * Drives a person's home page: subscribe fetches the mini video count, then starts the
 * person-space load from either of its callbacks, caching the returned person space in personSpace
 * and passing it to the view. Follow, unfollow, blacklist and remark actions each send one request
 * for personId through the model, and they change the view or local state only in their
 * subscriber's showMiniToastDialog override. Every subscription is added to the inherited
 * subscriptions collection. Follow and unfollow flip the cached is_following flag in place instead
 * of reloading, so the follow state shown depends on that cached object.
 */
package refactor.business.me.presenter;

import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZPersonHomeContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.MiniVideoCountEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.db.bean.FZRemark;
import refactor.service.db.dao.FZRemarkDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPersonHomePresenter extends FZBasePresenter implements FZPersonHomeContract.Presenter {
    private FZMeModel model;
    private FZPersonHomeContract.View view;
    private String personId;
    /**
     * Holds the last person space whose response data was non-null; it stays null until such a
     * load, which is why follow checks it before toggling.
     */
    private FZPersonSpace personSpace;
    /**
     * Passed unchanged to view.showLoadError when the person-space request reaches its showToast
     * override.
     */
    private boolean refreshOnError;

    public FZPersonHomePresenter(FZPersonHomeContract.View view, FZMeModel model, String personId, boolean refreshOnError) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
        this.personId = personId;
        this.refreshOnError = refreshOnError;
    }

    @Override
    public void follow() {
        // Follow sends the fans/add request; the local follow flag is only flipped after it
        // succeeds.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFansInfo(personId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                if (personSpace != null) {
                    // is_following is toggled arithmetically, so 0 becomes 1 and 1 becomes 0; this
                    // relies on the flag holding only those two values.
                    personSpace.is_following = 1 - personSpace.is_following;
                    view.refreshFollowState(personSpace);
                    view.showFollowSuccess();
                } else {
                    // With no cached person space there is no flag to toggle, so the view gets a
                    // separate callback instead.
                    view.onFollowWithoutPersonSpace();
                }
            }
        }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getApi().getMiniVideoCount(personId), new FZNetBaseSubscriber<FZResponse<MiniVideoCountEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<MiniVideoCountEntity> response) {
                super.showMiniToastDialog(response);
                view.showMiniVideoCount(response.data.num);
                // The person-space request starts only after the count request reaches one of its
                // two overrides, so subscribe issues the two requests one after the other.
                loadPersonSpace();
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
                // On the showToast path the count is shown as 0 rather than left blank, and the
                // person-space load still follows.
                view.showMiniVideoCount(0);
                loadPersonSpace();
            }
        }));
    }

    @Override
    public void addToBlacklist() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.addToBlacklist(personId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                view.onAddedToBlacklist();
            }
        }));
    }

    @Override
    public void unfollow() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeFans(personId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // Uses the same 0/1 toggle as follow, applied to the cached person space.
                personSpace.is_following = 1 - personSpace.is_following;
                view.refreshFollowState(personSpace);
            }
        }));
    }

    @Override
    public void removeFromBlacklist() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeFromBlacklist(personId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                view.onRemovedFromBlacklist();
            }
        }));
    }

    @Override
    public FZPersonSpace getPersonSpace() {
        return personSpace;
    }

    @Override
    public void loadPersonSpace() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonSpace(personId), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZPersonSpace> fzResponse) {
                super.showMiniToastDialog(fzResponse);
                FZPersonSpace info = fzResponse.data;
                // A response with null data leaves the previously cached person space and the view
                // untouched.
                if (info != null) {
                    personSpace = info;
                    view.showPersonSpace(personSpace);
                }
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
                view.showLoadError(refreshOnError);
            }
        }));
    }

    @Override
    public void saveRemark(final String remark) {
        // The progress indicator shown here is hidden on both paths below.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateNickname(personId, remark), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                view.hideProgress();
                FZUser user = FZLoginManager.getInstance().getUser();
                // A null or empty remark deletes the stored remark for this pair; any other text
                // is saved or updated. Both are keyed by the logged-in user's uid as a string plus
                // personId, and the local store is written only on this path, never on showToast.
                if (remark == null || remark.isEmpty()) {
                    FZRemarkDao.getInstance().removeRemark(user.uid + "", personId);
                } else {
                    FZRemark fzRemark = new FZRemark(remark, personId, user.uid + "");
                    FZRemarkDao.getInstance().saveOrUpdate(fzRemark);
                }
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
                view.hideProgress();
            }
        }));
    }
}
