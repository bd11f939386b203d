/*
 * Shows a horizontally scrolling strip of suggested users on the home page and handles following
 * them or opening their profiles. The outer holder keeps the latest non-empty friend list and
 * hands it to a lazily created adapter, but only after refreshFriends has raised pendingRefresh; a
 * plain bindData only stores the list. Each cell is an inner holder that reads the outer showDaV
 * flag and renders either a user or the trailing search entry. On tap, a cell either sends a
 * follow request or starts an activity, then reports the click to the analytics tracker.
 */
package refactor.business.main.home.view.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZHeadIconHelper;
import refactor.business.FZIntentCreator;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeFriendsVH extends FZBaseViewHolder {

    /**
     * The strip's list view is null until the view binding runs, which is why showFriends checks
     * it before use.
     */
    @BindView(2131299780)
    RecyclerView recyclerViewUsers;

    List<FZFriendInfo> friends;
    CommonRecyclerAdapter<FZFriendInfo> adapter;

    /**
     * When true, each cell draws the user's badge through FZHeadIconHelper; it defaults to false.
     */
    boolean showDaV;

    // set by refreshFriends so that the next bind pushes the list into the adapter
    boolean pendingRefresh = false;

    @Override
    public void bindData(Object o, int i) {
        // The cast is unchecked: the bound item must be a List of FZFriendInfo, or this throws
        // ClassCastException.
        showFriends((List<FZFriendInfo>) o, i);
    }

    @Override
    public int getLayoutId() {
        return 2131493844;
    }

    /**
     * A null or empty list leaves the stored list in place, so an empty update never blanks the
     * strip. Example: refreshFriends with five users stores them and fills the adapter. A later
     * bindData with an empty list keeps those five and, with pendingRefresh now false, changes
     * nothing.
     */
    public void showFriends(List<FZFriendInfo> friends, int i) {
        if (friends != null && friends.size() > 0) {
            this.friends = friends;
        }

        // All three conditions are needed: without pendingRefresh nothing is pushed, and without a
        // stored list or a bound RecyclerView there is nothing to show or nowhere to show it.
        if (pendingRefresh && this.friends != null && this.recyclerViewUsers != null) {
            itemView.setVisibility(View.VISIBLE);
            // The adapter and horizontal layout manager are set up only on the first push; later
            // pushes just replace the items.
            if (adapter == null) {
                adapter = new CommonRecyclerAdapter<FZFriendInfo>() {
                    @Override
                    public BaseViewHolder<FZFriendInfo> createItemViewHolder(int type) {
                        return new FZhomeFriendsItemVH();
                    }
                };
                recyclerViewUsers.setHasFixedSize(true);
                recyclerViewUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerViewUsers.setAdapter(adapter);
            }

            adapter.setItems(this.friends);
            // The flag is cleared only after a push, so a refresh that arrives before the view is
            // bound is applied on the next bind.
            pendingRefresh = false;
        }
    }

    public void refreshFriends(List<FZFriendInfo> newFriends) {
        // The flag must be set before the call so that this same call pushes the list.
        pendingRefresh = true;
        showFriends(newFriends, 0);
    }

    /**
     * Sends one analytics event per click. The VIP label is SVIP when both flags are set, VIP when
     * only isVip is true, and the third label otherwise. fzFriendInfo must not be null.
     */
    private void trackFollowClick(String clickLocation, FZFriendInfo fzFriendInfo) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("click_location", clickLocation);
        trackMap.put("user_vip_type", fzFriendInfo.isVip() ? (fzFriendInfo.isSVip() ? "SVIP" : "VIP") : "非会员");
        trackMap.put("qpy_user_id", fzFriendInfo.uid);
        FZSensorsTrack.trackEventMap("home_page_follow_user_click", trackMap);
    }

    /**
     * The class is non-static so each cell can read the outer showDaV flag; the adapter creates
     * one for every item.
     */
    public class FZhomeFriendsItemVH extends FZBaseViewHolder {
        @BindView(2131297430)
        FrameLayout imgLayout;
        @BindView(2131297370)
        AvatarView imgAvatar;
        @BindView(2131297399)
        ImageView imgDaV;
        @BindView(2131300546)
        TextView textName;
        @BindView(2131296509)
        TextView mBtnFollow;

        FZFriendInfo friend;

        FZhomeFriendsItemVH() {
        }

        @Override
        public int getLayoutId() {
            return 2131493845;
        }

        @Override
        public void bindData(Object o, int i) {
            bindFriend((FZFriendInfo) o, i);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
        }

        public void bindFriend(FZFriendInfo friendInfo, int pos) {
            // A null item returns early and leaves the cell showing its previous content, with
            // friend unchanged.
            if (friendInfo == null) {
                return;
            }
            this.friend = friendInfo;
            // Only the first cell gets left padding, so the strip starts 13dp from the edge; later
            // cells are spaced by their 10dp right padding.
            if (pos == 0) {
                itemView.setPadding(FZScreenUtils.dp2px(context, 13), FZScreenUtils.dp2px(context, 13), FZScreenUtils.dp2px(context, 10), FZScreenUtils.dp2px(context, 13));
            } else {
                itemView.setPadding(0, FZScreenUtils.dp2px(context, 13), FZScreenUtils.dp2px(context, 10), FZScreenUtils.dp2px(context, 13));
            }
            // an entry without a uid is the trailing "more" item that opens friend search
            if (friend.uid <= 0) {
                textName.setText("更多");
                imgAvatar.getAvatarImageView().setImageResource(2131232428);
                imgDaV.setVisibility(View.GONE);
                mBtnFollow.setVisibility(View.GONE);
                // Returning here skips updateFollowState, so the follow button stays hidden for
                // this entry.
                return;
            }
            textName.setText(friend.nickname);
            imgAvatar.loadImages(friend.avatar, friend.avatar_frame);
            if (showDaV) {
                FZHeadIconHelper.setHeadIcon(imgDaV, friend);
            }
            updateFollowState();

        }

        /**
         * Both the avatar and the follow button land here, and the case is chosen by the tapped
         * view's id.
         */
        @OnClick({2131297370, 2131296509})
        public void onClick(View v) {
            switch (v.getId()) {
                case 2131296509:
                    // The flag is set before the request is sent, so the button switches to its
                    // followed state at once, without waiting for the request.
                    friend.setIsFollowing(true);
                    FZNetBaseSubscription.subscribe(new FZBaseModel().removeFans("" + friend.uid), new FZNetBaseSubscriber());
                    updateFollowState();
                    try {
                        FZSensorsTrack.trackEventWithPairs("Producer_Follow_click", "click_type", "推荐关注");
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    trackFollowClick("顶部头像关注", friend);
                    break;
                case 2131297370:
                    // The search entry opens friend search and returns before any tracking runs.
                    if (friend.uid <= 0) {
                        context.startActivity(FZFindFriendActivity.createIntent(context));
                        return;
                    }
                    Intent intent = AptIntent.create(FZIntentCreator.class).personHomeActivity(context, "" + friend.uid);
                    context.startActivity(intent);
                    try {
                        FZSensorsTrack.trackEventWithPairs("Producer_Follow_click", "click_type", "推荐关注");
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    trackFollowClick("顶部头像昵称", friend);
                    break;
            }
        }

        void updateFollowState() {
            // Visibility is reset here because a recycled cell may last have shown the search
            // entry, which hides the button.
            mBtnFollow.setVisibility(View.VISIBLE);
            if (friend.isFollowing()) {
                // A followed user gets a disabled button, so a second tap cannot send another
                // request.
                mBtnFollow.setEnabled(false);
                mBtnFollow.setTextColor(FZUtils.getResourceInt(context, 2131099735));
                mBtnFollow.setBackgroundResource(2131231832);
                mBtnFollow.setText(2131821239);
            } else {
                mBtnFollow.setEnabled(true);
                mBtnFollow.setTextColor(FZUtils.getResourceInt(context, 2131100200));
                mBtnFollow.setBackgroundResource(2131231824);
                mBtnFollow.setText(2131821232);
            }
        }
    }
}
