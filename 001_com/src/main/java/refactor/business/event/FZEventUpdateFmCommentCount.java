/*
 * Pairs an int fm id with a comment count; the constructor takes the id first.
 */
package refactor.business.event;

public class FZEventUpdateFmCommentCount {
    public int commentCount;
    public int fmId;

    public FZEventUpdateFmCommentCount(int fmId, int commentCount) {
        this.fmId = fmId;
        this.commentCount = commentCount;
    }
}
