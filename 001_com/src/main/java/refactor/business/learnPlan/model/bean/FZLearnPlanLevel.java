/*
 * A fixed set of five proficiency levels, each with normal and selected icon resources, a numeric
 * level, a display name and a selection flag. The constants are shared single instances, so
 * selection and setter changes are seen everywhere the constant is used.
 */
package refactor.business.learnPlan.model.bean;

import refactor.common.base.FZBean;

/**
 * 程度
 */

public enum FZLearnPlanLevel implements FZBean {
    /**
     * Arguments are normal icon, selected icon, level code and display name; unlike the
     * identities, the two icons differ for each level.
     */
    LEVEL1(2131232006, 2131232005, 1, "入门"),
    LEVEL2(2131232011, 2131232010, 2, "初级"),
    LEVEL3(2131232003, 2131232002, 3, "中级"),
    LEVEL4(2131231998, 2131231997, 4, "高级"),
    LEVEL5(2131232014, 2131232013, 5, "专业");

    private int mIconResNorml;
    private int mIconResSelected;
    private int mLevel;
    private String mLevelName;
    private boolean mIsSelected;

    FZLearnPlanLevel(int iconResNorml, int iconResSelected, int level, String levelName) {
        this.mIconResNorml = iconResNorml;
        this.mIconResSelected = iconResSelected;
        this.mLevel = level;
        this.mLevelName = levelName;
    }

    public int getIconResNorml() {
        return mIconResNorml;
    }

    public void setIconResNorml(int iconResNorml) {
        this.mIconResNorml = iconResNorml;
    }

    public int getIconResSelected() {
        return mIconResSelected;
    }

    public void setIconResSelected(int iconResSelected) {
        this.mIconResSelected = iconResSelected;
    }

    public int getLevel() {
        // Codes run 1–5 in declaration order, so LEVEL4 returns 4 while its ordinal() is 3.
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public String getLevelName() {
        return mLevelName;
    }

    public void setLevelName(String levelName) {
        this.mLevelName = levelName;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }
}
