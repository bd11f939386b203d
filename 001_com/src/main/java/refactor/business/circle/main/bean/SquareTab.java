/*
 * Lists the three square tabs, each with its display title.
 */
package refactor.business.circle.main.bean;

public enum SquareTab {
    SHOW("作品"),
    GROUP("小组"),
    CLASS("班级");

    SquareTab(String title) {
        this.title = title;
    }


    public String title;
}
