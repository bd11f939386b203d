/*
 * A group's title and module string, shown as a header row before its items.
 */
package refactor.business.me.model.bean;

public class FZMycenterTextTitle {
    public String title;
    public String module;

    public FZMycenterTextTitle(String title, String module) {
        this.title = title;
        this.module = module;

    }
}
