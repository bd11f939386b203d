/*
 * Wraps a list of FZHomeWrapper.Press entries under a title and module name through the list
 * constructor, leaving data null.
 */
package refactor.business.main.home.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBean;

public class FZHomePressWrapper extends FZHomeDataWrapper<FZHomeWrapper.Press> implements FZBean {

    public FZHomePressWrapper(String title, String module, List<FZHomeWrapper.Press> datas) {
        super(title, module, datas);
    }
}
