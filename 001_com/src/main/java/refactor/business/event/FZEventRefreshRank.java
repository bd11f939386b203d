/*
 * Holds a public int rank with no constructor, so it starts at 0.
 */
package refactor.business.event;

public class FZEventRefreshRank {
    public int rank;
}
