/*
 * Holds one group for ExpandableAdapter: header title and subtitle, whether its children are
 * shown, the children list, and whether the header's action link appears. Only the expanded flag
 * and the public subtitle can change after construction; the children list is kept by reference,
 * so edits through getChildren() reach the adapter directly.
 */
package refactor.business.me.collection.view;

import java.util.ArrayList;

public class ExpandableGroupEntity<D> {
    private String              title;
    public String               subtitle;
    private boolean             expanded;
    private ArrayList<D>        children;
    private boolean             showAction;

    public ExpandableGroupEntity(String title, String subtitle, boolean expanded,
            ArrayList<D> children, boolean showAction) {
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.children = children;
        this.showAction = showAction;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isShowAction() {
        return showAction;
    }

    public ArrayList<D> getChildren() {
        return children;
    }
}
