/*
 * Groups unread counts by kind together with the latest system message, all as public fields.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZUnReadMsgCount implements FZBean {
   public int supports;//点赞
   public int unvisitors;//新访客
   public int comments;//评论
   public int fans;
   public int cooperate;
   public FZSystemMsg msg_system;
}
