/*
 * Read-only string accessors for an item's id, type, prices, title, cover and description.
 */
package refactor.business.learningCourses.main;

public interface Gallery {
    String getId();

    String getType();

    String getPrice();

    String getOriginPrice();

    String getTitle();

    String getCover();

    String getDescription();
}
