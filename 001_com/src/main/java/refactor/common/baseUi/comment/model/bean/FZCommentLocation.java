/*
 * Holds the comment_id and rank_row returned by a comment location request.
 */
package refactor.common.baseUi.comment.model.bean;

import refactor.common.base.FZBean;

public class FZCommentLocation implements FZBean {
    public String comment_id;
    public int rank_row;
}
