/*
 * Binds a plan of any CommonPlan subtype into a card with a rounded cover, a title, a subtitle and
 * an optional add button, and reports taps on that button through a PlanCallback. initView must
 * run before bindData, because it creates the binding and the LoaderOptions that every bind reuses
 * with only the picture URL swapped in. The plan bound last is kept in a field, so click handlers
 * read the current plan rather than the one present when they were created.
 */
package refactor.business.plan.vh;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhPlanCommonItemBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.helper.PlanHelper;
import refactor.business.plan.impl.CommonPlan;
import refactor.business.plan.impl.PlanCallback;
import refactor.business.webview.ui.FZWebViewActivity;

public class CommonPlanItemVH<T extends CommonPlan> extends BaseViewHolder{

    private VhPlanCommonItemBinding binding;
    private T plan;
    private LoaderOptions options;
    private PlanCallback<T> listener;

    public CommonPlanItemVH(PlanCallback<T> listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        binding = VhPlanCommonItemBinding.bind(view);

        // One rounded solid drawable serves as both the loading and the error placeholder, and its
        // 8dp corners match the round radius set on the loaded image.
        Drawable placeHolder = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, 2131099740))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();

        LoaderOptions options = new LoaderOptions();
        options.setRoundRadius(FZUtils.dpToPx(context, 8));
        options.setPlaceholder(placeHolder);
        options.setErrorPlaceholder(placeHolder);
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        this.options = options;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_plan_common_item;
    }

    @Override
    public void bindData(Object data, int position) {
        bindData((T) data,position);
    }

    public void bindData(T plan,int position) {
        this.plan = plan;

        // Only the URL changes per bind; radius, placeholders and transformations set in initView
        // carry over.
        options.setUrl(this.plan.getPic());
        ImageLoader.getInstance().load(binding.coverImage, options);

        binding.titleText.setText(this.plan.getTitle());
        binding.subTitleText.setText(this.plan.getSubTitle());

        if (this.plan.showAddView()) {
            binding.addText.setVisibility(View.VISIBLE);
            PlanHelper.applyAddState(context,binding.addText, this.plan.hasAddPlan());
            // The handler checks hasAddPlan() at tap time: a plan already added goes to onSuccess,
            // any other goes to onError, and with no listener the tap does nothing.
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }
                    if (CommonPlanItemVH.this.plan.hasAddPlan()) {
                        listener.onSuccess(CommonPlanItemVH.this.plan);
                    } else {
                        listener.onError(CommonPlanItemVH.this.plan);
                    }
                }
            });
        } else {
            binding.addText.setVisibility(View.GONE);
        }

        // The whole row opens the delegate's URL in the in-app web view, and this listener is
        // registered only when a scheme delegate exists.
        if(this.plan.getSchemeH5Delegate() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FZWebViewActivity.intentForUrl(context, CommonPlanItemVH.this.plan.getSchemeH5Delegate().getUrl()).start();
                }
            });
        }
    }
}
