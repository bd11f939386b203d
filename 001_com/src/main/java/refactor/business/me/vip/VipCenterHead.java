/*
 * Head-row data: whether its manage link shows and which URL it opens.
 */
package refactor.business.me.vip;

public class VipCenterHead {
    public boolean editable;
    public String url;

    public VipCenterHead(boolean editable, String url) {
        this.editable = editable;
        this.url = url;
    }
}
