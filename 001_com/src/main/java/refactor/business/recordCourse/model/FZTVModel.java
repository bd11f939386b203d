/*
 * Network model for interactive record courses: each method forwards to the shared FZBaseModel.api
 * service and returns its Observable as is, so callers subscribe and read the FZResponse. It meets
 * the FZBaseCommentModel contract by mapping FZCommentParamas fields onto record endpoint keys:
 * objectId becomes record_video_id for all comment calls, while the named parameter "tv_course_id"
 * identifies the course for collecting and subscribing. Request bodies are string maps built
 * inline, and no state is kept between calls.
 */
package refactor.business.recordCourse.model;

import java.util.HashMap;
import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVCate;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.FZBaseCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.service.net.FZResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Description 互动课 model
 */
public class FZTVModel extends FZBaseCommentModel<FZCommentBase<FZCommentBase>> {
    @GET("record/category")
    public Observable<FZResponse<List<FZTVCate>>> fetchCategories() {
        return FZBaseModel.api.recordCategory();
    }

    /**
     * All five arguments go to recordListByCategory unchanged and in the same order; start and
     * count are not checked here.
     */
    public Observable<FZResponse<List<FZTV>>> fetchTVList(String element_value,
                                                          String element_type,
                                                          int start,
                                                          int count, int order) {
        return FZBaseModel.api.recordListByCategory(element_value, element_type, start, count, order);
    }

    /**
     * Related records are looked up by numeric category id, with start and count passed through.
     */
    public Observable<FZResponse<List<FZTV>>> fetchTVsByCate(int categoryId, int start, int count) {
        return FZBaseModel.api.recordRelatedRecord(categoryId, start, count);
    }

    public Observable<FZResponse<FZTV>> fetchTV(String tv_course_id) {
        return FZBaseModel.api.recordDetail(tv_course_id);
    }

    public Observable<FZResponse> fetchRecordVideo(String record_id, String record_video_id) {
        // Each body is an anonymous HashMap subclass filled in its initializer block; it reads the
        // method parameters directly, which Java allows because they are never reassigned.
        return FZBaseModel.api.getRecordVideo(new HashMap<String, String>() {{
            put("record_id", record_id);
            put("record_video_id", record_video_id);
        }});
    }

    /**
     * One view of the video of the record course.
     */
    public Observable<FZResponse> addPlayRecord(String record_id, String record_video_id) {
        // Takes the same two keys as fetchRecordVideo but posts them to recordViews instead.
        return FZBaseModel.api.recordViews(new HashMap<String, String>() {{
            put("record_id", record_id);
            put("record_video_id", record_video_id);
        }});
    }

    @Override
    public Observable<FZResponse<FZCollection>> collect(FZCommentParamas paramas) {
        return FZBaseModel.api.collect(new HashMap<String, String>() {{
            // The course id is read from the "tv_course_id" parameter and sent under the key
            // "tyid", with type fixed to "record".
            put("tyid", paramas.getStringParama("tv_course_id"));
            put("type", "record");
        }});
    }

    @Override
    public Observable<FZResponse<FZSubscribe>> addSubscribe(FZCommentParamas params) {
        return FZBaseModel.api.subscribe(new HashMap<String, String>() {{
            put("type", "2");
            // The same course id goes out here as "tid", beside a fixed type of "2".
            put("tid", params.getStringParama("tv_course_id"));
        }});
    }

    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(FZCommentParamas paramas,
                                                                                    int offset,
                                                                                    int count) {
        // The 0 in second position separates this list from getHotComments, which sends 1; offset
        // and count are forwarded unchanged.
        return FZBaseModel.api.recordCommentList(paramas.objectId, 0, offset, count);
    }

    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getHotComments(FZCommentParamas paramas) {
        // Hot comments always request offset 0 and count 4, so the caller's paging has no effect
        // on them.
        return FZBaseModel.api.recordCommentList(paramas.objectId, 1, 0, 4);
    }

    @Override
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> addComment(FZCommentParamas paramas) {
        return FZBaseModel.api.recordCommentAdd(new HashMap<String, String>() {{
            // comment_id is only added when commentId is non-null; with null the key is left out
            // of the body entirely.
            if (paramas.commentId != null) {
                put("comment_id", paramas.commentId);
            }
            put("record_video_id", paramas.objectId);
            put("comment_text", paramas.content);
        }});
    }

    @Override
    public Observable<FZResponse> deleteComment(FZCommentParamas paramas) {
        return FZBaseModel.api.recordCommentDelete(new HashMap<String, String>() {{
            put("comment_id", paramas.commentId);
            put("record_video_id", paramas.objectId);
        }});
    }

    @Override
    public Observable<FZResponse> likeComment(FZCommentParamas paramas) {
        return FZBaseModel.api.recordCommentSupport(new HashMap<String, String>() {{
            put("comment_id", paramas.commentId);
            put("record_video_id", paramas.objectId);
        }});
    }

    @Override
    public Observable<FZResponse> reportComment(FZCommentParamas paramas) {
        return FZBaseModel.api.reportComment(new HashMap<String, String>() {{
            // Reporting goes through the generic reportComment endpoint but still names the record
            // video, so objectId must be set.
            put("record_video_id", paramas.objectId);
            put("comment_id", paramas.commentId);
        }});
    }

    @Override
    public Observable<FZResponse> cancelCollect(FZCommentParamas paramas) {
        return FZBaseModel.api.cancelCollect(new HashMap<String, String>() {{
            // String concatenation turns collect_id into its text form, whatever its type.
            put("collect_id", "" + paramas.collect_id);
        }});
    }

    @Override
    public Observable<FZResponse> cancelSubscribe(FZCommentParamas paramas) {
        return FZBaseModel.api.studyUnsubscribe(new HashMap<String, String>() {{
            // Same conversion as in cancelCollect, applied to subscribe_id.
            put("subscribe_id", "" + paramas.subscribe_id);
        }});
    }
}
