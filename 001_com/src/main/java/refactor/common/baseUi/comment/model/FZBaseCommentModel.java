/*
 * Declares the network operations of a comment screen as RxJava Observables of FZResponse, typed
 * by the comment bean D. Subclasses must supply adding, paging, hot comments, deleting and liking,
 * while collect, subscribe, report and status calls are optional hooks.
 */
package refactor.common.baseUi.comment.model;

import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.service.net.FZResponse;

import rx.Observable;

public abstract class FZBaseCommentModel<D extends FZIComment> extends FZBaseModel {
    /**
     * Adds a comment, or a reply when paramas.commentId is set.
     */
    public abstract Observable<FZResponse<D>> addComment(FZCommentParamas paramas);

    /**
     * lastPos and pageSize are passed through to the subclass for paging; each emission carries
     * one page of comments.
     */
    public abstract Observable<FZResponse<List<D>>> getComments(FZCommentParamas paramas, int lastPos, int pageSize);

    public abstract Observable<FZResponse<List<D>>> getHotComments(FZCommentParamas paramas);

    /**
     * Returns null unless a subclass overrides it, as do the other non-abstract methods here, so
     * callers must check for null before subscribing.
     */
    public Observable<FZResponse<FZCollection>> collect(FZCommentParamas paramas) {
        return null;
    }

    public Observable<FZResponse> cancelCollect(FZCommentParamas paramas) {
        return null;
    }

    public Observable<FZResponse> reportComment(FZCommentParamas paramas) {
        return null;
    }

    public abstract Observable<FZResponse> deleteComment(FZCommentParamas paramas);

    public Observable<FZResponse<FZSubscribe>> addSubscribe(FZCommentParamas paramas) {
        return null;
    }

    public Observable<FZResponse> cancelSubscribe(FZCommentParamas paramas) {
        return null;
    }

    public abstract Observable<FZResponse> likeComment(FZCommentParamas paramas);

    public Observable<FZResponse> getCommentStatus(FZCommentParamas paramas){
        return null;
    }

}
