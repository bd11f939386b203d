/*
 * Drives the special-column detail screen. loadData fetches column info, reward users and
 * comments, then flattens hot and new comments with heading rows into one Object list that the
 * base list presenter passes on through success. The add and delete callbacks edit that same list
 * in place, keep mSpecialCol.comments and the new-comments heading in step, and then notify the
 * view. mSpecialCol is set only by a refresh load, and the comment, support, follow and collect
 * actions dereference it, so a refresh has to succeed first. mCurSelectComment, set from the view,
 * picks the target of addComment and delComment.
 */
package refactor.business.specialColumn.presenter;

import android.text.TextUtils;

import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.contract.FZSpecialColDetailContract;
import refactor.business.specialColumn.model.SpecialColModel;
import refactor.business.specialColumn.model.bean.FZCommentTitle;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.utils.FZResourceUtils;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.login.FZLoginManager;
import refactor.service.db.dao.SupportCache;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.AppLog;

import rx.Observable;
import rx.functions.Func4;

public class FZSpecialColDetailPresenter extends FZListDataPresenter<FZSpecialColDetailContract.View2, SpecialColModel, Object>
        implements FZSpecialColDetailContract.IPresenter {
    /**
     * Null until a refresh load's zip function stores the column response.
     */
    FZSpecialCol mSpecialCol;
    /**
     * Never reassigned, only cleared and refilled; each request fetches at most 40 users.
     */
    List<FZUser> mRewardUsers = new ArrayList<>();
    /**
     * Hot comments from the last refresh; their count locates the new-comments heading in the data
     * list.
     */
    List<Object> mHotComments = new ArrayList<>();
    String mSpecialColId;
    /**
     * Null means addComment posts a top-level comment. A non-empty getCommentId marks a reply, and
     * holds the id of its parent comment.
     */
    FZIComment mCurSelectComment;

    public FZSpecialColDetailPresenter(FZSpecialColDetailContract.View2 view, String specialColId) {
        super(view, new SpecialColModel());
        mSpecialColId = specialColId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> requestCommentList;
        // A refresh zips four requests and needs all of them to succeed: column info, the first 40
        // reward users, up to 100 comments of type 1 (stored as hot), and the current page of type
        // 0 comments. The zip function keeps the first three in fields and passes on only the last
        // response.
        if(isRefresh()) {
            requestCommentList = Observable.zip(
                    model.getSpecialCol(mSpecialColId),
                    model.getRewardUsers(mSpecialColId, 0, 40),
                    model.getComments(mSpecialColId, 1, 0, 100),
                    model.getComments(mSpecialColId, 0, start, rows),
                    new Func4<FZResponse<FZSpecialCol>, FZResponse<List<FZUser>>, FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
                        @Override
                        public FZResponse<List<FZCommentBase<FZCommentBase>>> call(FZResponse<FZSpecialCol> specialColRes, FZResponse<List<FZUser>> rewardUsersRes,
                                                                    FZResponse<List<FZCommentBase<FZCommentBase>>> hotCommentsRes,
                                                                    FZResponse<List<FZCommentBase<FZCommentBase>>> newCommentsRes) {
                            // This runs before onSuccess gets the zipped result, so the fields are
                            // filled by the time the callback reads them.
                            mSpecialCol = specialColRes.data;
                            mHotComments.clear();
                            mRewardUsers.clear();
                            if(rewardUsersRes.data != null && rewardUsersRes.data.size() > 0) {
                                mRewardUsers.addAll(rewardUsersRes.data);
                            }
                            if(hotCommentsRes.data != null && hotCommentsRes.data.size() > 0) {
                                // querySuport sets isSupport and adjusts supports on each comment
                                // before it is stored.
                                querySuport(hotCommentsRes.data);
                                mHotComments.addAll(hotCommentsRes.data);
                            }
                            return newCommentsRes;
                        }
                    });
        } else {
            // A paging load fetches only the next page of new comments and leaves the column,
            // reward users and hot comments as they were.
            requestCommentList = model.getComments(mSpecialColId, 0, start, rows);
        }

        subscriptions.add(RequestHelper.request(requestCommentList, new ResponseCallback<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCommentBase<FZCommentBase>>> data) {
                if(isRefresh()) {
                    // An offline column stops here, and success is never called, so the list is
                    // not updated.
                    if(mSpecialCol.isOffline()) {
                        view.showError(FZResourceUtils.getString(R.string.content_offline));
                        return;
                    }
                    view.showSpecialColInfo(mSpecialCol, mRewardUsers);
                }
                List<Object> resultList = new ArrayList<>();
                // A refresh with 2 hot and 3 new comments builds [hot title, h1, h2, new title,
                // n1, n2, n3]; addComment and refreshCommentNums depend on this order.
                if(isRefresh() && mHotComments.size() > 0) {
                    FZCommentTitle hotTitle = new FZCommentTitle(FZResourceUtils.getString(R.string.comment_hot));
                    resultList.add(hotTitle);
                    resultList.addAll(mHotComments);
                }
                if(data.data != null && data.data.size() > 0) {
                    if(isRefresh()) {
                        // The new-comments heading shows the column's total comment count, not the
                        // size of this page.
                        FZCommentTitle newTitle = new FZCommentTitle(String.format(FZResourceUtils.getString(R.string.comment_new), mSpecialCol.comments));
                        resultList.add(newTitle);
                    }
                    querySuport(data.data);
                    resultList.addAll(data.data);
                }
                // An empty refresh still gets one placeholder FZCommentBase, and addComment treats
                // a list of size one or less as this empty state.
                if(isRefresh() && resultList.size() <= 0) {
                    resultList.add(new FZCommentBase());
                }
                success(resultList);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }

            @Override
            public void showStatusError(int code, String info) {
                // Only a 404 status reaches the view, as an error; other status codes get no
                // handling here.
                if(code == 404) {
                    view.showError(info);
                }
            }
        }));
    }

    @Override
    public void suportComment(String id) {
        // The local support mark is saved before the request and apart from it, and the callback
        // handles nothing. querySuport later reads this same "specailCol" cache.
        SupportCache.getInstance().save(id, "specailCol");
        subscriptions.add(RequestHelper.request(model.supportComment(mSpecialCol.id, id), new ResponseCallback() {
        }));
    }

    @Override
    public void refreshRewardUsers() {
        subscriptions.add(RequestHelper.request(model.getRewardUsers(mSpecialColId, 0, 40), new ResponseCallback<FZResponse<List<FZUser>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZUser>> rewardUsersRes) {
                view.hideProgress();
                // A null or empty response keeps the previous users, but the view is still
                // refreshed with them.
                if(rewardUsersRes.data != null && rewardUsersRes.data.size() > 0) {
                    mRewardUsers.clear();
                    mRewardUsers.addAll(rewardUsersRes.data);
                }
                view.showRewardUsers(mRewardUsers);
            }

            @Override
            public void onFail(String msg) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void addComment(String content) {
        view.showProgress();
        // The parent id is null for a top-level comment and the selected comment's id otherwise;
        // the column owner's uid is sent along.
        subscriptions.add(RequestHelper.request(model.postComment(mSpecialCol.id, mCurSelectComment == null ? null : mCurSelectComment.getId(),
                mSpecialCol.uid, content), new ResponseCallback<FZResponse<FZCommentBase>>() {
            @Override
            public void onSuccess(FZResponse<FZCommentBase> newComment) {
                view.hideProgress();
                // Any exception while editing the list is only logged, and onCommentAdded is then
                // skipped.
                try {
                    if(mCurSelectComment == null) {
                        mSpecialCol.comments++;
                        // A size of one or less means at most the placeholder row. It is replaced
                        // by a new-comments heading followed by the new comment.
                        if(getDataList().size() <= 1) {
                            List<Object> resultList = new ArrayList<>();
                            FZCommentTitle newTitle = new FZCommentTitle(String.format(FZResourceUtils.getString(R.string.comment_new), mSpecialCol.comments));
                            resultList.add(newTitle);
                            resultList.add(newComment.data);
                            getDataList().clear();
                            getDataList().addAll(resultList);
                        } else {
                            if(mHotComments.size() > 0) {
                                // Example: with 3 hot comments the list starts [hot title, h1, h2,
                                // h3, new title, ...], so index 3 + 2 = 5 puts the new comment
                                // first under the new heading. Without hot comments, index 1 is
                                // right after the new heading.
                                getDataList().add(mHotComments.size() + 2, newComment.data);  //2= 热门标题+新评论标题
                            } else {
                                getDataList().add(1, newComment.data);
                            }
                            // This updates the heading text to the count that was just
                            // incremented.
                            refreshCommentNums();
                        }
                    } else {
                        // A reply is attached to its parent's reply list in place, and the comment
                        // count is left unchanged.
                        for(Object iter : getDataList()) {
                            if(iter instanceof FZIComment) {
                                FZCommentBase comment = (FZCommentBase)iter;
                                // Replying to a top-level comment targets that comment's own id,
                                // while replying to a reply targets its parent through
                                // getCommentId.
                                if(TextUtils.isEmpty(mCurSelectComment.getCommentId())) {  // comment
                                    if(comment.getId().equals(mCurSelectComment.getId())) {
                                        if(comment.reply == null) {
                                            comment.reply = new ArrayList<>();
                                        }
                                        comment.reply.add(newComment.data);
                                    }
                                } else {  // reply
                                    if(comment.getId().equals(mCurSelectComment.getCommentId())) {
                                        comment.reply.add(newComment.data);
                                    }
                                }
                            }
                        }
                    }
                    view.onCommentAdded(newComment.data);
                } catch (Exception ex) {
                    AppLog.log(this.getClass().getSimpleName(), "addComment: " + ex.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideProgress();
                // Progress is hidden first, then the default failure handling runs.
                super.onFail(msg);
            }
        }));
    }

    /**
     * With hot comments, the hot heading comes first at index 0 and is skipped; because continue
     * bypasses index++, index stays 0 only until h1 is counted. Every later title, meaning the
     * new-comments heading, gets the current count. Without hot comments, the first title is the
     * new heading itself and is rewritten.
     */
    void refreshCommentNums() {
        int index = 0;
        for(Object object : getDataList()) {
            if(object instanceof FZCommentTitle) {
                if(mHotComments.size() > 0 && index == 0) {  //跳过热门
                    continue;
                }
                ((FZCommentTitle) object).title = String.format(FZResourceUtils.getString(R.string.comment_new), mSpecialCol.comments);
            }
            index++;
        }
    }

    @Override
    public void delComment() {
        // Nothing is sent unless a comment has been selected.
        if(mCurSelectComment == null) return;
        view.showProgress();
        subscriptions.add(RequestHelper.request(model.deleteComment(mSpecialCol.id, mCurSelectComment.getId()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                view.hideProgress();
                try {
                    // An empty getCommentId means a top-level comment: it is removed from the list
                    // and from mHotComments, and the count drops by one. Otherwise only the
                    // matching reply is removed from its parent's reply list.
                    boolean isComment = TextUtils.isEmpty(mCurSelectComment.getCommentId());
                    for(Iterator<Object> iterator = getDataList().iterator(); iterator.hasNext();) {
                        Object object = iterator.next();
                        if(object instanceof  FZIComment) {
                            FZCommentBase comment = (FZCommentBase)object;
                            if(isComment) {  // delete comment
                                if(comment.getId().equals(mCurSelectComment.getId())) {
                                    mSpecialCol.comments--;
                                    // Removal goes through the iterator so the loop does not hit a
                                    // ConcurrentModificationException.
                                    iterator.remove();
                                    mHotComments.remove(comment);
                                }
                            } else {  // delete my reply
                                if (comment.getId().equals(mCurSelectComment.getCommentId())) {
                                    for(Iterator<FZCommentBase> iterReply = comment.reply.iterator(); iterReply.hasNext();) {
                                        FZCommentBase FZCommentBase = iterReply.next();
                                        if (FZCommentBase.getId().equals(mCurSelectComment.getId())) {
                                            iterReply.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    refreshCommentNums();
                } catch (Exception ex){
                    AppLog.log(this.getClass().getSimpleName(), "delComment: " + ex.getMessage());
                }
                // This runs even if the list edit threw, and it always passes null rather than the
                // removed comment.
                view.onCommentDeleted(null);
            }

            @Override
            public void onFail(String msg) {
                view.hideProgress();
                super.onFail(msg);
            }
        }));
    }

    /**
     * The uid comes from the logged-in user, whose getUser() result is dereferenced directly. Each
     * comment the cache marks as supported for that uid gets isSupport set and its supports count
     * raised by one.
     */
    void querySuport(List<FZCommentBase<FZCommentBase>> commentList) {
        String uid = "" + FZLoginManager.getInstance().getUser().uid;
        for (FZCommentBase<FZCommentBase> comm : commentList) {
            comm.isSupport = SupportCache.getInstance().isSupport(comm.id, "specailCol", uid);
            if(comm.isSupport) {
                comm.supports++;
            }
        }
    }

    @Override
    public void collect() {
        subscriptions.add(RequestHelper.request(model.collect(mSpecialColId), new ResponseCallback<FZResponse<FZCollection>>() {
            @Override
            public void onSuccess(FZResponse<FZCollection> data) {
                // collect_id arrives as a string and is parsed to an int; Integer.parseInt throws
                // on a non-numeric value. delCollect later sends this stored id.
                mSpecialCol.collect_id = Integer.parseInt(data.data.collect_id);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onCollectFailed();
            }
        }));
    }

    @Override
    public void delCollect() {
        subscriptions.add(RequestHelper.request(model.delCollect(mSpecialCol.collect_id + ""), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                // Zero is stored after a successful delete.
                mSpecialCol.collect_id = 0;
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onDelCollectFailed();
            }
        }));
    }

    @Override
    public void updateFollow() {
        // The current is_following flag (1 counts as following) is sent with the column owner's
        // uid. Both callbacks are empty, so is_following is not changed here and failures give no
        // feedback.
        subscriptions.add(RequestHelper.request(model.updateFollow(mSpecialCol.is_following == 1, mSpecialCol.uid), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(FZResponse data) {
            }
        }));
    }

    @Override
    public void setCurSelectComment(FZIComment comment) {
        mCurSelectComment = comment;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public FZSpecialCol getSpecialCol() {
        return mSpecialCol;
    }
}
