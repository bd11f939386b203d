/*
 * Binds one class row of a list: cover image, name, grade and check mark, plus, for a selected
 * class that has word exercises, a strip of word chips in a FlowLayout that can be collapsed to
 * one chip's height or expanded. The row state lives in the FZClassBean (isSelected,
 * exerciseToggle, isExpand and the cached heights mFlowHeight and mOneWordHeight), so a recycled
 * holder rebuilds the same look from the bean on every bind. bindData casts the item and hands it
 * to bindClass, which sets every view and then attaches new click listeners that capture that bean
 * and position. Row and description clicks go out through OnClassClickListener. Toggle and expand
 * clicks change the bean and update the views in place.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.baseUi.FZBaseViewHolder;

public class ClassVH extends FZBaseViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_class_grade)
    TextView mTvClassGrade;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.layout_class_item)
    LinearLayout mLayoutClassItem;
    @BindView(R.id.layout_exercise)
    LinearLayout mLayoutExercise;
    @BindView(R.id.img_exercise_desc)
    ImageView mImgExerciseDesc;
    @BindView(R.id.img_exercise_toggle)
    ImageView mImgExerciseToggle;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_exercise_more)
    TextView mTvExerciseMore;
    /**
     * Built once per holder with fixed placeholder and error images. The url, transformations and
     * radius are rewritten on each bind.
     */
    private LoaderOptions loaderOptions;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnClassClickListener clickListener;

    public ClassVH(OnClassClickListener onClassClickListener) {
        loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(2131234080);
        loaderOptions.setError(2131234080);
        this.clickListener = onClassClickListener;
    }

    @Override
    public int getLayoutId() {
        return 2131493611;
    }

    @Override
    public void bindData(Object obj, final int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 28714, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZClassBean classBean = (FZClassBean) obj;
        bindClass(classBean, position);
    }

    /**
     * Listeners set here replace those from the previous bind, so a recycled holder only ever acts
     * on the bean and position of its latest bind.
     */
    public void bindClass(final FZClassBean classBean, final int position) {
        if (PatchProxy.proxy(new Object[]{classBean, new Integer(position)}, this, changeQuickRedirect, false, 28713, new Class[]{FZClassBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden for position 0, so no line is drawn above the first row.
        this.mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ImageLoader imageLoader = ImageLoader.getInstance();
        this.loaderOptions.setUrl(classBean.image);
        // Transformations and round radius are set again on each bind because loaderOptions is shared
        // by every bind of this holder.
        this.loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // The 4dp radius is converted to pixels with this holder's context, so the corner size
        // follows screen density.
        this.loaderOptions.setRoundRadius(FZUtils.dpToPx(this.context, 4));
        imageLoader.load(this.mImgCover, this.loaderOptions);
        this.mTvClassName.setText(classBean.name);
        this.mTvClassGrade.setText(classBean.getGradeName());
        this.mImgCheck.setSelected(classBean.isSelected);
        // exerciseToggle chooses between two sets of toggle icon, arrow drawable and label colour,
        // and isExpand chooses the label text and arrow. The toggle click handler below repeats
        // the same choices, so the two must be changed together.
        if (classBean.exerciseToggle) {
            this.mImgExerciseToggle.setImageResource(2131231484);
            if (classBean.isExpand) {
                this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(2131232427), null);
                this.mTvExerciseMore.setText("收起全部");
            } else {
                this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(2131232469), null);
                this.mTvExerciseMore.setText("展开全部");
            }
            this.mTvExerciseMore.setTextColor(this.context.getResources().getColor(2131099948));
        } else {
            this.mImgExerciseToggle.setImageResource(2131231483);
            if (classBean.isExpand) {
                this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(2131232426), null);
                this.mTvExerciseMore.setText("收起全部");
            } else {
                this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(2131232470), null);
                this.mTvExerciseMore.setText("展开全部");
            }
            this.mTvExerciseMore.setTextColor(this.context.getResources().getColor(2131099735));
        }
        // The exercise block shows only for a selected class whose list holds at least one
        // exercise. A null or empty list hides it.
        if (!classBean.isSelected || classBean.wordExercisesList == null || classBean.wordExercisesList.size() <= 0) {
            this.mLayoutExercise.setVisibility(View.GONE);
        } else {
            this.mLayoutExercise.setVisibility(View.VISIBLE);
        }
        if (classBean.wordExercisesList != null && classBean.wordExercisesList.size() > 0) {
            // Clearing first is required because the holder is reused. Without it, chips from an
            // earlier bean would pile up in the strip.
            this.mFlowLayout.removeAllViews();
            for (FZWordExercise wordBook : classBean.wordExercisesList) {
                // Each word gets its own chip. With a null parent, the FlowLayout supplies the
                // layout params when the chip is added.
                View inflate = LayoutInflater.from(this.context).inflate(2131494092, null);
                TextView tagText = (TextView) inflate.findViewById(R.id.tag_text);
                tagText.setText(wordBook.word);
                // Chip background and text colour follow exerciseToggle, matching the label colour
                // chosen above.
                if (classBean.exerciseToggle) {
                    tagText.setBackgroundResource(2131234197);
                    tagText.setTextColor(this.context.getResources().getColor(2131099948));
                } else {
                    tagText.setBackgroundResource(2131234198);
                    tagText.setTextColor(this.context.getResources().getColor(2131099735));
                }
                this.mFlowLayout.addView(inflate);
            }
            // Measure once at full height: remember the full and single-line heights, then collapse
            // to one line unless the row is expanded
            LinearLayout.LayoutParams flowParams = (LinearLayout.LayoutParams) this.mFlowLayout.getLayoutParams();
            // -2 is WRAP_CONTENT. Resetting it here lets the next layout measure the full strip,
            // not a height clamped by an earlier bind.
            flowParams.height = -2;
            this.mFlowLayout.setLayoutParams(flowParams);
            // Runs after the next layout pass and removes itself when done, so each bind measures
            // once.
            this.mFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28715, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Zero means not measured yet. A measure of zero leaves it at zero, so a later
                    // layout or bind can try again. Once set, it is kept in the bean and reused.
                    if (classBean.mFlowHeight == 0) {
                        int measuredHeight = ClassVH.this.mFlowLayout.getMeasuredHeight();
                        if (measuredHeight > 0) {
                            classBean.mFlowHeight = measuredHeight;
                        }
                    }
                    // Child 0 is always present here, because this listener is only added when the
                    // list is non-empty.
                    View childAt = ClassVH.this.mFlowLayout.getChildAt(0);
                    if (classBean.mOneWordHeight == 0) {
                        int measuredHeight2 = childAt.getMeasuredHeight();
                        if (measuredHeight2 > 0) {
                            classBean.mOneWordHeight = measuredHeight2;
                        }
                    }
                    // Clamp a collapsed strip to one chip's height. Example: full height 120px and chip
                    // 40px clamps to 40, and the expand label shows. If the full height is only
                    // 40, the label hides.
                    if (classBean.mOneWordHeight > 0 && classBean.mFlowHeight > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ClassVH.this.mFlowLayout.getLayoutParams();
                        // An expanded row keeps WRAP_CONTENT. A collapsed row is clamped to the
                        // cached single-chip height.
                        layoutParams.height = classBean.isExpand ? -2 : classBean.mOneWordHeight;
                        ClassVH.this.mFlowLayout.setLayoutParams(layoutParams);
                        if (classBean.mFlowHeight > classBean.mOneWordHeight) {
                            ClassVH.this.mTvExerciseMore.setVisibility(View.VISIBLE);
                        } else {
                            ClassVH.this.mTvExerciseMore.setVisibility(View.GONE);
                        }
                    }
                    ClassVH.this.mFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Forwards the whole row layout and the position captured at bind time.
        this.mLayoutClassItem.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28716, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The tracking call runs on both the early-return path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (ClassVH.this.clickListener != null) {
                    ClassVH.this.clickListener.onClassClick(ClassVH.this.mLayoutClassItem, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The description icon forwards only the captured position.
        this.mImgExerciseDesc.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28717, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (ClassVH.this.clickListener != null) {
                    ClassVH.this.clickListener.onExerciseDescClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.mImgExerciseToggle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28718, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Flips the flag in the bean so the next bind agrees, then reapplies the same
                // icon, arrow and colour choices as bindClass.
                classBean.exerciseToggle = !classBean.exerciseToggle;
                if (classBean.exerciseToggle) {
                    ClassVH.this.mImgExerciseToggle.setImageResource(2131231484);
                    if (classBean.isExpand) {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232427), null);
                        ClassVH.this.mTvExerciseMore.setText("收起全部");
                    } else {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232469), null);
                        ClassVH.this.mTvExerciseMore.setText("展开全部");
                    }
                    ClassVH.this.mTvExerciseMore.setTextColor(ClassVH.this.context.getResources().getColor(2131099948));
                } else {
                    ClassVH.this.mImgExerciseToggle.setImageResource(2131231483);
                    if (classBean.isExpand) {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232426), null);
                        ClassVH.this.mTvExerciseMore.setText("收起全部");
                    } else {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232470), null);
                        ClassVH.this.mTvExerciseMore.setText("展开全部");
                    }
                    ClassVH.this.mTvExerciseMore.setTextColor(ClassVH.this.context.getResources().getColor(2131099735));
                }
                // The chips are rebuilt so their colours follow the new flag. The strip's height
                // and the cached heights are left unchanged.
                if (classBean.wordExercisesList != null && classBean.wordExercisesList.size() > 0) {
                    ClassVH.this.mFlowLayout.removeAllViews();
                    for (FZWordExercise wordBook : classBean.wordExercisesList) {
                        View inflate = LayoutInflater.from(ClassVH.this.context).inflate(2131494092, null);
                        TextView tagText = (TextView) inflate.findViewById(R.id.tag_text);
                        tagText.setText(wordBook.word);
                        if (classBean.exerciseToggle) {
                            tagText.setBackgroundResource(2131234197);
                            tagText.setTextColor(ClassVH.this.context.getResources().getColor(2131099948));
                        } else {
                            tagText.setBackgroundResource(2131234198);
                            tagText.setTextColor(ClassVH.this.context.getResources().getColor(2131099735));
                        }
                        ClassVH.this.mFlowLayout.addView(inflate);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.mTvExerciseMore.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28719, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Flips isExpand in the bean. Expanding sets WRAP_CONTENT. Collapsing sets the
                // height to mOneWordHeight, which the layout listener in bindClass cached.
                classBean.isExpand = !classBean.isExpand;
                if (classBean.isExpand) {
                    ClassVH.this.mTvExerciseMore.setText("收起全部");
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ClassVH.this.mFlowLayout.getLayoutParams();
                    layoutParams.height = -2;
                    ClassVH.this.mFlowLayout.setLayoutParams(layoutParams);
                    if (classBean.exerciseToggle) {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232427), null);
                    } else {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232426), null);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ClassVH.this.mFlowLayout.getLayoutParams();
                    layoutParams2.height = classBean.mOneWordHeight;
                    ClassVH.this.mFlowLayout.setLayoutParams(layoutParams2);
                    if (classBean.exerciseToggle) {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232469), null);
                    } else {
                        ClassVH.this.mTvExerciseMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassVH.this.context.getResources().getDrawable(2131232470), null);
                    }
                    ClassVH.this.mTvExerciseMore.setText("展开全部");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * onClassClick receives the row layout view and the row's position. onExerciseDescClick
     * receives only the position.
     */
    public interface OnClassClickListener {
        void onClassClick(View view, int i);

        void onExerciseDescClick(int i);
    }
}
