/*
 * Renders an ad cell in the follow feed and reports taps on it. initView must run before bindData,
 * because it stores the context and views that bindData uses and sizes the ad image to the screen
 * width once. bindData casts the item to HomeFollowAdEntity, keeps it, shows its ad title and
 * loads the rounded ad image and head image. A tap on the click area passes the kept entity to the
 * AdShowListener.
 */
package com.fz.module.dub.follow.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.follow.data.HomeFollowAdEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeFollowAdViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    private ImageView headImage;
    private TextView nameText;
    private ImageView adImage;
    private FrameLayout clickAdLayout;
    private Context context;
    private AdShowListener listener;

    public HomeFollowAdViewHolder(AdShowListener listener) {
        this.listener = listener;
    }

    private HomeFollowAdEntity entity;

    @Override
    public void initView(View view) {
        context = view.getContext();
        headImage = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        adImage = view.findViewById(R.id.ad_image);
        ConstraintLayout rootLayout = view.findViewById(R.id.root_layout);
        clickAdLayout = view.findViewById(R.id.click_ad_layout);
        clickAdLayout.setOnClickListener(this);
        // Sized once here rather than on each bind, since the height depends only on the screen
        // width.
        adjustImageHeight(adImage);
    }

    /**
     * Example: a 1080px-wide screen at density 3 makes 30dp equal 90px, so width = 990, height =
     * 990 / 1.8695652 ≈ 529.5, and the cast stores 529.
     */
    private void adjustImageHeight(View imageView) {
        // 按屏幕宽度减去 30dp 后的宽度和固定宽高比计算高度
        float radio = 1.8695652F;
        float width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 30);
        float height = width/radio;
        // The cast requires the image's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = (int) height;
        imageView.setLayoutParams((layoutParams));

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_follow_ad;
    }

    @Override
    public void bindData(Object data, int position) {
        // Throws ClassCastException for any other item type; the entity is kept so onClick can
        // report which ad was tapped.
        this.entity = (HomeFollowAdEntity) data;

        // getAdEntity() must be non-null, or this line throws.
        nameText.setText(entity.getAdEntity().title);
        ImageLoader.getInstance().load(adImage, new LoaderOptions()
                .setUrl(entity.getImageUrl())
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setRoundRadius(FZUtils.dpToPx(context, 8))
        );

        ImageLoader.getInstance().load(headImage, new LoaderOptions().
                setUrl(entity.getHead())
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setRoundRadius(FZUtils.dpToPx(context, 100))
        );

    }

    @Override
    public void onClick(View v) {
        if (v == clickAdLayout) {
            // A null listener leaves the ad shown but ignores taps, and before the first bind the
            // entity passed is still null.
            if (listener != null) {
                listener.onAdClick(entity);
            }
        }
    }

    public interface AdShowListener {
        void onAdClick(HomeFollowAdEntity entity);
    }
}
