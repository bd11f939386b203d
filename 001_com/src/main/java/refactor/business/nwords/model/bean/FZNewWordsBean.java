/*
 * Public mutable fields for one word. reads and course_views start as the string "0", while the
 * other String fields start null.
 */
package refactor.business.nwords.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZNewWordsBean implements FZBean, Serializable {
    public String id;
    public int uploaded;
    public String word;
    public String usphonetic;
    public String meaning;
    public int is_grasp;
    public String reads = "0";
    public String score;
    public String course_views = "0";
}
