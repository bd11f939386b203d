/*
 * An empty class: an instance carries no data, only its type.
 */
package refactor.business.commentDetail;

public class EventRefreshComment {
}
