/*
 * Declares an empty class with no fields or methods of its own.
 */
package refactor.business.learn.model;

public class FZEventCollationBuy {
}
