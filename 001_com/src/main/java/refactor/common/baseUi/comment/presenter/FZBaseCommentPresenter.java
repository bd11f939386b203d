/*
 * Drives a paged comment list for a view: it fetches hot and latest comments through the model,
 * merges them into one shared items list of titles, comments, placeholders and a load-more marker,
 * and tells the view to redraw or scroll. loadInitial resets the paging state and calls
 * loadComments, which picks a fetch plan from the located comment id, its rank row and the comment
 * total. Later, loadMore and loadMoreReplies extend the list from the stored offset or from
 * loadedReplyCount. sendComment, uploadAudioComment and deleteComment act on replyTarget, which
 * setReplyTarget sets, and edit items in place. The remaining calls wrap the collect, subscribe
 * and like requests and keep the returned ids in the shared params object.
 */
package refactor.common.baseUi.comment.presenter;

import android.text.TextUtils;

import com.welvonor.publicutils.FilePathUtils;
import com.fz.lib.logger.FZLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;
import refactor.common.baseUi.comment.model.FZBaseCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZCommentTitle;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * 功能描述：评论详情相关的presenter 的基类
 */
public abstract class FZBaseCommentPresenter
        <V extends FZBaseCommentContract.IView,
                M extends FZBaseCommentModel<D>,
                D extends FZIComment>
        extends FZBasePresenter
        implements FZBaseCommentContract.IPresenter {
    int pageSize = 10;// （给定）普通加载每页的评论条数
    int hotPageSize = 3;// （给定）加载热门评论时（给定了locationCommentId）每页的热门评论條數
    /**
     * Advanced by each successful loadComments by the number of rows returned; loadMore and
     * reloadComments resume from it.
     */
    int offset;// （运行时）已经加载的评论的偏移量
    /**
     * Set to hotPageSize after the located first load and grown by loadMoreReplies; it is the
     * offset of the next page that fills the gap before the located page.
     */
    int loadedReplyCount; // （运行时）已经去加载过的表自评论的条数
    protected boolean hasMore = true; // （运行时）是否有更多的表自评论
    protected boolean loading; // （运行时）标记是否正在加载新的评论 (true 表示正在加载防止重复加载)
    protected V view;
    protected M model;
    /**
     * The list the view renders, returned by both getItems and getDataList; it mixes titles,
     * comments, FZCommentEmpty placeholders and loadMoreItem, so code walking it skips entries
     * that are not FZIComment.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Refilled whenever a first page is fetched; its size decides where sendComment inserts a new
     * top-level comment.
     */
    List<D> hotComments = new ArrayList<>();
    protected List<D> latestComments = new ArrayList<>();
    /**
     * Shared request state: commentId is overwritten by sendComment, deleteComment and
     * likeComment, and each request reads whatever values are current.
     */
    protected FZCommentParamas params = new FZCommentParamas();
    protected TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus; //社区等级
    /**
     * Copied from the task status response and stamped onto each new comment; it stays 0 until
     * loadTaskStatus succeeds.
     */
    private int communityLevel;
    /**
     * One shared marker row, added after the set-aside latest comments on a first load and removed
     * by loadMoreReplies when the gap is filled or a page comes back empty.
     */
    FZCommentLoadMore loadMoreItem = new FZCommentLoadMore("查看更多评论");
    /**
     * One shared title row whose text is rewritten in place with the current total, so the row
     * updates without being replaced.
     */
    FZCommentTitle latestTitle = new FZCommentTitle("");
    /**
     * null means a new top-level comment; a target with an empty getCommentId counts as a
     * top-level comment, otherwise as a reply whose parent id is getCommentId.
     */
    FZIComment replyTarget;// 准备要回复的目标
    /**
     * File name of the file being uploaded; it is the upload key, and unsubscribe cancels the
     * upload by it.
     */
    private String audioPath;

    /**
     * Registers itself with the view and stores the comment to locate and its rank row, which
     * steer the first loadComments call; an empty id means no location.
     */
    public FZBaseCommentPresenter(V view, M model, String firstCommentId, int firstCommentPos) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.params.locationCommentId = firstCommentId;
        this.params.locationCommentRankRow = firstCommentPos;
    }

    /**
     * The offset argument chooses between a first load (0 or less rebuilds items) and an append;
     * the subscriber uses this captured value, while the field offset may differ after the located
     * branch sets it.
     */
    void loadComments(final int offset) {
        // A closed comment section replaces the list with a single empty-state row and fetches
        // nothing.
        if (params.isForbiddenComment) {
            items.clear();
            items.add(new FZCommentEmpty("评论区已关闭", 2131232579));
            view.refreshList();
            return;
        }
        // Set before any request and cleared in each callback path, so loadMore skips calls while
        // a page is in flight.
        loading = true;
        Observable observable;
        // 一 没有传递  locationCommentId  时就简单
        if (TextUtils.isEmpty(params.locationCommentId)) {
            // 普通情况 直接加载普通的评论
            observable = fetchPage(offset, pageSize);
        } else if (offset > 0) {
            // 带有 locationCommentId  得上拉加载数据情况
            observable = fetchPage(offset, pageSize);
        }
        // 三 指定了 locationCommentId
        else if (params.totalComments > pageSize) {
            // Example: 50 comments with the located rank row at 23 leave 27 remaining.
            int remainingCount = getRemainingCount();
            // 3.1 剩余的条数不足值为一页的条数 也是直接加载
            if (remainingCount < pageSize) {
                observable = fetchPage(offset, pageSize);
            } else {
                // 3.2 总的条数少于 热门 + 普通的条数和 内容加载 普通的所有条数
                if (params.totalComments <= pageSize + hotPageSize) {
                    // Example: 12 comments with at least 10 remaining fetch one page of 13 from
                    // offset 0, which holds them all.
                    observable = fetchPage(offset, pageSize + hotPageSize);
                } else {
                    // 3.3 （给定了locationCommentId）第一次加载，加载热门和分页显示剩余的定位的普通评论及其全部回复
                    // 加载的第一页的offset   根据剩余 条数后面 剩余的条数是 10 的倍数
                    this.offset = getRemainingCount() - getRemainingCount() % pageSize;
                    // Three requests run together: the hot comments, the first three latest
                    // comments (fetchPage with offset 0 also refreshes hotComments) and the page
                    // holding the located comment. this.offset is rounded down to a multiple of
                    // pageSize, so 27 remaining gives 27 - 7 = 20 and the located page covers
                    // offsets 20 to 29.
                    observable = Observable.zip(model.getHotComments(params), fetchPage(0, hotPageSize), fetchPage(this.offset, pageSize),
                            new Func3<FZResponse<List<D>>, FZResponse<List<D>>, FZResponse<List<D>>, FZResponse<List<D>>>() {
                                @Override
                                public FZResponse<List<D>> call(FZResponse<List<D>> hotCommentsResponse,
                                                                 FZResponse<List<D>> latestCommentsResponse,
                                                                 FZResponse<List<D>> locatedCommentsResponse) {
                                    // Runs once all three responses arrive: the first latest
                                    // comments are set aside for the header section,
                                    // loadedReplyCount marks them as loaded, and only the located
                                    // page goes on to the subscriber.
                                    hotComments.clear();
                                    if (hotCommentsResponse.data != null && hotCommentsResponse.data.size() > 0) {
                                        markLikedComments(hotCommentsResponse.data);
                                        hotComments.addAll(hotCommentsResponse.data);
                                    }
                                    latestComments.clear();
                                    if (latestCommentsResponse.data != null && latestCommentsResponse.data.size() > 0) {
                                        markLikedComments(latestCommentsResponse.data);
                                        latestComments.addAll(latestCommentsResponse.data);
                                    }
                                    loadedReplyCount = hotPageSize;
                                    return locatedCommentsResponse;
                                }
                            });
                }
            }
        }
        // 总条数不超过一页  按每页的数量加载
        else {
            // A total of pageSize or fewer fits in one page, so the location needs no special
            // fetch.
            observable = fetchPage(offset, pageSize);
        }
        // On error the view shows its error state; the success handler turns the returned page
        // into list rows.
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<D>>>() {
            @Override
            public void showToast(String msg) {
                view.showError();
                loading = false;
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<D>> mFZResponse) {
                List<D> res = mFZResponse.data;
                // 定位评论在列表中的位置
                int locationIndex = 0;
                if (res != null && res.size() > 0) {
                    // A first load rebuilds items in this order: the hot title and hot comments if
                    // there are any, the latest title, whatever latestComments holds plus
                    // loadMoreItem, and then the page. With 3 hot comments, rows 0 to 4 are the
                    // hot title, the three hot comments and the latest title.
                    if (offset <= 0) {
                        items.clear();
                        // 有热门评论
                        if(hotComments !=null &&hotComments.size() >0){
                            items.add(new FZCommentTitle("热门评论"));
                            // 添加 所有的热门评论
                            items.addAll(hotComments);
                        }
                        latestTitle.title = "最新评论(" + params.totalComments + ")";
                        items.add(latestTitle);
                        if(latestComments!=null && latestComments.size() >0){
                            items.addAll(latestComments);
                            items.add(loadMoreItem);
                        }
                        // 查找定位评论的位置
                        locationIndex = findLocationIndex(res);
                    }
                    // The page is appended after the location lookup, so the index, counted from
                    // the old items size, points at the located row.
                    latestComments.addAll(res);
                    markLikedComments(res);
                    items.addAll(res);
                    // Advances the field (not the captured argument) by the rows actually
                    // returned; for example, 20 + 10 = 30 after a located load.
                    FZBaseCommentPresenter.this.offset += res.size();
                    hasMore = true;
                    view.showList(true);
                    // Only a first load with a location id gets a positive index, because the
                    // latest title always precedes the page; clearing locationCommentId sends
                    // later loads down the plain paging path.
                    if(locationIndex>0){
                        view.scrollToPosition(locationIndex);
                        params.locationCommentId = null;
                    }
                    loading = false;
                } else {
                    loading = false;
                    // An empty follow-up page ends paging; an empty first page replaces the list
                    // with the empty placeholder.
                    if (offset > 0) {
                        hasMore = false;
                        view.showList(false);
                    } else {
                        items.clear();
                        items.add(new FZCommentEmpty());
                        view.showList(false);
                    }
                }
            }
        }));

    }

    /**
     * 查找定位评论在列表中的位置
     *
     * @return 返回为0表示未指定定位评论 含之前的条数
     */
    int findLocationIndex(List<D> mLits) {
        // Returns 0 without a location id. Otherwise it returns the current items size plus the
        // number of page entries before the match, and flags the match. Example: with 5 rows
        // already present and the match at page position 3, it returns 8. With no match it counts
        // the whole page.
        if (TextUtils.isEmpty(params.locationCommentId)) return 0;
        // 评论区 定位
        int fromIndex = items.size();
        int locationIndex = 0;
        for (D fzCommentBase : mLits) {
            if (!fzCommentBase.getId().equals(params.locationCommentId)) {
                locationIndex++;
            } else {
                fzCommentBase.setIsLocationedComment(true);
                break;
            }
        }
        return fromIndex + locationIndex;
    }


    /**
     * 请求分页划的评论数据  含入参条件的配置
     *
     * @return 分页的数据
     */
    private Observable<FZResponse<List<D>>> fetchPage(int offset, int pageSize) {
        // Only the first page (offset 0 or less) also fetches hot comments; the zip refreshes and
        // like-marks hotComments before the page response is emitted. Later pages call getComments
        // alone.
        if (offset > 0) {
            return model.getComments(params, offset, pageSize);
        } else {
            return Observable.zip(model.getHotComments(params),
                    model.getComments(params, offset, pageSize),
                    new Func2<FZResponse<List<D>>, FZResponse<List<D>>, FZResponse<List<D>>>() {
                        @Override
                        public FZResponse<List<D>> call(FZResponse<List<D>> subInfoResponse, FZResponse<List<D>> fzResponse) {
                            hotComments.clear();
                            if (subInfoResponse.data != null && subInfoResponse.data.size() > 0) {
                                markLikedComments(subInfoResponse.data);
                                hotComments.addAll(subInfoResponse.data);
                            }
                            return fzResponse;
                        }
                    });
        }
    }

    @Override
    public void sendComment(String content) {
        // Non-empty text makes a text comment and clears any audio fields; null or empty text
        // keeps the audio fields set by uploadAudioComment and sends a fixed label as the content.
        view.showProgress();
        if (!TextUtils.isEmpty(content)) {
            params.content = content;
            params.audio = null;
            params.auidoTimeLen = 0;
        } else { // 有 音频的才会有为空的 content
            params.content = "语音评论";
        }
        // The reply target's own id is sent as commentId; null posts a top-level comment.
        params.commentId = replyTarget == null ? null : replyTarget.getId();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.addComment(params), new FZNetBaseSubscriber<FZResponse<D>>() {
            @Override
            public void showToast(String msg) {
                view.hideProgress();
                super.showToast(msg);
                FZLogger.error(FZLogger.tag("comment"), msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<D> mFZResponse) {
                view.hideProgress();
                try {
                    D response = mFZResponse.data;
                    // The returned comment is stamped with the user's dv_type and the cached
                    // community level before it is shown.
                    response.setDvType(FZLoginManager.getInstance().getUser().dv_type);
                    response.setLevel(communityLevel);
                    if (replyTarget == null) {
                        latestComments.add(response);
                        params.totalComments++;
                        view.onCommentCountChanged(params.topicDiscussId, params.commentId, params.totalComments);
                        // With at most one row (the empty placeholder or a lone title), the list
                        // is rebuilt as a new title, taken from a resource string formatted with
                        // the total, followed by the comment.
                        if (getItems().size() <= 1) {
                            List<Object> list = new ArrayList<>();
                            list.add(new FZCommentTitle(String.format(FZResourceUtils.getString(2131820883),
                                    params.totalComments)));
                            list.add(response);
                            getItems().clear();
                            getItems().addAll(list);
                        } else {
                            // 加到最新评论的最顶部作为最新评论展示出来
                            if (hotComments.size() > 0) {
                                // Inserts just after the latest title: with 3 hot comments that is
                                // row 5 (the hot title, three hot comments, then the latest
                                // title); without hot comments it is row 1, after the latest title
                                // at row 0.
                                getItems().add(hotComments.size() + 2, response);
                            } else {
                                getItems().add(1, response);
                            }
                            latestTitle.title = "最新评论(" + params.totalComments + ")";
                        }
                    } else {
                        // A reply is appended to the reply list of the matching top-level row: the
                        // target itself when it has no parent id, otherwise its parent. The loop
                        // does not stop at the first match, so every matching row gets the reply.
                        for (Object object : getItems()) {
                            if (!(object instanceof FZIComment)) {
                                continue;
                            }
                            FZCommentBase commentBase = (FZCommentBase) object;
                            if (TextUtils.isEmpty(replyTarget.getCommentId())) {
                                if (commentBase.getId().equals(replyTarget.getId())) {
                                    if (commentBase.reply == null)
                                        commentBase.reply = new ArrayList<>();
                                    commentBase.reply.add(response);
                                }
                            } else {
                                if (commentBase.getId().equals(replyTarget.getCommentId())) {
                                    commentBase.reply.add(response);
                                }
                            }
                        }
                    }
                    // Any exception while building rows is logged and swallowed, and the view is
                    // then not told of the edit.
                    view.onCommentEdited(response);
                } catch (Exception e) {
                    FZLog.logError(getClass().getSimpleName(), "addFmAudioComment: " + e.getMessage());
                }
            }
        }));
    }

    /**
     * 上传音频评论
     */
    @Override
    public void uploadAudioComment(String path, final int time) {
        // An empty path is ignored without touching the progress view.
        if (path == null || path.isEmpty()) {
            return;
        }
        view.showProgress();
        audioPath = FilePathUtils.getFileName(path);
        // Uses the logged-in user's upload token. On success the response JSON becomes the audio
        // field and sendComment(null) posts it with those audio fields kept.
        FZNetManager.getInstance().upload(path, FZLoginManager.getInstance().getUser().upload_token, audioPath, new FZNetManager
                .UploadCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                params.audio = jsonObject.toString();
                params.auidoTimeLen = time;
                sendComment(null);
            }

            @Override
            public void onError(String str) {
                view.hideProgress();
                view.showToast("" + str);
            }

            @Override
            public void onProgress(double d) {
            }
        });
    }

    @Override
    public void loadInitial() {
        // Resets paging and the latest list before the first load; hotComments is refreshed by the
        // fetch itself. The task status request runs in parallel, so comments sent before it
        // returns carry level 0.
        offset = 0;
        hasMore = true;
        latestComments.clear();
        loadComments(offset);
        loadTaskStatus();
    }

    /**
     * 查询社区等级
     */
    public void loadTaskStatus() {
        // Failures are silent; a success caches the status for getCommunityLevel and the level for
        // new comments.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity
                .TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showToast(String s) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> mFZResponse) {
                super.showMiniToastDialog(mFZResponse);
                if (mFZResponse.data != null) {
                    taskStatus = mFZResponse.data;
                    communityLevel = mFZResponse.data.getCommunity_level();
                }
            }
        }));
    }

    /**
     * 删除评论
     */
    @Override
    public void deleteComment() {
        // Needs a reply target; its id becomes commentId for the request, and the list is edited
        // only after success.
        if (replyTarget == null) return;
        view.showProgress();
        params.commentId = replyTarget.getId();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteComment(params),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        view.hideProgress();
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse mFZResponse) {
                        view.hideProgress();
                        try {
                            // A top-level target is removed from every row that shows it, since it
                            // may sit in both the hot and latest sections, while the total drops
                            // only once.
                            if (TextUtils.isEmpty(replyTarget.getCommentId())) {
                                boolean counted = false;
                                for (Iterator<Object> it = getItems().iterator(); it.hasNext(); ) {
                                    Object object = it.next();
                                    if (!(object instanceof FZIComment)) {
                                        continue;
                                    }
                                    FZCommentBase commentBase = (FZCommentBase) object;
                                    if (commentBase.getId().equals(replyTarget.getId())) {
                                        if (!counted) {
                                            counted = true;
                                            params.totalComments--;
                                            view.onCommentCountChanged(params.topicDiscussId, params
                                                    .commentId, params.totalComments);
                                        }
                                        it.remove();
                                    }
                                }
                            } else {
                                // A reply is removed from the reply list of each parent row,
                                // taking only the first matching reply in each.
                                for (Iterator<Object> it = getItems().iterator(); it.hasNext(); ) {
                                    Object object = it.next();
                                    if (!(object instanceof FZIComment)) {
                                        continue;
                                    }
                                    FZCommentBase commentBase = (FZCommentBase) object;
                                    if (commentBase.getId().equals(replyTarget.getCommentId())) {
                                        for (Iterator it2 = commentBase.reply.iterator(); it2.hasNext(); ) {
                                            FZCommentBase reply = (FZCommentBase) it2.next();
                                            if (reply.getId().equals(replyTarget.getId())) {
                                                it2.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The title is refreshed in both branches; removing a reply leaves the
                            // total unchanged.
                            latestTitle.title = "最新评论(" + params.totalComments + ")";
                        } catch (Exception e) {
                            FZLog.logError(getClass().getSimpleName(), "delComment: " + e.getMessage());
                        }
                        // Called even when the list edit threw.
                        view.onCommentDeleted(null);
                    }
                }));
    }

    /**
     * 从当前的偏移量加载评论
     */
    @Override
    public void reloadComments() {
        // Retries from the stored offset; at offset 0 with a location id still set, it repeats the
        // located first load.
        loadComments(offset);
    }

    /**
     * 加载更多评论
     */
    @Override
    public void loadMoreReplies(final int index) {
        // Fills the gap between the set-aside latest comments and the located page. After a
        // located load loadedReplyCount is 3, so the first call fetches 7 from offset 3 to
        // complete a page, and later calls fetch 10 at a time.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                fetchPage(loadedReplyCount, loadedReplyCount > hotPageSize ?
                        pageSize : pageSize - hotPageSize),
                new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        loadMoreItem.isLoading = false;
                        view.showList(hasMore);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<D>> mFZResponse) {
                        List<D> list = mFZResponse.data;
                        if (list != null && list.size() > 0) {
                            loadMoreItem.isLoading = false;
                            // The new rows go in at index - 1, where index is the position passed
                            // by the caller.
                            items.addAll(index - 1, list);
                            loadedReplyCount += list.size();
                            // The marker is dropped once the loaded count reaches the located
                            // page's start; for example, 3 + 7 + 10 = 20 when 27 comments remain.
                            if (loadedReplyCount >= getRemainingCount() - getRemainingCount() % pageSize) {
                                items.remove(loadMoreItem);
                            }
                            view.showList(hasMore);
                        } else {
                            // An empty page also drops the marker.
                            items.remove(loadMoreItem);
                        }
                    }
                }));
    }

    @Override
    public List<Object> getItems() {
        // Both accessors return the same live list the view renders.
        return items;
    }

    @Override
    public List<Object> getDataList() {
        return items;
    }

    @Override
    public void refresh() {
        loadInitial();
    }

    /**
     * The next page of latest comments, unless one is loading or the last was reached.
     */
    @Override
    public void loadMore() {
        // hasMore is cleared only by an empty follow-up page and is reset by loadInitial.
        if (hasMore && !loading) {
            loadComments(offset);
        }
    }

    @Override
    public void setReplyTarget(FZIComment target) {
        // null switches sendComment back to top-level comments; a non-null target also sends a
        // click analytics event tagged with the subclass page name.
        replyTarget = target;
        if (target != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", getPageName());
            map.put("event_type", "点击");
            map.put("elements_type", "按钮");
            map.put("elements_content", "评论内容");
            FZSensorsTrack.trackEventMap("app_page_click", map);
        }
    }

    /**
     * 取消订阅
     */
    @Override
    public void unsubscribe() {
        // Cancels the tracked subscriptions, then any upload keyed by audioPath.
        super.unsubscribe();
        FZNetManager.getInstance().cancelUpload(audioPath);
    }

    /**
     * 取消收藏
     */
    @Override
    public void uncollectAlbum() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.cancelCollect(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                // On failure the view's onCollected is called; on success collect_id is reset to
                // 0.
                super.showToast(msg);
                view.onCollected();
            }

            @Override
            public void showMiniToastDialog(FZResponse mFZResponse) {
                params.collect_id = 0;
            }
        }));
    }

    /**
     * 收藏
     */
    @Override
    public void collectAlbum() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.collect(params), new FZNetBaseSubscriber<FZResponse<FZCollection>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.onCollectCancelled();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZCollection> mFZResponse) {
                // collect_id arrives as a string and is parsed to an int before the subclass hook
                // runs.
                params.collect_id = Integer.parseInt(mFZResponse.data.collect_id);
                onCollectSuccess();
            }
        }));
    }

    /**
     * Empty hook run after a successful collect, for subclasses to override.
     */
    protected void onCollectSuccess() {
    }

    @Override
    public void subscribeAlbum() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.addSubscribe(params), new FZNetBaseSubscriber<FZResponse<FZSubscribe>>() {
            @Override
            public void showToast(String str) {
                super.showToast(str);
                view.onResetSubscribe();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZSubscribe> mFZResponse) {
                // Stores the new subscribe id and registers it with FZSubscribe together with the
                // tv_eps parameter.
                params.subscribe_id = mFZResponse.data.subscribe_id;
                FZSubscribe.addSubcribe(mFZResponse.data.subscribe_id, params.getIntParama(
                        "tv_eps"));
            }
        }));
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancelSubscribe() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.cancelSubscribe(params), new FZNetBaseSubscriber() {
            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.onSubscribed();
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                // Removes the local record for the current id before resetting it to 0.
                FZSubscribe.delSubcribe(params.subscribe_id);
                params.subscribe_id = 0;
            }
        }));
    }

    /**
     * 点赞评论
     */
    @Override
    public void likeComment(String commentId) {
        params.commentId = commentId;
        // The like is recorded locally before the request and its result is ignored;
        // markLikedComments reads this record.
        FZCommentLikeRecordDao.getInstance().addLikeRecord(commentId, params.dataType);
        subscriptions.add(FZNetBaseSubscription.subscribe(model.likeComment(params), new FZNetBaseSubscriber() {
        }));
    }

    /**
     * 标识评论是否被赞过
     */
    void markLikedComments(List<D> comments) {
        // Looks up each FZCommentBase in the local like records by id, dataType and the current
        // user id. A liked comment gets isSupport and one more support, and that support is added
        // again on every call.
        String userId = FZLoginManager.getInstance().getUser().uid + "";
        for (D fzCommentBase : comments) {
            if (fzCommentBase instanceof FZCommentBase) {
                FZCommentBase commentBase = (FZCommentBase) fzCommentBase;
                commentBase.isSupport = FZCommentLikeRecordDao.getInstance().isExist(commentBase.id,
                        params.dataType, userId);
                if (commentBase.isSupport) commentBase.supports++;
            }
        }
    }

    @Override
    public FZCommentParamas getParams() {
        return params;
    }

    /**
     * 页面名称
     */
    protected abstract String getPageName();


    /**
     * 定位评论之后剩余的评论条数
     */
    int getRemainingCount() {
        // Example: a total of 50 and a rank row of 23 leave 27.
        return params.totalComments - params.locationCommentRankRow;
    }


    @Override
    public TaskNetEntity.TaskEntity.TaskStatusEntity getCommunityLevel() {
        // null until loadTaskStatus succeeds.
        return taskStatus;
    }
}
