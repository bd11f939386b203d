/*
 * Ad section pairing a title with a list of adverts; the constructor assigns both references
 * directly without copying the list.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZBean;

public class FZHomeCommonAD implements FZBean {
    public String title;
    public List<FZAdvertBean> adList;

    public FZHomeCommonAD(String title, List<FZAdvertBean> adList) {
        this.title = title;
        this.adList = adList;
    }
}
