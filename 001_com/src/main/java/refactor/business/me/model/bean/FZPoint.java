/*
 * Holds a single enabled flag, which is false until set.
 */
package refactor.business.me.model.bean;

public class FZPoint {
    public boolean enabled;
}
