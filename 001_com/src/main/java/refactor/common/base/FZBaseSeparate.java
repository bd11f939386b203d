/*
 * Holds two separator flags for an item: by default the bottom line shows and the top line does
 * not, and each setter changes one flag on its own.
 */
package refactor.common.base;

public class FZBaseSeparate implements FZISeparate {

    boolean mShowBottomLine = true;
    boolean mShowTopLine = false;

    @Override
    public boolean isShowBottomLine() {
        return mShowBottomLine;
    }

    @Override
    public boolean isShowTopLine() {
        return mShowTopLine;
    }

    @Override
    public void setShowBottomLine(boolean isShow) {
        mShowBottomLine = isShow;
    }

    @Override
    public void setShowTopLine(boolean isShow) {
        mShowTopLine = isShow;
    }

}
