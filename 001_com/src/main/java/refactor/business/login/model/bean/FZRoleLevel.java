package refactor.business.login.model.bean;

/**
 * Level codes are strings "1" to "6" following declaration order, not the ordinal, which starts at
 * 0.
 */
public enum FZRoleLevel {
    A("1", "学龄前儿童"),
    B("2", "小学生"),
    C("3", "初中生"),
    D("4", "高中生"),
    E("5", "大学生"),
    F("6", "上班族");

    //级别
    private String level;
    // 标题
    private String mTitle;

    //是否被选中
    private boolean isChose;

    /**
     * Instantiates a new FZRoleLevel
     *
     * @param level the level
     * @param title the title
     */
    FZRoleLevel(String level, String title) {
        this.level = level;
        this.mTitle = title;
    }

    /**
     * Get level.
     *
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    public String getmTitle() {
        return mTitle;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
