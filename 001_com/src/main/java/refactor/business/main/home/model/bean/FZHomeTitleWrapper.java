/*
 * Sets the title fields inherited from FZHomeDataWrapper directly. The four-argument constructor
 * leaves showMore at its default of true; the five-argument one chains to it and then overrides
 * showMore.
 */
package refactor.business.main.home.model.bean;

/**
 * 首页模块的标题行: 标题, 副标题, 图标, 是否显示"更多"
 */
public class FZHomeTitleWrapper extends FZHomeDataWrapper<Object> {

    public String icon;
    public boolean showMore = true;

    public FZHomeTitleWrapper(String title, String module, String subTitle, String icon) {
        this.title = title;
        this.module = module;
        this.subTitle = subTitle;
        this.icon = icon;
    }

    public FZHomeTitleWrapper(String title, String module, String subTitle, String icon, boolean showMore) {
        this(title, module, subTitle, icon);
        this.showMore = showMore;
    }
}
