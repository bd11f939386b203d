/*
 * Remote data source for the mini-video module, kept as one lazily built instance. The constructor
 * first lets the router inject mNetService, then asks that service for a MiniVideoApi
 * implementation, which every method shares. Each method forwards to one API call and returns its
 * Single unchanged. Arguments are adapted only where the wire format differs: booleans become
 * numbers, comment lists get a fixed type, author videos reorder their parameters, and collecting
 * fixes the item type.
 */
package com.fz.module.minivideo.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.common.data.Response;
import com.fz.module.minivideo.data.entity.CollectResultEntity;
import com.fz.module.minivideo.data.entity.CommentResultEntity;
import com.fz.module.minivideo.data.entity.CommunityEntity;
import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;

import io.reactivex.Single;

import java.util.List;

public class MiniVideoRemoteDataSource implements IMiniVideoRemoteDataSource {
    /**
     * Created on the first getInstance call and reused afterwards, so the service lookup and API
     * creation happen once.
     */
    private static MiniVideoRemoteDataSource instance;
    /**
     * Set once in the constructor and never replaced; every request goes through it.
     */
    private MiniVideoApi api;

    /**
     * The Autowired name matches the route the injector navigates to; the field stays null until
     * injection runs.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    private MiniVideoRemoteDataSource() {
        // Injection must come first: mNetService is null until it runs, and the next line would
        // then throw a NullPointerException.
        Router.getInstance().inject(this);
        api = mNetService.getService(MiniVideoApi.class);
    }

    public static MiniVideoRemoteDataSource getInstance() {
        // The first call builds the instance; later calls return the same object.
        if (instance == null) {
            instance = new MiniVideoRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Single<Response<List<MiniVideoCategoryEntity>>> getCategories() {
        return api.getCategories();
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getAlbumVideos(String albumId, int start, int rows) {
        return api.getAlbumVideos(albumId, start, rows);
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getCategoryVideos(String categoryId, String type, int start, int rows) {
        return api.getCategoryVideos(categoryId, type, start, rows);
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getRecommendVideos(int start, int rows, String courseId) {
        return api.getRecommendVideos(start, rows, courseId);
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getCollectedVideos(int start, int rows) {
        return api.getCollectedVideos(start, rows);
    }

    @Override
    public Single<Response<List<MiniVideoEntity>>> getAuthorVideos(String type, int start, int rows, String uid) {
        // The API takes author_uid first, so uid moves to the front and type becomes the sort
        // value; for example getAuthorVideos("hot", 0, 20, "42") sends author_uid=42, sort=hot,
        // start=0, rows=20.
        return api.getAuthorVideos(uid, type, start, rows);
    }

    @Override
    public Single<Response<MiniVideoDetailEntity>> getVideoDetail(String courseId) {
        return api.getVideoDetail(courseId);
    }

    @Override
    public Single<Response<MiniVideoAlbumEntity>> getAlbumDetail(String albumId) {
        return api.getAlbumDetail(albumId);
    }

    @Override
    public Single<Response> supportVideo(String courseId, boolean isSupport) {
        // true maps to type 1 and false to 2, unlike setVideoOpen, which uses 0 for false.
        return api.supportVideo(courseId, isSupport ? 1 : 2);
    }

    @Override
    public Single<Response<List<MiniVideoCommentEntity>>> getComments(String courseId, int start, int rows) {
        // Type 0 here and type 1 in getTypedComments is the only difference between the two
        // comment lists.
        return api.getComments(courseId, 0, start, rows);
    }

    @Override
    public Single<Response<List<MiniVideoCommentEntity>>> getTypedComments(String courseId, int start, int rows) {
        return api.getTypedComments(courseId, 1, start, rows);
    }

    @Override
    public Single<Response<List<MiniVideoCommentEntity.ReplyEntity>>> getReplies(String courseId, String commentId, int start, int rows) {
        return api.getReplies(courseId, commentId, start, rows);
    }

    @Override
    public Single<Response<CommentResultEntity>> addComment(String courseId, String audio, int time, String content) {
        // content travels in the comment_id field; the text and reply variants below do the same.
        return api.addComment(courseId, audio, time, content);
    }

    @Override
    public Single<Response<CommentResultEntity>> addTextComment(String courseId, String comment, String content) {
        return api.addTextComment(courseId, comment, content);
    }

    @Override
    public Single<Response<CommentResultEntity>> replyComment(String courseId, String audio, int time, String content) {
        return api.replyComment(courseId, audio, time, content);
    }

    @Override
    public Single<Response<CommentResultEntity>> replyTextComment(String courseId, String comment, String content) {
        return api.replyTextComment(courseId, comment, content);
    }

    @Override
    public Single<Response> deleteComment(String courseId, String content) {
        return api.deleteComment(courseId, content);
    }

    @Override
    public Single<Response> shareVideo(String courseId) {
        return api.shareVideo(courseId);
    }

    @Override
    public Single<Response> addHistory(final String courseId) {
        return api.addHistory(courseId);
    }

    @Override
    public Single<Response<CommunityEntity>> getCommunityLevel() {
        return api.getCommunityLevel();
    }

    @Override
    public Single<Response> removeFans(String uid) {
        return api.removeFans(uid);
    }

    @Override
    public Single<Response> addFans(String uid) {
        return api.addFans(uid);
    }

    @Override
    public Single<Response> supportComment(String id) {
        return api.supportComment(id);
    }

    @Override
    public Single<Response> setVideoOpen(String courseId, boolean isOpen) {
        // true becomes is_open=1 and false becomes 0.
        return api.setVideoOpen(courseId, isOpen ? 1 : 0);
    }

    @Override
    public Single<Response<CollectResultEntity>> collectVideo(String courseId) {
        // The item type is fixed to mini_course, and courseId is sent as tyid.
        return api.addCollect("mini_course", courseId);
    }

    @Override
    public Single<Response> deleteCollect(String id) {
        // Expects the collect id, sent as collect_id, not the course id given to collectVideo.
        return api.deleteCollect(id);
    }

}
