package refactor.business.circle.rank.bean;

/**
 * Time range of the circle rank; key is the time_type sent with the request (1 day, 2 week, as in
 * the other rank lists), name is the menu label.
 */
public enum FZRankDateType {
    DAY(1, "日榜"),
    WEEK(2, "周榜");

    public final int key;
    public final String name;

    FZRankDateType(int key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
