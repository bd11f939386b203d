package refactor.business.me.draftbox;

import refactor.business.me.baseMyDubList.DeleteItem;

/**
 * One row of the draft box: a dubbing started on a course (saved on this device, or on the cloud
 * with its file and md5), with how many sentences are done.
 */
public class DraftBox extends DeleteItem {
    private String courseId;
    private String cover;
    private String title;
    private boolean album;
    private boolean cooperation;
    private int finishCount;
    private int totalCount;
    private long updateTime;
    private boolean local;
    private boolean canUpload;
    private String file;
    private String md5;

    /**
     * A draft saved on this device.
     */
    public DraftBox(String courseId, String cover, String title, boolean album, boolean cooperation,
                    int finishCount, int totalCount, long updateTime, boolean local, boolean canUpload) {
        this.courseId = courseId;
        this.cover = cover;
        this.title = title;
        this.album = album;
        this.cooperation = cooperation;
        this.finishCount = finishCount;
        this.totalCount = totalCount;
        this.updateTime = updateTime;
        this.local = local;
        this.canUpload = canUpload;
    }

    /**
     * A draft saved on the cloud, opened from its file and md5.
     */
    public DraftBox(String courseId, String cover, String title, boolean album, boolean cooperation,
                    int finishCount, int totalCount, long updateTime, String file, String md5) {
        this(courseId, cover, title, album, cooperation, finishCount, totalCount, updateTime, false, false);
        this.file = file;
        this.md5 = md5;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAlbum() {
        return album;
    }

    public boolean isCooperation() {
        return cooperation;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isCanUpload() {
        return canUpload;
    }

    public String getFile() {
        return file;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isEditMode() {
        return isEditing();
    }
}
