/*
 * Holds one selectable class name and a selection flag that starts false; the name is fixed at
 * construction, while the flag can be toggled.
 */
package refactor.testReady.data;

public class SelectClassEntity {
    private boolean selected = false;
    private String name;

    public SelectClassEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
