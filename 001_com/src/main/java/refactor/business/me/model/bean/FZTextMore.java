/*
 * Holds a single display text line with a fixed default value.
 */
package refactor.business.me.model.bean;

public class FZTextMore {

    public String moreText  = "期待更多配音会员特权...";

}
