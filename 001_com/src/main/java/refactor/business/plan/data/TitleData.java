/*
 * A plain mutable holder for a title row. Every field but title starts at its Java default, so the
 * action, icon and padding are off or zero until a caller sets them.
 */
package refactor.business.plan.data;

/**
 * 计划列表中的标题行; actionStyle 为点击标题时交给监听的值
 */
public class TitleData {
    public static final String ADD_PLAN = "add_plan";
    public static final String ACTION_ADD_PLAN = ADD_PLAN;
    public static final int STYLE_ADD_PLAN = 1;

    public String title;
    public String actionStyle;
    public int titleStyle;
    public boolean showAction;
    public int iconRes;
    public boolean iconBesideTitle;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public TitleData(String title) {
        this.title = title;
    }
}
