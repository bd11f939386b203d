package refactor.business.classTask.selectWord;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * The words of one textbook unit; the unit's row can be expanded to show them.
 */
public class TextbookWord implements FZBean {
    private String unit;
    private List<String> words;
    private transient boolean isExpand;

    public String getUnit() {
        return unit;
    }

    public List<String> getWords() {
        return words;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
