/*
 * Models one book in the user's collation list: its book fields (id, name, picture, zip URL, local
 * path, type) plus mutable download and selection flags that the list screen sets and reads. getId
 * returns book_info instead of id when book_type equals TYPE_REN_JIAO_BOOK.
 */
package refactor.business.learn.collation.myCollation;

import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZMyCollation implements FZBean, Serializable {
    public static final int TYPE_REN_JIAO_BOOK = 1;
    public static final int TYPE_BOOK = 0;
    public String id;
    public String name;
    public String pic;
    public String zip;
    public long update_time;
    public String localPath;
    public int book_type;
    public String book_info;

    public boolean isShowProgress;//是否显示下载进度条
    public int progress;//下载进度
    public boolean isPause;//是否暂停下载
    public boolean isDownloading;//是否在下载
    public boolean isSelected;//是否被选中
    public int downloadId;
    public boolean isCanSelect;

    public static boolean isZipExists(String localPath) {
        return new File(localPath).exists();
    }

    public String getId() {
        return isRenJiao() ? book_info : id;
    }

    public String getZipUrl() {
        return zip;
    }

    public boolean isDownloaded() {
        // A null or empty path counts as not downloaded, without touching the file system.
        if (FZUtils.isNullOrEmpty(localPath)) {
            return false;
        }
        return new File(localPath).exists();
    }

    public boolean isRenJiao() {
        return book_type == TYPE_REN_JIAO_BOOK;
    }
}
