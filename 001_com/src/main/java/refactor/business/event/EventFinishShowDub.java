/*
 * Empty marker type that carries no fields; only its class is meaningful.
 */
package refactor.business.event;

public class EventFinishShowDub {
}
