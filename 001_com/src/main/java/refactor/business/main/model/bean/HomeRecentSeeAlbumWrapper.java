/*
 * Wraps the recent albums and their module title for one home row, together with an updateVisible
 * flag that the row's visibility handling sets and reads.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.business.main.recentSee.RecentSeeAlbum;

/**
 * 首页"最近在看"模块: 模块标题和其中的专辑
 */
public class HomeRecentSeeAlbumWrapper {

    private List<RecentSeeAlbum> recentSeeAlbums;
    private FZHomeModuleTitle moduleTitle;
    /**
     * Set when the row becomes visible, so the holder reports the exposure once on its next bind.
     */
    private boolean updateVisible;

    /**
     * Both arguments are stored as given, with no copy or null check.
     */
    public HomeRecentSeeAlbumWrapper(List<RecentSeeAlbum> recentSeeAlbums, FZHomeModuleTitle moduleTitle) {
        this.recentSeeAlbums = recentSeeAlbums;
        this.moduleTitle = moduleTitle;
    }

    public List<RecentSeeAlbum> getRecentSeeAlbums() {
        return recentSeeAlbums;
    }

    public FZHomeModuleTitle getModuleTitle() {
        return moduleTitle;
    }

    /**
     * Reads through moduleTitle with no check, so it throws if the wrapper was built with a null
     * title.
     */
    public String getTitleText() {
        return moduleTitle.title;
    }

    public boolean isUpdateVisible() {
        return updateVisible;
    }

    public void setUpdateVisible(boolean updateVisible) {
        this.updateVisible = updateVisible;
    }
}
