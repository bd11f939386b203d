/*
 * Binds a completed plan into a card with a cover sized by plan type, a title, an optional
 * progress bar, a status label and a list of completion tags. The menu button tap is forwarded,
 * with the position and the plan's index entity, to a HomeTabPlanVhMenuClickListener. The tag list
 * is rebuilt on every bind: the container is cleared, then one nested InnerPlanCompletedItemVH is
 * inflated per tag.
 */
package refactor.business.plan.vh;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabCommonCompletedPlanBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.impl.HomeTabCommonCompletedPlan;
import refactor.business.plan.impl.HomeTabPlanVhMenuClickListener;
import refactor.thirdParty.image.FZImageLoadHelper;

public class HomeTabCommonCompletedPlanVH<D extends HomeTabCommonCompletedPlan> extends BaseViewHolder{
    VhHomeTabCommonCompletedPlanBinding binding;
    private int position;
    private D plan;
    private HomeTabPlanVhMenuClickListener listener;

    public HomeTabCommonCompletedPlanVH(HomeTabPlanVhMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_common_completed_plan;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabCommonCompletedPlanBinding.bind(view);

        new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, 2131099740))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
    }

    @Override
    public void bindData(Object data, int position) {
        bindPlan((D) data,position);
    }

    public void bindPlan(D plan, int position) {
        this.plan = plan;
        this.position = position;

        // Type "words" gets a portrait 85x110dp cover. Every other type gets a landscape 110x60dp
        // cover, including a null type, since the constant sits on the left of equals.
        if("words".equals(plan.getType())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgCover.getLayoutParams();
            params.width = FZUtils.dpToPx(context, 85);
            params.height = FZUtils.dpToPx(context, 110);
            binding.imgCover.setLayoutParams(params);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgCover.getLayoutParams();
            params.width = FZUtils.dpToPx(context, 110);
            params.height = FZUtils.dpToPx(context, 60);
            binding.imgCover.setLayoutParams(params);
        }

        // Loading is posted to the view's queue so it runs after the layout params above are
        // applied; 6dp in pixels is passed as the last argument.
        binding.imgCover.post(new Runnable() {
            @Override
            public void run() {
                FZImageLoadHelper.create().loadWithWidth(context, binding.imgCover,
                        plan.getCover(), FZUtils.dpToPx(context, 6));
            }
        });

        binding.tvTitle.setText(plan.getTitle());
        // A max of 0 means there is no progress to show. The bar becomes INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        if (plan.getMax() != 0) {
            binding.proTv.setVisibility(View.VISIBLE);
            binding.proTv.setMax(plan.getMax());
            binding.proTv.setProgress(plan.getProgress());
        } else {
            binding.proTv.setVisibility(View.INVISIBLE);
        }

        binding.imgMenu.setColorFilter(Color.GRAY);
        binding.tvState.setText(plan.getLabel());

        // Clearing first stops rows from a previously bound plan piling up when this view is
        // recycled.
        binding.layoutCompleted.removeAllViews();
        // With no tags, the divider's top margin is zeroed as well as the divider hidden, so no
        // gap is left. With tags, the margin goes back to 12dp.
        if(FZUtils.isEmpty(plan.getTags())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
            params.topMargin = 0;
            binding.divider.setLayoutParams(params);
            binding.divider.setVisibility(View.GONE);
            binding.layoutCompleted.setVisibility(View.GONE);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
            params.topMargin = FZUtils.dpToPx(context, 12);
            binding.divider.setLayoutParams(params);
            binding.divider.setVisibility(View.VISIBLE);
            binding.layoutCompleted.setVisibility(View.VISIBLE);
            // Each tag gets a freshly inflated row that has no parent until it is added to the
            // container, so three tags give three rows in list order.
            for (int i = 0; i < plan.getTags().size(); i++) {
                InnerPlanCompletedItemVH vh = new InnerPlanCompletedItemVH();
                vh.attach(LayoutInflater.from(context).inflate(vh.getLayoutId(), null, false));
                vh.bindTitle(plan.getTags().get(i), i);
                binding.layoutCompleted.addView(vh.getItemView());
            }
        }

        binding.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so it must be non-null by the time
                // the menu is tapped.
                listener.onMenuClick(position,plan.getPlanIndexEntity());
            }
        });
    }

    /**
     * Holder for one tag row: bindTitle writes into the TextView that initView looks up, and the
     * position argument is ignored.
     */
    public static class InnerPlanCompletedItemVH extends BaseViewHolder {
        private TextView titleView;

        InnerPlanCompletedItemVH() {
        }

        @Override
        public void initView(View view) {
            titleView = view.findViewById(R.id.item_title);
        }

        @Override
        public int getLayoutId() {
            return 2131494952;
        }

        @Override
        public void bindData(Object data, int position) {
            bindTitle((String) data,position);
        }

        public void bindTitle(String title, int position) {
            titleView.setText(title);
        }
    }
}
