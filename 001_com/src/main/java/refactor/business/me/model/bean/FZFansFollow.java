/*
 * Fan or followed user adapted to IConversation, so it can appear where conversations are listed.
 * It supplies its avatar, uid and nickname and returns fixed empty values for every message field.
 */
package refactor.business.me.model.bean;

import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

public class FZFansFollow extends FZSelectable implements FZBean,IConversation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int uid;
    public String avatar;
    public String nickname;

    @Override
    public String getHeadUrl() {
        return avatar;
    }

    /**
     * The int uid becomes a decimal string; for example, 1024 gives "1024".
     */
    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40670, new Class[0], String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        return uid + "";
    }

    @Override
    public String getName() {
        return nickname;
    }

    /**
     * No message data is held, so content is null and time, medal, type, status and unread count
     * are all 0; callers must accept a null content.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public int getMedal() {
        return 0;
    }

    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getUnReadCount() {
        return 0;
    }
}
