/*
 * Home block that holds a titled list of mini videos, extends BaseExposeItem, and trims the list
 * when it is read.
 */
package refactor.business.main.home.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.list.MiniVideoListItem;

import java.util.List;

public class FZHomeMiniVideoWrapper extends OnItemExposeListener.BaseExposeItem {

    private List<MiniVideoListItem> items;
    private String title;

    public FZHomeMiniVideoWrapper(List<MiniVideoListItem> items, String title) {
        this.items = items;
        this.title = title;
    }

    // at most the first three items
    public List<MiniVideoListItem> getItems() {
        // Five items yield a subList view of the first three, backed by the stored list; shorter,
        // empty or null lists come back exactly as stored.
        return FZUtils.isNotEmpty(items) && items.size() >= 3 ? items.subList(0, 3) : items;
    }

    public String getTitle() {
        return title;
    }

}
