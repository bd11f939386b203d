/*
 * Holds a title string, set at construction, for a comment-list header row.
 */
package refactor.common.baseUi.comment;

public class FZCommentTitleBase implements FZICommentTitle {
    String title;

    public FZCommentTitleBase(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
