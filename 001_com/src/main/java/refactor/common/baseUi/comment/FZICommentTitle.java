/*
 * Contract for a header row whose only data is its title text.
 */
package refactor.common.baseUi.comment;

import refactor.common.base.FZBean;

public interface FZICommentTitle extends FZBean {
    String getTitle();
}
