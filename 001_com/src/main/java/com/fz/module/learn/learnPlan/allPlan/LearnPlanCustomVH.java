/*
 * Shows the user's custom learn plan as one list row: a rounded cover image, the title, and a
 * status badge whose text, background, padding and gravity follow the plan's state. ButterKnife
 * fills the four view fields in initView through LearnPlanCustomVH_ViewBinding, so initView must
 * run before bindPlan. A completed plan always gets the completed badge. Otherwise study_status 0,
 * 1 and 2 choose the customized, joined and ended badges, and only status 0 shows the add layout.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanCustomVH<D extends LearnPlan> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_customized_plan)
    TextView mTvCustomizedPlan;
    @BindView(R.id.layout_add)
    FrameLayout mLayoutAdd;

    /**
     * One options object per holder is reused on every bind. The URL and transformations are set
     * again each time, so a recycled holder loads the new plan's cover.
     */
    private LoaderOptions options = Injection.createDefaultOptions();

    @Override
    public void bindData(Object object, int position) {
        if(PatchProxy.proxy(new Object[]{object, new Integer(position)},this,changeQuickRedirect,false,7116,new Class[]{Object.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The cast is unchecked. The fragment gives this holder only LearnPlan rows marked
        // isCustom.
        bindPlan((D) object, position);
    }

    @Override
    public void initView(View convertView) {
        if(PatchProxy.proxy(new Object[]{convertView},this,changeQuickRedirect,false,7114,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        ButterKnife.bind(this, convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_custom;
    }

    public void bindPlan(final D plan, int position) {
        if(PatchProxy.proxy(new Object[]{plan, new Integer(position)},this,changeQuickRedirect,false,7115,new Class[]{LearnPlan.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The cover is center-cropped and rounded with a 3 dp corner radius, converted to pixels
        // for this context.
        ImageLoader.getInstance().load(mImgCover, options.setUrl(plan.pic)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setRoundRadius(FZUtils.dpToPx(context, 3)));
        mTvTitle.setText(plan.title);
        // Completion is checked before study_status, so a completed plan shows the completed badge
        // whatever its status is.
        if (plan.isComplete()) {
            mTvCustomizedPlan.setText(R.string.module_learn_completed);
            mTvCustomizedPlan.setBackgroundResource(R.drawable.module_learn_oval_c1);
            // Padding, gravity and add-layout visibility are set in every branch because a
            // recycled holder keeps the values left by the previous plan.
            mTvCustomizedPlan.setPadding(0, 0, 0, 0);
            mTvCustomizedPlan.setGravity(Gravity.CENTER);
            mLayoutAdd.setVisibility(View.GONE);
        } else {
            // A status other than 0, 1 or 2 leaves the badge and the add layout as the previous
            // bind left them.
            switch (plan.study_status) {
                case 0:
                    mTvCustomizedPlan.setText(R.string.module_learn_customized_plan);
                    mTvCustomizedPlan.setBackgroundResource(R.drawable.module_learn_oval_doing);
                    // Status 0 uses 30 dp of left padding and 15 dp of right padding with
                    // right-aligned text, and it is the only case that shows the add layout.
                    mTvCustomizedPlan.setPadding(FZUtils.dpToPx(context, 30), 0, FZUtils.dpToPx(context, 15), 0);
                    mTvCustomizedPlan.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    mLayoutAdd.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mTvCustomizedPlan.setText(R.string.module_learn_plan_joined);
                    mTvCustomizedPlan.setBackgroundResource(R.drawable.module_learn_oval_doing);
                    mTvCustomizedPlan.setPadding(FZUtils.dpToPx(context, 15), 0, FZUtils.dpToPx(context, 15), 0);
                    mTvCustomizedPlan.setGravity(Gravity.CENTER);
                    mLayoutAdd.setVisibility(View.GONE);
                    break;
                case 2:
                    mTvCustomizedPlan.setText(R.string.module_learn_end);
                    mTvCustomizedPlan.setBackgroundResource(R.drawable.module_learn_oval_c1);
                    mTvCustomizedPlan.setPadding(FZUtils.dpToPx(context, 15), 0, FZUtils.dpToPx(context, 15), 0);
                    mTvCustomizedPlan.setGravity(Gravity.CENTER);
                    mLayoutAdd.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // The listener is replaced on each bind so its closure refers to the plan bound now. The
        // click is reported to the analytics tracker on both the patched and the normal path.
        mImgCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,7117,new Class[]{View.class},Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (plan.isComplete()) {

                } else {
                    switch (plan.study_status) {
                        case 1:
                            break;
                        case 2:
                            break;
                        case 0:
                            break;
                        default:
                            break;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
