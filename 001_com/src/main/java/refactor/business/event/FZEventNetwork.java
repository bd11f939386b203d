/*
 * Holds one public connectivity flag, false until a caller sets it.
 */
package refactor.business.event;

public class FZEventNetwork {
    public boolean connected;
}
