/*
 * Wraps one MiniData reference, set by the constructor and kept in a public field.
 */
package refactor.business.event;

import refactor.business.MiniData;
import refactor.common.base.FZBean;

public class FZEventShowMiniDialog implements FZBean {
    public MiniData miniData;
    public FZEventShowMiniDialog(MiniData miniData) {
        this.miniData = miniData;
    }
}
