package refactor.business.main.home.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Carries the topics of the home show module in datas; data stays null.
 */
public class FZHomeTopicWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Topic> implements FZBean {
    public FZHomeTopicWrapper(String title, String module, List<FZHomeShowModuleWrapper.Topic> datas) {
        super(title, module, datas);
    }
}
