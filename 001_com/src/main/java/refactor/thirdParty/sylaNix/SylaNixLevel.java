/*
 * A reading level offered in the pay chooser. It is built by change from an FZSylaNixInfo.Package,
 * which copies id, name, level number, book count, days text, price and old price. After that only
 * selected can change, through its setter.
 */
package refactor.thirdParty.sylaNix;

/**
 * One reading level offered in the pay chooser, made from a package of FZSylaNixInfo.
 */
public class SylaNixLevel {
    private String levelId;
    private String levelName;
    private int levelNum;
    private int bookNum;
    private String daysDesc;
    private float amount;
    private float oldAmount;
    /**
     * change does not set it, so each new level starts unselected.
     */
    private boolean selected;

    /**
     * Null for a package without a level, which the chooser skips.
     */
    public static SylaNixLevel change(FZSylaNixInfo.Package pack) {
        // A null package is treated like one without a level, and returns null as well.
        if (pack == null || pack.level_id == null) {
            return null;
        }
        SylaNixLevel level = new SylaNixLevel();
        level.levelId = pack.level_id;
        level.levelName = pack.level_name;
        level.levelNum = pack.level_num;
        level.bookNum = pack.book_num;
        level.daysDesc = pack.days_desc;
        level.amount = pack.amount;
        // oldAmount is copied as given, with no check against amount.
        level.oldAmount = pack.old_amount;
        return level;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getBookNum() {
        return bookNum;
    }

    public String getDaysDesc() {
        return daysDesc;
    }

    public float getAmount() {
        return amount;
    }

    public float getOldAmount() {
        return oldAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
