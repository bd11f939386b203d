/*
 * Holds a selectable level with a title and subtitle, both fixed at construction, and a selection
 * flag that starts false and is its only mutable field.
 */
package refactor.testReady.data;

public class SelectLevelEntity {

    private boolean selected = false;
    private String title;
    private String subtitle;

    public SelectLevelEntity(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
