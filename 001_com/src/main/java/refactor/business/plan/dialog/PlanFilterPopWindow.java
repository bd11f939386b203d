/*
 * Popup that lists evaluation levels, one gradient text view per entry, all built in the
 * constructor from the list passed in, which must therefore be non-null. levelViews[i] always
 * matches levels.get(i). Each view starts highlighted according to its entity's isSelected flag. A
 * tap highlights only the tapped view, reports its entity to the callback and then dismisses the
 * popup.
 */
package refactor.business.plan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;

import java.util.List;

import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;

/**
 * 测评筛选级别
 */

public class PlanFilterPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout levelContainer;
    /**
     * Filled by buildLevelViews in the same order as levels, so an index in one array is the same
     * index in the other.
     */
    private GradientTextView[] levelViews = null;
    private List<EvaluationLevelEntity> levels;
    private Callback callback;

    /**
     * callback is called on a tap with no null check, so it must be non-null.
     */
    public PlanFilterPopWindow(Context context, List<EvaluationLevelEntity> data, Callback callback){
        super(context, null);
        this.context = context;
        this.levels = data;
        this.callback = callback;
        initView();
    }

    public interface Callback{
        void onLevelSelected(EvaluationLevelEntity selectedEntity);
    }

    /**
     * Compares by identity, so exactly one view, the tapped one, keeps the gradient. The callback
     * fires once, with the entity at that view's index.
     */
    private void selectView(GradientTextView v) {
        for (int i = 0; i < levelViews.length; i++) {
            GradientTextView view = levelViews[i];
            view.setIsTextGradient(v == view);
            if (v == view) {
                callback.onLevelSelected(levels.get(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the level views register this listener, and the instanceof check ignores any other
        // view.
        if (v instanceof GradientTextView) {
            selectView((GradientTextView) v);
            dismiss();
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131494876, null);
        setContentView(view);

        buildLevelViews(getContentView());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void buildLevelViews(View view) {
        // Views are appended in list order, which keeps the on-screen order aligned with
        // levelViews and levels.
        levelContainer = (LinearLayout) view.findViewById(2131298424);
        levelViews = new GradientTextView[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            levelViews[i] = createLevelView(levels.get(i));
            levelContainer.addView(levelViews[i]);
        }
    }

    private GradientTextView createLevelView(EvaluationLevelEntity evaluationLevelEntity) {
        GradientTextView textView = new GradientTextView(context);
        textView.setOnClickListener(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(evaluationLevelEntity.getName());
        textView.setTextColor(Color.parseColor("#ff333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Lets a level that was already chosen show highlighted before any tap.
        textView.setIsTextGradient(evaluationLevelEntity.isSelected);
        // Sets 7dp of top padding and 8dp of bottom padding, converted to pixels for this context.
        textView.setPadding(0, FZUtils.dpToPx(context, 7), 0, FZUtils.dpToPx(context, 8));
        return textView;
    }
}
