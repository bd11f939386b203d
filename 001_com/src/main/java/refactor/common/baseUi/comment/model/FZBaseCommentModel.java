package refactor.common.baseUi.comment.model;

import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Data source for comment screens; the non-abstract requests return null unless a subclass
 * overrides them, so callers must handle null.
 */
public abstract class FZBaseCommentModel<D extends FZIComment> extends FZBaseModel {
    public abstract Observable<FZResponse<D>> getComment(FZCommentParamas paramas);

    /**
     * lastPos and pageSize page through the list; their meaning is set by each implementation.
     */
    public abstract Observable<FZResponse<List<D>>> getComments(FZCommentParamas paramas, int lastPos, int pageSize);

    public Observable<FZResponse<FZCollection>> getCollection(FZCommentParamas paramas) {
        return null;
    }

    public Observable<FZResponse> reportComment(FZCommentParamas paramas) {
        return null;
    }

    public abstract Observable<FZResponse<List<D>>> getReplies(FZCommentParamas paramas);

    public abstract Observable<FZResponse> deleteComment(FZCommentParamas paramas);

    public Observable<FZResponse<FZSubscribe>> getSubscribe(FZCommentParamas paramas) {
        return null;
    }

    public abstract Observable<FZResponse> praiseComment(FZCommentParamas paramas);

    public Observable<FZResponse> getCommentStatus(FZCommentParamas paramas){
        return null;
    }

}
