/*
 * Binds one user search result to a list row. It shows the avatar, name, account id, fan count,
 * show count, an avatar badge, the VIP name style and a follow button. ButterKnife fills the
 * annotated fields from the row view in findView. updateView then fills them on every bind and
 * reports follow clicks to the listener given at construction, together with the row's position.
 */
package com.fz.module.home.search.user;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.home.Injection;
import com.fz.module.home.R;
import com.fz.module.home.common.listener.OnFollowListener;
import com.fz.module.home.common.ui.FollowView;
import com.fz.module.home.common.utils.AvatarIconHelper;
import com.fz.module.home.common.utils.VipViewHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UserResultVH extends BaseViewHolder<SearchUser> {

    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_shows)
    TextView mTvShows;
    @BindView(R.id.follow_view)
    FollowView mBtnFollow;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.view_line)
    View mViewLine;
    
    /**
     * Avatar loading options from Injection, reused for every bind of this holder with a new url
     * each time.
     */
    private LoaderOptions loaderOptions = Injection.provideAvatarOptions();
    private OnFollowListener followListener;
    
    public UserResultVH(@NonNull OnFollowListener followListener) {
        this.followListener = followListener;
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_user_result;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(SearchUser searchUser, final int position) {
        // The separator line is hidden only above the first row.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().loadImage(mImgAvatar, loaderOptions.url(searchUser.getAvatar()));
        mTvName.setText(searchUser.getNickname());
        mTvId.setText(mContext.getString(R.string.module_home_qupeiyin_id, searchUser.getAccountId()));
        mTvFans.setText(mContext.getString(R.string.module_home_fans_count, searchUser.getFansCount()));
        mTvShows.setText(mContext.getString(R.string.module_home_show_count, searchUser.getShowCount()));
        AvatarIconHelper.setIcon(imgIcon, searchUser);
        // The follow button gets style 1 when following is not allowed, style 3 when already
        // following, and style 2 otherwise.
        if (searchUser.canFollow()) {
            if (searchUser.isFollowing()) {
                mBtnFollow.setFollowStyle(3);
            } else {
                mBtnFollow.setFollowStyle(2);
            }
        } else {
            mBtnFollow.setFollowStyle(1);
        }
        VipViewHelper.setVipStyle(mTvName, searchUser.getVipType());
        // The listener is set again on every bind, so a reused row always reports the position it
        // currently shows.
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) {
                    followListener.onFollow(position);
                }
            }
        });
    }
}
