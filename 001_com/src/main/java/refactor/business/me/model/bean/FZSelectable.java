package refactor.business.me.model.bean;

/**
 * An item of a list where rows can be checked.
 */
public class FZSelectable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
