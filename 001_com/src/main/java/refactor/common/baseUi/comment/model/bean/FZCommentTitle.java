/*
 * Supplies the title passed to its constructor as a comment title bean.
 */
package refactor.common.baseUi.comment.model.bean;

public class FZCommentTitle implements FZICommentTitle {
    public String title ;

    public FZCommentTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
