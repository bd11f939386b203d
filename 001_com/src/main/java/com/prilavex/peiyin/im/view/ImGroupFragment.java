/*
 * Shows a group chat screen built on ImFragment and adds group-only behavior: a pinned notice bar,
 * a mute banner, mute checks before anything is sent, and analytics on input taps. When the view
 * is created it starts GetGroupDetailTask. The result arrives in onLoadFinished, which stores
 * groupConversation and then drives clearRemind for the notice bar and updateForbiddenTip for the
 * mute banner. groupConversation is shared state that stays null until that load returns, so
 * handleForbiddenToast and clearRemind treat null as "nothing loaded". newInstance packs the
 * conversation, group type and leader flag into arguments that createPresenter reads back, while a
 * pending DubbingArt or share info is sent once from onResume. Most methods first ask PatchProxy
 * whether a replacement is registered and, if so, return its result instead of running their own
 * body.
 */
package com.prilavex.peiyin.im.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.baseclass.CommonAdapter;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.ChoseAtActivity;
import com.prilavex.peiyin.group.groupDetail.GetGroupDetailTask;
import com.prilavex.peiyin.group.message.OnChanageTabListener;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.im.ForbiddenTime;
import com.prilavex.peiyin.im.ForbiddenTimeDialog;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.im.view.viewholder.ChatNotifyViewHolder;
import com.prilavex.peiyin.im.view.viewholder.FZNoticeIMGroupVH;
import com.prilavex.peiyin.im.view.viewholder.GroupLeftViewHolder;
import com.prilavex.peiyin.im.view.viewholder.GroupRightViewHolder;
import com.prilavex.peiyin.im.view.viewholder.HeadMoreViewHolder;
import com.prilavex.peiyin.im.view.viewholder.StrategyImageVH;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZEventBusAction;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ImGroupFragment extends ImFragment implements OnChanageTabListener, InputView.GroupYoumen, OnLoadFinishListener {

    /**
     * PatchProxy reads this static hook in every check in this class; a method's normal body runs
     * only when its check does not report support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "conversation" argument in createPresenter. Its id keys the detail request,
     * the ChoseAtActivity launch and ImManager's current chat id.
     */
    private IConversation conversation;
    private DubbingArt dubbingArt;
    private FZGroupShareInfo shareInfo;
    /**
     * A value of 1 makes onViewCreated ask the presenter to load more messages straight away.
     */
    private int groupType;
    /**
     * Group details from GetGroupDetailTask, null until onLoadFinished runs. Its end_time is 0
     * when the group is not muted, -1 for a permanent mute, and otherwise an end time that is
     * formatted for display.
     */
    private GroupImConversation groupConversation;
    /**
     * Created on the first clearRemind that has a notice and reused afterwards, even after its
     * view has been removed from layoutContainer and added again.
     */
    private FZNoticeIMGroupVH noticeViewHolder;
    /**
     * Kept so that the next onCreateView, or onDestroy, can unregister it.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Passed to each GroupLeftViewHolder the adapter creates.
     */
    private boolean isGroupLeader;

    //禁言截止时间
    private void getForbidEndText() {
        // Starts the async group detail load with this fragment as the OnLoadFinishListener, so
        // the result comes back in onLoadFinished. Runs from onCreateView, and from
        // onEventReceivered when an edit event arrives before the details exist.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new GetGroupDetailTask(getContext(), this, conversation.getId()).execute(new Void[0]);
    }

    @Override
    public ImPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25022, new Class[0], ImPresenter.class)) {
            return (ImPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25022, new Class[0], ImPresenter.class);
        }
        // Reads back what newInstance wrote. With no arguments, conversation stays null, groupType
        // stays 0 and isGroupLeader stays false, and the presenter is still built.
        Bundle arguments = getArguments();
        if (arguments != null) {
            conversation = (IConversation) arguments.getSerializable("conversation");
            groupType = arguments.getInt("KEY_GROUPTYPE");
            isGroupLeader = arguments.getBoolean("is_group_leader", false);
        }

        // Always an ImGroupPresenter, which the casts in sendGroupWork and onLoadComplete depend
        // on.
        return new ImGroupPresenter(activity2, this, conversation);
    }

    /**
     * Gate checked at the start of the text, audio, album, camera, gift and private actions.
     * Returning true shows the banner and a toast, and the caller then returns without calling
     * super. It returns false when details are not loaded or end_time is 0; for example, end_time
     * 0 lets a message go through.
     */
    private boolean handleForbiddenToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25032, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25032, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (groupConversation == null || groupConversation.end_time == 0) {
            return false;
        } else {
            mTvForbiddenTip.setVisibility(View.VISIBLE);
            if (groupConversation.end_time == -1) {
                ToastUtils.show("小组已被永久禁言");
            } else {
                // The end time goes through FZUtils.normalizeTimestamp and is then printed with
                // the pattern yyyy-MM-dd HH:mm:ss.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                ToastUtils.show(String.format("小组已被禁言，有效期至%s", simpleDateFormat.format(new Date(FZUtils.normalizeTimestamp(groupConversation.end_time)))));
            }
            return true;
        }
    }

    /**
     * Matches the banner to groupConversation.end_time: hidden for 0, fixed text for -1, and
     * end-time text for any other value. It runs from onLoadFinished only after groupConversation
     * has been assigned.
     */
    private void updateForbiddenTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25031, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (groupConversation.end_time == 0) {
            mTvForbiddenTip.setVisibility(View.GONE);
        } else {
            mTvForbiddenTip.setVisibility(View.VISIBLE);
            if (groupConversation.end_time == -1) {
                mTvForbiddenTip.setText("小组已被永久禁言，点此了解使用规范");
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                mTvForbiddenTip.setText(String.format("小组已被禁言，有效期至%s，点此了解使用规范", simpleDateFormat.format(new Date(FZUtils.normalizeTimestamp(groupConversation.end_time)))));
            }
            // The listener reads groupConversation at click time, so a later detail load changes
            // which introduce_url opens without registering the listener again.
            mTvForbiddenTip.setOnClickListener(view -> {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 25057, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 25057, new Class[]{View.class}, Void.TYPE);
                } else {
                    FZWebViewActivity.intentForUrl(activity, groupConversation.introduce_url).start();
                }
                // The click is reported to SensorsDataAutoTrackHelper whichever branch ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

    }

    @Override
    public void onPrivateClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25053, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25053, new Class[0], Void.TYPE);
        } else {
            // In a muted group the private action stops here, before the parent's handler runs.
            if (handleForbiddenToast())
                return;
            super.onPrivateClicked();
        }
    }

    @Override
    public void onVoiceTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25046, new Class[0], Void.TYPE);
        } else {
            // Records the input-bar tap under group_mygroup_chat with key C. The sibling tap
            // callbacks differ only in the value they send.
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "vioce");
        }
    }

    @Override
    public void onVideoTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25045, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "add_video");
        }

    }

    @Override
    public void onMoreShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25048, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25048, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "add");
        }

    }

    @Override
    public void onSendTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25042, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "send");
            // A send tap is also counted under the separate group_mygroup_send event.
            YouMengEvent.trackEventWithParam("group_mygroup_send", "click", "send");
        }

    }

    @Override
    public void showForbiddenTip(boolean forbidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forbidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25036, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forbidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25036, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (forbidden) {
            refreshRemind();
        }
    }

    @Override
    public void onEmojiShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25047, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "expression");
        }

    }

    @Override
    public void onCameraGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25044, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "add_photo");
        }

    }

    @Override
    public void onViewsReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25033, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25033, new Class[0], Void.TYPE);
        } else {
            // Registers this fragment as the input view's GroupYoumen before the parent's setup
            // runs. The step is skipped when inputView is null.
            if (inputView != null) {
                inputView.setGroupYoumen(this);
            }
            super.onViewsReady();
        }

    }

    @Override
    public void clearRemind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25023, new Class[0], Void.TYPE);
        } else if (groupConversation == null) {
            return;
        } else if (TextUtils.isEmpty(groupConversation.group_bbs)) {
            updateUnreadCount(0L);
            return;
        } else {
            // Saves the current first visible row into prevFirstVisible before the layout rules
            // change below.
            prevFirstVisible = listView.getFirstVisiblePosition();
            // "At top" means row 0 is visible and no older history is left. For example, first
            // visible row 0 with hasMoreHistory true does not count as at top.
            boolean atTop = listView.getFirstVisiblePosition() == 0 && !presenter.hasMoreHistory;
            //置顶标签
            if (noticeViewHolder == null) {
                noticeViewHolder = new FZNoticeIMGroupVH(groupConversation.id);
            }
            // The tag marks the notice view inside layoutContainer, so it is inflated and added
            // only once. updateUnreadCount finds and removes it by the same tag.
            if (layoutContainer.findViewWithTag("tag_noticelayout") == null) {
                noticeViewHolder.attach(LayoutInflater.from(getContext()).inflate(noticeViewHolder.getLayoutId(), layoutContainer, false));
                noticeViewHolder.getItemView().setTag("tag_noticelayout");
                layoutContainer.addView(noticeViewHolder.getItemView());
            }
            noticeViewHolder.bindContent(groupConversation.group_bbs, 0);
            // The edit control is shown only when the level is 1 or 2.
            noticeViewHolder.setEditVisible(groupConversation.getLevel() == 1 || groupConversation.getLevel() == 2);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topTip.getLayoutParams();
            // At the top, the list and the top tip are placed below layout_top_tip. Otherwise the
            // BELOW rule is removed, but removeRule exists only from API 17, so older devices keep
            // the previous rules.
            if (atTop) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_top_tip);
                listView.setLayoutParams(layoutParams);
                layoutParams1.addRule(RelativeLayout.BELOW, R.id.layout_top_tip);
                topTip.setLayoutParams(layoutParams1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.BELOW);
                listView.setLayoutParams(layoutParams);
                layoutParams1.removeRule(RelativeLayout.BELOW);
                topTip.setLayoutParams(layoutParams1);
            }

            // Away from the top, the notice is removed after 3000 ms if the list is still not at
            // its top by then.
            if (!atTop) {
                updateUnreadCount(3000);
            }
        }
    }

    @Override
    public CommonAdapter<ImMessage> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25034, new Class[0], CommonAdapter.class)) {
            return (CommonAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25034, new Class[0], CommonAdapter.class);
        } else {
            // The adapter is backed by presenter.messages and picks a holder type for each
            // message.
            CommonAdapter<ImMessage> commonAdapter = new CommonAdapter<ImMessage>(this.presenter.messages) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getViewTypeCount() {
                    // This must be larger than the largest type getItemViewType returns, which is
                    // 5. Type 4 is never produced here.
                    return 6;
                }

                @Override
                public int getItemViewType(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25062, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25062, new Class[]{Integer.TYPE}, Integer.TYPE);
                    } else {
                        // The checks run in order, so a StrategyImageMsg with content type 6 maps
                        // to 3, and isSend only chooses between 1 and 0 for what remains. For
                        // example, your own plain text gives 1 and another member's gives 0.
                        ImMessage msg = getItem(position);
                        if (msg instanceof HeadMore) {
                            return 2;
                        } else if (msg.msgContent.type == 6) {
                            return 3;
                        } else if (msg instanceof StrategyImageMsg) {
                            return 5;
                        } else if (msg.isSend) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }

                @Override
                public BaseViewHolder<ImMessage> createViewHolder(int viewType) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25063, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                        return (BaseViewHolder<ImMessage>) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25063, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    }
                    BaseViewHolder<ImMessage> holder;
                    // Each case matches a type from getItemViewType. Any other type falls back to
                    // a left-side holder.
                    switch (viewType) {
                        case 1:
                            holder = new GroupRightViewHolder(ImGroupFragment.this.presenter);
                            break;
                        case 0:
                            holder = new GroupLeftViewHolder(ImGroupFragment.this.presenter, isGroupLeader);
                            break;
                        case 2:
                            holder = new HeadMoreViewHolder<>();
                            break;
                        case 3:
                            holder = new ChatNotifyViewHolder();
                            break;
                        case 5:
                            StrategyImageVH<ImMessage> strategyHolder = new StrategyImageVH<>();
                            // Unlike the other holders, this one gets its view inflated here, from
                            // its own layout and with no parent.
                            strategyHolder.bindContext(LayoutInflater.from(ImGroupFragment.this.getContext()).inflate(strategyHolder.getItemLayoutId(), null));
                            holder = strategyHolder;
                            break;
                        default:
                            holder = new GroupLeftViewHolder(ImGroupFragment.this.presenter, isGroupLeader);
                    }
                    return holder;
                }

            };
            return commonAdapter;
        }

    }

    public static ImGroupFragment newInstance(IConversation c, DubbingArt dubbingArt, int groupType,boolean isGroupLeader) {
        if (PatchProxy.isSupport(new Object[]{c, dubbingArt, new Integer(groupType), new Byte(isGroupLeader?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 25020, new Class[]{IConversation.class, DubbingArt.class, Integer.TYPE, Boolean.TYPE}, ImGroupFragment.class)) {
            return (ImGroupFragment) PatchProxy.accessDispatch(new Object[]{c, dubbingArt, new Integer(groupType), new Byte(isGroupLeader?(byte) 1:(byte) 0)}, null, changeQuickRedirect, true, 25020, new Class[]{IConversation.class, DubbingArt.class, Integer.TYPE, Boolean.TYPE}, ImGroupFragment.class);
        } else {
            ImGroupFragment fragment = new ImGroupFragment();
            // The dubbing work is held in a field, not in the arguments, so only this instance
            // carries it until onResume sends it.
            fragment.dubbingArt = dubbingArt;

            Bundle bundle = new Bundle();
            bundle.putSerializable("conversation", c);
            bundle.putInt("KEY_GROUPTYPE", groupType);
            bundle.putBoolean("is_group_leader", isGroupLeader);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static ImGroupFragment newInstance(IConversation conversation, FZGroupShareInfo shareInfo, int groupType,boolean isGroupLeader) {
        if (PatchProxy.isSupport(new Object[]{conversation, shareInfo, new Integer(groupType), new Byte(isGroupLeader?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 25021, new Class[]{IConversation.class, FZGroupShareInfo.class, Integer.TYPE, Boolean.TYPE}, ImGroupFragment.class)) {
            return (ImGroupFragment) PatchProxy.accessDispatch(new Object[]{conversation, shareInfo, new Integer(groupType), new Byte(isGroupLeader?(byte) 1:(byte) 0)}, null, changeQuickRedirect, true, 25021, new Class[]{IConversation.class, FZGroupShareInfo.class, Integer.TYPE, Boolean.TYPE}, ImGroupFragment.class);
        } else {
            ImGroupFragment fragment = new ImGroupFragment();
            // Same as the other factory, except that share info is the pending item onResume
            // sends.
            fragment.shareInfo = shareInfo;

            Bundle bundle = new Bundle();
            bundle.putSerializable("conversation", conversation);
            bundle.putInt("KEY_GROUPTYPE", groupType);
            bundle.putBoolean("is_group_leader", isGroupLeader);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void updateUnreadCount(long delay) {
        if (PatchProxy.isSupport(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, 25024, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, 25024, new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // After delay ms on layoutContainer, a check removes the tagged notice view if the
            // list is not at its top. A delay of 0 still posts to the view's message queue instead
            // of running inline.
            this.layoutContainer.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25059, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25059, new Class[0], Void.TYPE);
                    } else {
                        try {
                            // The top state is read again when the check runs, so scrolling back
                            // to the top within the delay keeps the notice. Any error in the check
                            // is swallowed.
                            boolean isTop = (ImGroupFragment.this.listView.getFirstVisiblePosition() == 0 && !ImGroupFragment.this.presenter.hasMoreHistory);
                            View view=ImGroupFragment.this.layoutContainer.findViewWithTag("tag_noticelayout");
                            if(!isTop&&view!=null){
                            ImGroupFragment.this.layoutContainer.removeView(view);}
                        } catch (Exception e) {
                            ;
                        }
                    }
                }
            }, delay);
        }
    }

    @Override
    public void onLoadFinished(final String type, final Object data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, 25030, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, 25030, new Class[]{String.class, Object.class}, Void.TYPE);
        } else if (data != null && "GetGroupDetailTask".equals(type)) {
            // Skipped when the fragment has no activity. Otherwise the body runs on the UI thread
            // because it changes views.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25061, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25061, new Class[0], Void.TYPE);
                        } else {
                            // The cast relies on GetGroupDetailTask delivering a
                            // GroupImConversation.
                            groupConversation = (GroupImConversation) data;
                            // Tracking failures are swallowed so that the notice and the banner
                            // still refresh.
                            try {
                                FZSensorsTrack.trackEventWithPairs("Group_Homepage", "Is_Notice", !TextUtils.isEmpty(groupConversation.group_bbs));
                            } catch (Exception e) {
                            }
                            try {
                                FZSensorsTrack.trackEventWithPairs("Group_Homepage", "group_id", groupConversation.getId() + "", "group_name",
                                        groupConversation.getName(), "Group_HostID", groupConversation.getUid());
                            } catch (Exception e) {
                            }
                            // The notice bar is updated first, then the mute banner. Both read the
                            // groupConversation stored just above.
                            clearRemind();
                            updateForbiddenTip();
                        }
                    }
                });
            }
        }
    }

    public void sendGroupWork(GroupWork w) {
        if (PatchProxy.isSupport(new Object[]{w}, this, changeQuickRedirect, false, 25037, new Class[]{GroupWork.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{w}, this, changeQuickRedirect, false, 25037, new Class[]{GroupWork.class}, Void.TYPE);
        } else {
            ((ImGroupPresenter) presenter).sendWork(w);
        }
    }

    @Override
    public void showResult(boolean isUserVisible, String username) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isUserVisible ? (byte) 1 : (byte) 0), username}, this, changeQuickRedirect, false, 25041, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isUserVisible ? (byte) 1 : (byte) 0), username}, this, changeQuickRedirect, false, 25041, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
        } else {
            // After the parent's handling, when isUserVisible is true the last character in the
            // input is deleted before the name, formatted through R.string.image_wrapper, is
            // appended. The keyboard is then shown and scrollPending is set.
            super.showResult(isUserVisible, username);
            if (isUserVisible) {
                inputView.deleteLastChar();
            }
            inputView.appendMention(getString(R.string.image_wrapper, username));
            inputView.showKeyboardDelayed();
            scrollPending = true;
        }
    }

    @Override
    public void addMessage(final ImMessage m) {
        if (PatchProxy.isSupport(new Object[]{m}, this, changeQuickRedirect, false, 25055, new Class[]{ImMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{m}, this, changeQuickRedirect, false, 25055, new Class[]{ImMessage.class}, Void.TYPE);
        } else {
            // After the parent adds m, a ForbiddenTimeDialog is shown. The ForbiddenTime picked
            // there is passed together with m to presenter.onForbidden.
            super.addMessage(m);
            new ForbiddenTimeDialog(activity, forbiddenTime -> {
                if (PatchProxy.isSupport(new Object[]{m, forbiddenTime}, this, changeQuickRedirect, false, 25056, new Class[]{ImMessage.class, ForbiddenTime.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{m, forbiddenTime}, this, changeQuickRedirect, false, 25056, new Class[]{ImMessage.class, ForbiddenTime.class}, Void.TYPE);
                } else {
                    ImGroupFragment.this.presenter.onForbidden(m, forbiddenTime);
                }
            }).show();
        }

    }

    @Override
    public void onAlbumPicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25050, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25050, new Class[0], Void.TYPE);
        } else {
            if (handleForbiddenToast())
                return;
            super.onAlbumPicked();
        }
    }

    @Override
    public void onCameraTaken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25051, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25051, new Class[0], Void.TYPE);
        } else {
            if (handleForbiddenToast())
                return;
            super.onCameraTaken();
        }
    }

    @Override
    public void onLoadComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25040, new Class[0], Void.TYPE);
        } else {
            super.onLoadComplete();
            // If the presenter's at-mark flag is not set, ChoseAtActivity opens for this
            // conversation. If it is set, the flag is cleared and nothing opens.
            if (!((ImGroupPresenter) presenter).isAtMarked())
                startActivity(ChoseAtActivity.newIntent(activity2, conversation.getId()));
            else {
                ((ImGroupPresenter) presenter).setAtMarked(false);
            }
        }

    }

    @Override
    public void onGiftClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25052, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25052, new Class[0], Void.TYPE);
        } else {
            if (handleForbiddenToast())
                return;
            super.onGiftClicked();
        }
    }

    @Override
    public void onAlbumGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25043, new Class[0], Void.TYPE);
        } else {
            YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "add_picture");
        }

    }

    @Override
    public void onMessageSent(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 25049, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 25049, new Class[]{String.class}, Void.TYPE);
        } else {
            // Sending a text message is blocked here while the group is muted.
            if (handleForbiddenToast())
                return;
            super.onMessageSent(content);
        }
    }

    @Override
    public void onTabChanged(int tabLevel, String identify) {
    }

    @Override
    public void onAudioSent(String filePath, int length) {
        if (PatchProxy.isSupport(new Object[]{filePath, new Integer(length)}, this, changeQuickRedirect, false, 25054, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath, new Integer(length)}, this, changeQuickRedirect, false, 25054, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Audio messages go through the same mute gate as text.
            if (handleForbiddenToast())
                return;
            super.onAudioSent(filePath, length);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25035, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25035, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25025, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25025, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Every view creation reloads group details, so the notice bar and banner are rebuilt
            // for the new views.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            getForbidEndText();
            //注册EventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Any receiver left from an earlier view is unregistered before the new one replaces
            // it, so only one stays active.
            if (broadcastReceiver != null) {
                BroadCastReceiverUtil.unregisterReceiver(getContext(), broadcastReceiver);
            }
            this.broadcastReceiver = BroadCastReceiverUtil.registerReceiver(getContext(), new String[]{"com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS"}, new BroadCastReceiverUtil.OnReceiveBroadcast() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 25060, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 25060, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    } else {
                        // The case value only narrows the match. equals confirms the exact action
                        // before index 0 is set, so only that action is handled.
                        String action = intent.getAction();
                        byte actionIndex = -1;
                        switch (action.hashCode()) {
                            case -1516711317:
                                if (action.equals("com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")) {
                                    actionIndex = 0;
                                }
                                break;
                        }

                        switch (actionIndex) {
                            case 0:
                                // The NickName extra from the broadcast goes to
                                // presenter.onFileSaved.
                                String nickName = intent.getStringExtra("NickName");
                                ImGroupFragment.this.presenter.onFileSaved(nickName);
                        }

                    }
                }
            });
            return view;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25027, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25027, new Class[0], Void.TYPE);
        } else {
            // Registration happens in onCreateView, but release happens in onDestroy. A view that
            // is created again without the fragment being destroyed keeps a single registration.
            super.onDestroy();
            //取消注册EventBus
            EventBus.getDefault().unregister(this);
            // Set to null after unregistering, so a repeated call does nothing.
            if (broadcastReceiver != null) {
                BroadCastReceiverUtil.unregisterReceiver(getContext(), broadcastReceiver);
                broadcastReceiver = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZEventBusAction<String> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 25028, new Class[]{FZEventBusAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 25028, new Class[]{FZEventBusAction.class}, Void.TYPE);
        } else {
            // On a group info edit or a simple-text edit, the event's string becomes the new
            // notice and the bar is redrawn. If details are not loaded yet, they are fetched
            // instead, and the event text itself is not kept.
            if (data.action.equals("com.prilavex.peiyin.ACTION_GROUP_INFO_ALERT_SUC") || data.action.equals("com.prilavex.peiyin.ACTION_SIMPLETEXT_EDIT_SUC")) {
                if (groupConversation != null) {
                    groupConversation.group_bbs = data.data;
                    clearRemind();
                } else {
                    getForbidEndText();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25038, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // A dubbing work takes precedence over share info, although each newInstance sets only
            // one of them. Each is sent once and then cleared, so later resumes do not send it
            // again.
            if (dubbingArt != null) {
                presenter.sendDubbingArt(dubbingArt);
                dubbingArt = null;
            } else if (shareInfo != null) {
                presenter.sendGroupShare(shareInfo);
                shareInfo = null;
            }
            // Marks this conversation as the current chat in ImManager; onDestroyView sets it back
            // to null.
            if (conversation != null) {
                ImManager.getIm().setCurrentChatId(conversation.getId());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 25026, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 25026, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Group type 1 starts a load-more as soon as the view exists.
            if (groupType == 1) {
                this.presenter.onLoadMore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25039, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25039, new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            // Clearing the current chat id undoes the value onResume set.
            ImManager.getIm().setCurrentChatId(null);
        }
    }
}
