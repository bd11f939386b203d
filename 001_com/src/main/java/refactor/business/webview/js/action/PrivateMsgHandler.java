package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.PrivateMsg;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.MessageCreator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.FZLog;

public class PrivateMsgHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivateMsgHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46073, new Class[0], Void.TYPE).isSupported || FZUtils.isNullOrEmpty(action.content)) {
            return;
        }
        PrivateMsgSignInContent content = serializationService.parseObject(action.content, PrivateMsgSignInContent.class);
        PrivateMsg msg;
        if (content.userList == null) return;
        for (UserInfo u : content.userList) {
            msg = new PrivateMsg();
            ImConversation conversation = new ImConversation();
            conversation.id = u.uid;
            conversation.name = u.nickname;
            conversation.headUrl = u.avatar;
            MessageCreator.setLinkMessage(msg, content.title, content.desc, content.pic,
                    FZLoginManager.getInstance().getUser(), conversation);
            ImManager.getIm().sendMessage(msg, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46076, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    onMessageSent((ImMessage) o);
                }

                public void onMessageSent(ImMessage message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 46074, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    FZLog.logDebug("私信发送成功");
                }

                @Override
                public void onError(int errorCode) {
                    if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 46075, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    FZLog.logError("私信发送失败");
                }
            });
        }
    }

    public static class PrivateMsgSignInContent extends ActionContent {
        public String title;
        public String desc;
        public String pic;
        public List<UserInfo> userList;

        private PrivateMsgSignInContent() {
        }
    }

    public static class UserInfo implements FZBean {
        public String uid;
        public String nickname;
        public String avatar;

        private UserInfo() {
        }
    }
}
