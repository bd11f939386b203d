/*
 * Describes a nature category with an id, a title and child entries. Each ChildBean has its own
 * title, id, parent id and a type that defaults to NATURE_NORMAL_TYPE (0), with NATURE_CHOSEN_TYPE
 * (1) as the other defined value.
 */
package refactor.business.dub.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZNature implements FZBean, Serializable {
    public static final int NATURE_CHOSEN_TYPE = 1;
    public static final int NATURE_NORMAL_TYPE = 0;

    public String id;
    public String nature_title;
    private String pid;
    public List<ChildBean> child;

    public static class ChildBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String nature_title;
        public String id;
        public String pid;
        /**
         * The only constructor replaces this default with its type argument.
         */
        public int type = FZNature.NATURE_NORMAL_TYPE;

        /**
         * Sets title, id and type; pid is left null.
         */
        public ChildBean(String title, String nature_id, int type) {
            this.nature_title = title;
            this.id = nature_id;
            this.type = type;
        }

        /**
         * Returns the fixed string "nature_id" for every instance, whatever its fields hold.
         */
        public String getKey() {
            return "nature_id";
        }

    }
}
