/*
 * Bean contract that exposes a user's avatar, nickname, uid and VIP flag.
 */
package refactor.common.base;

public interface FZIUser extends FZBean {
    String getAvatar();

    String getNickName();

    String getUid();

    boolean isVip();
}
