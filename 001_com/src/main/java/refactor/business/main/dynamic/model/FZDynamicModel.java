/*
 * Wraps the shared request API for the feed, follow, comment and birthday screens. Each method
 * turns its arguments into the call's parameters, either directly or as a string map, and returns
 * the API's Observable without subscribing, so the caller decides when the request runs. Every
 * public method first asks PatchProxy whether a hot patch replaces it, and returns the patched
 * result if so. The only state is the api reference fetched once at construction.
 */
package refactor.business.main.dynamic.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZDynamicModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Obtained once from the FZNetManager singleton and shared by every request method below.
     */
    private FZRequestApi api;

    public FZDynamicModel() {
        api = FZNetManager.getInstance().getRequestApi();
    }

    /**
     * 获取用户动态列表
     * @param type 动态列表类型
     * @param page 页码
     * @param pageSize 每页长度
     * @return 返回结果集
     */
    public Observable<FZResponse<List<FZDynamicBean>>> getDynamicList(int type, int page, int pageSize, double lat, double lon) {
        // PatchProxy boxes the arguments and reports isSupported only when a patch takes over this
        // method; otherwise the normal body runs. The same guard opens every method in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(page), new Integer(pageSize), new Double(lat), new Double(lon)}, this, changeQuickRedirect, false, 36083, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Double.TYPE, Double.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Type 0 requests the general feed by page. Type 1 requests the nearby feed, which also
        // needs the coordinates.
        if(type == 0) {
            return api.feedsLists(page, pageSize);
        } else if (type == 1) {
            // Longitude is passed before latitude, the reverse of this method's own parameter
            // order.
            return api.feedsNear(page, pageSize, lon, lat);
        }
        // Any other type falls through to Observable.empty() instead of a request.
        return  Observable.empty();
    }

    public Observable<FZResponse> getMemberDynamics(String memberId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 36088, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Sends type "1" with member_id to the birthday support endpoint; the birthday presenter
        // calls this when recording a like.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("member_id", memberId);
        return api.birthdaySupport(map);
    }

    /**
     * 关注/取消关注
     * @param follow true关注 false取消关注
     * @param memberId 用户ID
     */
    public Observable<FZResponse> getFansList(boolean follow, String memberId) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(follow ? (byte) 1 : (byte) 0), memberId}, this, changeQuickRedirect, false, 36084, new Class[]{Boolean.TYPE, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Follow and unfollow send the same fans_uid map; follow alone picks the add endpoint over
        // the delete one.
        Map<String, String> map = new HashMap<>();
        map.put("fans_uid", memberId);
        if (follow) {
            return api.fansAdd(map);
        }
        return api.fansDelete(map);
    }

    /**
     * 获取评论列表
     * @param dynamicId 动态ID
     * @param page 页码
     * @param pageSize 每页长度
     */
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getCommentList(String dynamicId, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dynamicId, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 36085, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getCommentList(dynamicId, page, pageSize);
    }

    /**
     * 发表评论/回复
     * @param commentId 评论/回复ID
     * @param memberId 用户ID
     * @param commentText 评论内容
     */
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> postComment(String commentId, String memberId, String commentText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentId, memberId, commentText}, this, changeQuickRedirect, false, 36086, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // comment_id is null for a top-level comment, which is what the birthday presenter passes
        // when no reply target is set; HashMap accepts the null value.
        Map<String,String> map = new HashMap<>();
        map.put("comment_id", commentId);
        map.put("member_id", memberId);
        map.put("comment_text", commentText);
        return api.addComment(map);
    }

    public Observable<FZResponse<FZBirthDayDetail>> getBirthDayDetail(String memberId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 36090, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.birthdayDetail(memberId);
    }
}
