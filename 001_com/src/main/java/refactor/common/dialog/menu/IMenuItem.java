/*
 * One menu row: a label plus an icon resource, 0 for none.
 */
package refactor.common.dialog.menu;

public interface IMenuItem {
    String getText();

    int getIconRes();
}
