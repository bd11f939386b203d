/*
 * Singleton facade that serves the mini-video feature's data calls by delegating to two injected
 * sources. Every call that returns an RxJava Single of Response goes to the remote source, and the
 * two comment-praise methods go to the local source. It implements both source interfaces itself,
 * so callers depend on one object. Each method first asks Robust's PatchProxy whether a loaded hot
 * patch handles it and returns the patch result if so; otherwise it forwards its arguments. The
 * first getInstance call fixes both sources for the life of the class.
 */
package com.fz.module.minivideo.data.source;

import com.fz.module.common.data.Response;
import com.fz.module.minivideo.data.entity.CollectResultEntity;
import com.fz.module.minivideo.data.entity.CommentResultEntity;
import com.fz.module.minivideo.data.entity.CommunityEntity;
import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.data.source.local.IMiniVideoLocalDataSource;
import com.fz.module.minivideo.data.source.local.db.MiniVideoCommentPraiseDb;
import com.fz.module.minivideo.data.source.remote.IMiniVideoRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

/**
 * @desc 数据仓库
 */
public class MiniVideoRepository implements IMiniVideoRemoteDataSource, IMiniVideoLocalDataSource {
    /**
     * Robust hot-patch hook shared by every method here; when no patch applies, PatchProxy returns
     * a result whose isSupported is false, and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance; the shown code never replaces it once set.
     */
    private static MiniVideoRepository instance;

    /**
     * Receives every Single-returning call; it is final and fixed by the constructor.
     */
    private final IMiniVideoRemoteDataSource remoteSource;
    /**
     * Backs only savePraise and queryPraise.
     */
    private final IMiniVideoLocalDataSource localSource;

    /**
     * Private, so instances come only through getInstance. Null sources are stored without a
     * check, so a null source fails later, at its first delegated call.
     */
    private MiniVideoRepository(IMiniVideoRemoteDataSource remote, IMiniVideoLocalDataSource local) {
        remoteSource = remote;
        localSource = local;
    }

    /**
     * Returns the shared repository, creating it on the first call from the given sources. Later
     * arguments are ignored: passing a different remote source after the first call still yields
     * the original one. The static proxy call passes null as its target and true as its static
     * flag.
     */
    public static MiniVideoRepository getInstance(IMiniVideoRemoteDataSource remoteSource, IMiniVideoLocalDataSource localSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{remoteSource, localSource}, null, changeQuickRedirect, true, 12872, new Class[]{IMiniVideoRemoteDataSource.class, IMiniVideoLocalDataSource.class}, MiniVideoRepository.class);
        if (result.isSupported) {
            return (MiniVideoRepository) result.result;
        } else {
            if (instance == null) instance = new MiniVideoRepository(remoteSource, localSource);
            return instance;
        }
    }

    /**
     * Like every method below, this packs its arguments into an Object array with a matching Class
     * array so PatchProxy can match a patch; if the result isSupported, the patched value is cast
     * and returned instead of calling the source.
     */
    @Override
    public Single<Response<MiniVideoAlbumEntity>> getAlbumDetail(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12874, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getAlbumDetail(id);
        }
    }

    /**
     * Page and pageSize are boxed with Integer.valueOf for the argument array while the type array
     * keeps Integer.TYPE, so a patch sees the primitive signature. The values reach the remote
     * source unchanged, with no range check here.
     */
    @Override
    public Single<Response<List<MiniVideoEntity>>> getAlbumVideos(String albumId, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{albumId, Integer.valueOf(page), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, 12873, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getAlbumVideos(albumId, page, pageSize);
        }
    }

    /**
     * Takes no arguments, so empty arrays are handed to PatchProxy.
     */
    @Override
    public Single<Response<List<MiniVideoCategoryEntity>>> getCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12875, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getCategories();
        }
    }

    /**
     * Argument order is category id, then a second id, then paging, while getAuthorVideos and
     * getRecommendVideos put the id last; since these ids are all Strings, swapping them still
     * compiles.
     */
    @Override
    public Single<Response<List<MiniVideoEntity>>> getCategoryVideos(String categoryId, String id, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryId, id, Integer.valueOf(page), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, 12876, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getCategoryVideos(categoryId, id, page, pageSize);
        }
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getAuthorVideos(String author, int page, int pageSize, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{author, Integer.valueOf(page), Integer.valueOf(pageSize), id}, this, changeQuickRedirect, false, 12877, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getAuthorVideos(author, page, pageSize, id);
        }
    }

    /**
     * Returns the detail record, with statistics, album and advert list, for one video id.
     */
    @Override
    public Single<Response<MiniVideoDetailEntity>> getVideoDetail(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12878, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getVideoDetail(id);
        }
    }

    /**
     * Paging comes first here and the id last, the reverse of getCategoryVideos.
     */
    @Override
    public Single<Response<List<MiniVideoEntity>>> getRecommendVideos(int page, int pageSize, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), id}, this, changeQuickRedirect, false, 12880, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getRecommendVideos(page, pageSize, id);
        }
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getCollectedVideos(int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, 12879, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getCollectedVideos(page, pageSize);
        }
    }

    /**
     * Same signature as getTypedComments, and only the remote method called differs, so picking
     * the wrong one compiles and fails only in the data returned.
     */
    @Override
    public Single<Response<List<MiniVideoCommentEntity>>> getComments(String video, int position, int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{video, Integer.valueOf(position), Integer.valueOf(limit)}, this, changeQuickRedirect, false, 12883, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getComments(video, position, limit);
        }
    }

    @Override
    public Single<Response<List<MiniVideoCommentEntity>>> getTypedComments(String video, int position, int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{video, Integer.valueOf(position), Integer.valueOf(limit)}, this, changeQuickRedirect, false, 12884, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getTypedComments(video, position, limit);
        }
    }

    /**
     * Scoped by both the video and the comment id, and it yields ReplyEntity rows, not full
     * comment entities.
     */
    @Override
    public Single<Response<List<MiniVideoCommentEntity.ReplyEntity>>> getReplies(String video, String comment, int position, int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{video, comment, Integer.valueOf(position), Integer.valueOf(limit)}, this, changeQuickRedirect, false, 12885, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getReplies(video, comment, position, limit);
        }
    }

    @Override
    public Single<Response<CommunityEntity>> getCommunityLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12898, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.getCommunityLevel();
        }
    }

    /**
     * Takes an int second and a file_url alongside the title, while addTextComment takes a video
     * id and comment text; both yield a CommentResultEntity.
     */
    @Override
    public Single<Response<CommentResultEntity>> addComment(String id, String title, int second, String file_url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, title, Integer.valueOf(second), file_url}, this, changeQuickRedirect, false, 12888, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.addComment(id, title, second, file_url);
        }
    }

    @Override
    public Single<Response<CommentResultEntity>> replyComment(String id, String title, int second, String file_url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, title, Integer.valueOf(second), file_url}, this, changeQuickRedirect, false, 12889, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.replyComment(id, title, second, file_url);
        }
    }

    /**
     * All three parameters are Strings, so id, video and comment can be passed in the wrong order
     * without a compile error.
     */
    @Override
    public Single<Response<CommentResultEntity>> replyTextComment(String id, String video, String comment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, video, comment}, this, changeQuickRedirect, false, 12886, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.replyTextComment(id, video, comment);
        }
    }

    @Override
    public Single<Response<CommentResultEntity>> addTextComment(String id, String video, String comment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, video, comment}, this, changeQuickRedirect, false, 12887, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.addTextComment(id, video, comment);
        }
    }

    /**
     * Returns a raw Response with no typed payload, as shareVideo, deleteCollect, supportComment,
     * the fan calls, setVideoOpen and addHistory also do.
     */
    @Override
    public Single<Response> deleteComment(String id, String comment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, comment}, this, changeQuickRedirect, false, 12890, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.deleteComment(id, comment);
        }
    }

    @Override
    public Single<Response> shareVideo(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12891, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.shareVideo(id);
        }
    }

    /**
     * Yields a CollectResultEntity carrying the collect_id.
     */
    @Override
    public Single<Response<CollectResultEntity>> collectVideo(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12892, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.collectVideo(id);
        }
    }

    @Override
    public Single<Response> deleteCollect(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12893, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.deleteCollect(id);
        }
    }

    /**
     * The flag is inverted before delegation: the remote source receives !cancel, so
     * supportVideo(id, true) sends false and supportVideo(id, false) sends true. The patch proxy
     * still sees the original cancel value, packed as a Byte 1 or 0 while Boolean.TYPE is
     * declared.
     */
    @Override
    public Single<Response> supportVideo(String id, boolean cancel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, new Byte(cancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12881, new Class[]{String.class, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.supportVideo(id, !cancel);
        }
    }

    @Override
    public Single<Response> supportComment(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12894, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.supportComment(id);
        }
    }

    /**
     * addFans takes a uid and removeFans an author; both forward their single String unchanged.
     */
    @Override
    public Single<Response> addFans(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 12895, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.addFans(uid);
        }
    }

    @Override
    public Single<Response> removeFans(String author) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{author}, this, changeQuickRedirect, false, 12896, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.removeFans(author);
        }
    }

    /**
     * Unlike supportVideo, this passes the boolean through unchanged: open=true reaches the remote
     * source as true.
     */
    @Override
    public Single<Response> setVideoOpen(String id, boolean open) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12882, new Class[]{String.class, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.setVideoOpen(id, open);
        }
    }

    @Override
    public Single<Response> addHistory(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12897, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return remoteSource.addHistory(id);
        }
    }

    /**
     * Returns void, so PatchProxy is given Void.TYPE and only isSupported is checked: a supporting
     * patch makes the method return without touching the local source. No Single wraps this call,
     * so its threading depends on localSource and the caller.
     */
    @Override
    public void savePraise(MiniVideoCommentPraiseDb praiseDb) {
        if (PatchProxy.proxy(new Object[]{praiseDb}, this, changeQuickRedirect, false, 12900, new Class[]{MiniVideoCommentPraiseDb.class}, Void.TYPE).isSupported) {
            return;
        }
        localSource.savePraise(praiseDb);
    }

    /**
     * Lookup keyed by the video and comment ids; localSource's result is passed back unchanged,
     * with no caching in the repository.
     */
    @Override
    public MiniVideoCommentPraiseDb queryPraise(String video, String comment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{video, comment}, this, changeQuickRedirect, false, 12899, new Class[]{String.class, String.class}, MiniVideoCommentPraiseDb.class);
        if (result.isSupported) {
            return (MiniVideoCommentPraiseDb) result.result;
        } else {
            return localSource.queryPraise(video, comment);
        }
    }
}
