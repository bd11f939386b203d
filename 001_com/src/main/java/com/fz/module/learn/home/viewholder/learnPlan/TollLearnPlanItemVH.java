/*
 * Shows one paid plan as a fixed-size card in a horizontal RecyclerView row. initView sizes the
 * card and creates the image options; bindData then reads a TollLearnPlanItem. bindData shows
 * either an expired/renew state or the expiry date with a joined state. It then loads the rounded
 * cover, sets margins by position and shows whether the plan has been trained. TollLearnPlanItem
 * is the value object holding everything bindData reads.
 */
package com.fz.module.learn.home.viewholder.learnPlan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TollLearnPlanItemVH<D extends TollLearnPlanItemVH.TollLearnPlanItem> extends BaseViewHolder<D> {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time_expired)
    TextView mTvTimeExpired;
    @BindView(R.id.tv_plan_status)
    TextView mTvPlanStatus;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    private LoaderOptions loaderOptions;
    /**
     * One formatter per holder with a fixed year/month/day pattern and a fixed locale, so the
     * output does not follow the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // Item width is 156/375 of the screen width, with a 156:82 aspect ratio
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same integer sizing as the free plan card: a 1080px screen gives 449 x 236.
        layoutParams.width = FZUtils.getScreenWidth(context) * 156 / 375;
        layoutParams.height = layoutParams.width * 82 / 156;
        view.setLayoutParams(layoutParams);

        // Created once and changed in place on every bind.
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_toll_learn_plan_item;
    }

    @Override
    public void bindData(D data, int position) {
        mTvTitle.setText(data.getTitle());
        // An expired plan shows no date at all; expireTime is read only on the other branch.
        if(data.isExpired()) {
            mTvTimeExpired.setText(R.string.module_learn_expired);
            mTvPlanStatus.setText(R.string.module_learn_go_renew);
        } else {
            // The timestamp goes through FZUtils.normalizeTimestamp before being wrapped in a
            // Date, which takes milliseconds. It is then formatted into the expiry string
            // resource.
            mTvTimeExpired.setText(context.getString(R.string.module_learn_time_expired, dateFormat.format(new Date(FZUtils.normalizeTimestamp(data.getExpireTime())))));
            mTvPlanStatus.setText(R.string.module_learn_plan_joined);
        }

        ImageLoader loader = ImageLoader.getInstance();
        // URL, radius and transformations are all set again on every bind, so nothing from a
        // previous item carries over.
        loaderOptions.setUrl(data.getCover());
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 2));
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loader.load(mImgCover, loaderOptions);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The first card gets a fixed 10dp leading margin. Every other card gets 0, and every card
        // gets a 10dp right margin. Both sides are set in both branches because holders are
        // recycled across positions.
        if(position == 0) {
            layoutParams.leftMargin = FZUtils.dpToPx(context, 10);
            layoutParams.rightMargin = FZUtils.dpToPx(context, 10);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = FZUtils.dpToPx(context, 10);
        }
        itemView.setLayoutParams(layoutParams);

        mTvTitle.setText(data.getTitle());
        // The training flag picks both the label and its background drawable.
        if(data.isTrained()) {
            mTvProgress.setText(R.string.module_learn_trained);
            mTvProgress.setBackgroundResource(R.drawable.module_learn_bg_oval_doing);
        } else {
            mTvProgress.setText(R.string.module_learn_wait_train);
            mTvProgress.setBackgroundResource(R.drawable.module_learn_bg_oval_c1);
        }
    }

    /**
     * Holds the data for one paid plan. Every field is set in the constructor and there are no
     * setters, so an item does not change after it is built.
     */
    public static class TollLearnPlanItem {
        private String id;
        private String title;
        private String cover;
        private boolean expired;
        /**
         * A raw timestamp, only formatted by the holder while expired is false.
         */
        private long expireTime;
        private boolean trained;

        public TollLearnPlanItem(String id, String title, String cover, boolean expired, long expireTime, boolean trained) {
            this.id = id;
            this.title = title;
            this.cover = cover;
            this.expired = expired;
            this.expireTime = expireTime;
            this.trained = trained;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public boolean isExpired() {
            return expired;
        }

        public boolean isTrained() {
            return trained;
        }
    }
}
