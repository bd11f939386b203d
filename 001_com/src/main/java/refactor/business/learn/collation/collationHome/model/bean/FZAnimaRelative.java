package refactor.business.learn.collation.collationHome.model.bean;

/**
 * Position and size of the click-read marker inside its RelativeLayout, as layout-param values in
 * px, for animating it from one sentence box to the next.
 */
public class FZAnimaRelative {
    private final int topMargin;
    private final int leftMargin;
    private final int width;
    private final int height;

    public FZAnimaRelative(int topMargin, int leftMargin, int width, int height) {
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
        this.width = width;
        this.height = height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
