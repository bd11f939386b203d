package refactor.business.learningCourses.albumList.data;

/**
 * An album of the album list as the server sends it; AlbumListEntity.from keeps the fields the list
 * shows.
 */
public class AlbumListNetEntity {
    public String id;
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public String cover;
    public String coverUrl;
    public String viewCount;
    public String commentCount;
    public String likeCount;
    public boolean vip;
    public String extraText1;
    public String extraText2;
    public String extraText3;
    public String extraText4;
    public boolean extraFlag1;
    public boolean extraFlag2;
}
