/*
 * Exposure-tracked banner item holding the slider list and a visibility flag that starts false.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeBannerWrapper extends OnItemExposeListener.BaseExposeItem implements FZBean{
    public List<FZHomeWrapper.Slider> banner;
    public boolean isVisible; // 是否可见
}
