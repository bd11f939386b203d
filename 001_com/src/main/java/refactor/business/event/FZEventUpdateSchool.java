/*
 * Marker class with no fields or behaviour.
 */
package refactor.business.event;

public class FZEventUpdateSchool {
}
