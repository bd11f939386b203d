/*
 * Drives the birthday detail screen: it loads one member's birthday detail with a paged comment
 * list, posts comments or replies, and records likes. On refresh, loadData fills birthDayDetail
 * and feeds the comments into the inherited list handling. addComment posts through the model,
 * patches the new comment into the current data list in place, then asks the view to refresh.
 * replyTarget, shared by setReplyTarget and addComment, decides whether a post is top-level or a
 * reply.
 */
package refactor.business.main.dynamic.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.dynamic.contract.FZBirthDayDetailContract;
import refactor.business.main.dynamic.model.FZDynamicModel;
import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.functions.Func2;

public class FZBirthDayPresenter extends FZListDataPresenter<FZBirthDayDetailContract.IView, FZDynamicModel,Object> implements FZBirthDayDetailContract.IPresenter{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null value means the next comment is top-level; otherwise it holds the comment or reply
     * being answered. It is read when the request is built and again when the response arrives.
     */
    FZIComment replyTarget;
    String memberId;
    /**
     * Set only inside the refresh zip in loadData, so load-more pages keep the value from the last
     * refresh.
     */
    FZBirthDayDetail birthDayDetail;

    public FZBirthDayPresenter(FZBirthDayDetailContract.IView IView,String memberId) {
        super(IView, new FZDynamicModel());
        this.memberId = memberId;
    }

    @Override
    public FZBirthDayDetail getBirthDayDetail() {
        return birthDayDetail;
    }

    /**
     * 设置回复对象
     */
    @Override
    public void setReplyTarget(FZIComment replyTarget) {
        this.replyTarget = replyTarget;
    }

    @Override
    public void addComment(String comment) {
        if(PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 36103, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        view.showProgress();
        // The reply target's id goes out as comment_id, or null for a top-level comment.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.postComment(replyTarget== null? null:replyTarget.getId(),memberId, comment), new FZNetBaseSubscriber<FZResponse<FZCommentBase>>() {
            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36112, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Progress is hidden before the base class shows the message.
                view.hideProgress();
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZCommentBase> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 36111, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                try {
                    // A top-level comment is inserted at index 0 so it appears first.
                    if (replyTarget == null) {
                        getDataList().add(0, fzResponse.data);
                    } else {
                        for (Object object : getDataList()) {
                            if (object instanceof FZIComment) {
                                FZCommentBase comment = (FZCommentBase) object;
                                // An empty getCommentId means the target is itself a top-level
                                // comment. The reply is then attached to the comment whose id
                                // equals the target's id, and that comment's reply list is created
                                // if needed.
                                if (TextUtils.isEmpty(replyTarget.getCommentId())) {
                                    if (comment.getId().equals(replyTarget.getId())) {
                                        if (comment.reply == null) {
                                            comment.reply = new ArrayList<>();
                                        }
                                        comment.reply.add(fzResponse.data);
                                    }
                                } else {
                                    // Otherwise the target is a reply, and the new entry joins the
                                    // reply list of its parent, found by matching the target's
                                    // comment id.
                                    if (comment.getId().equals(replyTarget.getCommentId())) {
                                        comment.reply.add(fzResponse.data);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while patching the list are only logged, and the view is still
                    // refreshed.
                    FZLog.logError(getClass().getSimpleName(), "addComment: " + e.getMessage());

                }
                view.refreshCommentList();
            }
        }));
    }

    @Override
    public void likeBirthDay() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36101, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The local count rises before the request is sent and stays raised whatever the response.
        birthDayDetail.supports++;
        // The like is also stored in the local like-record table under memberId and the "birthday"
        // key.
        FZCommentLikeRecordDao.getInstance().addLikeRecord(memberId,"birthday");
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getMemberDynamics(memberId), new FZNetBaseSubscriber() {

            // Overridden with an empty body, so nothing is shown through showToast for this
            // request.
            @Override
            public void showToast(String msg) {

            }
        }));
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36100, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // On refresh, the birthday detail is loaded together with the first page of comments
        Observable observable = isRefresh() ? Observable.zip(model.getBirthDayDetail(memberId), model.getCommentList(memberId, start, rows), new Func2<FZResponse<FZBirthDayDetail>, FZResponse<List<FZCommentBase<FZCommentBase>>>, Object>() {
            // Zip calls this once both the detail and the first comment page have arrived, and
            // fails if either request fails. It stores the detail as a side effect and passes the
            // comment response on, so the subscriber handles the same type on both paths.
            @Override
            public FZResponse<List<FZCommentBase<FZCommentBase>>> call(FZResponse<FZBirthDayDetail> fzResponse, FZResponse<List<FZCommentBase<FZCommentBase>>> fzResponse2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{fzResponse, fzResponse2}, this, changeQuickRedirect, false, 36108, new Class[]{Object.class, Object.class}, Object.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                BirthDayMethod(fzResponse, fzResponse2);
                return fzResponse2;
            }

            private void BirthDayMethod(FZResponse<FZBirthDayDetail> fzResponse, FZResponse<List<FZCommentBase<FZCommentBase>>> fzResponse2) {
                birthDayDetail = fzResponse.data;
            }
        }) : model.getCommentList(memberId, start, rows);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36110, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failures on this subscriber go to the inherited fail with their message.
                fail(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZCommentBase<FZCommentBase>>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 36109, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A missing detail fails the whole load with an empty message; if no refresh has
                // succeeded, load-more pages fail as well.
                if(birthDayDetail == null){
                    fail("");
                    return;
                }
                List list = new ArrayList();
                // A refresh that returns no comments yields a one-item list holding an empty
                // FZCommentBase, and the header state is turned off.
                if(isRefresh()&&(fzResponse.data == null||fzResponse.data.size() <= 0)){
                    // placeholder item when there are no comments yet
                    list.add(new FZCommentBase());
                    view.setHeaderState(false);
                }else {
                    // Header state is turned on only when comments exist; an empty later page
                    // leaves it unchanged.
                    if(fzResponse.data != null&&fzResponse.data.size() > 0){
                        view.setHeaderState(true);
                    }
                    list.addAll(fzResponse.data);
                }
                // success receives only comment items; the detail is reached through
                // getBirthDayDetail.
                success(list);
            }
        }));
    }
}
