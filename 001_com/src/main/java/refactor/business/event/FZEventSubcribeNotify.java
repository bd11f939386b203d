/*
 * Bundles three ints. The constructor takes them in the order id, type, count, so callers must
 * pass arguments in that sequence.
 */
package refactor.business.event;

public class FZEventSubcribeNotify {
    public int notifyId;
    public int notifyType;
    public int count;
    public FZEventSubcribeNotify(int notifyId, int notifyType, int count) {
        this.notifyType = notifyType;
        this.count = count;
        this.notifyId = notifyId;
    }
}
