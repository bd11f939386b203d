package refactor.business.login.model.bean;

/**
 * Each constant is built from colour, level name, right-hand text and star count, in that order;
 * star counts run 1 to 5 in declaration order.
 */
public enum FZChooseLevel {
    // 颜色   级别   级别右边文字   星数
    START("#6d7590", "入门", "参考水平：学龄前及小学生用户", 1),
    JUNIOR("#f6db7d", "初级", "参考水平：初中生及小学英语优异者", 2),
    INTERMEDIATE("#f9d380", "中级", "参考水平：高中生及初中英语优异者", 3),
    SENIOR("#ff947c", "高级", "参考水平：大学四六级用户", 4),
    MAJOR("#72d58e", "专业", "参考水平：英语专八及以上用户", 5);

    //颜色
    private String color;

    //级别
    private String level;

    //级别右边文字
    private String levelRight;

    //几颗星
    private int starNum;

    //是否被选中
    private boolean isChose;

    /**
     * Instantiates a new FZChooseLevel
     *
     * @param color     the color
     * @param level     the level
     * @param levelRight the level right
     * @param starNum   the star count
     */
    FZChooseLevel(String color, String level, String levelRight, int starNum) {
        this.color = color;
        this.level = level;
        this.levelRight = levelRight;
        this.starNum = starNum;
    }

    /**
     * Get color.
     *
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * Get level.
     *
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    public String getLevelRight() {
        return levelRight;
    }

    public int getStarNum() {
        return starNum;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
