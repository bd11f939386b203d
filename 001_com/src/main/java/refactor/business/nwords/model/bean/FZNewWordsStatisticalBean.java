/*
 * Holds word-study statistics as strings and turns them into review-state flags and display texts.
 * Each computed method first asks the Robust PatchProxy hook and returns its result when
 * isSupported. Otherwise it reads reviews_type, no_learnings, day_adds or reviews directly.
 * reviews_type drives isReviewSetting, isHevReviewWords, isReviewComplete, getType and
 * getReviewWords, with "1", "2" and "3" each mapped to one state.
 */
package refactor.business.nwords.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;
import refactor.common.utils.FZUtils;

public class FZNewWordsStatisticalBean implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String reviews;
    public String grasps;
    public String week_grasps;
    public String total;
    public String day_adds;
    public String week_adds;
    public String no_learnings;
    /**
     * getType parses this with Integer.parseInt, so a non-empty, non-numeric value makes getType
     * throw NumberFormatException.
     */
    public String reviews_type;
    public String learnings;

    public boolean isReviewSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42682, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only for the exact string "1". Since "1".equals(null) is false, a null type returns
        // false.
        if (!FZUtils.isStringEmpty(getReviewType()) && "1".equals(getReviewType())) {
            return true;
        }
        return false;
    }

    public boolean isHevReviewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42683, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same test as isReviewSetting but for "2". Because the three flags compare against
        // different strings, at most one of them is true for a given reviews_type.
        if (!FZUtils.isStringEmpty(getReviewType()) && "2".equals(getReviewType())) {
            return true;
        }
        return false;
    }

    public boolean isReviewComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42684, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!FZUtils.isStringEmpty(getReviewType()) && "3".equals(getReviewType())) {
            return true;
        }
        return false;
    }

    public String getReviewType() {
        return reviews_type;
    }

    /**
     * True only when no_learnings parses to a positive int. For example, "3" gives true, while "0"
     * or "-1" give false. A non-empty, non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public boolean isHaveNewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42681, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (FZUtils.isStringEmpty(no_learnings) || Integer.parseInt(no_learnings) <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: no_learnings "5" with day_adds "3" returns "今日配音生词3", and day_adds "0" or "-2"
     * returns "今日配音生词0". With no_learnings "0" it returns "没有待学新词了~". If no_learnings is positive
     * but day_adds is empty, control falls through to that same final text.
     */
    public String getNewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42680, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!FZUtils.isStringEmpty(no_learnings)) {
            if (Integer.parseInt(no_learnings) <= 0) {
                return "没有待学新词了~";
            } else if (!FZUtils.isStringEmpty(day_adds)) {
                if (Integer.parseInt(day_adds) > 0) {
                    return "今日配音生词" + day_adds;
                } else {
                    return "今日配音生词0";
                }
            }
        }
        return "没有待学新词了~";
    }

    /**
     * Returns the parsed reviews_type, so "2" gives 2. It returns 4 when the type is empty, the
     * same int that "4" parses to, so callers cannot tell those two cases apart.
     */
    public int getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42685, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (!FZUtils.isStringEmpty(getReviewType())) {
            return Integer.parseInt(getReviewType());
        } else {
            return 4;
        }
    }

    /**
     * "1" gives an empty string, and "2" gives "今日待复习" followed by reviews (for example, reviews
     * "7" gives "今日待复习7"). "3" gives "今日复习已完成~". "4", any other value or an empty type give
     * "今日不需要复习哦~".
     */
    public String getReviewWords() {
        int i;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42686, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!FZUtils.isStringEmpty(this.reviews_type)) {
            String str = this.reviews_type;
            // The hashCode of a one-character string is its char code, so 49 to 52 select "1" to
            // "4". The equals check then confirms the match and sets i to 0 through 3, or to -1 on
            // a mismatch.
            switch (str.hashCode()) {
                case 49:
                    if (str.equals("1")) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case 50:
                    if (str.equals("2")) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case 51:
                    if (str.equals("3")) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case 52:
                    if (str.equals("4")) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            if (i == 0) {
                return "";
            }
            if (i == 1) {
                // reviews is concatenated as is, so a null reviews produces the prefix followed by
                // "null".
                return "今日待复习" + reviews;
            } else if (i == 2) {
                return "今日复习已完成~";
            }
        }
        return "今日不需要复习哦~";
    }
}
