package refactor.common.translate;

import refactor.common.base.FZBean;

/**
 * A dictionary entry of one word.
 */
public class FZMyTranslateBean implements FZBean {
    public String word;
    public String usphonetic;
    public String ukphonetic;
    public String meaning;
}
