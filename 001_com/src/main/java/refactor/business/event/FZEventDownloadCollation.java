/*
 * Describes a download identified by downloadKey, together with playback flags. The two
 * constructors differ only in whether keepRecord is set. Both leave status at 0 and fromCache at
 * false, so isDownloadDone returns false until status is assigned 1.
 */
package refactor.business.event;

import com.meituan.robust.ChangeQuickRedirect;

public class FZEventDownloadCollation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean autoPlay;
    public boolean keepRecord;
    public String downloadKey;
    // 1：下载完成
    public int status;
    public boolean fromCache;

    public FZEventDownloadCollation(String downloadKey, boolean autoPlay) {
        this.downloadKey = downloadKey;
        this.autoPlay = autoPlay;
    }

    public FZEventDownloadCollation(String downloadKey, boolean autoPlay, boolean keepRecord) {
        this.downloadKey = downloadKey;
        this.autoPlay = autoPlay;
        this.keepRecord = keepRecord;
    }

    public boolean isDownloadDone() {
        return status == 1;
    }
}
