/*
 * Drives a column's detail page. It loads the column together with its first users and stores the
 * column. It copies the column's id, author, comment count and flags into the inherited comment
 * params, then either shows an offline message or shows the column and starts the comment load.
 * The followers list is shared by that first load and loadFollowers, and is replaced only when a
 * reply has users. follow and getSpecialCol rely on specialCol, which stays null until a detail
 * load succeeds with data.
 */
package refactor.business.specialColumn.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.contract.FZSpeColDetailContract;
import refactor.business.specialColumn.model.FZSpecialColModel;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

public class FZSpeColDetailPresenter extends FZBaseCommentPresenter<FZSpeColDetailContract.IView, FZSpecialColModel, FZCommentBase<FZCommentBase>>
        implements FZSpeColDetailContract.IPresenter {

    FZSpecialCol specialCol;
    String columnId;
    List<FZUser> followers = new ArrayList<>();

    /**
     * The tab and hot page size go straight to the base comment presenter; only the column id is
     * kept here for the requests.
     */
    public FZSpeColDetailPresenter(FZSpeColDetailContract.IView view, String id, String tab, int hotPageSize) {
        super(view, new FZSpecialColModel(), tab, hotPageSize);
        this.columnId = id;
    }

    /**
     * The fragment subscribes once its view is created: the column is loaded then.
     */
    @Override
    public void subscribe() {
        loadDetail();
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the column is loaded again.
     */
    @Override
    public void loadData() {
        loadDetail();
    }

    @Override
    public void loadDetail() {
        view.showLoading();
        // load the column and its first users together; the users are kept aside
        Observable observable = Observable.zip(model.getSpecialCol(columnId), model.getColumnUsers(columnId, 0, 10), new Func2<FZResponse<FZSpecialCol>, FZResponse<List<FZUser>>, FZResponse<FZSpecialCol>>() {
            @Override
            public FZResponse<FZSpecialCol> call(FZResponse<FZSpecialCol> fzSpecialColFZResponse, FZResponse<List<FZUser>> listFZResponse) {
                // An empty or missing users reply leaves the previous followers untouched rather
                // than clearing them.
                if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
                    followers.clear();
                    followers.addAll(listFZResponse.data);
                }
                return fzSpecialColFZResponse;
            }
        });
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZSpecialCol>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZSpecialCol> fzResponse) {
                if (fzResponse.data != null) {
                    specialCol = fzResponse.data;
                    // The params are filled before the offline check, so they hold this column's
                    // values even when comments are not loaded.
                    params.objectId = specialCol.id;
                    params.commentUid = specialCol.uid;
                    params.totalComments = specialCol.comments;
                    params.collect_id = specialCol.collect_id;
                    params.report_url = specialCol.report_url;
                    params.isForbiddenComment = specialCol.isForbiddenComment();

                    if (specialCol.isOffline()) {
                        // string resource shown for a column that is offline
                        view.showEmptyMessage(FZResourceUtils.getString(2131820917));
                        return;
                    }
                    view.showColumnDetail(specialCol, followers);
                    // Runs only after params are set, so the inherited comment load works against
                    // this column.
                    loadInitial();
                } else {
                    view.showError();
                }
            }


            @Override
            public void showToast(String s) {
                view.showError();
            }

            @Override
            public void showStatusError(int status, String errorInfo) {
                // A 404 shows the server's error text as the empty message; no other status is
                // handled here.
                if (status == 404) {
                    view.showEmptyMessage(errorInfo);
                }
            }
        }));
    }

    @Override
    public void follow() {
        // specialCol must already be set by loadDetail; the first argument is true only when
        // is_following equals 1, and both callbacks do nothing.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.setFansFollowed(specialCol.is_following == 1, specialCol.uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
            }

            @Override
            public void showToast(String s) {

            }
        }));
    }

    @Override
    public void loadFollowers() {
        // Asks for up to 20 users from the start, twice the 10 fetched with the detail, and
        // replaces followers only when some come back.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getColumnUsers(columnId, 0, 20), new FZNetBaseSubscriber<FZResponse<List<FZUser>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZUser>> fzResponse) {
                view.hideProgress();
                if (fzResponse.data != null && fzResponse.data.size() > 0) {
                    followers.clear();
                    followers.addAll(fzResponse.data);
                }
                // The view gets the shared list, which still holds the earlier users if this reply
                // was empty.
                view.showUsers(followers);
            }

            @Override
            public void showToast(String s) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void onCollectSuccess() {
        // After the base collect handling, a collection event is tracked with the same label
        // getPageName returns and this column's id.
        super.onCollectSuccess();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("collection_type", "专栏");
        paramsMap.put("collection_id", columnId);
        FZSensorsTrack.trackEventMap("collection", paramsMap);
    }

    @Override
    public String getPageName() {
        return "专栏";
    }

    @Override
    public FZSpecialCol getSpecialCol() {
        return specialCol;
    }

}
