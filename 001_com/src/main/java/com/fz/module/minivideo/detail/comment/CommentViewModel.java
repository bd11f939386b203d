/*
 * Loads and edits the comment list for one mini video (the course id) and exposes it as LiveData
 * for the view. commentList holds a single mixed list of CommentTitle headers, MiniVideoComment
 * rows and an optional LoadLastComment marker. refresh fills it from the repository, loadMore
 * appends later pages and loadLastComment inserts earlier pages above a comment that was opened
 * deep in the list. Text comments, audio comments (uploaded with UploadManager first), replies,
 * deletes and praises call the repository on the io scheduler, then change the list or post
 * loading, scroll and status values on the main thread. Most of these paths call the user service,
 * and new comments call the track service, so both setters run before loading or posting.
 */
package com.fz.module.minivideo.detail.comment;

import android.util.Log;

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
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 评论组件viewModel
 *
 */
public class CommentViewModel extends BaseViewModel {
    /**
     * Log tag passed to FZLogger.tag for every log line in this class.
     */
    protected static final String TAG = "CommentViewModel";
    /**
     * Redirect handle passed to the PatchProxy.proxy checks at the top of most methods here; when
     * a check reports isSupported, the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Video whose comments are shown. Both refresh overloads set it. Loading, posting, deleting
     * and tracking send it; praise and the community level request do not.
     */
    protected String mCourseId;
    /**
     * Comment opened directly. Only the three-argument refresh sets it. Loaded rows with this id
     * get replyLoading set to true, and the first successful fetch scrolls to the first such row.
     */
    protected String mCommentId;
    /**
     * Drives the list footer (LOADING, HAVE_MORE, NO_MORE, EMPTY, ERROR) and the modal spinner
     * (MODAL_LOADING and MODAL_DISMISS) around posts and deletes.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Every change reads the current list, changes that same object and sets it again. Observers
     * therefore get the same instance back, changed in place.
     */
    public final MutableLiveData<List<Object>> commentList = new MutableLiveData<>();
    /**
     * Adapter position the view should scroll to. It is posted after a new top-level comment is
     * added, or 500 ms after the directly opened comment is found.
     */
    public final MutableLiveData<Integer> commentScroll = new MutableLiveData<>();
    /**
     * Adapter position of a comment whose reply list just got a new reply, so the view can redraw
     * only that row.
     */
    public final MutableLiveData<Integer> refreshComment = new MutableLiveData<>();
    /**
     * Result of the last text or audio post. FAIL carries the error message through setMsg.
     */
    public final MutableLiveData<CommentStatus> commentStatus = new MutableLiveData<>();
    /**
     * Carries getComment() from the community level response. It is posted only when that response
     * has data.
     */
    public final MutableLiveData<Integer> mComment = new MutableLiveData<>();

    /**
     * Community level of the current user, taken from getCommunityLevel and stamped on comments
     * and replies built locally. It stays 0 until the response arrives.
     */
    private int mLevel;
    /**
     * Offset of the page being fetched. loadMore adds mRows, and a failed fetch takes it back off.
     */
    protected int mStart;
    /**
     * Page size. It is both the request limit and the step that mStart and mLastStart move by.
     */
    protected int mRows = 20;

    protected UserService mUserService;
    protected TrackService mTrackService;

    /**
     * End of the range of comments before the located comment that has not been loaded yet. It
     * starts equal to mStart in the deep refresh and moves down by mRows with each
     * loadLastComment.
     */
    protected int mLastStart;
    /**
     * Marker row placed above the first page when refresh starts past the first page. It becomes
     * null once the range from offset 0 is loaded.
     */
    protected LoadLastComment mLoadLastComment;

    /**
     * Set on the first successful page that runs the locate step, so the automatic scroll to
     * mCommentId happens at most once.
     */
    protected boolean mIsCommentLocate;
    /**
     * Null until a hot section is shown. fetchData also uses null to decide whether to request hot
     * comments at all, so the hot section is asked for only until it first has items.
     */
    protected CommentTitle mHotCommentTitle;
    /**
     * Header of the newest section, created once by either fetchData or addCommentSuccess. New
     * top-level comments are inserted right after it.
     */
    protected CommentTitle mNewCommentTitle;

    /**
     * One upload client shared by every audio comment this view model posts.
     */
    protected UploadManager mUploadManager = new UploadManager();

    public CommentViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Requests one page of newest comments and, while no hot section exists, the hot comments as
     * well. Single.zip joins the two into one batch: the hot header and rows, then the newest
     * header if it is new, the marker if it is not yet shown, then the newest rows. An error in
     * either request goes to onError.
     */
    private void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Single.zip(
                Single.just(mHotCommentTitle == null)
                        .<Response>flatMap(hotComment -> {
                            // When a hot title already exists, an already-built Response(1) is
                            // returned so zip still has two sources; only its data decides whether
                            // hot rows are added.
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{hotComment}, this, changeQuickRedirect, false, 13470, new Class[]{Boolean.class}, SingleSource.class);
                            if (result.isSupported) {
                                return (SingleSource) result.result;
                            } else if (hotComment) {
                                return mRepository.getTypedComments(mCourseId, mStart, mRows);
                            } else {
                                return Single.just(new Response(1));
                            }
                        }),
                mRepository.getComments(mCourseId, mStart, mRows),
                (Response o1, Response o2) -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 13469, new Class[]{Response.class, Response.class}, List.class);
                    if (result.isSupported) {
                        return (List) result.result;
                    }
                    List<Object> list = new ArrayList<>();
                    // Both casts rely on the repository returning lists of MiniVideoCommentEntity
                    // in data. A null or empty list simply adds no section.
                    List<MiniVideoCommentEntity> entities1 = (List<MiniVideoCommentEntity>) o1.data;
                    List<MiniVideoCommentEntity> entities2 = (List<MiniVideoCommentEntity>) o2.data;
                    if (FZUtils.isNotEmpty(entities1)) {
                        mHotCommentTitle = new CommentTitle("热门评论");
                        list.add(mHotCommentTitle);
                        for (MiniVideoCommentEntity entity : entities1) {
                            // A row counts as praised when the local praise table has a record for
                            // this user and comment id, the record that praise() saves.
                            list.add(MiniVideoComment.fromEntity(entity, mRepository.queryPraise(mUserService.getUid(), entity.id) != null));
                        }
                    }
                    if (FZUtils.isNotEmpty(entities2)) {
                        // The header is added only in the first batch that has newest rows, so
                        // later pages append rows without repeating it.
                        if (mNewCommentTitle == null) {
                            mNewCommentTitle = new CommentTitle("最新评论");
                            list.add(mNewCommentTitle);
                        }
                        // The marker is added only when the displayed list does not already hold
                        // it. In practice it lands once, right under the newest header of the
                        // first deep page.
                        List<Object> shown = commentList.getValue();
                        if (mLoadLastComment != null && (shown == null || !shown.contains(mLoadLastComment)))
                            list.add(mLoadLastComment);
                        for (MiniVideoCommentEntity entity : entities2) {
                            MiniVideoComment miniVideoComment = MiniVideoComment.fromEntity(entity, mRepository.queryPraise(mUserService.getUid(), entity.id) != null);
                            // Marks the directly opened comment so onSuccess can find its index,
                            // and so the row can show its replies loading.
                            if (miniVideoComment.getId().equals(mCommentId)) {
                                miniVideoComment.setReplyLoading(true);
                            }
                            list.add(miniVideoComment);
                        }
                    }
                    return list;
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13474, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Object> objects) {
                        if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 13475, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A non-empty batch is appended to the list already shown, or becomes the
                        // list on the first load. The footer then always becomes HAVE_MORE, even
                        // for a short page; only a later empty batch switches it to NO_MORE.
                        if (FZUtils.isNotEmpty(objects)) {
                            List<Object> value = commentList.getValue();
                            if (FZUtils.isNotEmpty(value)) {
                                value.addAll(objects);
                                commentList.setValue(value);
                            } else {
                                commentList.setValue(objects);
                            }
                            loadingState.setValue(LoadingState.HAVE_MORE);
                            // jump once to the comment that was opened directly
                            if (!FZUtils.isNullOrEmpty(mCommentId) && !mIsCommentLocate) {
                                mIsCommentLocate = true;
                                // When no row has replyLoading set, index stays 0 and the view is
                                // scrolled to the top.
                                int index = 0;
                                for (Object object : commentList.getValue()) {
                                    if (object instanceof MiniVideoComment) {
                                        MiniVideoComment miniVideoComment = (MiniVideoComment) object;
                                        if (miniVideoComment.isReplyLoading()) {
                                            index = commentList.getValue().indexOf(object);
                                            break;
                                        }

                                    }
                                }
                                firstScrollToComment(index);
                            }
                        } else {
                            // An empty batch means the end of data when rows are already shown,
                            // and an empty panel when nothing was ever loaded.
                            if (FZUtils.isNotEmpty(commentList.getValue())) {
                                loadingState.setValue(LoadingState.NO_MORE);
                            } else {
                                loadingState.setValue(LoadingState.EMPTY);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 13476, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(throwable));
                        // Takes back the mRows step that loadMore added, so the next attempt asks
                        // for the same page. For example, mStart 40 with mRows 20 goes back to 20.
                        // The guard keeps a failed first page from making mStart negative.
                        if (mStart >= mRows) {
                            mStart -= mRows;
                        }
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Posts position to commentScroll after a 500 ms timer that runs on the computation scheduler
     * and is observed on the main thread. The disposable is kept in mCompositeDisposable, and
     * timer errors are ignored.
     */
    private void firstScrollToComment(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13466, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Single.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13491, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 13492, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        commentScroll.setValue(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads the user's community level and comment value. A null data field or an error leaves
     * mLevel and mComment unchanged.
     */
    private void getCommunityLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRepository.getCommunityLevel()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<Response<CommunityEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<CommunityEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13494, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.data != null) {
                            mLevel = response.data.getCommunity_level();
                            mComment.setValue(response.data.getComment());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Starts an upload of the local file at path under the given key and token. handler gets the
     * result on completion, including failures.
     */
    private void uploadAudio(String path, String key, String token, UpCompletionHandler handler) {
        if (PatchProxy.proxy(new Object[]{path, key, token, handler}, this, changeQuickRedirect, false, 13461, new Class[]{String.class, String.class, String.class, UpCompletionHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadOptions options = new UploadOptions(null, null, false, null, null);
        mUploadManager.put(path, key, token, handler, options);
    }

    /**
     * Uploads a recorded audio file, then posts a comment whose content is the upload response
     * JSON as text, with second as the duration. A null parent or empty parent id posts a
     * top-level comment through addComment; otherwise replyComment is used. The modal spinner
     * covers both steps.
     */
    public void addAudioComment(final String filePath, final int second, final MiniVideoComment parent, final MiniVideoComment thisComment) {
        if (PatchProxy.proxy(new Object[]{filePath, new Integer(second), parent, thisComment}, this, changeQuickRedirect, false, 13460, new Class[]{String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        // The file's last path segment is the upload key, and the user signature is the upload
        // token.
        uploadAudio(filePath, MiniVideoUtils.getLastPathSegment(filePath), mUserService.getSignature(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 13481, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (info.isOK()) {
                            // A null parent gives a null id, which goes down the top-level
                            // addComment branch.
                            String parentId = parent == null ? null : parent.getId();
                            loadingState.setValue(LoadingState.MODAL_LOADING);
                            (FZUtils.isNullOrEmpty(parentId)
                                    ? mRepository.addComment(mCourseId, response.toString(), second, parentId)
                                    : mRepository.replyComment(mCourseId, response.toString(), second, parentId))
                                    .subscribeOn(mSchedulerProvider.io())
                                    .observeOn(mSchedulerProvider.mainThread())
                                    .subscribe(new ResponseObserver<Response<CommentResultEntity>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13482, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onSuccessResponse(Response<CommentResultEntity> response) {
                                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13483, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            CommentResultEntity valueEntity = response.data;
                                            // The server's audio value becomes the filePath of the
                                            // row built locally, so playback uses the uploaded
                                            // copy. The local recording is deleted only after this
                                            // returns.
                                            addCommentSuccess(valueEntity.comment_id, null, valueEntity.audio, second, parent, thisComment);
                                            FZUtils.deleteFile(filePath);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13484, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // Runs the ResponseObserver error handling first. The
                                            // local file is deleted here as well, so a failed post
                                            // cannot be retried with the same file.
                                            super.onError(e);
                                            FZLogger.debug(FZLogger.tag(TAG), "评论失败");
                                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                                            FZUtils.deleteFile(filePath);
                                            commentStatus.setValue(CommentStatus.FAIL.setMsg(e.getMessage()));
                                        }
                                    });
                        } else {
                            FZLogger.debug(FZLogger.tag(TAG), "评论失败(上传音频失败)" + info.error);
                            // When the upload itself fails, the local file is kept, the modal is
                            // dismissed and a FAIL status is posted.
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                            commentStatus.setValue(CommentStatus.FAIL.setMsg(info.error));
                        }
                    }
                });
    }

    /**
     * Posts a text comment, or a reply when parent has a non-empty id. On success,
     * addCommentSuccess adds it locally with no audio and a duration of 0. On failure, the modal
     * is dismissed and FAIL is posted with the error message.
     */
    public void addComment(String text, MiniVideoComment parent, MiniVideoComment thisComment) {
        if (PatchProxy.proxy(new Object[]{text, parent, thisComment}, this, changeQuickRedirect, false, 13459, new Class[]{String.class, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        String parentId = parent == null ? null : parent.getId();
        (FZUtils.isNullOrEmpty(parentId)
                ? mRepository.addTextComment(mCourseId, text, parentId)
                : mRepository.replyTextComment(mCourseId, text, parentId))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<CommentResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13478, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<CommentResultEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13479, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CommentResultEntity valueEntity = response.data;
                        addCommentSuccess(valueEntity.comment_id, text, null, 0, parent, thisComment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13480, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        FZLogger.debug(FZLogger.tag(TAG), "评论失败");
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        commentStatus.setValue(CommentStatus.FAIL.setMsg(e.getMessage()));
                    }
                });
    }

    /**
     * Shows a comment the server accepted without reloading. It sends the track event, dismisses
     * the modal and posts SUCCESS. With a null thisComment it builds a top-level row from the
     * current user's profile; otherwise it builds a Reply addressed to thisComment's author and
     * appends it to parent's replies. The footer ends as HAVE_MORE.
     */
    public void addCommentSuccess(String commentId, String text, String filePath, int second, MiniVideoComment thisComment, MiniVideoComment parent) {
        if (PatchProxy.proxy(new Object[]{commentId, text, filePath, new Integer(second), thisComment, parent}, this, changeQuickRedirect, false, 13465, new Class[]{String.class, String.class, String.class, Integer.TYPE, MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.tag(TAG), "评论成功 " + commentId);
        trackComment(commentId);
        loadingState.setValue(LoadingState.MODAL_DISMISS);
        commentStatus.setValue(CommentStatus.SUCCESS);
        if (thisComment == null) {
            MiniVideoComment toAdd = new MiniVideoComment(commentId, mUserService.getHead(), mUserService.getAvatarFrame(),
                    mUserService.getName(), text, mUserService.getUid(), filePath, mUserService.isVip(), mUserService.isSVip(),
                    System.currentTimeMillis(), null, second
                    , 0, 0, null, false, mLevel);
            List<Object> value = commentList.getValue();
            // Needed when nothing has loaded yet. The header is then created too, so the new
            // comment has an anchor.
            if (FZUtils.isEmpty(value)) value = new ArrayList<>();
            if (mNewCommentTitle == null) {
                mNewCommentTitle = new CommentTitle("最新评论");
                value.add(mNewCommentTitle);
            }
            // Inserts the comment just under the newest header, above the older ones. For example,
            // in [hotTitle, h1, newTitle, n1] the header is at index 2, so the comment goes in at
            // 3, before n1.
            value.add(value.indexOf(mNewCommentTitle) + 1, toAdd);
            commentList.setValue(value);
            // Scrolls to the row just inserted; its index is looked up again after the insertion.
            commentScroll.setValue(value.indexOf(toAdd));
        } else {
            MiniVideoComment.Reply toAdd = new MiniVideoComment.Reply(commentId, mUserService.getName(), text, mUserService.getUid(),
                    filePath, second, thisComment.getUid(), thisComment.getNickname(), System.currentTimeMillis(), null,
                    mUserService.getHead(), mLevel);
            List<MiniVideoComment.Reply> replyList = null;
            if (parent != null) replyList = parent.getReplies();
            // A missing or empty reply list is replaced by a new one and attached to parent, so
            // the appended reply stays on that comment.
            if (FZUtils.isEmpty(replyList)) {
                replyList = new ArrayList<>();
                if (parent != null) parent.setReplies(replyList);
            }
            replyList.add(toAdd);
            // Uses equals on the list to find parent's row. The result is -1 when parent is not in
            // the list.
            int indexOf = commentList.getValue().indexOf(parent);
            refreshComment.setValue(indexOf);
        }

        if (loadingState.getValue() != LoadingState.HAVE_MORE || loadingState.getValue() != LoadingState.NO_MORE) {
            loadingState.setValue(LoadingState.HAVE_MORE);
        }
    }

    /**
     * Deletes a comment on the server and, on success, removes it from the list. The modal is
     * dismissed on both paths; on failure the list is left as it was.
     */
    public void deleteComment(final MiniVideoComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13463, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.deleteComment(mCourseId, comment.getId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13488, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13489, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZLogger.tag(TAG), "删除评论成功 " + comment.getId());
                        deleteCommentSuccess(comment);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13490, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        FZLogger.debug(FZLogger.tag(TAG), "删除评论失败 " + comment.getId());
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * Removes the first element equal to comment and sets the list again. It expects commentList
     * to already hold a list.
     */
    public void deleteCommentSuccess(MiniVideoComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13464, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Object> value = commentList.getValue();
        value.remove(comment);
        commentList.setValue(value);
    }

    /**
     * Loads the next block of comments before the located comment, working backwards by mRows. For
     * example, after refresh with position 46, mLastStart is 45: the first call asks for offset 25
     * with limit 20, the next for 5 with limit 20, then 0 with limit 5. Each block is inserted
     * above the ones loaded before it. It needs the marker that the deep refresh creates.
     */
    public void loadLastComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int fromStart = 0;
        int limit = mLastStart;
        final int lastStartBefore = mLastStart;
        int toEnd = mLastStart - mRows;
        // While more than a full page remains, the window is mRows long and ends at mLastStart.
        // Otherwise everything from 0 up to mLastStart is requested, and mLastStart is left
        // unchanged.
        if (toEnd > 0) {
            mLastStart = toEnd;
            fromStart = toEnd;
            limit = mRows;

        }
        // Marks the "load last" row as loading before the request; on success it is either cleared
        // or removed. On error the flag is cleared and mLastStart is restored so the range can be
        // requested again.
        mLoadLastComment.setLoadLast(true);
        // Copied to a final local so the callback knows whether this request reached offset 0.
        final int finalFromStart = fromStart;
        mRepository.getComments(mCourseId, fromStart, limit)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoCommentEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13472, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoCommentEntity>> listResponse) {
                        if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 13473, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<MiniVideoCommentEntity> entities = listResponse.data;
                        // An empty result leaves the list untouched. The marker keeps its loading
                        // flag, and mLastStart keeps its new value.
                        if (FZUtils.isNotEmpty(entities)) {
                            List<Object> list = commentList.getValue();
                            List<Object> result = new ArrayList<>();
                            int position;
                            // The block from offset 0 is the last one, so the marker is removed
                            // and the rows go right under the newest header. Earlier blocks keep
                            // the marker and go right under it, above the rows already loaded.
                            if (finalFromStart == 0) {
                                list.remove(mLoadLastComment);
                                mLoadLastComment = null;
                                position = list.indexOf(mNewCommentTitle);
                            } else {
                                mLoadLastComment.setLoadLast(false);
                                position = list.indexOf(mLoadLastComment);
                            }
                            for (MiniVideoCommentEntity entity : entities) {
                                MiniVideoComment miniVideoComment = MiniVideoComment.fromEntity(entity, mRepository.queryPraise(mUserService.getUid(), entity.id) != null);
                                if (miniVideoComment.getId().equals(mCommentId)) {
                                    miniVideoComment.setReplyLoading(true);
                                }
                                result.add(miniVideoComment);
                            }
                            // Inserts the block in server order at position + 1. For example,
                            // [newTitle, marker, c45…] becomes [newTitle, marker, c25…c44, c45…].
                            list.addAll(position + 1, result);
                            commentList.setValue(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the window start saved before the request, so calling again
                        // asks for the same range.
                        super.onError(e);
                        mLastStart = lastStartBefore;
                        mLoadLastComment.setLoadLast(false);
                        // Sets the same list again so observers redraw the marker without its
                        // loading state.
                        commentList.setValue(commentList.getValue());
                    }
                });
    }

    /**
     * Moves the offset forward one page before fetching; fetchData's error path moves it back.
     */
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mStart = mStart + mRows;
        fetchData();
    }

    /**
     * Sends a praise for commentId. On success it saves a local praise record, which later loads
     * read through queryPraise to mark the row as praised. Failures are only logged, and the row
     * shown now is not changed here.
     */
    public void praise(final String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 13462, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mRepository.supportComment(commentId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13485, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13486, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZLogger.tag(TAG), "点赞成功 " + commentId);
                        mRepository.savePraise(new MiniVideoCommentPraiseDb(mUserService.getUid(), commentId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13487, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        FZLogger.debug(FZLogger.tag(TAG), "点赞失败 " + commentId);
                    }
                });
    }

    /**
     * Loads comments for a video with a directly opened comment. When commentPosition is above
     * mRows, loading starts at commentPosition - 1 and the marker is created so earlier comments
     * can be loaded; for example, position 46 gives mStart 45. Otherwise mStart keeps its current
     * value. This overload does not request the community level.
     */
    public void refresh(String courseId, String commentId, int commentPosition) {
        if (PatchProxy.proxy(new Object[]{courseId, commentId, new Integer(commentPosition)}, this, changeQuickRedirect, false, 13454, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        mCourseId = courseId;
        mCommentId = commentId;
        if (commentPosition > mRows) {
            mStart = commentPosition - 1;
            mLastStart = mStart;
            mLoadLastComment = new LoadLastComment();
        }
        fetchData();
    }

    public void setTrackService(TrackService trackService) {
        mTrackService = trackService;
    }

    public void setUserService(UserService userService) {
        mUserService = userService;
    }

    /**
     * Sends a "comment" track event with the new comment id as show_id, the current video id and
     * ismini set to true.
     */
    public void trackComment(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 13468, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("show_id", showId);
        map.put("video_id", mCourseId);
        map.put("ismini", true);
        mTrackService.track("comment", map);
    }

    /**
     * Starts loading from offset 0 and, at the same time, requests the community level used on
     * comments built locally. mCommentId and the locate state are left as they are.
     */
    public void refresh(final String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 13455, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mStart = 0;
        loadingState.setValue(LoadingState.LOADING);
        mCourseId = courseId;
        fetchData();
        getCommunityLevel();
    }
}
