/*
 * Event holding one public boolean, identity, set once by its constructor.
 */
package refactor.business.schoolClass.event;

public class FZEventIdentity {

    public boolean identity;

    public FZEventIdentity(boolean identity) {
        this.identity = identity;
    }
}
