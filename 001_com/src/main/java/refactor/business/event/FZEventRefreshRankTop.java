/*
 * Wraps a single int rank taken unchanged from the constructor argument.
 */
package refactor.business.event;

public class FZEventRefreshRankTop {
    public int rank;
    public FZEventRefreshRankTop(int rank) {
        this.rank = rank;
    }
}
