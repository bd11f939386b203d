/*
 * Course inside a course package; it extends the home Course item with its album id, the album
 * purchase flag, a sort order and playback markers.
 */
package refactor.business.main.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 课程包下课程
 */

public class FZCourse extends FZHomeWrapper.Course {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String album_id;                 //来自哪一个课程包id
    public int album_isbuy;                 //是否购买课程包
    public String knowledge_points_desc;
    public int album_sort; //排序相关

    public int level;
    public boolean isLastView;//是否是上次观看

    public boolean isCurrPlaying = false;//当前是否是选中的课程

    public boolean isAlbumIsBuy()
    {
        // Only the value 1 counts as bought; 0 and any other code mean not bought.
        return 1 == album_isbuy ;
    }

    /**
     * Returns the raw knowledge_points_desc, which stays null when the server does not send it.
     */
    public String getKnowledgePointDesc() {
        return knowledge_points_desc;
    }
}
