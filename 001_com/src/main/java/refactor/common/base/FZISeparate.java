/*
 * Bean contract for switching a top line and a bottom line on or off.
 */
package refactor.common.base;

public interface FZISeparate extends FZBean {
    boolean isShowTopLine();

    void setShowTopLine(boolean showTopLine);

    boolean isShowBottomLine();

    void setShowBottomLine(boolean showBottomLine);
}
