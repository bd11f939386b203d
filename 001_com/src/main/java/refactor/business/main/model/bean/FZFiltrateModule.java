/*
 * Holds module lists split into all, in-use and other groups, plus a current level; each Module
 * can build a combined key, report whether it is editable and test its level string, while
 * SaveModule carries only a module and id pair.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFiltrateModule implements FZBean {

    public List<Module> all_modules;
    public List<Module> use_modules;
    public List<Module> other_modules;
    public int current_level;

    public static class Module implements FZBean {
        public String module;
        public String id;
        public String title;
        public String dif_level;
        public String icon;

        public int iconId;
        private int is_edit;

        /**
         * Joins module and id with an underscore, so module "course" with id "12" gives
         * "course_12".
         */
        public String getKey(){
            return module + "_" + id;
        }

        /**
         * Only the value 1 counts as editable; any other value, including the default 0, does not.
         */
        public boolean isCanEdit(){
            return is_edit == 1;
        }

        /**
         * A null dif_level matches no level; otherwise this is a substring test on the decimal
         * text of level, so level 3 against "1,3" is true.
         */
        public boolean isContainLevel(int level) {
            if (dif_level == null)
                return false;
            return dif_level.contains(level + "");
        }
    }

    public static class SaveModule implements FZBean{
        public String module;
        public String id;
    }
}
