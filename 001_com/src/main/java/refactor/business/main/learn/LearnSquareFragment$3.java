/*
 * Handles the two kinds of touch on one in-app notification popup shown by LearnSquareFragment. A
 * click tracks the push with location "列表" and opens the message list screen, and a tap tracks it
 * with "主体" and opens the message's link. Both use the message at val$count in val$list, and fall
 * back to val$bean when that list is empty.
 */
package refactor.business.main.learn;

import android.content.Intent;

import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.message.notify.FZNewNotifyMessageActivity;

public class LearnSquareFragment$3 implements NotifyMessageWindow.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LearnSquareFragment fragment;

    /**
     * The same list instance that scheduleNotifications later clears, so a touch after the
     * sequence ends or stops finds it empty and uses val$bean.
     */
    final List val$list;

    final NotifyMessageBean val$bean;

    /**
     * Tick position at which this popup was shown, used as the index into val$list.
     */
    final int val$count;

    LearnSquareFragment$3(LearnSquareFragment fragment, List list, NotifyMessageBean notifyMessageBean, int i) {
        this.fragment = fragment;
        val$list = list;
        val$bean = notifyMessageBean;
        val$count = i;
    }

    @Override public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (val$list.size() == 0) {
            fragment.trackPushClick(val$bean.getId(), val$bean.getTitle(), "列表");
        } else {
            fragment.trackPushClick(((NotifyMessageBean) val$list.get(val$count)).getId(), ((NotifyMessageBean) val$list.get(val$count)).getTitle(), "列表");
        }
        // Marks the fragment paused before the new screen opens, so the popup sequence stops at
        // its next tick and the observer drops new messages until onResume.
        fragment.paused = true;
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), FZNewNotifyMessageActivity.class));
    }

    @Override public void onTap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (val$list.size() == 0) {
            fragment.trackPushClick(val$bean.getId(), val$bean.getTitle(), "主体");
            fragment.openNotifyDetail(val$bean);
        } else {
            fragment.trackPushClick(((NotifyMessageBean) val$list.get(val$count)).getId(), ((NotifyMessageBean) val$list.get(val$count)).getTitle(), "主体");
            fragment.openNotifyDetail((NotifyMessageBean) val$list.get(val$count));
        }
    }
}
