/*
 * Bean describing one album tab: its id and seriesId reach an AlbumListItemPresenter, and its name
 * becomes the tab title.
 */
package refactor.business.main.album;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class AlbumListCategory implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String name;
    /**
     * Passed to fetchSeriesDetail as the series, alongside id as the category.
     */
    private String seriesId;

    public AlbumListCategory(String id, String name, String seriesId) {
        this.id = id;
        this.name = name;
        this.seriesId = seriesId;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSeriesId() {
        return this.seriesId;
    }
}
