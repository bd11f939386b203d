package refactor.common.data;

/**
 * One item of a row of gradient text tabs: its title, whether it is the selected one, and the
 * type that tells the items apart.
 */
public class CommonGradientTextViewData {
    private String title;
    private boolean selected;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
