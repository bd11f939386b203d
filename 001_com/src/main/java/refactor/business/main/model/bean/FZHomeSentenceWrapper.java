/*
 * Pairs a home wrapper with a flag for showing the subtitle.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeSentenceWrapper implements FZBean {
    public FZHomeWrapper homeWrapper;
    public boolean isShowSubtitle;
}
