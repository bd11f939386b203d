/*
 * Backs a comment-detail screen: it pages the replies of one comment from the repository, posts
 * text or recorded-audio replies, deletes comments, records likes and loads the user's community
 * level, publishing results through LiveData for a view to observe. Callers must set the host
 * comment, course id and user service through the setters before any request, since the request
 * methods read them unchecked. Each request runs on the io scheduler, delivers on the main thread
 * and, except the community-level call, registers its Disposable with mCompositeDisposable.
 * Replies build up in relayList, which is mutated in place and republished as the same instance.
 * Every method first asks Robust's PatchProxy whether a patch handles the call and returns at once
 * if so.
 */
package com.fz.module.minivideo.detail.comment.detail;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.CommentResultEntity;
import com.fz.module.minivideo.data.entity.CommunityEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDb;
import com.fz.module.minivideo.detail.comment.CommentStatus;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复viewModel
 */

public class CommentDetailViewModel extends BaseViewModel {
    /**
     * Robust hook read by PatchProxy.proxy at the top of each method; when the returned result
     * reports isSupported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag passed through FZLogger.makeTag for every success and failure message below.
     */
    static final String TAG = CommentDetailViewModel.class.getSimpleName();

    /**
     * Supplies the upload signature and the uid, name and avatar used for local replies and praise
     * records; it must be set before posting or liking.
     */
    public UserService mUserService;
    /**
     * Offset of the next reply page: fetchReplyList resets it to 0, loadMore advances it by mRows,
     * and a failed fetch moves it back one page.
     */
    protected int mStart;
    /**
     * Page size sent to getReplies and the step for mStart; a non-empty page is reported as
     * HAVE_MORE even when it holds fewer than 20 items.
     */
    protected final int mRows = 20;
    /**
     * Set to true only when the deleted comment is the very same object as mMiniVideoComment.
     */
    public final MutableLiveData<Boolean> isDeleteHostComment = new MutableLiveData<>();
    /**
     * Carries paging states (LOADING, HAVE_MORE, NO_MORE, EMPTY, ERROR) from reply fetches, and
     * MODAL_LOADING / MODAL_DISMISS around posting and deleting.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<CommentStatus> commentStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> communityLevel = new MutableLiveData<>();
    public final MutableLiveData<List<MiniVideoComment.Reply>> relayListLiveData = new MutableLiveData<>();
    /**
     * Replies gathered across pages and local posts; the same list object is handed to
     * relayListLiveData on each publish, so later in-place changes reach whoever holds it.
     */
    protected List<MiniVideoComment.Reply> relayList = new ArrayList<>();
    /**
     * Host comment whose replies are paged; deleteCommentSuccess compares against it by reference.
     */
    protected MiniVideoComment mMiniVideoComment;

    public String mAuthorId;
    /**
     * Course id sent with every fetch, post and delete request.
     */
    public String mCourseId;
    protected String mReportUrl;
    /**
     * Community level stamped onto each locally built reply; stays 0 until getCommunityLevel
     * succeeds with data.
     */
    protected int mLevel;

    /**
     * Passes both dependencies to BaseViewModel, which provides the mRepository and
     * mSchedulerProvider fields used by every request here.
     */
    public CommentDetailViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Qiniu upload client shared by every call to uploadAudio.
     */
    protected UploadManager mUploadManager = new UploadManager();

    public void setMiniVideoComment(MiniVideoComment miniVideoComment) {
        mMiniVideoComment = miniVideoComment;
    }

    public void setUserService(UserService userService) {
        mUserService = userService;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public MiniVideoComment getMiniVideoComment() {
        return mMiniVideoComment;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setReportUrl(String reportUrl) {
        mReportUrl = reportUrl;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getReportUrl() {
        return mReportUrl;
    }

    public void fetchReplyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13579, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Restarts from the first page without clearing relayList; replies already held stay, and
        // re-fetched ones are skipped by the id check in the merge.
        mStart = 0;
        inlineFetchReplyList();
    }

    /**
     * Always true here, so deleteCommentSuccess and addCommentSuccess take their relayList
     * branches; their other branches run only if a subclass overrides this to return false.
     */
    public boolean isFetchRelay() {
        return true;
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13580, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Example: after the first page mStart is 0, so loadMore asks for offset 20; if that
        // fails, onError moves it back to 0 and the next loadMore retries offset 20.
        mStart += mRows;
        inlineFetchReplyList();
    }

    /**
     * Requests mRows replies of mMiniVideoComment starting at mStart and merges them into
     * relayList; mMiniVideoComment must already be set, as getId() is called on it directly.
     */
    public void inlineFetchReplyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13581, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // LOADING is posted before subscribing so the view shows progress for the whole request.
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getReplies(mCourseId, mMiniVideoComment.getId(), mStart, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoCommentEntity.ReplyEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13590, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Tracks the subscription in the shared composite alongside the other
                        // requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoCommentEntity.ReplyEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13591, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        List<MiniVideoCommentEntity.ReplyEntity> replyEntities = response.data;
                        if (FZUtils.isNotEmpty(replyEntities)) {
                            for (MiniVideoCommentEntity.ReplyEntity replyEntity : replyEntities) {
                                // Linear scan per incoming entity: a reply whose id already
                                // appears in relayList is dropped, so overlapping pages or a
                                // restart from offset 0 add no duplicates.
                                boolean isExit = false;
                                for (MiniVideoComment.Reply authorReply : relayList) {
                                    if (authorReply.getId().equals(replyEntity.id)) {
                                        isExit = true;
                                        break;
                                    }
                                }
                                if (!isExit) {
                                    relayList.add(MiniVideoComment.Reply.fromReplyEntity(replyEntity));
                                }
                            }

                            // Republishes after the merge even when every entity was a duplicate,
                            // and any non-empty page yields HAVE_MORE.
                            relayListLiveData.setValue(relayList);
                            loadingState.setValue(LoadingState.HAVE_MORE);
                        } else {
                            // An empty or null page ends paging: NO_MORE when replies were already
                            // published, EMPTY otherwise. Example: a first fetch returning [] with
                            // nothing published gives EMPTY.
                            if (FZUtils.isNotEmpty(relayListLiveData.getValue())) {
                                loadingState.setValue(LoadingState.NO_MORE);
                            } else {
                                loadingState.setValue(LoadingState.EMPTY);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13592, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onError(e);
                        // Rolls back only when a page had been added, so an error on the first
                        // page leaves mStart at 0 rather than going negative.
                        if (mStart >= mRows) {
                            mStart -= mRows;
                        }
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Deletes a comment or reply on the server behind a modal progress state; local data changes
     * only on success, through deleteCommentSuccess.
     */
    public void deleteComment(final MiniVideoComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13582, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }

        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.deleteComment(mCourseId, comment.getId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13593, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13594, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.log(FZLogger.makeTag(TAG), "删除评论成功 " + comment.getId());
                        // The local update is published before the modal is dismissed, so
                        // observers see the changed list or host flag first.
                        deleteCommentSuccess(comment);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13595, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onError(e);
                        FZLogger.log(FZLogger.makeTag(TAG), "删除评论失败 " + comment.getId());
                        // A failed delete only dismisses the modal; no status LiveData reports the
                        // failure.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    public void deleteCommentSuccess(MiniVideoComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13589, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }

        // Reference comparison: only the exact host object raises isDeleteHostComment; any other
        // comment is treated as a reply.
        if (comment == mMiniVideoComment) {
            isDeleteHostComment.setValue(true);
        } else {
            if (isFetchRelay()) {
                if (null != relayList) {
                    // List.remove matches by equals, then the same list is republished so
                    // observers refresh.
                    relayList.remove(comment);
                    relayListLiveData.setValue(relayList);
                }
            } else {
                // Taken only when reply fetching is off: the comment is dropped from the host's
                // own reply list and SUCCESS is signalled instead of a list publish.
                mMiniVideoComment.getReplies().remove(comment);
                commentStatus.setValue(CommentStatus.SUCCESS);
            }
        }
    }

    /**
     * Posts a text comment: with no target (null toComment or empty id) it goes through
     * addTextComment, otherwise replyTextComment replies to that comment; paid is only forwarded
     * to addCommentSuccess.
     */
    public void addComment(String content, final MiniVideoComment toComment, final MiniVideoComment paid) {
        if (PatchProxy.proxy(new Object[]{content, toComment, paid}, this, changeQuickRedirect, false, 13585, new Class[]{String.class, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }

        loadingState.setValue(LoadingState.MODAL_LOADING);
        String toCommentId = toComment == null ? null : toComment.getId();
        (FZUtils.isNullOrEmpty(toCommentId)
                ? mRepository.addTextComment(mCourseId, content, toCommentId)
                : mRepository.replyTextComment(mCourseId, content, toCommentId))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<CommentResultEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13600, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<CommentResultEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13601, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        CommentResultEntity resultEntity = response.data;
                        // Pairs the server-issued comment_id with the locally typed content; the
                        // modal is dismissed inside addCommentSuccess.
                        addCommentSuccess(resultEntity.comment_id, content, null, 0, toComment, paid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13602, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onError(e);
                        FZLogger.log(FZLogger.makeTag(TAG), "评论失败");
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        // FAIL carries the exception message so the view can show why the post
                        // failed.
                        commentStatus.setValue(CommentStatus.FAIL.setMsg(e.getMessage()));
                    }
                });
    }

    /**
     * Two-step audio post: upload the recording at path, then send the upload's JSON response
     * together with audioLength as the comment body, choosing addComment or replyComment by target
     * the same way as addComment.
     */
    public void addAudioComment(final String path, final int audioLength, final MiniVideoComment toComment, final MiniVideoComment paid) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(audioLength), toComment, paid}, this, changeQuickRedirect, false, 13583, new Class[]{String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }

        loadingState.setValue(LoadingState.MODAL_LOADING);
        // The upload key is the file name from path, and the token is the user's signature, so
        // mUserService must be set before this call.
        uploadAudio(path, MiniVideoUtils.getLastPathSegment(path), mUserService.getSignature(), new UpCompletionHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 13596, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (info.isOK()) {
                    // Upload succeeded; post the audio comment.
                    String toCommentId = toComment == null ? null : toComment.getId();
                    // Re-posts MODAL_LOADING, already set before the upload, so the modal stays up
                    // through the second request.
                    loadingState.setValue(LoadingState.MODAL_LOADING);
                    (FZUtils.isNullOrEmpty(toCommentId)
                            ? mRepository.addComment(mCourseId, response.toString(), audioLength, toCommentId)
                            : mRepository.replyComment(mCourseId, response.toString(), audioLength, toCommentId))
                            .subscribeOn(mSchedulerProvider.io())
                            .observeOn(mSchedulerProvider.mainThread())
                            .subscribe(new ResponseObserver<Response<CommentResultEntity>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13597, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }

                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccessResponse(Response<CommentResultEntity> response) {
                                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13598, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                        return;
                                    }

                                    CommentResultEntity resultEntity = response.data;
                                    // The local reply carries the audio reference returned by the
                                    // server and no text; the recording is then deleted.
                                    addCommentSuccess(resultEntity.comment_id, null, resultEntity.audio, audioLength, toComment, paid);
                                    FZUtils.deleteFile(path);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13599, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }

                                    super.onError(e);
                                    FZLogger.log(FZLogger.makeTag(TAG), "评论失败");
                                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                                    // The recording is deleted after a failed post as well; it is
                                    // kept only when the upload itself fails.
                                    FZUtils.deleteFile(path);
                                    commentStatus.setValue(CommentStatus.FAIL.setMsg(e.getMessage()));
                                }
                            });
                } else {
                    // An upload failure dismisses the modal and posts a FAIL status, as a failed
                    // post does.
                    FZLogger.log(FZLogger.makeTag(TAG), "评论失败(上传音频失败)" + info.error);
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    commentStatus.setValue(CommentStatus.FAIL.setMsg(info.error));
                }
            }
        });
    }

    /**
     * Builds a Reply for the current user from mUserService (name, uid, avatar) and mLevel,
     * stamped with the current time; reply-to uid and nickname come from toComment, or stay null
     * for a top-level comment. Text callers pass addContent with a null addAudio, and audio
     * callers the reverse.
     */
    public void addCommentSuccess(String id, String addContent, String addAudio, int audioLength, MiniVideoComment toComment, MiniVideoComment paid) {
        if (PatchProxy.proxy(new Object[]{id, addContent, addAudio, new Integer(audioLength), toComment, paid}, this, changeQuickRedirect, false, 13587, new Class[]{String.class, String.class, String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }

        FZLogger.log(FZLogger.makeTag(TAG), "评论成功 " + id);

        MiniVideoComment.Reply reply = new MiniVideoComment.Reply(
                id, mUserService.getName(), addContent,
                mUserService.getUid(), addAudio, audioLength,
                toComment == null ? null : toComment.getUid(), toComment == null ? null : toComment.getNickname(),
                System.currentTimeMillis(), null, mUserService.getHead(), mLevel);

        if (isFetchRelay()) {
            // Appended at the end, after all fetched pages; if a later fetch returns the same id,
            // the merge skips it.
            relayList.add(reply);
            relayListLiveData.setValue(relayList);
        } else {
            // Gives paid an empty reply list when it has none; with a null paid nothing is
            // created.
            if (FZUtils.isEmpty(paid != null ? paid.getReplies() : null)) {
                List<MiniVideoComment.Reply> replies = new ArrayList<>();
                if (paid != null) {
                    paid.setReplies(replies);
                }
            }

            // This branch also appends to relayList but signals through commentStatus instead of
            // republishing relayListLiveData.
            relayList.add(reply);
            commentStatus.setValue(CommentStatus.SUCCESS);
        }

        // Dismissal comes last in both branches, after the list or status has been published.
        loadingState.setValue(LoadingState.MODAL_DISMISS);
    }

    /**
     * Likes a comment on the server; on success it stores a local record pairing the current uid
     * with commentId through savePraise. Nothing is posted to LiveData, and a failure is only
     * logged.
     */
    public void praise(final String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 13586, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        mRepository.supportComment(commentId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13603, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13604, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.log(FZLogger.makeTag(TAG), "点赞成功 " + commentId);
                        // mUserService must be set here, since the record is keyed by its uid.
                        mRepository.savePraise(new MiniVideoCommentPraiseDb(mUserService.getUid(), commentId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13605, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onError(e);
                        FZLogger.log(FZLogger.makeTag(TAG), "点赞失败 " + commentId);
                    }
                });
    }

    /**
     * Starts a Qiniu put of the file at path under key, authorized by token; the result is
     * delivered to handler.complete, which addAudioComment uses to chain the comment request.
     */
    public void uploadAudio(String path, String key, String token, UpCompletionHandler handler) {
        if (PatchProxy.proxy(new Object[]{path, key, token, handler}, this, changeQuickRedirect, false, 13584, new Class[]{String.class, String.class, String.class, UpCompletionHandler.class}, Void.TYPE).isSupported) {
            return;
        }

        // Default options: no extra params, mime type, progress handler or cancellation signal,
        // and CRC checking turned off.
        UploadOptions options = new UploadOptions(null, null, false, null, null);
        mUploadManager.put(path, key, token, handler, options);
    }

    /**
     * Loads the current user's community level into mLevel and communityLevel. It uses a plain
     * SingleObserver, so its Disposable is not added to mCompositeDisposable and errors are
     * ignored, leaving mLevel at its previous value.
     */
    public void getCommunityLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13588, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mRepository.getCommunityLevel()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<Response<CommunityEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<CommunityEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13606, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        CommunityEntity communityEntity = response.data;
                        // A null data payload leaves both mLevel and communityLevel unchanged.
                        if (null != communityEntity) {
                            mLevel = communityEntity.getCommunity_level();
                            communityLevel.setValue(mLevel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
