/*
 * Drives the recorded-course detail screen: it loads one course, picks the video to play and
 * builds that video's comment list in the list held by FZListDataPresenter. subscribe fetches the
 * course, prepares its videos and calls refresh. loadData then fills the comments and uses
 * isRefresh to tell the first page from later ones. mCurCourseVideo and mCurSelectComment are
 * shared state read by the add, support and delete calls, so subscribe must succeed before those
 * run. Every request is added to subscriptions.
 */
package refactor.business.recordCourse.presenter;

import android.text.TextUtils;

import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.recordCourse.contract.FZRecordCourseDetailContact;
import refactor.business.recordCourse.model.RecordCourseModel;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.business.specialColumn.model.bean.FZCommentTitle;
import refactor.common.utils.FZResourceUtils;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.comment.FZCommentBase;
import refactor.common.baseUi.comment.FZIComment;
import refactor.common.login.FZLoginManager;
import refactor.service.db.dao.SupportCache;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;
import refactor.thirdParty.AppLog;

import rx.c_2;
import rx.functions.Func2;

public class FZRecordCourseDetailPresenter extends FZListDataPresenter<FZRecordCourseDetailContact.DetailView, RecordCourseModel, Object> implements FZRecordCourseDetailContact.IPresenter {
    /**
     * Null until the course request succeeds. delCollect and buyCourseSuc read it directly, so
     * they need the course loaded first.
     */
    FZRecordCourse mCourse;
    /**
     * Comments are always loaded for this video, and its comment count feeds the title text. It is
     * set from the play history or to the first video, and is replaced by refreshCourseVideo.
     */
    FZRecordCourseVideo mCurCourseVideo;
    /**
     * When null, addComment posts a top-level comment. Otherwise addComment replies to this
     * comment and delComment removes it.
     */
    FZIComment mCurSelectComment;
    String mCourseId;
    /**
     * Hot comments from the last refresh. They are kept apart so that a new comment's insert index
     * can be computed from their count.
     */
    List<Object> mHotComments = new ArrayList<>();

    public FZRecordCourseDetailPresenter(FZRecordCourseDetailContact.DetailView view, String courseId) {
        super(view, new RecordCourseModel());
        mCourseId = courseId;
        view = view;
        model = new RecordCourseModel();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        view.showLoading();
        subscriptions.add(RequestHelper.request(model.getCourseDetail(mCourseId), new ResponseCallback<FZResponse<FZRecordCourse>>() {
            @Override
            public void onSuccess(FZResponse<FZRecordCourse> response) {
                mCourse = response.data;
                // A bought course stays usable even when offline. Anyone else gets only the
                // offline message, and no video or comment is prepared.
                if (mCourse.isOffline() && !mCourse.isBuy()) {
                    view.showOffline(FZResourceUtils.getString(R.string.content_offline));
                } else {
                    FZVideoHistory history = FZVideoHistory.queryByAlbumId(mCourseId);
                    int i = 0;
                    // Copies course-level state onto each video: the purchase flag, the course id
                    // as albumId, and its index as position, counting from 0.
                    for (FZRecordCourseVideo item : mCourse.videos) {
                        item.is_buy = mCourse.isBuy();
                        item.albumId = mCourseId;
                        // For a course with no price, every video becomes an audition, so isFree
                        // is true for all of them.
                        if (!mCourse.isNeedBuy() && !item.isFree()) {
                            item.is_audition = 1;
                        }

                        // A video needs buying only when the course costs money and the video is
                        // not a free preview.
                        item.setIsNeedBuy(mCourse.isNeedBuy() && !item.isFree());
                        item.position = i++;
                    }

                    // The saved position is used only while it falls inside the video list. For
                    // example, position 5 with 3 videos falls back to video 0 and starts without a
                    // saved duration.
                    if (history != null && history.position < mCourse.videos.size()) {
                        mCurCourseVideo = mCourse.videos.get(history.position);
                        mCurCourseVideo.currentDuration = history.currentDuration;
                    } else {
                        mCurCourseVideo = mCourse.videos.get(0);
                    }

                    refresh();
                }
            }

            @Override
            public void onFail(String msg) {
                view.showError();
            }
        }));
    }

    /**
     * Reads mCurCourseVideo.id, so it must not run before subscribe has chosen a video.
     */
    @Override
    public void loadData() {
        c_2<FZResponse<List<FZCommentBase<FZCommentBase>>>> source;
        if (isRefresh()) {
            // on refresh the hot comments are loaded together with the first page
            source = c_2.a(
                    model.getComments(mCurCourseVideo.id, 1, 0, 100),
                    model.getComments(mCurCourseVideo.id, 0, start, rows),
                    new Func2<FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>, FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
                        // Receives both responses. It keeps the hot ones in mHotComments with
                        // their support state and passes on only the ordinary page, so onSuccess
                        // sees a single response.
                        @Override
                        public FZResponse<List<FZCommentBase<FZCommentBase>>> call(FZResponse<List<FZCommentBase<FZCommentBase>>> hotResponse, FZResponse<List<FZCommentBase<FZCommentBase>>> allResponse) {
                            // Cleared first so a refresh never shows hot comments left over from a
                            // previous video or load.
                            mHotComments.clear();
                            if (hotResponse.data != null && hotResponse.data.size() > 0) {
                                querySuport(hotResponse.data);
                                mHotComments.addAll(hotResponse.data);
                            }

                            return allResponse;
                        }

                    }
            );
        } else {
            // Later pages fetch only ordinary comments from start with rows items. Hot comments
            // stay as stored at the last refresh.
            source = model.getComments(mCurCourseVideo.id, 0, start, rows);
        }

        subscriptions.add(RequestHelper.request(source, new ResponseCallback<FZResponse<List<FZCommentBase<FZCommentBase>>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCommentBase<FZCommentBase>>> response) {
                // Video info is pushed to the view only with the first page.
                if (isRefresh()) {
                    view.showCourseVideo(mCourse, mCurCourseVideo);
                }

                List<Object> list = new ArrayList<>();
                // Refresh layout, e.g. 2 hot and 3 new comments give: hot title, 2 hot,
                // new-comments title with the video's comment count, then 3 new, which is 7 items
                // in all.
                if (isRefresh() && mHotComments.size() > 0) {
                    list.add(new FZCommentTitle(FZResourceUtils.getString(R.string.comment_hot)));
                    list.addAll(mHotComments);
                }

                if (response.data != null && response.data.size() > 0) {
                    if (isRefresh()) {
                        list.add(new FZCommentTitle(String.format(FZResourceUtils.getString(R.string.comment_new), mCurCourseVideo.comments)));
                    }
                    querySuport(response.data);
                    list.addAll(response.data);
                }

                //默认加一行布局
                if (isRefresh() && list.size() <= 0) {
                    // addComment treats a list of at most one item as having no real comments and
                    // rebuilds it.
                    list.add(new FZCommentBase());
                }

                success(list);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        }));
    }

    @Override
    public void refreshCourseVideo(FZRecordCourseVideo courseVideo) {
        // The new video must be set before refresh, because loadData reads its id and comment
        // count.
        mCurCourseVideo = courseVideo;
        unsubscribe();
        refresh();
    }

    @Override
    public void suportComment(final String commentId) {
        // The support is cached locally under the same "recordCourse" key that querySuport reads.
        // The server response is not handled.
        SupportCache.getInstance().addSupport(commentId, "recordCourse");
        subscriptions.add(RequestHelper.request(model.supportComment(mCurCourseVideo.id, commentId), new ResponseCallback() {
        }));
    }

    @Override
    public void addComment(String content) {
        view.showProgress();
        // The parent id is null for a top-level comment and the selected comment's id for a reply.
        subscriptions.add(RequestHelper.request(model.addComment(mCurCourseVideo.id, mCurSelectComment == null ? null : mCurSelectComment.getId(), content),
                new ResponseCallback<FZResponse<FZCommentBase>>() {
                    @Override
                    public void onSuccess(FZResponse<FZCommentBase> response) {
                        view.hideProgress();

                        try {
                            // Top-level comment: the count goes up and the comment is placed first
                            // in the new-comments section.
                            if (mCurSelectComment == null) {
                                mCurCourseVideo.comments++;
                                // A list of at most one item holds only the placeholder row or
                                // nothing. It is replaced by a new-comments title plus the new
                                // comment.
                                if (getDataList().size() <= 1) {
                                    List<Object> list = new ArrayList<>();
                                    list.add(new FZCommentTitle(String.format(FZResourceUtils.getString(R.string.comment_new), mCurCourseVideo.comments)));
                                    list.add(response.data);
                                    getDataList().clear();
                                    getDataList().addAll(list);

                                } else {
                                    // The index skips the hot title, the hot comments and the
                                    // new-comments title. For example, 2 hot comments put the new
                                    // one at index 4.
                                    if (mHotComments.size() > 0) {
                                        getDataList().add(mHotComments.size() + 2, response.data);
                                    } else {
                                        getDataList().add(1, response.data);
                                    }

                                    refreshCommentNums();
                                }
                            } else {
                                // Reply: when the selected comment's getCommentId is empty, it is
                                // itself top-level and gets the reply. Otherwise the reply goes to
                                // the parent found by getCommentId.
                                for (Object item : getDataList()) {
                                    if (item instanceof FZIComment) {
                                        FZCommentBase comment = (FZCommentBase) item;
                                        if (TextUtils.isEmpty(mCurSelectComment.getCommentId())) {
                                            if (comment.getId().equals(mCurSelectComment.getId())) {
                                                if (comment.reply == null) {
                                                    comment.reply = new ArrayList<>();
                                                }

                                                comment.reply.add(response.data);
                                            }
                                        } else {
                                            if (comment.getId().equals(mCurSelectComment.getCommentId())) {
                                                comment.reply.add(response.data);
                                            }
                                        }
                                    }
                                }
                            }

                            view.showComment(response.data);
                        } catch (Exception e) {
                            // Errors while updating the local list are only logged. The comment is
                            // already posted, but showComment is then skipped.
                            AppLog.log(getClass().getSimpleName(), "addComment: " + e.getMessage());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        view.hideProgress();
                        super.onFail(msg);
                    }
                }));
    }

    /**
     * Rewrites the new-comments title with the current count. flag counts the items walked, and a
     * title met while flag is 0 with hot comments present is the hot title, so it is left alone.
     * Example: hot title, 1 hot, new title — only the third item gets comment_new formatted with
     * the count.
     */
    void refreshCommentNums() {
        int flag = 0;
        for (Object item : getDataList()) {
            if (item instanceof FZCommentTitle) {
                if (mHotComments.size() > 0 && flag == 0) {
                    continue;
                }else {
                    ((FZCommentTitle) item).title = String.format(FZResourceUtils.getString(R.string.comment_new), mCurCourseVideo.comments);
                }
            }
            flag++;
        }
    }

    @Override
    public void collect() {
        // The returned collect id is stored so isCollect turns true and delCollect can send it.
        subscriptions.add(RequestHelper.request(model.collectCourse(mCourseId), new ResponseCallback<FZResponse<FZCollection>>() {
            @Override
            public void onSuccess(FZResponse<FZCollection> response) {
                mCourse.collect_id = Integer.parseInt(response.data.collect_id);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showBuySuccess();
            }
        }));
    }

    @Override
    public void delCollect() {
        // Sends the stored collect_id. Success resets it to 0, so isCollect turns false.
        subscriptions.add(RequestHelper.request(model.delCollect(mCourse.collect_id + ""), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                mCourse.collect_id = 0;
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showCollected();
            }
        }));
    }

    @Override
    public void delComment() {
        // Nothing is sent when no comment is selected.
        if (mCurSelectComment != null) {
            view.showProgress();
            subscriptions.add(RequestHelper.request(model.delComment(mCurCourseVideo.id, mCurSelectComment.getId()), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    view.hideProgress();
                    try {
                        // An empty getCommentId means the selected comment is top-level. Otherwise
                        // it is a reply inside its parent's reply list.
                        boolean isFistLevel = TextUtils.isEmpty(mCurSelectComment.getCommentId());
                        boolean removed = false;
                        Iterator<Object> iterator = getDataList().iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (item instanceof FZIComment) {
                                FZCommentBase comment = (FZCommentBase) item;
                                if (isFistLevel) {
                                    if (comment.getId().equals(mCurSelectComment.getId())) {
                                        // A comment shown both as hot and as new matches twice.
                                        // removed lowers the count only once, while every matching
                                        // entry is still removed from the list and mHotComments.
                                        if (!removed) {
                                            mCurCourseVideo.comments--;
                                        }
                                        removed = true;
                                        iterator.remove();
                                        mHotComments.remove(comment);
                                    }
                                } else {
                                    // A reply is taken only out of its parent's reply list, and
                                    // the video's comment count stays unchanged.
                                    if (comment.getId().equals(mCurSelectComment.getCommentId())) {
                                        Iterator<FZCommentBase> it = comment.reply.iterator();
                                        while (it.hasNext()) {
                                            if (it.next().getId().equals(mCurSelectComment.getId())) {
                                                it.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        refreshCommentNums();
                    } catch (Exception e) {
                        AppLog.log(getClass().getSimpleName(), "delComment: " + e.getMessage());
                    }
                    // The selection shown by the view is cleared even when updating the local list
                    // threw.
                    view.showSelectedComment(null);
                }

                @Override
                public void onFail(String msg) {
                    view.hideProgress();
                    super.onFail(msg);
                }
            }));
        }
    }

    /**
     * Marks each comment as supported when SupportCache holds it for the logged-in user under
     * "recordCourse", and adds one to its supports count in that case. It reads getUser().uid, so
     * a user object must be present.
     */
    void querySuport(List<FZCommentBase<FZCommentBase>> list) {
        String uid = FZLoginManager.getInstance().getUser().uid + "";
        for (FZCommentBase<FZCommentBase> item : list) {
            item.isSupport = SupportCache.getInstance().isSupport(item.id, "recordCourse", uid);
            if (item.isSupport) {
                item.supports++;
            }
        }
    }

    @Override
    public void reportTVViews(String viewLength) {
        // View length is reported against the course id, not the video. Failures are ignored.
        subscriptions.add(RequestHelper.request(model.reportViews(mCourseId, viewLength), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String msg) {

            }
        }));
    }


    @Override
    public void buyCourseSuc() {
        // Marks the course bought and copies that flag to every video, so their isBuy checks see
        // the purchase without a reload.
        mCourse.is_buy = 1;
        for (FZRecordCourseVideo video : mCourse.videos) {
            video.is_buy = mCourse.isBuy();
        }
    }

    @Override
    public FZRecordCourseVideo getCurCourseVideo() {
        return mCurCourseVideo;
    }

    @Override
    public FZRecordCourse getCourse() {
        return mCourse;
    }

    @Override
    public void setCurSelectComment(FZIComment curSelectComment) {
        mCurSelectComment = curSelectComment;
    }
}
