package refactor.business.group.model.bean;

import refactor.common.base.FZBean;

/**
 * Desc 我的与消息通知主页item共通接口
 */

public interface FZMyGroupAndMsgItem extends FZBean {

}
