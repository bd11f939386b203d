/*
 * Supplies a title string; FZCommentTitle returns the one given to its constructor.
 */
package refactor.common.baseUi.comment.model.bean;

import refactor.common.base.FZBean;

public interface FZICommentTitle extends FZBean {
    public String getTitle();
}
