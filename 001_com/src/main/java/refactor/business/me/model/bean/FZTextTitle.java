/*
 * Wraps one title string, which the constructor sets.
 */
package refactor.business.me.model.bean;

public class FZTextTitle {

    public String title;

    public FZTextTitle(String title) {
        this.title = title;
    }
}
