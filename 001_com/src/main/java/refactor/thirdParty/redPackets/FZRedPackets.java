/*
 * Data holder implementing FZBean with a single public text field.
 */
package refactor.thirdParty.redPackets;

import refactor.common.base.FZBean;

public class FZRedPackets implements FZBean {
    public String text;
}
