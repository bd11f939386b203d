/*
 * Draws one card of a rank list, two to a row, and routes its click. initView must run first: it
 * injects DubDependence through ARouter, finds the views and fixes the card width. bindEntity then
 * loads one of two background drawables by position, loads the avatar from the item's URL with a
 * crop and round transformation, and sets the nickname and title. A click opens the works screen
 * for items of type "popular" and the show-rank page for every other type, then tells the optional
 * Callback which item was clicked.
 */
package com.fz.module.dub.works.viewhoder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubRouter;
import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WorksRankMainItemViewHolder extends BaseViewHolder {
    private ConstraintLayout rootLayout;
    private ImageView bgView;
    private ImageView avatarView;
    private TextView titleView;
    private TextView nameView;

    private Context mContext;
    /**
     * The item bound last; bindEntity stores it first and then reads nickname and title from it.
     */
    private WorkTopEntity.FirstListEntity entity;
    /**
     * May be null; the click handler checks it before calling.
     */
    private Callback callback;

    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    /**
     * Called once the click has already started navigation, with the item that was clicked.
     */
    public interface Callback {
        void onItemClick(WorkTopEntity.FirstListEntity item);
    }

    public WorksRankMainItemViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_main_rank_item;
    }

    @Override
    public void bindData(Object item, int position) {
        bindEntity((WorkTopEntity.FirstListEntity) item, position);
    }

    @Override
    public void initView(View view) {
        // mDubDependence stays null until this runs, and a click on a "popular" item calls it.
        ARouter.getInstance().inject(this);
        this.mContext = view.getContext();
        titleView = view.findViewById(R.id.title_text);
        avatarView = view.findViewById(R.id.head_image);
        nameView = view.findViewById(R.id.name_text);
        ImageView descriptionView = view.findViewById(R.id.description_text);
        rootLayout = view.findViewById(R.id.root_layout);
        bgView = view.findViewById(R.id.bg_image);

        // two items per row: half of the screen width minus 36dp of margins
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // Example: if the screen is 1080px wide and dpToPx(mContext, 36) returns 108, the width is
        // (1080 - 108) / 2 = 486px; integer division drops any odd pixel.
        layoutParams.width = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 36)) / 2;
        rootLayout.setLayoutParams(layoutParams);
    }

    public void bindEntity(final WorkTopEntity.FirstListEntity item, int position) {
        this.entity = item;
        // Set again on each bind, so a reused card opens the destination for the item now bound.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Calling equals on the literal keeps a null type safe; a null type falls to the
                // show-rank branch.
                if ("popular".equals(item.type)) {
                    mDubDependence.openWorks((Activity) mContext);
                } else {
                    DubRouter.navigateShowRank("排行榜查看更多", "0");
                }
                // Runs after both branches, once navigation has been started.
                if (callback != null) {
                    callback.onItemClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Only the card at position 0 gets the leaderboard background; every other position uses
        // the works background.
        if (position == 0) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            ImageView imageView = bgView;
            LoaderOptions options = new LoaderOptions();
            // The drawable resource id is passed through setResId, not setUrl, so the loader
            // loads the drawable itself.
            options.setResId(R.mipmap.module_dub_popularity_leaderboard_bg);
            options.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND
            });
            // The same 8dp value goes to setRoundRadius for both background images.
            options.setRoundRadius(FZUtils.dpToPx(mContext, 8));
            imageLoader.load(imageView, options);
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            ImageView imageView = bgView;
            LoaderOptions options = new LoaderOptions();
            options.setResId(R.mipmap.module_dub_list_works_bg);
            options.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND
            });
            options.setRoundRadius(FZUtils.dpToPx(mContext, 8));
            imageLoader.load(imageView, options);
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView imageView = avatarView;
        LoaderOptions options = new LoaderOptions();
        // Unlike the backgrounds, the avatar is loaded from the item's URL rather than from a
        // resource id.
        options.setUrl(item.avatar);
        options.setTransformations(new LoaderOptions.Transformation[]{
                LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND
        });
        // The avatar load passes 500dp to setRoundRadius.
        options.setRoundRadius(FZUtils.dpToPx(mContext, 500));
        imageLoader.load(imageView, options);


        nameView.setText(entity.nickname);
        titleView.setText(entity.title);

    }
}
