/*
 * Plain mutable holder for a name, a description, a position and a size, with no behavior of its
 * own.
 */
package refactor.business.classTask.selectWord;

import com.meituan.robust.ChangeQuickRedirect;

public class PublishShow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;
    private String description;
    private int position;
    private int size;

    /**
     * Sets all four values; any of them can be replaced later through the setters, and no range is
     * checked, so position and size accept any int.
     */
    public PublishShow(String name, String description, int position, int size) {
        this.name = name;
        this.description = description;
        this.position = position;
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getSize() {
        return size;
    }

    public int getPosition() {
        return position;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
