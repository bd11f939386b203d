/*
 * Mutable record for one selectable item in the sign calendar: an id, cover, title and unit set by
 * the constructors, plus optional album id and title, a publish id and three boolean flags. The
 * constructors differ only in how many flags they fill, and any field a constructor skips stays
 * null or false until a setter runs. Select mode and selection are separate flags, so an item can
 * sit in a list that is in select mode without itself being chosen.
 */
package refactor.business.sign.calendar.data;

import com.fz.module.syncpractice.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class SignCalendarEntity implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String cover;
    private String title;
    private String unit;// 单位
    private boolean isSelectMode;
    /**
     * publishId is public, so callers can bypass getPublishId and setPublishId; both paths read
     * and write the same field.
     */
    public String publishId;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    private String albumId;
    private String albumTitle;

    /**
     * Leaves isSelectMode, includeTest and isSelected false, and the album and publish fields
     * null.
     */
    public SignCalendarEntity(String id, String cover, String title, String unit) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.unit = unit;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public boolean isIncludeTest() {
        return includeTest;
    }

    public void setIncludeTest(boolean includeTest) {
        this.includeTest = includeTest;
    }

    private boolean includeTest;


    private boolean isSelected;

    /**
     * Sets select mode only; includeTest and isSelected stay false.
     */
    public SignCalendarEntity(String id, String cover, String title, String unit, boolean isSelectMode) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.unit = unit;
        this.isSelectMode = isSelectMode;
    }

    /**
     * The flags come in the order select mode, then include test; swapping the two booleans at a
     * call site still compiles but sets the wrong flags.
     */
    public SignCalendarEntity(String id, String cover, String title, String unit, boolean isSelectMode,boolean includeTest) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.unit = unit;
        this.includeTest = includeTest;
        this.isSelectMode = isSelectMode;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
