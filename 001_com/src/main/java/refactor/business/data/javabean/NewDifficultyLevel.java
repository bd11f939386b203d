/*
 * A bean of two public strings, key and value.
 */
package refactor.business.data.javabean;

import refactor.common.base.FZBean;

public class NewDifficultyLevel implements FZBean {
    public String key;
    public String value;
}
