/*
 * Hosts a one-to-one chat screen on top of ImFragment. The factory methods pack the conversation,
 * and optionally a dubbing work, into the arguments Bundle. createPresenter unpacks them and
 * builds an ImPrivatePresenter, and onCreate asks that presenter to load the signed-in user's
 * space. When that load finishes, the presenter calls back into clearRemind, which either pins a
 * dismissible notice above the message list or schedules the notice's removal. onResume registers
 * the conversation as the current chat with ImManager and sends any pending dubbing work once, and
 * onDestroyView clears the current chat id.
 */
package com.prilavex.peiyin.im.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.view.viewholder.FZNoticeIMPrivateVH;
import com.prilavex.peiyin.space.message.data.IConversation;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;

public class ImPrivateFragment extends ImFragment {
    /**
     * Typed alias of the inherited presenter, assigned in onCreate; clearRemind, clearHistory and
     * onResume all depend on onCreate having run first.
     */
    private ImPrivatePresenter presenter10;

	private FZNoticeIMPrivateVH noticeView;
    /**
     * Dubbing work waiting to be sent on the next onResume; it is set back to null once sent, so
     * it goes out a single time.
     */
    private DubbingArt dubbingArt;
    private IConversation conversation;

    public static ImPrivateFragment newInstance(IConversation id) {
        ImPrivateFragment fragment = new ImPrivateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("conversation", id);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Same as newInstance, but also stores a DubbingArt under dubbing_art so that onResume can
     * send it into the chat.
     */
    public static ImPrivateFragment newInstanceWithArt(IConversation id, DubbingArt dubbingArt) {
        ImPrivateFragment fragment = new ImPrivateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("conversation", id);
        bundle.putSerializable("dubbing_art", dubbingArt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast only holds while presenter is the ImPrivatePresenter returned by
		// createPresenter.
		presenter10 = (ImPrivatePresenter) presenter;
        ((ImPrivatePresenter) presenter).loadPersonSpace();
    }

    /**
     * Set when the user taps the notice, so later clearRemind calls do not show it again while
     * this fragment instance lives.
     */
    private boolean noticeDismissed;

	@Override
	public void clearRemind() {
		// Shows the notice only when the presenter's personSpace checks pass and the user has not
		// tapped it; otherwise the else branch removes any notice at once.
		if(presenter10.shouldShowNotice() && !noticeDismissed){
			FZPreferenceHelper.getInstance().setAttachPrivateNoticeLayoutToday(true);//只能提示一次
			prevFirstVisible = listView.getFirstVisiblePosition();
			boolean offset = false;
			// offset is true only when the list's first visible position is 0 and hasMoreHistory
			// is false, for example a short chat with no older pages; only then are the list and
			// top tip moved below the remind box.
			if(listView.getFirstVisiblePosition() == 0&& !presenter.hasMoreHistory)offset = true;
			// The holder is built once and reused; tapping it removes the notice after 300 ms and
			// sets noticeDismissed.
			if (noticeView == null) {
                noticeView = new FZNoticeIMPrivateVH(new FZNoticeIMPrivateVH.Callback() {
					@Override
					public void onViewClick(View view) {
						updateUnreadCount(300);
						noticeDismissed = true;
					}
				});
			}
			//添加警告框
			if (layoutContainer.findViewWithTag("tag_noticelayout") == null) {
                // Looking the notice up by tag keeps the same view from being added twice when
                // clearRemind runs more than once.
                noticeView.attachContext(getContext());
                noticeView.getItemView().setTag("tag_noticelayout");
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams ( RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The notice is full width and as tall as its content, with a 10 dp top margin.
				layoutParams1.setMargins(0, FZScreenUtils.dp2px(getContext(),10), 0,0);
                noticeView.getItemView().setLayoutParams(layoutParams1);
				layoutContainer.addView(noticeView.getItemView());
			}
			RelativeLayout.LayoutParams layoutParams_bt = (RelativeLayout.LayoutParams) listView.getLayoutParams();
			RelativeLayout.LayoutParams layoutParams_head = (RelativeLayout.LayoutParams) topTip.getLayoutParams();

			if(offset){
				layoutParams_bt.addRule(RelativeLayout.BELOW,R.id.layout_remind_box);
				listView.setLayoutParams(layoutParams_bt);
				layoutParams_head.addRule(RelativeLayout.BELOW,R.id.layout_remind_box);
				topTip.setLayoutParams(layoutParams_head);
			}else{
				// removeRule exists only from API 17 (JELLY_BEAN_MR1); on older devices any
				// earlier BELOW rules stay in place.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
					layoutParams_bt.removeRule(RelativeLayout.BELOW);
					listView.setLayoutParams(layoutParams_bt);
					layoutParams_head.removeRule(RelativeLayout.BELOW);
					topTip.setLayoutParams(layoutParams_head);
				}
			}
		}else{
			// A zero delay still posts the removal to the container's queue instead of running it
			// immediately.
			updateUnreadCount(0);
		}
	}

	@Override
	public void updateUnreadCount(long delay){
		// Nothing is scheduled before the container exists. The runnable looks the notice up by
		// tag when it runs, so it does nothing if no notice is attached, and it ignores any
		// exception raised during removal.
		if(layoutContainer != null){
			layoutContainer.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
                        View view = layoutContainer.findViewWithTag("tag_noticelayout");
                        if (view != null) {
                            layoutContainer.removeView(view);
                        }
					}catch (Exception e) {
					}
				}
			}, delay);
		}
	}

	@Override
	public ImPresenter createPresenter() {
		// dubbingArt stays null when the fragment was made with newInstance.
		Bundle bundle = getArguments();
		if (bundle != null) {
			conversation = (IConversation) bundle.getSerializable("conversation");
            dubbingArt = (DubbingArt) bundle.getSerializable("dubbing_art");
		}
		return new ImPrivatePresenter(activity2, this,conversation);
	}

    public void clearHistory() {
        presenter10.clearHistory();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Fixed warning that adding friends on outside messaging apps may be risky and should be
		// handled with care.
		mTvImRemind.setText("注意：添加QQ 微信好友可能会有风险，请谨慎处理");
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with onResume, which sets the current chat id.
		ImManager.getIm().setCurrentChatId(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (conversation!=null) {
			ImManager.getIm().setCurrentChatId(conversation.getId());
		}
        // The argument is removed as well as the field cleared, so a recreated fragment cannot
        // read it again in createPresenter and send it a second time.
        if (dubbingArt != null) {
            presenter10.sendDubbingArt(dubbingArt);
            dubbingArt = null;
            if (getArguments() != null) {
                getArguments().remove("dubbing_art");
            }
        }
	}
	@Override
	public void showForbiddenTip(boolean value) {
		if (value) {
			refreshRemind();
		}
	}

	/**
	 * A negative end time yields the permanent-ban label; any other value is passed to
	 * formatForbidTime.
	 */
	public String getForbidEndText() {
		long banMill = FZLoginManager.getInstance().getUser().getForbidEndTime();
		return banMill < 0 ? "永久封禁" : formatForbidTime(banMill);
	}

}
