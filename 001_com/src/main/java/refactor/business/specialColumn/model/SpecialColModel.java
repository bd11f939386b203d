/*
 * Adapts the special-column screens to the methods of FZSpecialColModel. Most calls wrap a column
 * id and an optional comment id in FZCommentParamas through paramas and return the resulting
 * Observable. Comment lists are the exception and go straight to the api.
 */
package refactor.business.specialColumn.model;

import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 专栏详情 model：按专栏id和评论id请求，交给FZSpecialColModel
 */
public class SpecialColModel extends FZSpecialColModel {

    public Observable<FZResponse<List<FZUser>>> getRewardUsers(String columnId, int start, int rows) {
        // Reward users are fetched as the column's users, with the same paging.
        return getColumnUsers(columnId, start, rows);
    }

    // isHot: 1 热门评论, 0 最新评论
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(String columnId, int isHot, int start, int rows) {
        return api.weeklyColumnCommentList(columnId, isHot, start, rows);
    }

    public Observable<FZResponse> supportComment(String columnId, String commentId) {
        return likeComment(paramas(columnId, commentId));
    }

    // commentId 为空时发表评论，否则回复该评论
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> postComment(String columnId, String commentId, String columnUid, String content) {
        FZCommentParamas paramas = paramas(columnId, commentId);
        // The author's uid goes in as commentUid, next to the content being posted.
        paramas.commentUid = columnUid;
        paramas.content = content;
        return addComment(paramas);
    }

    public Observable<FZResponse> deleteComment(String columnId, String commentId) {
        // Resolves to the overload taking FZCommentParamas, not to this method, so it does not
        // recurse.
        return deleteComment(paramas(columnId, commentId));
    }

    public Observable<FZResponse<FZCollection>> collect(String columnId) {
        // No comment id: the params name the column alone.
        return collect(paramas(columnId, null));
    }

    public Observable<FZResponse> delCollect(String collectId) {
        FZCommentParamas paramas = new FZCommentParamas();
        // collectId must be a decimal number, for example "12" becomes 12; any other text makes
        // Integer.parseInt throw NumberFormatException.
        paramas.collect_id = Integer.parseInt(collectId);
        return cancelCollect(paramas);
    }

    // isFollowing 为当前关注状态：已关注则取消关注，否则关注
    public Observable<FZResponse> updateFollow(boolean isFollowing, String uid) {
        // The current state is inverted: isFollowing true passes false to unfollow, false passes
        // true to follow.
        return setFansFollowed(!isFollowing, uid);
    }

    private FZCommentParamas paramas(String columnId, String commentId) {
        FZCommentParamas paramas = new FZCommentParamas();
        paramas.objectId = columnId;
        paramas.commentId = commentId;
        return paramas;
    }
}
