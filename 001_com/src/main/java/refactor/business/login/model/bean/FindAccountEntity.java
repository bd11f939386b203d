/*
 * Plain data holder for one account result: user id, follow, dubbing and fan counts, user number,
 * avatar and nickname.
 */
package refactor.business.login.model.bean;

import refactor.common.base.FZBean;

public class FindAccountEntity implements FZBean {
    public String uid;
    public int follows; // 关注数
    public int shows; // 配音数
    public int fans; // 粉丝数
    public String user_number; // 用户号
    public String avatar; // 头像
    public String nickname; // 昵称
}
