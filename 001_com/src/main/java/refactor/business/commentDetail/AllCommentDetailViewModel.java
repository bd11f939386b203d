/*
 * Drives a comment-detail screen that can serve several content kinds, choosing the request for
 * each action by mCommentType. Each action (fetch replies, post text or audio, delete, like)
 * builds a string parameter map and picks an FZRequestApi call for the current type. It subscribes
 * through FZNetBaseSubscription and adds the subscription to mSubscriptions, so onCleared can
 * cancel all pending work. Results flow back into inherited LiveData fields: loadingState,
 * relayListLiveData and commentStatus. setCommentType, and setFmId for audio lessons, must be
 * called before any request method, because the request methods switch on or send these fields.
 */
package refactor.business.commentDetail;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.detail.comment.CommentStatus;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailViewModel;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclass of CommentDetailViewModel that replaces its request methods with ones routed by comment
 * type; reply-list state, course and author ids, and the user service are inherited from the
 * parent.
 */
public class AllCommentDetailViewModel extends CommentDetailViewModel {
    /**
     * The PatchProxy guard that opens every overridden method here reads this field; when the
     * guard reports isSupported, the method returns at once and the body written here does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request subscription started by this model; unsubscribing it in onCleared
     * cancels those still pending, so their callbacks no longer update LiveData after the model is
     * cleared.
     */
    final CompositeSubscription mSubscriptions = new CompositeSubscription();
    final FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();
    /**
     * Becomes true after a successful add, delete or like and is never reset in this class.
     */
    private boolean mIsNeedRefresh = false;
    /**
     * Selects the endpoint in every request method; the switches dereference it, so it must be set
     * before the first request.
     */
    CommentType mCommentType;
    /**
     * Sent as audio_id, and only on the AUDIO paths of addComment and addAudioComment.
     */
    String mFmId;

    public void setCommentType(CommentType commentType) {
        this.mCommentType = commentType;
    }

    public CommentType getCommentType() {
        return mCommentType;
    }

    public void setFmId(String fmId) {
        this.mFmId = fmId;
    }

    public AllCommentDetailViewModel(MiniVideoRepository miniVideoRepository, BaseSchedulerProvider baseSchedulerProvider) {
        super(miniVideoRepository, baseSchedulerProvider);
    }

    /**
     * Loads one page of replies to mMiniVideoComment into relayList. Only DUB_SHOW and
     * SPECIAL_COLUMN have a remote reply endpoint; for every other type it shows the replies the
     * comment already carries.
     */
    @Override
    public void inlineFetchReplyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        // Stays null for TV, TOPIC and AUDIO, which leads to the local fallback at the end of the
        // method.
        Observable<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>> replies = null;
        switch (mCommentType) {
            case DUB_SHOW:
                // Asks for at most 20 replies, starting at offset mStart.
                replies = mApi.getShowReplies(mCourseId, mMiniVideoComment.getId(), mStart, 20);
                break;
            case SPECIAL_COLUMN:
                replies = mApi.getColumnReplies(mCourseId, mMiniVideoComment.getId(), mStart, 20);
                break;
            case TV:
                break;
            case TOPIC:
                break;
        }
        if (replies != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(replies, new FZNetBaseSubscriber<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Treated here as the failure path: after the base handling, the list footer
                // switches to ERROR.
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29166, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(msg);
                    loadingState.setValue(LoadingState.ERROR);
                }

                // Merges the page into relayList by id. For example, if relayList holds ids a and
                // b and the page brings a and c, only c is appended, giving a, b, c.
                @Override
                public void showMiniToastDialog(FZResponse<List<MiniVideoCommentEntity.ReplyEntity>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29165, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    List<MiniVideoCommentEntity.ReplyEntity> list = response.data;
                    if (!FZUtils.isEmpty(list)) {
                        for (MiniVideoCommentEntity.ReplyEntity replyEntity : list) {
                            // skip replies that are already in the list
                            boolean isExist = false;
                            // A linear scan for each incoming reply, so a merge costs about
                            // relayList size times page size comparisons.
                            for (MiniVideoComment.Reply reply : relayList) {
                                if (reply.getId().equals(replyEntity.id)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                relayList.add(MiniVideoComment.Reply.fromReplyEntity(replyEntity));
                            }
                        }
                        // Publishes the same list object again; HAVE_MORE is set whenever the page
                        // was non-empty, even if every entry was a duplicate.
                        relayListLiveData.setValue(relayList);
                        loadingState.setValue(LoadingState.HAVE_MORE);
                    } else {
                        // An empty page means the end of the list if replies are already shown,
                        // and an empty list if none are.
                        if (!FZUtils.isEmpty(relayListLiveData.getValue())) {
                            loadingState.setValue(LoadingState.NO_MORE);
                        } else {
                            loadingState.setValue(LoadingState.EMPTY);
                        }
                    }
                }
            }));
        } else {
            // Local fallback: shows the replies held by the comment itself and reports that no
            // further pages exist.
            relayListLiveData.setValue(mMiniVideoComment.getReplies());
            loadingState.setValue(LoadingState.NO_MORE);
        }
    }

    /**
     * Reports whether any add, delete or like succeeded on this instance.
     */
    public boolean isNeedRefresh() {
        return mIsNeedRefresh;
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the parent's cleanup first, then cancels every request this model started.
        super.onCleared();
        mSubscriptions.unsubscribe();
    }

    /**
     * Two-stage post: uploads the recorded file, then sends the upload result as the comment. The
     * modal loading state spans both stages, and this method dismisses it only when a stage fails.
     */
    @Override
    public void addAudioComment(final String audio, final int audioTimeLen, final MiniVideoComment miniVideoComment, final MiniVideoComment reply) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(audioTimeLen), miniVideoComment, reply}, this, changeQuickRedirect, false, 29160, new Class[]{String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);

        // The file's last path segment is used as the upload key, together with an upload token
        // from the user service.
        uploadAudio(audio, MiniVideoUtils.getLastPathSegment(audio), mUserService.getUploadToken(), new UpCompletionHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 29169, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (info.isOK()) {
                    // A null or empty parent id makes this a top-level comment rather than a
                    // reply.
                    String id = miniVideoComment == null ? null : miniVideoComment.getId();
                    loadingState.setValue(LoadingState.MODAL_LOADING);
                    Observable<FZResponse<FZCommentBase<FZCommentBase>>> response2 = null;
                    Map<String, String> map = new HashMap<>();
                    // Audio comments carry fixed placeholder text; the real payload is the upload
                    // response JSON, sent as comment_audio.
                    map.put("comment_text", "语音评论");
                    map.put("comment_audio", response.toString());
                    // The length is sent as a decimal string, so 12 becomes "12".
                    map.put("comment_audio_timelen", audioTimeLen + "");
                    // Only AUDIO uses the audio-lesson endpoint. Every other type posts to the
                    // show endpoints and picks reply or new comment by whether a parent id is
                    // present.
                    if (mCommentType == CommentType.AUDIO) {
                        if (!FZUtils.isNullOrEmpty(id)) {
                            map.put("comment_id", id);
                        }
                        map.put("audio_lesson_id", mCourseId);
                        map.put("audio_uid", mAuthorId);
                        map.put("audio_id", mFmId);
                        response2 = mApi.addAudioLessonComment(map);
                    } else {
                        map.put("show_id", mCourseId);
                        map.put("show_uid", mUserService.getUid());
                        if (FZUtils.isNullOrEmpty(id)) {
                            response2 = mApi.addShowComment(map);
                        } else {
                            map.put("comment_id", id);
                            response2 = mApi.replyShowComment(map);
                        }
                    }

                    mSubscriptions.add(FZNetBaseSubscription.subscribe(response2, new FZNetBaseSubscriber<FZResponse<FZCommentBase>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29171, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failed post dismisses the modal and deletes the local recording,
                            // as a successful post also does.
                            super.showToast(msg);
                            FZLogger.log(FZLogger.getTag(""), "评论失败");
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                            FZUtils.deleteFile(audio);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<FZCommentBase> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29170, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(response);
                            FZCommentBase bean = response.data;
                            // Hands the server-issued id and audio URL to the shared success
                            // handling, with no text.
                            addCommentSuccess(bean.id, null, bean.audio, audioTimeLen, miniVideoComment, reply);
                            FZUtils.deleteFile(audio);
                        }
                    }));
                } else {
                    // A failed upload posts nothing and dismisses the modal; the local file is not
                    // deleted on this path.
                    FZLogger.log(FZLogger.getTag(""), "评论失败(上传音频失败)" + info.error);
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                }
            }
        });
    }

    /**
     * Posts a text comment or reply. Each type sends the course id under its own key. DUB_SHOW
     * alone switches between the add and reply endpoints. TV, TOPIC and SPECIAL_COLUMN add
     * comment_id only when replying, while AUDIO always puts it.
     */
    @Override
    public void addComment(String content, final MiniVideoComment miniVideoComment, final MiniVideoComment reply) {
        if (PatchProxy.proxy(new Object[]{content, miniVideoComment, reply}, this, changeQuickRedirect, false, 29159, new Class[]{String.class, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        Observable<FZResponse<FZCommentBase<FZCommentBase>>> response = null;
        String id = miniVideoComment == null ? null : miniVideoComment.getId();
        Map<String, String> map = new HashMap<>();
        switch (mCommentType) {
            case DUB_SHOW:
                map.put("show_id", mCourseId);
                map.put("show_uid", mUserService.getUid());
                map.put("comment_text", content);
                if (FZUtils.isNullOrEmpty(id)) {
                    response = mApi.addShowComment(map);
                } else {
                    map.put("comment_id", id);
                    response = mApi.replyShowComment(map);
                }
                break;
            case SPECIAL_COLUMN:
                if (!FZUtils.isNullOrEmpty(id)) {
                    map.put("comment_id", id);
                }
                map.put("column_id", mCourseId);
                map.put("column_uid", mUserService.getUid());
                map.put("comment_text", content);
                response = mApi.addColumnComment(map);
                break;
            case TV:
                if (!FZUtils.isNullOrEmpty(id)) {
                    map.put("comment_id", id);
                }
                map.put("record_video_id", mCourseId);
                map.put("comment_text", content);
                response = mApi.recordCommentAdd(map);
                break;
            case TOPIC:
                if (!FZUtils.isNullOrEmpty(id)) {
                    map.put("comment_id", id);
                }
                map.put("topic_discuss_id", mCourseId);
                map.put("comment_text", content);
                response = mApi.addTopicComment(map);
                break;
            case AUDIO:
                map.put("audio_lesson_id", mCourseId);
                map.put("comment_id", id);
                map.put("comment_text", content);
                map.put("audio_uid", mAuthorId);
                map.put("audio_id", mFmId);
                response = mApi.addAudioLessonComment(map);
                break;
        }

        if (response != null) {
            // Captured by the anonymous subscriber so the posted text can be passed to
            // addCommentSuccess.
            final String finalContent = content;
            mSubscriptions.add(FZNetBaseSubscription.subscribe(response, new FZNetBaseSubscriber<FZResponse<FZCommentBase>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29168, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(msg);
                    FZLogger.log(FZLogger.getTag(""), "评论失败");
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    // Passes the server message to observers of commentStatus through
                    // CommentStatus.FAIL.
                    commentStatus.setValue(CommentStatus.FAIL.setMsg(msg));
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZCommentBase> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29167, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    FZCommentBase bean = response.data;
                    // A text comment has no audio URL and an audio length of 0.
                    addCommentSuccess(bean.id, finalContent, null, 0, miniVideoComment, reply);
                }
            }));
        }
    }

    /**
     * Runs the parent's success handling first, then raises the refresh flag.
     */
    @Override
    public void addCommentSuccess(String id, String content, String audioUrl, int audioTime, MiniVideoComment miniVideoComment, MiniVideoComment reply) {
        if (PatchProxy.proxy(new Object[]{id, content, audioUrl, new Integer(audioTime), miniVideoComment, reply}, this, changeQuickRedirect, false, 29161, new Class[]{String.class, String.class, String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        super.addCommentSuccess(id, content, audioUrl, audioTime, miniVideoComment, reply);
        mIsNeedRefresh = true;
    }

    /**
     * Deletes a comment through the endpoint for its type. AUDIO has no case, so response stays
     * null and only the modal state is cleared.
     */
    @Override
    public void deleteComment(final MiniVideoComment miniVideoComment) {
        if (PatchProxy.proxy(new Object[]{miniVideoComment}, this, changeQuickRedirect, false, 29163, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);

        Map<String, String> map = new HashMap<>();
        Observable<FZResponse> response = null;
        switch (mCommentType) {
            case DUB_SHOW:
                map.put("comment_id", miniVideoComment.getId());
                map.put("show_id", mCourseId);
                response = mApi.deleteShowComment(map);
                break;
            case SPECIAL_COLUMN:
                map.put("comment_id", miniVideoComment.getId());
                map.put("column_id", mCourseId);
                response = mApi.deleteColumnComment(map);
                break;
            case TV:
                map.put("record_video_id", mCourseId);
                map.put("comment_id", miniVideoComment.getId());
                response = mApi.recordCommentDelete(map);
                break;
            case TOPIC:
                map.put("comment_id", miniVideoComment.getId());
                map.put("topic_discuss_id", mCourseId);
                response = mApi.deleteTopicComment(map);
                break;
        }

        if (response != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(response, new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29175, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed delete is logged and the modal is dismissed; the comment stays in
                    // the local list.
                    super.showToast(msg);
                    FZLogger.log(FZLogger.getTag(""), "删除评论失败 " + miniVideoComment.getId());
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                }

                @Override
                public void showMiniToastDialog(FZResponse fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 29174, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(fzResponse);
                    FZLogger.log(FZLogger.getTag(""), "删除评论成功 " + miniVideoComment.getId());
                    // The comment is removed locally only after the server confirms, and the modal
                    // is dismissed after that.
                    deleteCommentSuccess(miniVideoComment);
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    mIsNeedRefresh = true;
                }
            }));
        } else {
            loadingState.setValue(LoadingState.MODAL_DISMISS);
        }
    }

    /**
     * Sends a like without changing loadingState. DUB_SHOW and TOPIC send type "1" with the id,
     * SPECIAL_COLUMN and TV add the course id, and AUDIO has no case, so nothing is sent.
     */
    @Override
    public void praise(final String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 29162, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        Observable<FZResponse> response = null;
        switch (mCommentType) {
            case DUB_SHOW:
                map.put("comment_id", commentId);
                map.put("type", "1");
                response = mApi.showCommentSupport(map);
                break;
            case SPECIAL_COLUMN:
                map.put("comment_id", commentId);
                map.put("column_id", mCourseId);
                response = mApi.weeklyColumnCommentSupport(map);
                break;
            case TV:
                map.put("comment_id", commentId);
                map.put("record_video_id", mCourseId);
                response = mApi.recordCommentSupport(map);
                break;
            case TOPIC:
                map.put("comment_id", commentId);
                map.put("type", "1");
                response = mApi.topicCommentSupport(map);
                break;
        }

        if (response != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(response, new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29173, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed like is only logged; no state changes.
                    super.showToast(msg);
                    FZLogger.log(FZLogger.getTag(""), "点赞失败 " + commentId);
                }

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29172, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    FZLogger.log(FZLogger.getTag(""), "点赞成功 " + commentId);
                    // Stores the like locally under the tag "specailCol" for every comment type.
                    FZCommentLikeRecordDao.getInstance().addLikeRecord(commentId, "specailCol");
                    mIsNeedRefresh = true;
                }
            }));
        }
    }
}
