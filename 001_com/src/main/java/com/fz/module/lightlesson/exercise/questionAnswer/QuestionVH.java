/*
 * Renders one question row. initView finds the avatar and question text and builds circle-cropped
 * avatar options whose placeholder and error image are the same drawable. bindData casts the item
 * and calls bindQuestion, which shows that drawable first, then loads the question's image URL and
 * sets its text. Tip items also bind here, since Tip extends Question and carries a null image
 * URL.
 */
package com.fz.module.lightlesson.exercise.questionAnswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class QuestionVH<D extends QuestionAnswerExercise.Question> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView avatar;
    private TextView questionText;
    private LoaderOptions avatarOptions;
    @Override
    public void bindData(final Object o, final int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this,
                changeQuickRedirect, false, 9502, new Class[]{Object.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // D erases to QuestionAnswerExercise.Question, so an Answer or a plain QuestionAnswer item
        // throws ClassCastException at this cast.
        bindQuestion((D) o, position);
    }

    @Override
    public void initView(final View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect,
                false, 9500, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        avatar = root.findViewById(R.id.img_avatar);
        questionText = root.findViewById(R.id.tv_question);
        LoaderOptions options = new LoaderOptions();
        // Placeholder and error share one drawable, so an image that is still loading or fails to
        // load shows the same picture.
        options.setPlaceholder(R.drawable.news_xiaoqujun_yingqu);
        options.setError(R.drawable.news_xiaoqujun_yingqu);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        avatarOptions = options;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_question_answer_left;
    }

    public void bindQuestion(final D question, int position) {
        if (PatchProxy.proxy(new Object[]{question, new Integer(position)}, this, changeQuickRedirect,
                false, 9501, new Class[]{QuestionAnswerExercise.Question.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Resets the avatar before loading, so the view does not keep an earlier bind's image
        // until the loader updates it.
        avatar.setImageResource(R.drawable.news_xiaoqujun_yingqu);
        ImageLoader loader = ImageLoader.getInstance();
        // The options object is shared across binds and its URL is overwritten each time.
        avatarOptions.setUrl(question.getImageUrl());
        loader.load(avatar, avatarOptions);
        questionText.setText(question.getText());
    }
}
