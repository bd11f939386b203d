/*
 * Bean for a section title with its icon, the wrapper it heads, and split and more flags.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZLearnTitleWrapper implements FZBean {
    public String title;
    public String icon;
    public FZLearnWrapper learnWrapper;
    public boolean hasSplit;
    public boolean hasMore;
}
