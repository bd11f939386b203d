/*
 * Empty event type with no fields; an instance carries no data beyond its class.
 */
package refactor.business.schoolClass.event;

public class FZEventChangeJoinClass {
}
