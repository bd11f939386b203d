/*
 * Exposes a course item's scheme, title, cover and description as strings.
 */
package refactor.business.data.javaimpl;

public interface StudyIndexCommonCourseItem {
    String scheme();
    String title();
    String cover();
    String description();
}
