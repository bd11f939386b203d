/*
 * Declares an empty class with no fields or methods.
 */
package refactor.business.homeGuide;

public class HomeGuideEvent {
}
