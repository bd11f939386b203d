/*
 * Generic home-feed item that pairs a module name and title with either one item in data or a list
 * in datas. Each filling constructor sets only one of the two, and it extends
 * OnItemExposeListener.BaseExposeItem.
 */
package refactor.business.main.home.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeDataWrapper<T> extends OnItemExposeListener.BaseExposeItem implements FZBean {

    public String module;//模块名
    public String title;//标题
    public String subTitle;//副标题
    public T data;
    public List<T> datas;
    public boolean isLeft;

    public FZHomeDataWrapper(String title,String module, List<T> datas) {
        this.title = title;
        this.module = module;
        this.datas = datas;
    }

    public FZHomeDataWrapper(String title,String module,T data){
        this.title = title;
        this.module = module;
        this.data = data;
    }

    /**
     * Leaves every field null and isLeft false until callers assign them.
     */
    public FZHomeDataWrapper(){ }
}
