/*
 * Dialog that lists one question's options with their result marks. initView builds the options
 * list, then the RecyclerView and an adapter over that same list; bindTest swaps the list's
 * contents for a question's options, sets the title and refreshes the adapter, so it depends on
 * initView having run first. The activity calls create() right after constructing the dialog,
 * before any bindTest. Each time the dialog starts, the list scrolls back to the first option.
 */
package com.sylanix.library.mvp.quiz.result.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib.widget.BaseDialog;
import com.sylanix.lib_common.base.baseadapter.CommonAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.quiz.data.BookTest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class QuizResultDialog extends BaseDialog {

    private TextView titleView;

    private List<BookTest.TdataBean> options;

    private RecyclerView optionList;

    /**
     * Labels shown beside each option by its position, so a question can have at most as many
     * options as this array has entries.
     */
    private String[] options_sign = new String[]{"", "", "", "", "", "", "", "", "", "", ""};

    public QuizResultDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reopening for another question starts from the top of the option list.
        optionList.scrollToPosition(0);
    }

    public void bindTest(BookTest test, int index) {
        // Contents are replaced in place rather than the list being reassigned, because the
        // adapter holds this same list instance.
        options.clear();
        options.addAll(test.tdata);
        titleView.setText(test.import_title);
        optionList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public float getWidthRatio() {
        return 1f;
    }

    @Override
    public float getHeightRatio() {
        return 1f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.abc_reading_quiz_result_dialog;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView(View dialogView) {

        // Created before the adapter so that the adapter and bindTest share one list.
        options = new ArrayList<>();
        ImageView cancel = dialogView.findViewById(R.id.im_quiz_result_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        optionList = dialogView.findViewById(R.id.dialog_result_recyclerview);
        optionList.setLayoutManager(new LinearLayoutManager(context));
        CommonAdapter adapter = new CommonAdapter<BookTest.TdataBean>(getContext(), R.layout.abc_reading_quiz_resultoption_item, options) {
            @Override
            protected void convert(ViewHolder holder, BookTest.TdataBean bookTestBean, int position) {
                holder.setTypeface(TypefaceUtils.createTypeface(mContext, ""), R.id.quiz_resultoption_item_content, R.id.quiz_resultoption_item_option);
                holder.setText(R.id.quiz_resultoption_item_content, bookTestBean.title);
                holder.setText(R.id.quiz_resultoption_item_option, options_sign[position]);
                // Flag visibility, selection and enabled state are reset on every bind, since rows
                // are recycled between options.
                holder.setVisible(R.id.quiz_resultoption_item_content_flag, true);

                View content = holder.getView(R.id.quiz_resultoption_item_content);
                content.setSelected(false);
                content.setEnabled(true);

                // The answer check comes first, so a correct option is marked right whatever its
                // state; a non-answer with state 2 is marked wrong, and any other option hides the
                // flag and uses the clr_a74e10 color.
                if (options.get(position).is_answer) {
                    holder.setTextColor(R.id.quiz_resultoption_item_content, ContextCompat.getColor(mContext, R.color.clr_64b02b));
                    holder.setBackgroundRes(R.id.quiz_resultoption_item_content_flag, R.mipmap.abc_reading_right_result);
                } else if (options.get(position).state == 2) {
                    holder.setTextColor(R.id.quiz_resultoption_item_content, ContextCompat.getColor(mContext, R.color.clr_dc5338));
                    holder.setBackgroundRes(R.id.quiz_resultoption_item_content_flag, R.mipmap.abc_reading_wrong_result);
                } else {
                    holder.setVisible(R.id.quiz_resultoption_item_content_flag, false);
                    holder.setTextColor(R.id.quiz_resultoption_item_content, ContextCompat.getColor(mContext, R.color.clr_a74e10));
                }
            }
        };
        optionList.setAdapter(adapter);
        titleView = dialogView.findViewById(R.id.quiz_result_dialog_title);
        TypefaceUtils.applyTypefaceToAll("", titleView);

    }
}
