package refactor.business.event;

/**
 * Carries one int rank, set by the constructor and publicly mutable.
 */
public class FZEventRefreshMyRank {
    public int rank;
    public FZEventRefreshMyRank(int rank) {
        this.rank = rank;
    }
}
