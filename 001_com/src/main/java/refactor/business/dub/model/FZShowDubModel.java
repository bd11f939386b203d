/*
 * Builds the server requests for dubbing shows: show lists and details, likes, course details,
 * notifications, grading, comments, rankings, word exercises, follow actions and detail ads. Each
 * is returned as an rx Observable of FZResponse without being subscribed. Every method first hands
 * its arguments to PatchProxy with the static changeQuickRedirect and returns the patch's result
 * when it reports support. Otherwise it forwards its arguments to the shared FZBaseModel.api,
 * either positionally or packed into a HashMap of string values. The comment methods override
 * FZBaseCommentModel and read their values from the fields of an FZCommentParamas. Apart from
 * changeQuickRedirect the class keeps no state, so calls need no particular order.
 */
package refactor.business.dub.model;

import android.text.TextUtils;

import com.fz.module.dub.notify.NotifyMessageBean;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.Support;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.dub.model.bean.ShowDetailAd;
import refactor.business.dub.presenter.CourseDetailNew;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.FZBaseCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 配音秀model层
 */

public class FZShowDubModel extends FZBaseCommentModel<FZCommentBase<FZCommentBase>>{

    /**
     * Static hook that every PatchProxy check in this class reads; when it yields a supported
     * result, that result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse> getShowList () {
        // The arguments are boxed into an Object array matched by the Class array of parameter
        // types; when isSupported is true, the cast result is returned and no request is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31303, new Class[]{}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Takes no parameters, so no map is built and the api method is called bare.
        return FZBaseModel.api.getShowList();
    }
    public Observable<FZResponse> queryShowInfo (String showId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 31299, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The id goes in under show_id; a null showId would be stored as a null value, since
        // HashMap accepts nulls.
        Map<String,String> params = new HashMap<>();
        params.put("show_id",showId);
        return FZBaseModel.api.queryShowInfo(params);
    }

    public Observable<FZResponse> postShowAction (int showId,int showUid,int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showId, showUid, type}, this, changeQuickRedirect, false, 31298, new Class[]{int.class, int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Each int becomes its decimal string through concatenation, e.g. showId 42 is sent as
        // "42"; type is forwarded with no range check here.
        Map<String,String> params = new HashMap<>();
        params.put("show_id",showId + "");
        params.put("show_uid",showUid + "");
        params.put("type",type + "");

        // This map goes to showSupport, while supportDub calls a different endpoint,
        // showCheckSupport, with a bare id.
        return FZBaseModel.api.showSupport(params);
    }

    public Observable<FZResponse<Support>> supportDub (String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 31297, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The id is passed straight to showCheckSupport, with no map.
        return FZBaseModel.api.showCheckSupport(id);
    }

    public Observable<FZResponse<DubbingArt>> getDubbingArt (String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 31301, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The second argument of showDetail is always null here, so only the id changes between
        // calls.
        return FZBaseModel.api.showDetail(id,null);
    }

    public Observable<FZResponse<CourseDetailNew>> getCourseDetailNew (String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 31302, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return FZBaseModel.api.getCourseDetailNew(id);
    }

    /**
     * Sends the same kind of id as getCourseDetailNew but to a different endpoint, and the
     * response is parsed as FZCourseDetail instead of CourseDetailNew.
     */
    public Observable<FZResponse<FZCourseDetail>> getCourseDetail (String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 31314, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return FZBaseModel.api.getCourseDetail(id);
    }
    public Observable<FZResponse<List<NotifyMessageBean>>> getNotifyMessages (int start,int rows, int unread) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, rows, unread}, this, changeQuickRedirect, false, 31322, new Class[]{int.class, int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // start and rows form the paging window, e.g. 0 and 20 are sent as "0" and "20"; the
        // unread argument is sent under the key show_type.
        Map<String,String> params = new HashMap<>();
        params.put("start",String.valueOf(start));
        params.put("rows",String.valueOf(rows));
        params.put("show_type",String.valueOf(unread));

        return FZBaseModel.api.getNotifyMessages(params);
    }

    /**
     * 获取配音秀过审评分内容
     * @param evaluate 原始评分json
     */
    public Observable<FZResponse<FZShowResult>> submitEvaluation (String evaluate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{evaluate}, this, changeQuickRedirect, false, 31317, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String,String> params = new HashMap<>();
        // The raw evaluation json is sent unchanged under evalue_original_json; null or empty
        // strings are not filtered here.
        params.put("evalue_original_json",evaluate);
        return FZBaseModel.api.showGradeResult(params);
    }

    //评论列表
    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(
        FZCommentParamas params, int start, int rows) {
        // start and rows are boxed explicitly with new Integer, where other methods rely on
        // autoboxing; either way the Object array lines up with the Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, new Integer(start), new Integer(rows)}, this,
            changeQuickRedirect, false, 31305, new Class[]{FZCommentParamas.class, int.class, int.class},
            Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Only objectId is read from params; the "0" flag and the caller's start and rows go to
        // getCommentList, the same endpoint getHotComments calls with "1".
        return FZBaseModel.api.getCommentList(params.objectId, "0", start, rows);
    }

    //热门评论
    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getHotComments(FZCommentParamas params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31306,
            new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Paging is fixed at start 0 and 4 rows, so callers cannot request more hot comments; the
        // "1" flag is what separates this call from getComments.
        return FZBaseModel.api.getCommentList(params.objectId, "1", 0, 4);
    }

    @Override
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> addComment(FZCommentParamas params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31308,
            new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // show_id, show_uid and comment_text are put in on every call, even if their fields are
        // null or empty.
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("show_id", params.objectId);
        jsonParams.put("show_uid", params.commentUid);
        jsonParams.put("comment_text", params.content);
        // The audio keys are added only when params.audio is non-empty, and auidoTimeLen is turned
        // into a string by concatenation, so a text-only comment sends neither key.
        if (!TextUtils.isEmpty(params.audio)) {
            jsonParams.put("comment_audio", params.audio);
            jsonParams.put("comment_audio_timelen", params.auidoTimeLen + "");
        }
        //点评论的时候传的上一级的comment_id
        if (!TextUtils.isEmpty(params.commentId)) {
            // A non-empty commentId routes the whole map, plus comment_id, to replyComment;
            // otherwise addComment gets the same map without that key.
            jsonParams.put("comment_id", params.commentId);
            return FZBaseModel.api.replyComment(jsonParams);
        } else {
            return FZBaseModel.api.addComment(jsonParams);
        }
    }

    @Override
    public Observable<FZResponse> deleteComment(FZCommentParamas params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31309,
            new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> jsonParams = new HashMap<>();
        // Both the comment id and its show id are sent; null fields end up as null map values.
        jsonParams.put("comment_id", params.commentId);
        jsonParams.put("show_id", params.objectId);
        return FZBaseModel.api.deleteComment(jsonParams);
    }

    @Override
    public Observable<FZResponse> likeComment(FZCommentParamas params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31307,
            new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("comment_id", params.commentId);
        // type is fixed at "1" for every call, so only commentId varies.
        jsonParams.put("type", "1");
        return FZBaseModel.api.showCommentSupport(jsonParams);
    }

    /**
     * 获取推荐配音秀
     */
    public Observable<FZResponse<List<FZHomeWrapper.BestShow>>> getBestShows(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 31315,
            new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // start and rows are converted to strings and passed as separate arguments rather than in
        // a map, unlike getHomeShows below.
        return FZBaseModel.api.getBestShows(String.valueOf(start), String.valueOf(rows));
    }

    /**
     * 获取首页推荐配音秀
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getHomeShows(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 31316,
            new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        // The two string values, e.g. "0" and "10" for start 0 and rows 10, are the only
        // parameters sent.
        return FZBaseModel.api.getHomeShows(params);
    }

    /**
     * 获取配音秀详情页滑动更多过审配音秀
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getDetailSlipShows(int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 31311,
            new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        // scene_type is fixed to detail_slip; apart from the endpoint, this is the only parameter
        // that differs from getHomeShows.
        params.put("scene_type", "detail_slip");
        return FZBaseModel.api.getDetailSlipShows(params);
    }

    /**
     * 过审排行
     *
     * @param showId 配音秀ID
     * @param type   排行类型
     */
    public Observable<FZResponse<List<FZShowDubedRole>>> getDubedRoles(String showId, String type, int start, int row) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showId, type, new Integer(start), new Integer(row)}, this,
            changeQuickRedirect, false, 31312, new Class[]{String.class, String.class, int.class, int.class},
            Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // start and row are turned into strings and sent positionally after showId and type.
        return FZBaseModel.api.studyShowCooperate(showId, type, start + "", row + "");
    }

    /**
     * 获取过审配音秀排行的用户
     */
    public Observable<FZResponse<List<FZShowDubedUser>>> getDubedUsers(int start, int rows, String showId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, rows, showId}, this, changeQuickRedirect, false,
            31313, new Class[]{int.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The arguments stay ints and go in the order start, rows, showId, unlike getDubedRoles,
        // where showId comes first.
        return FZBaseModel.api.courseLastShowPeoples(start, rows, showId);
    }

    public Observable<FZResponse<List<FZWordExercise>>> getWordExercises(int aritcleId, String articleType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aritcleId, articleType}, this, changeQuickRedirect, false,
            31318, new Class[]{int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The int id and the type string are forwarded untouched, without a map.
        return FZBaseModel.api.getWordExercises(aritcleId, articleType);
    }

    @Override
    public Observable<FZResponse> getFansInfo(String fansUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fansUid}, this, changeQuickRedirect, false, 31320,
            new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // fans_uid is posted to fansAdd; removeFans sends the same single-key map to fansDelete,
        // so the two differ only in endpoint.
        params.put("fans_uid", fansUid);
        return FZBaseModel.api.fansAdd(params);
    }

    /**
     * 取消关注
     */
    @Override
    public Observable<FZResponse> removeFans(String fansUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fansUid}, this, changeQuickRedirect, false, 31319,
            new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fansUid);
        return FZBaseModel.api.fansDelete(params);
    }

    public Observable<FZResponse<ShowDetailAd>> getShowDetailAd(String tagId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tagId}, this, changeQuickRedirect, false, 31321,
            new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The tag id is forwarded directly to showCourseRecommend, with no map.
        return FZBaseModel.api.showCourseRecommend(tagId);
    }
}
