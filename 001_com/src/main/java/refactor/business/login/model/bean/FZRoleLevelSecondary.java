package refactor.business.login.model.bean;

/**
 * DEFAULT has code "0" and an empty title, so the grades keep codes equal to their grade number.
 */
public enum FZRoleLevelSecondary {
    // 默认
    DEFAULT("0", ""),
    // 年级
    A("1", "一年级"),
    B("2", "二年级"),
    C("3", "三年级"),
    D("4", "四年级"),
    E("5", "五年级"),
    F("6", "六年级"),
    G("7", "七年级"),
    H("8", "八年级"),
    /**
     * The trailing comma before the semicolon is legal Java and adds no constant.
     */
    R("9", "九年级"),;

    //级别
    private String level;
    // 标题
    private String mTitle;

    //是否被选中
    private boolean isChose;

    /**
     * Instantiates a new FZRoleLevelSecondary
     *
     * @param level the level
     * @param title the title
     */
    FZRoleLevelSecondary(String level, String title) {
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
