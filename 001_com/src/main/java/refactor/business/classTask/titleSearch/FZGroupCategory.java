/*
 * Holds a parsed filter configuration as plain public fields with no behaviour: category entries,
 * sort options and choose groups. Each sort and choose entry carries a key, a name and a list of
 * name and value pairs.
 */
package refactor.business.classTask.titleSearch;

import java.util.List;

import refactor.common.base.FZBean;

public class FZGroupCategory implements FZBean {

    public List<CategoryBean> category;
    public List<SortBean> sort;
    public List<ChooseBean> choose;

    public static class ChooseBean implements FZBean {
        public String key;
        public String name;
        public int position;
        public String checked;
        public List<ListBeanX> list;

        public static class ListBeanX implements FZBean {
            public String name;
            public String value;
            /**
             * Of the nested item types, only this one carries a selected flag; sort items hold
             * just a name and a value.
             */
            public boolean isSelected;
        }
    }

    public static class SortBean implements FZBean {

        public String key;
        public String name;
        public List<ListBean> list;

        public static class ListBean implements FZBean {
            public String name;
            public String value;
        }
    }

    public static class CategoryBean implements FZBean {

        public String id;
        public String title;
        public String type;
    }
}
