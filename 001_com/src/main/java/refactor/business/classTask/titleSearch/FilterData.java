package refactor.business.classTask.titleSearch;

import java.util.List;

/**
 * One filter group of the title search (for example a category), sent to the server under key
 * with the value of its selected item.
 */
public class FilterData {
    private String name;
    private String key;
    private String checked;
    private boolean hide;
    private List<Item> list;

    public FilterData(String name, String key, String checked, List<Item> list) {
        this.name = name;
        this.key = key;
        this.checked = checked;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value checked when the filters were loaded.
     */
    public String getChecked() {
        return checked;
    }

    /**
     * Whether the group's items start collapsed.
     */
    public boolean isHide() {
        return hide;
    }

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String name;
        private String value;
        private boolean selected;

        public Item(String name, String value, boolean selected) {
            this.name = name;
            this.value = value;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
