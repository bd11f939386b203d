package refactor.business.group.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * A group category with its tags, as listed by the server.
 */
public class FZGroupType implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String path_img;
    public List<FZGroupTag> tag;

    /**
     * The first selected tag of this category, or null when none is selected.
     */
    public FZGroupTag getSelectTag() {
        if (tag != null) {
            for (FZGroupTag item : tag) {
                if (item.isSelect) {
                    return item;
                }
            }
        }
        return null;
    }
}
