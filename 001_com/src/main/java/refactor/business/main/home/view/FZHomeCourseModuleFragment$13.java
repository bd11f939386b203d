/*
 * Click handler for a notification popup shown by FZHomeCourseModuleFragment. Both callbacks
 * record a click with a label for where it happened. onClick then opens the notification list
 * screen, while a() opens the clicked message's link. When messageList is empty the single message
 * is used, otherwise the entry at position.
 */
package refactor.business.main.home.view;

import android.content.Intent;

import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.message.notify.FZNewNotifyMessageActivity;

public class FZHomeCourseModuleFragment$13 implements NotifyMessageWindow.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment whose helpers record the click and whose mActivity starts screens.
     */
    final FZHomeCourseModuleFragment fragment;

    /**
     * Messages shown in the popup; when this list is empty, message is used instead.
     */
    final List messageList;

    final NotifyMessageBean message;

    /**
     * Index into messageList of the message shown; it must be in range whenever the list is not
     * empty.
     */
    final int position;

    FZHomeCourseModuleFragment$13(FZHomeCourseModuleFragment fragment, List messageList, NotifyMessageBean message, int position) {
        this.fragment = fragment;
        this.messageList = messageList;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick() {
        // The body runs only when the patch hook does not take over the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37174, new Class[0], Void.TYPE).isSupported) {
            // An empty list falls back to message. Otherwise get(position) throws
            // IndexOutOfBoundsException if position is past the end.
            if (this.messageList.size() == 0) {
                FZHomeCourseModuleFragment.trackNotifyClick(this.fragment, this.message.getId(), this.message.getTitle(), "列表");
            } else {
                FZHomeCourseModuleFragment.trackNotifyClick(this.fragment, ((NotifyMessageBean) this.messageList.get(this.position)).getId(), ((NotifyMessageBean) this.messageList.get(this.position)).getTitle(), "列表");
            }
            // The list screen opens whichever message was recorded, and mActivity must be non-null
            // here.
            this.fragment.mActivity.startActivity(new Intent(this.fragment.mActivity, FZNewNotifyMessageActivity.class));
        }
    }

    @Override
    public void a() {
        // Same fallback as onClick, but recorded under the "主体" label and followed by opening that
        // message's link instead of the list screen.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37175, new Class[0], Void.TYPE).isSupported) {
            if (this.messageList.size() == 0) {
                FZHomeCourseModuleFragment.trackNotifyClick(this.fragment, this.message.getId(), this.message.getTitle(), "主体");
                FZHomeCourseModuleFragment.openNotifyUrl(this.fragment, this.message);
                return;
            }
            FZHomeCourseModuleFragment.trackNotifyClick(this.fragment, ((NotifyMessageBean) this.messageList.get(this.position)).getId(), ((NotifyMessageBean) this.messageList.get(this.position)).getTitle(), "主体");
            FZHomeCourseModuleFragment.openNotifyUrl(this.fragment, (NotifyMessageBean) this.messageList.get(this.position));
        }
    }
}
