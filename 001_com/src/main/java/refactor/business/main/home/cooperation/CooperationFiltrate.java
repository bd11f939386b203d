/*
 * Holds one filter group: the request key its choice is stored under, a display name, and the
 * selectable Items, each with a value, a label and a checked flag. CooperationActivity builds the
 * groups from tag responses, and CooperationFiltrateVH draws them and flips the checked flags as
 * the user picks.
 */
package refactor.business.main.home.cooperation;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CooperationFiltrate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Item> items;
    private String key;
    private String name;

    /**
     * checked is the only mutable field; the row holder sets it so that exactly one item per group
     * is checked.
     */
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean checked;
        private String name;
        private String value;

        public Item(String value, String name, boolean checked) {
            this.value = value;
            this.name = name;
            this.checked = checked;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public CooperationFiltrate(List<Item> items, String name, String key) {
        this.items = items;
        this.name = name;
        this.key = key;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }
}
