/*
 * An immutable video entry. The constructor takes thumb before url, the reverse of the field
 * order.
 */
package demo;

/**
 * 列表里的一个视频：标题、封面、地址
 */
public class VideoBean {

    private String title;
    private String url;
    private String thumb;

    public VideoBean(String title, String thumb, String url) {
        this.title = title;
        this.url = url;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
