/*
 * Review setup screen: the user picks between video review (type 1) and practice review (type 2),
 * then starts the chosen review. The choice is kept in two places that are updated together:
 * ReviewViewModel's isSelectedSeeVideo and isSelectedPractice flags for the layout, and
 * CustomLearnSp's per-user mode type, which the start button reads. Starting a review turns the
 * per-user review mode on, opens the matching route and closes this screen. The title also shows
 * the review count inside a drawn gradient pill.
 */
package com.fz.module.customlearn.review;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.data.source.local.CustomLearnSp;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentPreviewBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class ReviewFragment extends BaseFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnFragmentPreviewBinding binding;
    private ReviewViewModel viewModel;

    private UserService userService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleCustomlearnFragmentPreviewBinding.inflate(inflater, container, false);
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        // Uses the activity's store so this is the ReviewViewModel that ReviewActivity already
        // filled from the launch extras.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewViewModel.class);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Default selection is video review; the saved type below may override it.
        viewModel.isSelectedSeeVideo.setValue(true);
        viewModel.isSelectedPractice.setValue(false);
        // Type 1 is written here only while review mode is off, so opening this screen then
        // resets the choice to video review.
        if (!CustomLearnSp.getInstance().isReviewMode(userService.getUid())) {
            CustomLearnSp.getInstance().setReviewModeType(userService.getUid(), 1);
        }
        showWordCount(viewModel.getReviewCount());
        // Only while review mode is on is the saved type restored; any value other than 1 or 2
        // keeps the video default set above.
        if (CustomLearnSp.getInstance().isReviewMode(userService.getUid())) {
            switch (CustomLearnSp.getInstance().getReviewModeType(userService.getUid())) {
                case 1: //复习模式查看视频为 1
                    viewModel.isSelectedSeeVideo.setValue(true);
                    viewModel.isSelectedPractice.setValue(false);
                    break;
                case 2: //复习模式练习为 2
                    viewModel.isSelectedSeeVideo.setValue(false);
                    viewModel.isSelectedPractice.setValue(true);
                    break;
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (binding.backIcon == v) {
            activity.finish();
        } else if (binding.countText == v) {
            viewModel.isSelectedSeeVideo.setValue(true);
            viewModel.isSelectedPractice.setValue(false);
            // 复习模式共两个，查看视频为 1，练习为 2
            CustomLearnSp.getInstance().setReviewModeType(userService.getUid(), 1);
        } else if (binding.subtitleText == v) {
            viewModel.isSelectedSeeVideo.setValue(false);
            viewModel.isSelectedPractice.setValue(true);
            CustomLearnSp.getInstance().setReviewModeType(userService.getUid(), 2);
        } else if (binding.hintText == v) {
            // The action comes from the stored type, not the view-model flags. Because
            // onCreateView stores 1 whenever review mode is off, the toast branch can only be
            // reached when review mode is on and the stored type is neither 1 nor 2.
            if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 1) {
                //查看视频复习模式
                CustomLearnSp.getInstance().setReviewMode(userService.getUid(), true);
                // Video review receives the full review list; practice review below receives the
                // review index instead.
                CustomLearnRouter.openVideoReview(viewModel.getRouteId(), true, viewModel.getReviewCount(), null, viewModel.getReviewList());
                activity.finish();
            } else if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 2) {
                //练习复习
                CustomLearnSp.getInstance().setReviewMode(userService.getUid(), true);
                CustomLearnRouter.openPracticeReview(viewModel.getRouteId(), "0", viewModel.getReviewIndex(), viewModel.getReviewCount(), true);
                activity.finish();
            } else {
                // 复习模式未选择
                ToastUtils.show("请先选择复习模式");
            }
        }
    }

    /**
     * Formats the count into the title, then replaces the digits with a custom span drawn as a
     * rounded gradient pill with white bold text.
     */
    private void showWordCount(int reviewCount) {
        binding.titleText.setText(getString(R.string.module_customlearn_review_word_count, reviewCount));
        SpannableString spannableString = new SpannableString(binding.titleText.getText());
        // The span assumes the number starts at index 3 of the formatted string and covers its
        // decimal digits; for a count of 12 it spans indexes 3 to 5.
        spannableString.setSpan(new ReplacementSpan() {
            private Paint bgPaint = new Paint();
            private int textWidth;

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                // textWidth is the pill width: the measured digits plus 22dp of padding, 11dp on
                // each side. It is stored in a field because draw reads it, which depends on
                // getSize running before draw.
                textWidth = (int) (FZUtils.dpToPx(activity, 22) + paint.measureText(text, start, end));
                // Adds 6dp so the pill keeps a 3dp gap on each side. With 1dp = 3px and digits
                // 20px wide: textWidth = 66 + 20 = 86px, and the span takes 104px.
                return textWidth + FZUtils.dpToPx(activity, 6);
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                // The pill starts 3dp right of x and runs from the line top to 5dp above the
                // bottom; with a radius of half its height, the ends come out round.
                final RectF rect = new RectF(x + FZUtils.dpToPx(activity, 3), 0, x + FZUtils.dpToPx(activity, 3) + textWidth, bottom - FZUtils.dpToPx(activity, 5));
                final float rectHeight = rect.bottom - rect.top;
                bgPaint.setStyle(Paint.Style.FILL);
                // A horizontal gradient from the pill's left edge to its right edge, so both
                // colors show fully across the pill.
                final LinearGradient linearGradient = new LinearGradient(x + FZUtils.dpToPx(activity, 3), 0, x + FZUtils.dpToPx(activity, 3) + textWidth, 0, Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"), Shader.TileMode.REPEAT);
                bgPaint.setShader(linearGradient);
                canvas.drawRoundRect(rect, rectHeight / 2, rectHeight / 2, bgPaint);
                paint.setColor(Color.WHITE);
                paint.setFakeBoldText(true);
                // Text begins 3dp + 11dp from x, matching the left gap and left padding used in
                // getSize.
                canvas.drawText(text, start, end, x + FZUtils.dpToPx(activity, 3) + FZUtils.dpToPx(activity, 11), y, paint);
            }
        }, 3, String.valueOf(reviewCount).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the title again with the spanned copy; the first setText was only needed to produce
        // the formatted string.
        binding.titleText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
