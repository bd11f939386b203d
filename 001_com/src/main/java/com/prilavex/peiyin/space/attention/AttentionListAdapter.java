/*
 * Backs a list of followed users or of followers, one row per AttentionUser, showing name, show
 * and fan counts, sex, avatar, type icon and a follow button. Rows reuse a ViewHolder kept as the
 * row tag and also tagged onto the avatar and follow button, so one shared click listener can find
 * the row's user. A follow click runs AttentionTask, and an unfollow runs DelAttentionTask after a
 * confirmation dialog; both report to onSuccess, which flips the user's is_following flag. Users
 * with a nonzero sort are pinned above the rest, and moveToTop and resetSort change sort and
 * reorder items. Most methods first hand their arguments to PatchProxy and return its result
 * instead of running their body when that result is supported.
 */
package com.prilavex.peiyin.space.attention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.AttentionUser;
import com.prilavex.peiyin.task.AttentionTask;
import com.prilavex.peiyin.task.DelAttentionTask;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.prilavex.peiyin.view.onButtonClickDelAttention;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZFollowView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Implementing IResuleSuccess lets the adapter pass itself as the callback to both follow tasks,
 * so onSuccess receives the uid whose follow state changed.
 */
public class AttentionListAdapter extends BaseListAdapter implements IResuleSuccess {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both entries are set in the constructor from string resources, with the pair chosen by
     * isFollowingList.
     */
    private String[] followTexts = new String[2];
    private Context context;
    /**
     * The uid of the space whose list is shown. It is compared with the logged-in uid to decide
     * owner-only behaviour, such as the flag passed when a portrait is opened.
     */
    private int spaceUid;
    /**
     * Read once at construction. getView and the portrait click read the current user's uid afresh
     * instead.
     */
    private int loginUid;
    /**
     * True when the list shows users the space owner follows. onSuccess then removes users who
     * become unfollowed.
     */
    private boolean isFollowingList;
    private onButtonClickDelAttention delAttentionListener;

    public AttentionListAdapter(Context context, int spaceUid, boolean isFollowingList) {
        // Kept so the follow button's click handler can unfollow a followed user.
        this.delAttentionListener = new onButtonClickDelAttention() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDelAttention(int uid) {
                // Runs when the confirmation dialog reports a confirmed unfollow for a uid. The
                // task reports back to this adapter's onSuccess.
                if (!PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 26207, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    new DelAttentionTask(AttentionListAdapter.this.context, uid, AttentionListAdapter.this).execute(new Void[0]);
                }
            }

            @Override
            public void onCancel() {
            }
        };
        this.context = context;
        this.spaceUid = spaceUid;
        this.loginUid = FZLoginManager.getInstance().getUser().uid;
        this.isFollowingList = isFollowingList;
        // The early return keeps the second pair of strings from overwriting the first pair in the
        // following list.
        if (this.isFollowingList) {
            this.followTexts[0] = context.getResources().getString(R.string.attention_cancle);
            this.followTexts[1] = context.getResources().getString(R.string.attention_mutual_title);
            return;
        }
        this.followTexts[0] = context.getResources().getString(R.string.space_pupil_add_attention);
        this.followTexts[1] = context.getResources().getString(R.string.attention_followed_me);
    }

    public final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView avatar;
        public TextView fansText;
        public FZFollowView followView;
        public TextView nameText;
        private TextView rankText;
        public ImageView sexIcon;
        public TextView showsText;
        public TextView tagText;
        public ImageView typeIcon;
        public AttentionUser user;
    }

    /**
     * Walks items from the start and returns the first nonzero sort, or 0 when no user is pinned.
     * Items are kept with pinned users first in descending sort, so this is the highest sort. For
     * example, sorts 7, 4, 0 give 7.
     */
    private int getTopSort() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26201, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            int sort = ((AttentionUser) it.next()).sort;
            if (sort != 0) {
                return sort;
            }
        }
        return 0;
    }

    /**
     * Casts its untyped argument to AttentionUser, so any other type throws ClassCastException. A
     * null is passed on to moveToTop, which ignores it.
     */
    public void moveToFirst(Object user) {
        if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 26205, new Class[]{Object.class}, Void.TYPE).isSupported) {
            moveToTop((AttentionUser) user);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AttentionUser previousUser;
        ViewHolder viewHolder;
        View itemView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 26197, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (view == null) {
            viewHolder = new ViewHolder();
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_attentionfans, (ViewGroup) null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The row is inflated
            // without a parent, so it has no list layout params of its own.
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            bindViews(itemView, viewHolder);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            // A recycled view with no holder tag is returned unchanged, still showing whatever it
            // showed before.
            if (viewHolder == null) {
                return view;
            }
            itemView = view;
        }
        AttentionUser user = (AttentionUser) getItem(position);
        // The first row has no previous user, so previousUser is null there.
        if (position > 0) {
            previousUser = (AttentionUser) getItem(position - 1);
        } else {
            previousUser = null;
        }
        viewHolder.user = user;
        viewHolder.nameText.setText(FZRemarkDao.getInstance().getRemarkNameById(user.uid, user.nickname));
        FZVipViewUtils.setVipStyle(viewHolder.nameText, user.isVip(), R.color.color_959595);
        String provinceName = LocationUtil.getProvinceName(user.area);
        String school = user.school_str;
        String location = (provinceName + ((provinceName.length() <= 0 || school == null || school.length() <= 0) ? "" : "·")) + school;
        viewHolder.tagText.setVisibility(View.GONE);
        viewHolder.showsText.setText(this.context.getString(R.string.show_count, Integer.valueOf(user.shows)));
        viewHolder.fansText.setText(this.context.getString(R.string.fan_count, Integer.valueOf(user.fans)));
        // Style 1 means not following and style 2 means following. Style 3 is used when
        // is_following and is_follow are both 1.
        if (user.is_following == 1) {
            if (user.is_follow == 1) {
                viewHolder.followView.setFollowStyle(3);
            } else {
                viewHolder.followView.setFollowStyle(2);
            }
        } else {
            viewHolder.followView.setFollowStyle(1);
        }
        // The follow button is made INVISIBLE, not GONE, on the logged-in user's own row, so
        // the row layout keeps its width.
        if (user.uid == FZLoginManager.getInstance().getUser().uid) {
            viewHolder.followView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.followView.setVisibility(View.VISIBLE);
        }
        // Any sex value other than 2 gets the male icon, including unset values.
        viewHolder.sexIcon.setImageResource(user.sex != 2 ? R.drawable.im_male : R.drawable.im_female);
        ImageLoadHelper.getImageLoader().loadAvatar(this.context, viewHolder.avatar, user.avatar);
        if (this.spaceUid == this.loginUid && (user.sort == 0 || (previousUser != null && previousUser.sort != 0)) && (user.sort != 0 || (previousUser != null && previousUser.sort == 0))) {
            viewHolder.rankText.setVisibility(View.GONE);
        }
        viewHolder.rankText.setVisibility(View.GONE);
        viewHolder.typeIcon.setImageResource(user.getIconType());
        return itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26199, new Class[0], Void.TYPE).isSupported) {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Puts pinned users (sort != 0) before unpinned ones, ordering pinned users by sort and
     * unpinned users by id, both descending. For example, (sort 0, id 5), (sort 3, id 1), (sort 0,
     * id 9), (sort 8, id 2) sort to sort 8, sort 3, id 9, id 5.
     */
    public class AttentionUserComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;

        AttentionUserComparator() {
        }

        public int compareUsers(AttentionUser first, AttentionUser second) {
            if (first.sort == 0 && second.sort == 0) {
                return second.id - first.id;
            }
            if (first.sort == 0 && second.sort != 0) {
                return 1;
            }
            if (first.sort != 0 && second.sort == 0) {
                return -1;
            }
            return second.sort - first.sort;
        }

        @Override
        public int compare(Object first, Object second) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 26208, new Class[]{Object.class, Object.class}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return compareUsers((AttentionUser) first, (AttentionUser) second);
        }
    }

    private void sortList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26203, new Class[0], Void.TYPE).isSupported) {
            // Sorts items in place with a new comparator, then redraws the list.
            Collections.sort(this.items, new AttentionUserComparator());
            notifyDataSetChanged();
        }
    }

    /**
     * Finds each row's views once per inflated row. The avatar and follow button carry the holder
     * under R.id.id_holder, so clickListener can reach the row's user.
     */
    public void bindViews(View view, ViewHolder viewHolder) {
        if (!PatchProxy.proxy(new Object[]{view, viewHolder}, this, changeQuickRedirect, false, 26198, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            viewHolder.avatar = (ImageView) view.findViewById(R.id.iv_portrait);
            viewHolder.nameText = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tagText = (TextView) view.findViewById(R.id.tv_lable);
            viewHolder.showsText = (TextView) view.findViewById(R.id.tv_show_count);
            viewHolder.followView = (FZFollowView) view.findViewById(R.id.follow_view);
            viewHolder.sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
            viewHolder.fansText = (TextView) view.findViewById(R.id.tv_fans_count);
            viewHolder.rankText = (TextView) view.findViewById(R.id.tv_rank);
            viewHolder.typeIcon = (ImageView) view.findViewById(R.id.iv_type_icon);
            viewHolder.avatar.setTag(R.id.id_holder, viewHolder);
            viewHolder.followView.setTag(R.id.id_holder, viewHolder);
            viewHolder.avatar.setOnClickListener(this.clickListener);
            viewHolder.followView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Shared by every row's avatar and follow button. It finds the row through the holder tag and
     * the control through the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26206, new Class[]{View.class}, Void.TYPE).isSupported) {
                // holder.user is whichever user the row was last bound to in getView.
                ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.id_holder);
                AttentionUser attentionUser = viewHolder.user;
                switch (view.getId()) {
                    case R.id.follow_view:
                        // Unfollowed users trigger a follow request here and already-followed
                        // users an unfollow confirmation; either way the analytics event below is sent.
                        if (attentionUser.is_following == 0) {
                            new AttentionTask(AttentionListAdapter.this.context, attentionUser.uid, AttentionListAdapter.this).execute(new Void[0]);
                        } else {
                            new SimpleAlertDialog(AttentionListAdapter.this.context, AttentionListAdapter.this.delAttentionListener, AttentionListAdapter.this.context.getString(R.string.fz_btn_delete_following_content), attentionUser.uid).show();
                        }
                        try {
                            // A non-empty dav takes priority, then an is_talent above zero;
                            // otherwise the type label is empty.
                            String followedType = TextUtils.isEmpty(attentionUser.dav) ? Integer.valueOf(attentionUser.is_talent).intValue() > 0 ? "达人" : "" : "大V";
                            FZSensorsTrack.track("follow", "follow_source", "用户关注列表", "followed_id", "" + attentionUser.uid, "followed_name", attentionUser.nickname, "followed_type", followedType);
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    case R.id.iv_portrait:
                        // The last argument is 1 when this list belongs to the logged-in user's
                        // own space, else 0.
                        AttentionListAdapter.this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(AttentionListAdapter.this.context, "" + attentionUser.uid, AttentionListAdapter.this.spaceUid != FZLoginManager.getInstance().getUser().uid ? 0 : 1));
                        break;
                }
            }
            // Runs outside the patch check, so the click is reported to analytics even when a
            // patch handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Pins a user above all others: it removes the user, sets sort to one above the top remaining
     * sort, and inserts the user at index 0. Because removal comes first, the user's own old sort
     * is not counted. For example, if this user had sort 5 and the next pinned user had 3, the new
     * sort is 4. A user not already in items is still inserted, and a null user is ignored.
     */
    public void moveToTop(AttentionUser attentionUser) {
        if (!PatchProxy.proxy(new Object[]{attentionUser}, this, changeQuickRedirect, false, 26200, new Class[]{AttentionUser.class}, Void.TYPE).isSupported && attentionUser != null) {
            this.items.remove(attentionUser);
            attentionUser.sort = getTopSort() + 1;
            this.items.add(0, attentionUser);
            notifyDataSetChanged();
        }
    }

    /**
     * Unpins the user by setting sort to 0, then re-sorts all items, so the user falls among the
     * unpinned users by id.
     */
    public void resetSort(AttentionUser attentionUser) {
        if (!PatchProxy.proxy(new Object[]{attentionUser}, this, changeQuickRedirect, false, 26202, new Class[]{AttentionUser.class}, Void.TYPE).isSupported && attentionUser != null) {
            attentionUser.sort = 0;
            sortList();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // result must be an Integer uid. The method finds the first item with that uid, and 1 -
        // is_following turns 0 into 1 and 1 into 0. If no item matches, items and the view stay
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26204, new Class[]{Object.class}, Void.TYPE).isSupported) {
            int i = 0;
            while (i < this.items.size()) {
                if (((AttentionUser) this.items.get(i)).uid == ((Integer) result).intValue()) {
                    ((AttentionUser) this.items.get(i)).is_following = 1 - ((AttentionUser) this.items.get(i)).is_following;
                    // In the following list a user who was just unfollowed is dropped. The loop
                    // breaks right after, so the removed index is not revisited.
                    if (((AttentionUser) this.items.get(i)).is_following == 0 && this.isFollowingList) {
                        this.items.remove(i);
                    }
                    notifyDataSetChanged();
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
