/*
 * Shows a full-screen end-of-lesson reward dialog. Callers set the content text, the right button
 * label, the star flag and the listener, then show it, and onCreate reads those values once to
 * fill the layout. onCreate binds the views through ButterKnife, stretches the root to screen size
 * and starts an endless rotation on the background image. It also adds a star animation view whose
 * visibility, along with the background's, follows showStars. Either button dismisses the dialog
 * before calling the matching listener method.
 */
package com.fz.module.maincourse.lessonTest;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonVideo.HealthSignInStarAnimView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description    课程学习结束/奖励弹框
 */
public class MainCourseOverDialog extends AlertDialog {
  /**
   * onCreate passes this to PatchProxy first; when the proxy reports the call as supported, the
   * rest of the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layoutRoot) RelativeLayout layoutRoot;
  Context context;
    @BindView(R.id.imgBg) ImageView mImgBg;
    @BindView(R.id.tvContent) TextView mTvContent;
    @BindView(R.id.buttonLeft) TextView mButtonLeft;
    @BindView(R.id.buttonRight) TextView mButtonRight;

  /**
   * content, rightButtonText and showStars are read only in onCreate, so they must be set before
   * the dialog is first created; later changes do not reach the views.
   */
  private String content;
  private String rightButtonText;
  private boolean showStars;
    mainCourseOverListener listener;

  /**
   * Uses a translucent no-title style; the context is kept to measure the screen and to build the
   * star view.
   */
  public MainCourseOverDialog(Context context) {
    super(context, R.style.module_maincourse_Translucent_NoTitle);
    this.context = context;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setRightButtonText(String rightButtonText) {
    this.rightButtonText = rightButtonText;
  }

  @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11657, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.module_maincourse_dialog_course_over);
    ButterKnife.bind(this);
      // Setting the root to the full screen width and height makes the dialog content span the
      // whole screen.
      ViewGroup.LayoutParams layoutParams = layoutRoot.getLayoutParams();
      layoutParams.width = FZUtils.getScreenWidth(context);
      layoutParams.height = FZUtils.getScreenHeight(context);
      layoutRoot.setLayoutParams(layoutParams);
      // Rotates from 0 to 180 degrees about the image centre over 3000 ms at constant speed; a
      // repeat count of -1 repeats without end, starting again from 0 each cycle.
      RotateAnimation mRotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
      mRotateAnimation.setInterpolator(new LinearInterpolator());
      mRotateAnimation.setDuration(3000);
      mRotateAnimation.setRepeatCount(-1);
      mRotateAnimation.setFillAfter(true);// 设置保持动画最后的状态
      mRotateAnimation.setStartOffset(10);// 设置动画延迟时间
      mImgBg.startAnimation(mRotateAnimation);
    mTvContent.setText(content);
    mButtonRight.setText(rightButtonText);
      mButtonLeft.setOnClickListener(new View.OnClickListener()
      {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          @SensorsDataInstrumented
          public void onClick(View v)
          {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11658, new Class[]{View.class}, Void.TYPE).isSupported) {
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  return;
              }
              // Dismissing before the callback means the listener runs with the dialog already
              // closed; with a null listener the click only closes it.
              dismiss();
              if (listener != null)
                  listener.onLeftClick();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
      });
      mButtonRight.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11659, new Class[]{View.class}, Void.TYPE).isSupported) {
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  return;
              }
              dismiss();
              if (listener != null)
                  listener.onRightClick();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
      });
    // A new star view is created and added on every onCreate, after the bound views, so it draws
    // above them in the root layout.
    HealthSignInStarAnimView starAnimView = new HealthSignInStarAnimView(context);
      layoutRoot.addView(starAnimView);
    if (showStars) {
            mImgBg.setVisibility(View.VISIBLE);
      starAnimView.setVisibility(View.VISIBLE);
      starAnimView.startAnimation();
    } else {
            // Without stars the background is hidden, although its rotation was already started
            // above.
            mImgBg.setVisibility(View.GONE);
      starAnimView.setVisibility(View.GONE);
    }
  }

  public void setShowStars(boolean showStars) {
    this.showStars = showStars;
  }
    /**
     * The listener may be left null, because both click handlers check for it.
     */
    public void setListener(mainCourseOverListener listener) {
        this.listener = listener;
    }

    /**
     * onLeftClick and onRightClick each fire once per click, after dismiss.
     */
    public interface mainCourseOverListener {
        void onRightClick();
        void onLeftClick();
    }
}
