/*
 * Holds the serializable data tree for one collation book: a book holds catalogue entries and
 * pages, and each page holds tracks. Each track pairs text and a region, given by left, top, right
 * and bottom bounds, with an audio span. Pages and tracks pick their media by checking whether a
 * local file exists at the path stored in their name field and otherwise use the remote URL. Track
 * audio times are stored in seconds and converted to integer milliseconds.
 */
package refactor.business.learn.collation.collationDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZCollationData implements FZBean {

    public BookBean book;

    public static class BookBean implements FZBean, Serializable {

        public String book_id;
        public String update_time;
        public String name;
        public String dif_volume;
        public List<CatalogueBean> catalogue;
        public List<PageBean> page;

        public static class CatalogueBean implements FZBean, Serializable {

            public String catalogue_id;
            public String unit;
            public String unit_id;
            public String page;
            public String title;
            public String duration;
            public String clickread;
            public String mp3name;
            public String mp3url;
            public String page_id;
        }

        public static class PageBean implements FZBean, Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String catalogue_id;
            public String page_id;
            public String page_url;
            public String page_name;
            public List<TrackBean> track;

            // 本地图片存在时优先使用本地路径
            public String getPagePic() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33066,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // page_name is used as a file path, and an existing file there wins over page_url.
                // new File throws NullPointerException on a null path, so page_name must be
                // non-null.
                if (new File(page_name).exists()) {
                    return page_name;
                }
                return page_url;
            }


            public static class TrackBean implements FZBean, Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String track_id;
                public String track_genre;
                public String track_txt;
                public String page_id;
                public String catalogue_id;
                public float track_auend;
                public float track_austart;
                public double track_left;
                public double track_top;
                public double track_right;
                public double track_bottom;
                public String track_sort;
                public String mp3name;
                public String mp3url;

                // 秒转毫秒，并提前100毫秒开始
                public int getAudioStart() {
                    // The cast truncates after scaling. For example, 2.5 s gives 2500 - 100 = 2400
                    // ms, and 1.2345 s gives 1234 - 100 = 1134 ms. Any start below 0.1 s gives a
                    // negative value.
                    return (int) (track_austart * 1000) - 100;
                }

                public int getAudioEnd() {
                    // This truncates to whole milliseconds without the 100 ms offset, so 3.0 s
                    // becomes 3000 ms.
                    return (int) (track_auend * 1000);
                }

                // 本地音频存在时优先使用本地路径
                public String getAudioUrl() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33067,
                            new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    // This follows the same rule as the page image: a non-null mp3name is
                    // required, and an existing file at that path wins over mp3url.
                    if (new File(mp3name).exists()) {
                        return mp3name;
                    }
                    return mp3url;
                }

            }
        }

    }
}
