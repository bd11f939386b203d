/*
 * Builds the network requests behind the special-column screens: column lists and details, a
 * column's comments, liking and deleting comments, collecting a column and cancelling that, filter
 * tags, the users listed for a column, and adding or removing a fan. Each method maps its
 * arguments onto one call on the inherited api object and returns the resulting Observable without
 * subscribing to it. The comment and collect methods override FZBaseCommentModel and take the
 * column id from FZCommentParamas.objectId. As elsewhere, a PatchProxy check comes before each
 * body.
 */
package refactor.business.specialColumn.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.login.model.FZUser;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.FZBaseCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZSpecialColModel extends FZBaseCommentModel<FZCommentBase<FZCommentBase>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The map is passed through unchanged, so its keys must already be the request parameters that
     * weeklyColumnGetLists expects.
     */
    public Observable<FZResponse<List<FZSpecialCol>>> getSpecialCols(Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 45682, new Class[]{Map.class}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : api.weeklyColumnGetLists(map);
    }

    public Observable<FZResponse<FZSpecialCol>> getSpecialCol(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 45683, new Class[]{String.class}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : api.weeklyColumnDetail(id);
    }

    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getHotComments(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45685, new Class[]{FZCommentParamas.class}, Observable.class);
        // Hot comments use the same list call as getComments. The second argument is 1 instead of
        // 0, and the fixed values 0 and 3 take the two positions that getComments fills with
        // pageSize and pageNumber, so this list takes no paging input.
        return proxy.isSupported ? (Observable) proxy.result : this.api.weeklyColumnCommentList(params.objectId, 1, 0, 3);
    }

    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(FZCommentParamas params, int pageSize, int pageNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params, new Integer(pageSize), new Integer(pageNumber)}, this, changeQuickRedirect, false, 45684, new Class[]{FZCommentParamas.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        // Regular page: the second argument is 0, followed by pageSize and pageNumber in the order
        // received.
        return proxy.isSupported ? (Observable) proxy.result : this.api.weeklyColumnCommentList(params.objectId, 0, pageSize, pageNumber);
    }

    @Override
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> addComment(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45687, new Class[]{FZCommentParamas.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Maps commentId to comment_id, objectId to column_id, commentUid to column_uid and
        // content to comment_text. HashMap accepts null values, so unset fields are still put as
        // keys.
        Map<String, String> params2 = new HashMap<>();
        params2.put("comment_id", params.commentId);
        params2.put("column_id", params.objectId);
        params2.put("column_uid", params.commentUid);
        params2.put("comment_text", params.content);
        return this.api.weeklyColumnCommentAdd(params2);
    }

    @Override
    public Observable<FZResponse> likeComment(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45688, new Class[]{FZCommentParamas.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Liking and deleting a comment both send only the comment id and the column id.
        Map<String, String> params2 = new HashMap<>();
        params2.put("comment_id", params.commentId);
        params2.put("column_id", params.objectId);
        return this.api.weeklyColumnCommentSupport(params2);
    }

    @Override
    public Observable<FZResponse> deleteComment(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45686, new Class[]{FZCommentParamas.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map<String, String> params2 = new HashMap<>();
        params2.put("comment_id", params.commentId);
        params2.put("column_id", params.objectId);
        return this.api.weeklyColumnCommentDelete(params2);
    }

    @Override
    public Observable<FZResponse<FZCollection>> collect(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45691, new Class[]{FZCommentParamas.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map<String, String> params2 = new HashMap<>();
        // Collecting sends the column id as tyid, with type fixed to the string column.
        params2.put("tyid", params.objectId);
        params2.put("type", "column");
        return this.api.userAddCollect(params2);
    }

    @Override
    public Observable<FZResponse> cancelCollect(FZCommentParamas params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 45690, new Class[]{FZCommentParamas.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map<String, String> params2 = new HashMap<>();
        // collect_id is converted to a string by concatenation, so a value of 42 is sent as "42"
        // and null as "null".
        params2.put("collect_id", "" + params.collect_id);
        return this.api.userDelCollect(params2);
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> getFilterTags(String category_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{category_id}, this, changeQuickRedirect, false, 45681, new Class[]{String.class}, Observable.class);
        // Filter tags are requested with the fixed kind weekly_column, the given category id and a
        // null third argument.
        return proxy.isSupported ? (Observable) proxy.result : api.basicCates("weekly_column", category_id, null);
    }

    public Observable<FZResponse<List<FZUser>>> getColumnUsers(String columnId, int pageSize, int pageNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{columnId, new Integer(pageSize), new Integer(pageNumber)}, this, changeQuickRedirect, false, 45689, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        // The users for a column come from fundsRewardList, with columnId, pageSize and pageNumber
        // passed in the order received.
        return proxy.isSupported ? (Observable) proxy.result : api.fundsRewardList(columnId, pageSize, pageNumber);
    }

    public Observable<FZResponse> setFansFollowed(boolean isFollowed, String fans_uid) {
        // The boolean is boxed as a Byte of 1 or 0 only for PatchProxy's argument array;
        // Boolean.TYPE still describes it in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isFollowed ? (byte) 1 : 0), fans_uid}, this, changeQuickRedirect, false, 45692, new Class[]{Boolean.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fans_uid);
        // true calls fansAdd and false calls fansDelete, and both send the same single fans_uid
        // parameter.
        if (isFollowed) {
            return this.api.fansAdd(params);
        }
        return this.api.fansDelete(params);
    }
}
