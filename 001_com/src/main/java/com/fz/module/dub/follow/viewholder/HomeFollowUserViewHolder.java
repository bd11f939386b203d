/*
 * Renders one recommended user as an avatar, a name and a follow button, and reports taps.
 * initView caches the button's original text colors and background from the layout, so a reused
 * cell can be restored to the unfollowed look. bindData picks one of three looks: a "more" tile,
 * the followed state or the follow state. A follow tap on an unfollowed entity switches the look,
 * marks the entity followed and notifies the Callback, while an avatar tap is always forwarded.
 */
package com.fz.module.dub.follow.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.dub.R;
import com.fz.module.dub.follow.data.RecommendFollowUserEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeFollowUserViewHolder extends BaseViewHolder implements View.OnClickListener {
    private AvatarView avatarView;
    private TextView nameText;
    private TextView followButton;
    private RecommendFollowUserEntity.Entity entity;
    private ColorStateList followTextColors;
    private Drawable followBackground;

    public interface Callback {
        void onFollowClick(RecommendFollowUserEntity.Entity entity);

        void onAvatarClick(RecommendFollowUserEntity.Entity entity);
    }

    private Callback callback;


    public HomeFollowUserViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        view.getContext();
        avatarView = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        followButton = view.findViewById(R.id.follow);
        // Cached before anything restyles the button, so these hold the layout's original look.
        followTextColors = followButton.getTextColors();
        followBackground = followButton.getBackground();


        followButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_follow_user;
    }

    @Override
    public void onClick(View v) {
        if (v == followButton) {
            // Makes the follow action one-way, because a tap on an already followed entity neither
            // restyles the button nor calls back.
            if (!entity.isFollowed()) {
                showFollowed();
                // Stores the state on the entity so a rebind shows it again.
                entity.setFollowed(true);
                // Called after the flag is set, so the callback receives an entity whose
                // isFollowed() is already true.
                callback.onFollowClick(entity);
            }
        } else if (v == avatarView) {
            // This also fires for a "more" cell, so the receiver must check isMore() to tell the
            // two apart.
            callback.onAvatarClick(entity);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        this.bindData((RecommendFollowUserEntity.Entity) data, position);
    }

    public void bindData(RecommendFollowUserEntity.Entity entity, int position) {
        this.entity = entity;
        nameText.setText(entity.getNickname());
        avatarView.loadImages(this.entity.getAvatar(), this.entity.getAvatarFrame());
        // Sets the normal name and avatar first, then overwrites them for the "more" cell. The
        // button's visibility and look are set on every bind, as cells are reused for other users.
        followButton.setVisibility(this.entity.isMore() ? View.GONE : View.VISIBLE);
        if (this.entity.isMore()) {
            nameText.setText("更多");
            avatarView.getAvatarImageView().setImageResource(R.mipmap.module_dub_icon_attention_more);
        } else if (this.entity.isFollowed()) {
            showFollowed();
        } else {
            followButton.setText(R.string.showdetail_follow);
            followButton.setTextColor(followTextColors);
            followButton.setBackground(followBackground);
        }
    }

    /**
     * Shared by onClick and bindData, so a tap and a later rebind produce the same followed look.
     */
    private void showFollowed() {
        followButton.setText("已关注");
        followButton.setTextColor(Color.GRAY);
        followButton.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_888888_radius_100dp);
    }
}
