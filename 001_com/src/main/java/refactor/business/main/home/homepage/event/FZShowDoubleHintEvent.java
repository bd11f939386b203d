/*
 * Empty class with no fields or methods; instances carry no data.
 */
package refactor.business.main.home.homepage.event;

public class FZShowDoubleHintEvent {
}
