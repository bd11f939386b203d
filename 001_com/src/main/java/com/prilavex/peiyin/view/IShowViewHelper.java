/*
 * Builds the home-page i-show card: an optional icon, a title and a button that opens
 * IShowMainActivity. createInstance stores the context and the HomeIShowData, and getView inflates
 * the card and fills it. setShowEntity later copies new fields into the held entity and redraws
 * the title. Once an entity is set, getView must run before setShowEntity, because that path uses
 * the stored view.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.iShow.IShowMainActivity;
import com.prilavex.peiyin.model.HomeIShowData;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

/**
 * 帮助构造i秀相关UI
 */
public class IShowViewHelper {
    private Context mContext = null;

    /**
     * Entity shown by the card. After the first one, updates copy cover, icon, id and title into
     * this same object instead of replacing it.
     */
    private HomeIShowData showEntity = null;

    private View mView = null;

    private ImageView ivIcon;

    public static IShowViewHelper createInstance(Context context, HomeIShowData entity) {
        IShowViewHelper showViewHelper = new IShowViewHelper();
        showViewHelper.showEntity = entity;
        showViewHelper.mContext = context;
        showViewHelper.initShowView(context);
        return showViewHelper;
    }

    /**
     * With no entity yet, the new one is only stored and nothing is redrawn. Otherwise its fields
     * are copied in and the title and icon are refreshed in mView.
     */
    public void setShowEntity(HomeIShowData entity) {
        if (showEntity == null) {
            showEntity = entity;
        } else {
            showEntity.cover = entity.cover;
            showEntity.icon = entity.icon;
            showEntity.id = entity.id;
            showEntity.title = entity.title;
            setTitle(mView);
            mView.invalidate();
        }
    }

    private void initShowView(Context context) {
        if (mContext == null) {

        }
    }

    /**
     * Inflates a new card on each call and keeps it as mView. Returns null when there is no
     * context.
     */
    public View getView() {
        View view = null;
        if (mContext != null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.ishow_item_layout, null);
            setTitle(mView);
            setImageView(mView);
            setGotoIshowBtn(mView);
            view = mView;
        }
        return view;
    }

    /**
     * 设置i秀标题的文字和小图标
     */
    private void setTitle(View view) {
        if (view != null && showEntity != null) {
            ivIcon = (ImageView) view.findViewById(R.id.ico);
            if (showEntity.icon != null && showEntity.icon.length() >= 1) {
                // Makes the icon visible again because an earlier call may have hidden it. A null
                // or empty icon hides it instead.
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoadHelper
                        .getImageLoader()
                        .setPlaceholder(1)
                        .loadImage(mContext, ivIcon, showEntity.icon, R.color.transparent, R.color.transparent);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            TextView titleTxt = (TextView) view.findViewById(R.id.ishoiwtitle);
            titleTxt.setText(showEntity.title);
        }
    }

    private void setImageView(View view) {
        if (view != null && showEntity != null) {
        }
    }

    private void setGotoIshowBtn(View view) {
        if (view != null) {
            // The button opens the i-show main screen through the context stored by
            // createInstance.
            Button button = (Button) view.findViewById(R.id.gotoIshowBtn);
            button.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View view) {
                    // -----------------goto i秀首页---------------------
                    mContext.startActivity(IShowMainActivity.createIntent(mContext));
                }
            });
        }
    }
}
