/*
 * Shows one daily plan as a fixed-size card in a horizontally scrolling RecyclerView row. initView
 * runs once per holder: it sizes the card from the screen width, records the left margin the
 * layout gave it and creates the image options. bindData runs on every bind and depends on those
 * values. It loads the rounded cover image, sets margins by position, and fills in the title, the
 * cycle length in days and the training state.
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
import com.fz.module.learn.home.viewholder.module.LearnModuleLearnPlanVH;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanItemVH<D extends LearnModuleLearnPlanVH.LearnModuleLearnPlan.DailyPlan> extends BaseViewHolder<D> {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    private LoaderOptions loaderOptions;

    /**
     * The item's left margin as set by its layout, read once in initView and reused for position
     * 0. bindData later sets leftMargin to 0 on recycled holders, so this copy is what restores
     * it. It stays 0 when the params are not MarginLayoutParams.
     */
    private int mFirstLeftMargin;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // Item width is 156/375 of the screen width, with a 156:82 aspect ratio
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast is guarded so the width and height below are still set when the params carry no
        // margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            mFirstLeftMargin = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
        }
        // Integer math truncates at each step: a 1080px screen gives width 168480/375 = 449, then
        // height 449*82/156 = 236.
        layoutParams.width = FZUtils.getScreenWidth(context) * 156 / 375;
        layoutParams.height = layoutParams.width * 82 / 156;
        view.setLayoutParams(layoutParams);

        // One options object per holder, created here so bindData can reuse it.
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_item;
    }

    @Override
    public void bindData(D data, int position) {
        ImageLoader loader = ImageLoader.getInstance();
        // Each bind overwrites the URL, radius and transformations, so no setting from a previous
        // item carries over.
        loaderOptions.setUrl(data.getCover());
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 2));
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loader.load(mImgCover, loaderOptions);

        // The cast assumes the item is laid out by a RecyclerView; otherwise it throws
        // ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Both branches give a 10dp right margin, which spaces the cards. Only the first card
        // keeps a leading margin, and every other card gets 0 because recycled holders change
        // position.
        if(position == 0) {
            layoutParams.leftMargin = mFirstLeftMargin;
            layoutParams.rightMargin = FZUtils.dpToPx(context, 10);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = FZUtils.dpToPx(context, 10);
        }
        itemView.setLayoutParams(layoutParams);

        mTvTitle.setText(data.title);
        mTvDays.setText(context.getString(R.string.module_learn_learn_plan_cycle, data.days));
        // The training flag picks both the label and its background, so the two always match.
        if(data.isTrain()) {
            mTvProgress.setText(R.string.module_learn_trained);
            mTvProgress.setBackgroundResource(R.drawable.module_learn_bg_oval_doing);
        } else {
            mTvProgress.setText(R.string.module_learn_wait_train);
            mTvProgress.setBackgroundResource(R.drawable.module_learn_bg_oval_c1);
        }
    }
}
