/*
 * Carries one raw Class reference, stored as given and possibly null.
 */
package refactor.business.event;

public class FZEventFinish {
    public Class targetClass;

    public FZEventFinish(Class aClass) {
        targetClass = aClass;
    }
}
