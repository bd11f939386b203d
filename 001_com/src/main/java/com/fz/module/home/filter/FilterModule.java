/*
 * Data holders for the module filter: FilterModule carries an index and three lists of modules,
 * Module describes one module cell, and SaveModule holds just a module code and a level code. Most
 * Module fields have no setters; only title and iconResId can be changed, and the level group uses
 * them to put resource titles and icons on its cells.
 */
package com.fz.module.home.filter;

import java.util.List;

public class FilterModule {
    private int index;
    private List<Module> primaryModules;
    private List<Module> selectedModules;
    private List<Module> moduleList;

    public int getIndex() {
        return index;
    }

    public List<Module> getPrimaryModules() {
        return primaryModules;
    }

    public List<Module> getSelectedModules() {
        return selectedModules;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public static class SaveModule {
        private String moduleCode;
        private String levelCode;

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }
    }

    public static class Module {
        private String moduleCode;
        private String levelCode;
        private String title;
        private String iconUrl;
        private String levels;
        private int iconResId;
        private int dragFlag;

        public String getModuleCode() {
            return moduleCode;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public boolean isDraggable() {
            // Only a flag of exactly 1 means draggable; any other value, including the default 0,
            // keeps the module fixed.
            return dragFlag == 1;
        }

        public boolean matchesLevel(int level) {
            // True when the decimal text of level appears anywhere in levels, so levels "1,3"
            // matches 1 and 3 but not 2; null levels never match.
            return levels != null && levels.contains("" + level);
        }

        public String getKey() {
            // Joins both codes with an underscore; a null part becomes the text null, so code A
            // with no level gives "A_null".
            return moduleCode + "_" + levelCode;
        }
    }
}
