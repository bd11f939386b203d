/*
 * Value for one cooperation message row: ids of the show and the sender, the sender's avatar,
 * nickname and VIP flags, and the message text. All are final, set once in the constructor and
 * only read afterwards.
 */
package refactor.business.message.cooperationMsg;

/**
 * One cooperation message row, built from a CooperationMsgEntity.
 */
public class CooperationMsg {
    private final String tyid;
    private final String uid;
    private final String avatar;
    private final String nickname;
    private final String content;
    /**
     * vip and svip are kept as separate flags; nothing here makes one imply the other.
     */
    private final boolean vip;
    private final boolean svip;

    public CooperationMsg(String tyid, String uid, String avatar, String nickname, String content, boolean vip, boolean svip) {
        this.tyid = tyid;
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.vip = vip;
        this.svip = svip;
    }

    /**
     * The show the message is about.
     */
    public String getTyid() {
        return tyid;
    }

    /**
     * The user who sent the message.
     */
    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isSvip() {
        return svip;
    }
}
