/*
 * Holds one system_id with its msg_num notice count.
 */
package refactor.business.group.model.bean;

import refactor.common.base.FZBean;

/**
 * Desc 消息主页四种消息的弹框通知数目
 */

public class FZXQJMessageNum implements FZBean {
	public String system_id;
	public int msg_num;

}
