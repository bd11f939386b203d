/*
 * Fills one row of a lesson's part list with an icon, a title holding the part's exercise count, a
 * fixed description and a finished or unfinished star. The adapter calls bindData, which casts the
 * item to the part type and hands it to bind. bind stores the part before calling showState,
 * because showState reads the exercise count from the stored field. All views are looked up in
 * initView, so initView has to run before any bind.
 */
package com.fz.module.syncpractice.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonDetailViewHolder<D extends LessonDetailEntity.LessonPartEntity> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView startView;


    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_lesson_detail;
    }

    @Override
    public void initView(View rootView) {
        // As in each method here, a supported PatchProxy result means the call was handled
        // elsewhere and the body is skipped.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15040, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView = rootView.findViewById(R.id.icon);
        titleView = rootView.findViewById(R.id.title);
        descriptionView = rootView.findViewById(R.id.description);
        startView = rootView.findViewById(R.id.start);
    }

    /**
     * Set in bind and read by showState; it holds the part for the current row only.
     */
    private D lessonPart;

    public void bind(D lessonPart, int position) {
        if (PatchProxy.proxy(new Object[]{lessonPart, new Integer(position)}, this, changeQuickRedirect, false, 15041, new Class[]{LessonDetailEntity.LessonPartEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.lessonPart = lessonPart;
        // The part type is a string code. Each code that showState handles sets the icon, title
        // and description together.
        showState(lessonPart.getPartType());
        // Only a finish value of exactly 1 counts as finished; 0 or any other number gives the
        // empty star. Both branches set the image, so a recycled row never keeps a stale star.
        if (lessonPart.getFinish() == 1)
            startView.setImageResource(R.mipmap.module_sync_practice_small_star);
        else
            startView.setImageResource(R.mipmap.module_sync_practice_small_star_un);
    }


    /**
     * Types "4" and "5" clear the title, icon and description. An unknown type changes nothing, so
     * the icon and description keep whatever this recycled row showed before.
     */
    private void showState(String state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 15042, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("1".equals(state)) {
            iconView.setImageResource(R.mipmap.module_sync_practice_learn_words);
            // The exercise count is turned into text and passed as the format argument of the
            // string resource, so a count of 12 is inserted as "12".
            titleView.setText(context.getString(R.string.module_sync_practice_learn_work, String.valueOf(lessonPart.getExerciseNum())));
            descriptionView.setText("单词大闯关，速速来应战~");
        } else if ("2".equals(state)) {
            iconView.setImageResource(R.mipmap.module_sync_practice_oral_practice);
            titleView.setText(context.getString(R.string.module_sync_practice_practice_speaking, String.valueOf(lessonPart.getExerciseNum())));
            descriptionView.setText("句型小工厂，快快来模仿~");
        } else if ("3".equals(state)) {
            iconView.setImageResource(R.mipmap.module_sync_practice_exercise);
            titleView.setText(context.getString(R.string.module_sync_practice_do_exercises, String.valueOf(lessonPart.getExerciseNum())));
            descriptionView.setText("小趣已通关，不服请来战~");
        } else if ("4".equals(state)) {
            // Passing a null drawable clears the icon instead of leaving the previous row's image.
            iconView.setImageDrawable(null);
            titleView.setText("");
            descriptionView.setText("");
        } else if ("5".equals(state)) {
            iconView.setImageDrawable(null);
            titleView.setText("");
            descriptionView.setText("");
        } else if ("6".equals(state)) {
            iconView.setImageResource(R.mipmap.module_sync_practice_target);
            titleView.setText(context.getString(R.string.module_sync_practice_unit_exercises, String.valueOf(lessonPart.getExerciseNum())));
            descriptionView.setText("准备好检验学习成果了吗？");
        } else if ("7".equals(state)) {
            iconView.setImageResource(R.mipmap.module_sync_practice_difficulties);
            titleView.setText(context.getString(R.string.module_sync_practice_overcome_difficulties, String.valueOf(lessonPart.getExerciseNum())));
            descriptionView.setText("想提分？就靠这十全大补题了~");
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15043, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to LessonPartEntity, so an item of another type throws ClassCastException here.
        // A null item passes the cast but fails in bind when getPartType is called.
        bind((D) data, position);
    }
}
