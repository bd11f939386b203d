/*
 * Shows users in a paged list with follow controls, fed either by a recommended-user list or by a
 * keyword search, depending on which setter was called last. getItemView binds each SearchUserInfo
 * to a row. A single click listener opens the user's home page from the avatar, or follows and
 * unfollows from the follow button. Unfollowing first asks for confirmation through a dialog whose
 * callback starts the delete task. Both tasks report back through onSuccess, which flips the
 * follow flag of the matching user and redraws the list.
 */
package com.prilavex.peiyin.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.SearchUserInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.AttentionTask;
import com.prilavex.peiyin.task.DelAttentionTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.onButtonClickDelAttention;

import java.util.List;

import refactor.common.baseUi.FZFollowView;
import refactor.common.login.FZLoginManager;

public class SearchUserListView extends LoadMoreListView2 implements IResuleSuccess{
    
    /**
     * Shared by the avatar and the follow button of every row. ViewUtils.isFastClick drops rapid
     * repeated clicks before the holder is read from the view_holder tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(ViewUtils.isFastClick()){
                return;
            }
            ViewHolder holder = (ViewHolder)v.getTag(R.id.view_holder);
            SearchUserInfo userInfo = holder.userInfo;
            switch(v.getId()){
            case R.id.icon_avatar:
                SpaceActivity.startPersonHome(context, userInfo.uid,userInfo.nickname);
                break;
            case R.id.btn_follow:
                // When is_following is 0 the follow task starts at once. Otherwise a confirmation
                // dialog is shown, carrying the uid that attentionListener receives.
                if(holder.userInfo.is_following == 0){
                    new AttentionTask(context, holder.userInfo.uid,SearchUserListView.this).execute();
                } else{
                    SimpleAlertDialog dlg = new SimpleAlertDialog(context,attentionListener,getResources().getString(R.string.fz_btn_delete_following_content),userInfo.uid);
                    dlg.show();
                }
                break;
            default:
                break;
            }
        }
    };
    
    @Override
    public int getItemKey(Object item) {
        // Every item is a SearchUserInfo, and getUserType returns 0 here, so all users share key
        // 0.
        SearchUserInfo user = (SearchUserInfo)item;
        int key = getUserType(user);
        return key;
    }
    
    /**
     * Callback for the unfollow dialog: confirming starts DelAttentionTask for the given uid, with
     * this view as the result listener; cancelling does nothing.
     */
    private onButtonClickDelAttention attentionListener = new onButtonClickDelAttention() {
        @Override
        public void onDelAttention(int uid) {
            new DelAttentionTask(context, uid,SearchUserListView.this).execute();
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public int getListItemCount() {
        // One user per row.
        return items.size();
    }

    public SearchUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        setCacheColorHint(0);
        setSelector(R.drawable.listview_item_bg_repeat);
        int paddingWidth = AppUtils.dpToPx(4);
        setPadding(paddingWidth, 0, paddingWidth, 0);
    }
    
    private String searchContent;
    
    /**
     * Keyword search mode; it clears the recommend flag, which loadPage would otherwise check
     * first.
     */
    public void setSearchContent(String content) {
        searchRecommend = false;
        searchContent = content;
    }
    
    private boolean searchRecommend = false;
    
    /**
     * Recommended-user mode; it clears any keyword.
     */
    public void setSearchRecommend(boolean yes){
        searchContent = null;
        searchRecommend = yes;
    }
    
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fz_item_search_user, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            
            initHolder(convertView, holder);
            convertView.setTag(holder);
        } else {
            // A recycled view without a holder tag is returned unbound.
            holder = (ViewHolder)convertView.getTag();
            if (holder==null){
                return convertView;
            }
        }
        
        SearchUserInfo info = (SearchUserInfo) items.get(position);
        holder.userInfo = info;
        holder.nicknameView.setText(info.nickname);
        String area = LocationUtil.getAreaName(info.area);
        String school = info.school_str;
        // Area and school are joined with "·" only when both are non-empty. A null school adds
        // nothing after the area.
        String text = (area + (area.length()>0 && school != null && school.length()>0?"·":"")+(school != null ? school : ""));
        if ("".equals(text)) {
            holder.schoolView.setVisibility(View.GONE);
        } else {
            holder.schoolView.setVisibility(View.VISIBLE);
            holder.schoolView.setText(text);
        }
        holder.showsView.setText(""+info.shows);
        holder.fansView.setText(""+info.fans);
        // Style 3 needs both is_following and is_follow equal to 1, and style 2 needs only
        // is_following equal to 1. Style 1 covers every other is_following value.
        if(info.is_following==1){
        	if(info.is_follow == 1){
        		holder.followButton.setFollowStyle(3);
        	}else{
        		holder.followButton.setFollowStyle(2);
        	}
        }else{
        	holder.followButton.setFollowStyle(1);
        }
        
        // The follow button is hidden on the logged-in user's own row; INVISIBLE keeps its space
        // in the layout.
        if(info.uid == FZLoginManager.getInstance().getUser().uid){
            holder.followButton.setVisibility(View.INVISIBLE);
        }else{
            holder.followButton.setVisibility(View.VISIBLE);
        }
        
        // sex 1 and 2 each pick an icon; any other value hides it.
        if (info.sex == 1) {
            holder.genderView.setImageResource(R.drawable.male);
            holder.genderView.setVisibility(View.VISIBLE);
        } else if (info.sex == 2) {
            holder.genderView.setImageResource(R.drawable.female);
            holder.genderView.setVisibility(View.VISIBLE);
        } else {
            holder.genderView.setVisibility(View.GONE);
        }
        
        ImageLoadHelper.getInstance().loadAvatar(context, holder.avatarView,info.avatar);
        
        return convertView;
	}
    
    /**
     * Tags the avatar and the follow button with the holder under R.id.view_holder, the key
     * itemClickListener reads.
     */
    public void initHolder(View convertView, ViewHolder holder) {
        holder.avatarView = (ImageView)convertView.findViewById(R.id.icon_avatar);
        holder.nicknameView = (TextView)convertView.findViewById(R.id.text_nickname);
        holder.schoolView = (TextView)convertView.findViewById(R.id.text_school);
        holder.showsView = (TextView)convertView.findViewById(R.id.text_shows_count);
        holder.followButton = (FZFollowView) convertView.findViewById(R.id.btn_follow);
        holder.genderView = (ImageView)convertView.findViewById(R.id.icon_gender);
        holder.fansView = (TextView)convertView.findViewById(R.id.text_fans_count);
        
        holder.avatarView.setTag(R.id.view_holder, holder);
        holder.followButton.setTag(R.id.view_holder, holder);
        
        holder.avatarView.setOnClickListener(itemClickListener);
        holder.followButton.setOnClickListener(itemClickListener);
    }

    final public class ViewHolder {
        protected ViewHolder(){
            
        }
        public ImageView avatarView;
        public TextView  nicknameView;
        public TextView  schoolView;
        public TextView  showsView;
        public TextView  fansView;
        public FZFollowView followButton;
        public ImageView genderView;
        
        public SearchUserInfo userInfo;
    }

    @Override
    public List<SearchUserInfo> loadPage(int act, int from, int len) throws Exception {

        List<SearchUserInfo> userInfos = null;
        if (searchRecommend) {
        	userInfos = NetInterface.getInstance().getUserList(act*len, len);
        } else if (searchContent != null) {
        	userInfos = NetInterface.getInstance().searchUsers(searchContent, act * len, len);
        }

        return userInfos;
    }
    
    public int getUserType(SearchUserInfo info){
        return 0;
    }

    // toggles the follow state of the user whose uid is passed in
    @Override
    public void onSuccess(Object obj) {
        // Only the first user with the matching uid is changed, and 1 - is_following turns 0 into
        // 1 and 1 into 0. An unknown uid leaves the list as it is and triggers no redraw.
        for (int i=0;i<items.size();i++){
            if(((SearchUserInfo) items.get(i)).uid == (Integer)obj){
                SearchUserInfo userInfo = (SearchUserInfo) items.get(i);
                userInfo.is_following = 1 - userInfo.is_following;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
