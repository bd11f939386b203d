/*
 * Holds the text of a heading row in the comment list; the presenter rewrites the public title in
 * place when the comment count changes.
 */
package refactor.business.specialColumn.model.bean;

import refactor.common.baseUi.comment.FZICommentTitle;

public class FZCommentTitle implements FZICommentTitle {
    public String title;

    public FZCommentTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
