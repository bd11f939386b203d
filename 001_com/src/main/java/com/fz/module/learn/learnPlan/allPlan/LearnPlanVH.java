/*
 * Holder for one learning-plan card, sized to fit two per row. initView binds the views and sizes
 * the card from the screen width; bindPlan then fills the cover, title and counts and a status
 * button, and applyPadding splits the gap between cards by position parity. The status button has
 * two modes chosen at construction: removable cards always offer removal, and others show
 * completed, add, joined or ended from the plan's state. Button clicks go to a LearnPlanListener
 * set through setListener and are dropped while none is set.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanVH <D extends LearnPlan> extends BaseViewHolder {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.tv_complete_status)
    TextView mTvCompleteStatus;
    /**
     * When true, applyPadding adds 10dp of bottom padding; false by default.
     */
    private boolean bottomSpaced;
    /**
     * Gap between cards in pixels, 7dp, set in initView; each card takes half of it on its inner
     * side.
     */
    int spacing;

    private LoaderOptions options = Injection.createDefaultOptions();
    private LearnPlanListener listener;
    /**
     * Chooses the remove mode of the status button; only the two-argument constructor sets it, so
     * the default constructor leaves it false.
     */
    private boolean removable;

    public LearnPlanVH() {
        this.bottomSpaced = false;
    }

    public LearnPlanVH(boolean bottomSpaced, boolean removable) {
        this.bottomSpaced = bottomSpaced;
        this.removable = removable;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
        spacing = FZUtils.dpToPx(context, 7);

        // Half of the remaining size per item, kept at an 87:46 ratio
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Height comes from the screen width. Integer division floors at /2 before
        // scaling, e.g. (1920 - 21 - 60) / 2 = 919, then 919 * 46 / 87 = 485 px.
        params.height = (FZUtils.getScreenWidth(context) - spacing - FZUtils.dpToPx(context, 20)) / 2 * 46 / 87;
        itemView.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan;
    }

    @Override
    public void bindData(Object object, int position) {
        // Unchecked cast to the holder's plan type; a null object reaches bindPlan and hides the
        // card.
        bindPlan((D)object, position);
    }

    public void setListener(LearnPlanListener listener) {
        this.listener = listener;
    }

    public void bindPlan(D item, int position) {
        // A null plan hides the card; any non-null plan sets it back to VISIBLE, so a reused
        // holder shows again.
        if (item == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            applyPadding(position);

            ImageLoader imageLoader = ImageLoader.getInstance();
            // One options object belongs to this holder, so the url, transformations and radius
            // are all reset on every bind.
            options.setUrl(item.pic);
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            // The round radius is 3dp as a pixel count.
            options.setRoundRadius(FZUtils.dpToPx(context, 3));
            imageLoader.load(mImgCover, options);
            mTvTitle.setText(item.title);
            mTvJoinCount.setText(context.getString(R.string.module_learn_join_count, item.joined_nums));
            mTvDays.setText(context.getString(R.string.module_learn_learn_plan_cycle, item.days));

            // Remove mode: the button reads remove with the icon beside it, right-aligned with 8dp
            // right padding, and clicks report onPlanRemove; the completed badge shows only for
            // completed plans.
            if (removable) {
                mTvStatus.setText(R.string.module_learn_remove);
                mTvStatus.setBackgroundResource(R.drawable.module_learn_oval_doing);
                mTvStatus.setPadding(0, 0, FZUtils.dpToPx(context, 8), 0);
                mTvStatus.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                mImgAdd.setVisibility(View.VISIBLE);
                mImgAdd.setBackgroundResource(R.drawable.module_learn_circle_c10);
                mImgAdd.setImageResource(R.drawable.module_learn_ic_remove);
                mTvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPlanRemove(item);
                        }
                    }
                });

                mTvCompleteStatus.setVisibility(item.isComplete() ? View.VISIBLE : View.GONE);
            } else {
                // Clears any listener left from an earlier bind; only study_status 0 below sets a
                // new one, so the other states are not clickable.
                mTvStatus.setOnClickListener(null);

                // Completion wins over study_status: a completed plan shows completed whatever its
                // status value.
                if (item.isComplete()) {
                    mTvStatus.setText(R.string.module_learn_completed);
                    mTvStatus.setBackgroundResource(R.drawable.module_learn_oval_c1);
                    mTvStatus.setPadding(0, 0, 0, 0);
                    mTvStatus.setGravity(Gravity.CENTER);
                    mImgAdd.setVisibility(View.GONE);
                } else {
                    // 0 offers adding the plan, 1 marks it joined and 2 marks it ended; other
                    // values change nothing here.
                    switch (item.study_status) {
                        case 0: {
                            mTvStatus.setText(R.string.module_learn_plan);
                            mTvStatus.setBackgroundResource(R.drawable.module_learn_oval_doing);
                            // Right-aligned text with 8dp right padding leaves room for the add
                            // icon, which is shown with it; the centred states hide the icon and
                            // drop the padding.
                            mTvStatus.setPadding(0, 0, FZUtils.dpToPx(context, 8), 0);
                            mTvStatus.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            mImgAdd.setVisibility(View.VISIBLE);
                            mTvStatus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onPlanAdd(item);
                                    }
                                }
                            });
                        } break;

                        case 1: {
                            mTvStatus.setText(R.string.module_learn_plan_joined);
                            mTvStatus.setBackgroundResource(R.drawable.module_learn_oval_doing);
                            mTvStatus.setPadding(0, 0, 0, 0);
                            mTvStatus.setGravity(Gravity.CENTER);
                            mImgAdd.setVisibility(View.GONE);
                        } break;

                        case 2: {
                            mTvStatus.setText(R.string.module_learn_end);
                            mTvStatus.setBackgroundResource(R.drawable.module_learn_oval_c1);
                            mTvStatus.setPadding(0, 0, 0, 0);
                            mTvStatus.setGravity(Gravity.CENTER);
                            mImgAdd.setVisibility(View.GONE);
                        } break;

                        default:break;
                    }
                }
            }
        }
    }

    public void applyPadding(int position) {
        // Even positions pad only their right side and odd positions only their left, so two cards
        // side by side meet with both halves between them. With spacing 21 px, for example, each
        // side gets 21/2 = 10 px after integer division, a 20 px gap.
        if (position%2 == 0) {
            itemView.setPadding(0, 0, spacing/2, bottomSpaced ? FZUtils.dpToPx(context, 10) : 0);
        } else {
            itemView.setPadding(spacing/2, 0, 0, bottomSpaced ? FZUtils.dpToPx(context, 10) : 0);
        }
    }

    /**
     * Callbacks for the status button; each receives the plan that was bound when the click
     * listener was set.
     */
    public interface LearnPlanListener {
        void onPlanAdd(LearnPlan learnPlan);
        void onPlanRemove(LearnPlan learnPlan);
    }
}
