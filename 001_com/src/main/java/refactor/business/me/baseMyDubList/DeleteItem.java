/*
 * Holds the two per-item flags the dubbing list uses for deletion: whether the list is in edit
 * mode and whether this item is selected. Both start false and change only through their setters.
 */
package refactor.business.me.baseMyDubList;

import com.meituan.robust.ChangeQuickRedirect;

public class DeleteItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean editing;
    private boolean selected;

    public boolean isEditing() {
        return this.editing;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
