/*
 * Minimal user reference holding only uid, nickname and avatar.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZPerson implements FZBean {
    public String uid;
    public String nickname;
    public String avatar;
}
