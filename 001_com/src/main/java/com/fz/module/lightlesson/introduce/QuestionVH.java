/*
 * Shows one answer option in a buy-question list, with its text and a check image. initView caches
 * the two views, and bindData casts each item to Question and passes it to bindQuestion. Question
 * holds a fixed key, an editable answer and a selected flag; the check image's selected state
 * follows that flag.
 */
package com.fz.module.lightlesson.introduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class QuestionVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView checkImage;
    private TextView answerText;


    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_buy_question;
    }

    /**
     * Items must be Question instances; any other type throws ClassCastException.
     */
    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 9740, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        bindQuestion((Question) o, i);
    }

    @Override
    public void initView(View view) {
        // Must run before bindQuestion, which uses the cached views without null checks.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9738, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        checkImage = view.findViewById(R.id.img_check);
        answerText = view.findViewById(R.id.tv_answer);
    }

    public void bindQuestion(Question question, int position) {
        if (PatchProxy.proxy(new Object[]{question, new Integer(position)}, this, changeQuickRedirect, false, 9739, new Class[]{Question.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // setSelected drives the image's selected state, so a state-based drawable can show the
        // option as checked or not.
        answerText.setText(question.getAnswer());
        checkImage.setSelected(question.isSelected());
    }


    /**
     * key identifies the option and has no setter, while answer is the displayed text and can be
     * replaced; isSelected starts false.
     */
    public static class Question implements IKeep {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String answer;
        private String key;
        private boolean isSelected;

        /**
         * Takes the key first and the answer second.
         */
        public Question(String key, String answer) {
            this.answer = answer;
            this.key = key;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getKey() {
            return key;
        }
    }
}
