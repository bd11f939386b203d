package refactor.business.word.model.bean;

import refactor.common.base.FZBean;

/**
 * A word of the user's word list: the word, its US phonetic and meaning. isSelected is the row's
 * open state in the list, not sent by the server.
 */
public class FZWordInfo implements FZBean {
    public String word;
    public String usphonetic;
    public String meaning;
    public transient boolean isSelected;
}
