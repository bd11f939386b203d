/*
 * Declares the remote operations of the mini-video module: listing categories, and listing videos
 * by album, category, recommendation, collection or author. It also covers reading video and album
 * detail, and posting likes, shares, history, follows, comments, replies and collections. Every
 * call returns an RxJava Single that emits one Response wrapper. List queries page with a start
 * and rows pair. MiniVideoRemoteDataSource implements each method by forwarding to MiniVideoApi,
 * in places turning a boolean into a number or fixing a type argument.
 */
package com.fz.module.minivideo.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.minivideo.data.entity.CollectResultEntity;
import com.fz.module.minivideo.data.entity.CommentResultEntity;
import com.fz.module.minivideo.data.entity.CommunityEntity;
import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;

import io.reactivex.Single;

import java.util.List;

public interface IMiniVideoRemoteDataSource {
    Single<Response<List<MiniVideoCategoryEntity>>> getCategories();

    Single<Response<List<MiniVideoEntity>>> getAlbumVideos(String albumId, int start, int rows);

    Single<Response<List<MiniVideoEntity>>> getCategoryVideos(String categoryId, String type, int start, int rows);

    Single<Response<List<MiniVideoEntity>>> getRecommendVideos(int start, int rows, String courseId);

    Single<Response<List<MiniVideoEntity>>> getCollectedVideos(int start, int rows);

    Single<Response> removeFans(String uid);

    Single<Response> addFans(String uid);

    Single<Response> setVideoOpen(String courseId, boolean isOpen);

    /**
     * In the implementation, isSupport true is sent as type 1 and false as type 2.
     */
    Single<Response> supportVideo(String courseId, boolean isSupport);

    /**
     * The implementation asks the comment list endpoint with type 0, while getTypedComments asks
     * the same endpoint with type 1; paging and course id are otherwise identical.
     */
    Single<Response<List<MiniVideoCommentEntity>>> getComments(String courseId, int start, int rows);

    Single<Response<List<MiniVideoCommentEntity>>> getTypedComments(String courseId, int start, int rows);

    Single<Response<List<MiniVideoCommentEntity.ReplyEntity>>> getReplies(String courseId, String commentId, int start, int rows);

    Single<Response<CommentResultEntity>> addComment(String courseId, String audio, int time, String content);

    Single<Response<CommentResultEntity>> addTextComment(String courseId, String comment, String content);

    Single<Response<CommentResultEntity>> replyComment(String courseId, String audio, int time, String content);

    Single<Response<CommentResultEntity>> replyTextComment(String courseId, String comment, String content);

    Single<Response> deleteComment(String courseId, String content);

    Single<Response> deleteCollect(String id);

    /**
     * Parameter order differs from MiniVideoApi.getAuthorVideos: uid here becomes the author_uid
     * query value and type becomes sort.
     */
    Single<Response<List<MiniVideoEntity>>> getAuthorVideos(String type, int start, int rows, String uid);

    Single<Response> shareVideo(String courseId);

    Single<Response> addHistory(String courseId);

    Single<Response<MiniVideoDetailEntity>> getVideoDetail(String courseId);

    Single<Response<MiniVideoAlbumEntity>> getAlbumDetail(String id);

    Single<Response<CollectResultEntity>> collectVideo(String courseId);

    Single<Response<CommunityEntity>> getCommunityLevel();

    Single<Response> supportComment(String id);
}
