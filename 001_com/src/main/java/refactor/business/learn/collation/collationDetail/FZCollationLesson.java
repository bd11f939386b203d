package refactor.business.learn.collation.collationDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * One lesson of a click-read book's catalogue: its unit, title, first page and the ids of its pages.
 */
public class FZCollationLesson implements FZBean, Serializable {

    public String lesson_id;
    public String unit;
    public String title;
    public int page;
    /**
     * True for the first lesson of a unit, whose unit title is shown above it.
     */
    public boolean isShowUnit;
    public boolean isFree;
    public boolean isLock;
    public boolean isSel;
    public List<String> pageIds = new ArrayList<>();

    public boolean containsPage(String pageId) {
        return pageIds.contains(pageId);
    }

    /**
     * The id of the lesson's first page, or "" when the catalogue lists no page for it.
     */
    public String getFristPageId() {
        return pageIds.isEmpty() ? "" : pageIds.get(0);
    }
}
