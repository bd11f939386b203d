/*
 * Network form of a category; AlbumListCategoryEntity.from reads its two public fields.
 */
package refactor.business.learningCourses.albumList;

public class AlbumListCategoryNetEntity {

    public String name;
    public String id;
}
