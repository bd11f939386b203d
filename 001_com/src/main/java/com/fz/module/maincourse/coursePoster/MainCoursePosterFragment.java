/*
 * Renders a poster of a learner's progress and shares it as an image to WeChat chat or Moments.
 * The presenter drives the view through showLoading, showError and showPoster. showPoster loads
 * the images, sets the playbill text and formats the statistics, using lesson_type to choose
 * minutes or questions wording. A share click draws layoutPic into a cropped bitmap, writes it as
 * a JPEG on external storage and passes it to ShareProxy; the callback then logs the outcome
 * together with the parameters gathered in trackParams.
 */
package com.fz.module.maincourse.coursePoster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MainCoursePosterFragment extends
    MvpFragment<MainCoursePosterContract.Presenter> implements MainCoursePosterContract.View {

  /**
   * Shared by showPoster, the share buttons and the share callbacks. Keys are overwritten rather
   * than cleared, so values from an earlier share carry over to the next one.
   */
  private Map<String, Object> trackParams = new HashMap<>();

  @BindView(R.id.img_poster_cover) ImageView imgPosterCover;
  @BindView(R.id.img_code) ImageView imgCode;
  @BindView(R.id.img_avatar) ImageView imgAvatar;
  @BindView(R.id.tv_nickname) TextView tvNickName;
  @BindView(R.id.tv_desc) TextView tvDesc;
  @BindView(R.id.tv_playbill_cn) TextView tvPlaybillCn;
  @BindView(R.id.tv_playbill_en) TextView tvPlaybillEn;
  @BindView(R.id.tv_study_timecount) TextView tvStudyTimecount;
  @BindView(R.id.tv_study_daycount) TextView tvStudyDaycount;
  @BindView(R.id.tv_study_mincount) TextView tvStudyMincount;
  @BindView(R.id.tv_accuracy_rate) TextView tvAccuracyRate;
  @BindView(R.id.share_circle) TextView shareCircle;
  @BindView(R.id.share_wechat) TextView shareWechat;
  @BindView(R.id.layout_pic) RelativeLayout layoutPic;
  @BindView(R.id.layout_root) RelativeLayout layoutRoot;
  @BindView(R.id.layout_top) RelativeLayout layoutTop;
  @BindView(R.id.layout_content) View mLayoutContent;
  @BindView(R.id.total_count)TextView totalCount;
  @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
  private IPlaceHolderView placeHolderView;

  @Override
  public int getLayoutId() {
    return R.layout.module_maincourse_fragment_poster;
  }

  @Override
  public void initView() {
    // Views must be bound before the listeners and layoutRoot below are touched.
    ButterKnife.bind(this, rootView);
    Router.getInstance().inject(this);
    titleView.setText("生成海报分享");

    //分享到朋友圈
    shareCircle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Per the comments above, 4 is Moments and 3 is WeChat chat.
        sharePoster(4);
        // The channel is recorded after sharePoster returns, so it reaches the tracking event only
        // if the share callback fires later.
        trackParams.put("sharing_channels", "朋友圈");

      }
    });

    //分享到微信
    shareWechat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sharePoster(3);
        trackParams.put("sharing_channels", "微信");
      }
    });

    //返回
    leftIconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    // The placeholder is added as the last child of layoutRoot, so it draws over the content while
    // loading or after an error until showPoster hides it.
    placeHolderView = Injection.createPlaceHolderView(activity, presenter);
    layoutRoot.addView(placeHolderView.getView());
  }

  /**
   * Styles the first highlightedText.length() characters. This matches the value only because
   * callers build fullText as the value followed by a unit; for example, "12天" with "12" styles
   * indexes 0 to 2.
   */
  private Spannable buildHighlightedText(String fullText, String highlightedText) {
    Spannable sb = new SpannableString(fullText);
    sb.setSpan(
        new TextAppearanceSpan(activity, R.style.module_maincourse_poster_style),
        0, highlightedText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return sb;
  }

  @Override
  public void showError() {
    placeHolderView.showError();
  }

  @Override
  public void showLoading() {
    placeHolderView.showLoading();
  }

  @Override
  public void showPoster(MainCoursePoster poster) {
    // Hides the placeholder and reveals the content before it is filled.
    placeHolderView.hide();
    mLayoutContent.setVisibility(View.VISIBLE);
    trackParams.put("class_type", presenter.getType());
    trackParams.put("is_pay)",presenter.isReportable());
    ImageLoader.getInstance()
        .load(imgAvatar, Injection.createAvatarOptions().setUrl(poster.avatar));

    ImageLoader.getInstance()
        .load(imgPosterCover,
            Injection.createPlaceholderOptions().setUrl(poster.backgrand_pic));

    ImageLoader.getInstance().load(imgCode,
        Injection.createPlaceholderOptions().setUrl(poster.code_pic));

    tvNickName.setText(poster.nick_name);
    tvDesc.setText(poster.describe);
    tvPlaybillCn.setText(poster.playbill_cn);
    tvPlaybillEn.setText(poster.playbill_en);
    String toChangeString;
    //学习时长
    if(poster.lesson_type == 1) {
      //当天学习主课的时长
      toChangeString = "我今天学习了" + poster.getTodayLearningCount() + "分钟";
      totalCount.setText("学习累计时长");

    }else{
      //当天练习的次数
      toChangeString = "我今天掌握了" + poster.getTodayLearningCount() + "题";
      totalCount.setText("累计学习题目");
    }
    // Colors today's count inside the sentence, for example "12" within "我今天学习了12分钟".
    poster.showTodayLearnTimeCount(toChangeString, poster.getTodayLearningCount(), tvStudyTimecount,
        activity.getResources()
            .getColor(R.color.module_maincourse_colorPoster_todaytime_count));

    // Each statistic string is the raw value plus a unit suffix, so the styled prefix in
    // buildHighlightedText is exactly the value.
    String learnedDays = poster.learned_days + "天";
    String cumulatDays;
    if(poster.lesson_type == 1 ){
      cumulatDays = poster.getLearnCount() + "分钟";
    }else{
      cumulatDays = poster.getLearnCount() + "题";
    }
    String passPercent = poster.learn_pass_percent + "%学生";
    tvStudyDaycount.setText(buildHighlightedText(learnedDays,poster.learned_days));
    tvStudyMincount.setText(buildHighlightedText(cumulatDays,poster.getLearnCount()));
    tvAccuracyRate.setText(buildHighlightedText(passPercent,poster.learn_pass_percent));
  }

  /**
   * bitmap 生成图片并分享
   */
  private void sharePoster(int mPlatForm) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    Date date = new Date(System.currentTimeMillis());
    Bitmap bitmap = createPosterBitmap();

    // The file name is the yyyyMMdd date followed by the poster id, so sharing the same poster
    // twice on one day writes to the same file.
    String fileName = dateFormat.format(date) + presenter.getPosterId();
    String imagePath =
        Environment.getExternalStorageDirectory().getAbsolutePath() + "/iShowdubbing/iShowdubbingImage"
            + File.separator +
            fileName + ".jpg";
    // The share goes ahead whatever saveBitmap returns; the entity carries both the in-memory
    // bitmap and the path.
    saveBitmap(bitmap, imagePath);
    ShareEntity entity = new ShareEntity();
    entity.bitmap = bitmap;
    entity.imageLocalUrl = imagePath;
    entity.type = 1;
    entity.targetUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin";
    // On success the outcome is tracked, RESULT_OK is set and the screen closes. Error and cancel
    // track "未发送" and leave the screen open for another attempt.
    ShareProxy.getInstance().share(activity, mPlatForm, entity, new ShareCallback() {
      @Override
      public void onSuccess() {
        trackParams.put("is_ture","发送成功");
        mTrackService.track("send_posters",trackParams);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }

      @Override
      public void onError(String msg, String share) {
        trackParams.put("is_ture","未发送");
        mTrackService.track("send_posters",trackParams);
      }

      @Override
      public void onCancel() {
        trackParams.put("is_ture","未发送");
        mTrackService.track("send_posters",trackParams);
      }
    });
  }

  /**
   * 保存生成的bitmap
   */
  public static String saveBitmap(Bitmap bitmap, String path) {
    // Returns null on success and the exception message on failure, using JPEG quality 90.
    // FileOutputStream does not create parent folders, so a missing directory comes back as a
    // message.
    try {
      FileOutputStream out = new FileOutputStream(path);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      out.close();
      return null;
    } catch (Exception e) {
      return e.getMessage();
    }
  }

  /**
   * @return 生成海报的bitmap
   */
  public Bitmap createPosterBitmap() {
    // Draws layoutPic into a bitmap of its own size, then trims crop pixels from the left, right
    // and bottom. For example, a 1000x1500 px view with a 15 px crop yields a 970x1485 px bitmap.
    int crop = FZUtils.dpToPx(activity, 5);
    int left = FZUtils.dpToPx(activity, 35);
    int top = FZUtils.dpToPx(activity, 30);
    int width = layoutPic.getWidth();
    int heigh = layoutPic.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width
        , heigh, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    // Repositions the view by the dp offsets before drawing. The view must already be laid out,
    // because a zero width or height makes createBitmap throw.
    layoutPic.layout(left, top, width + left, top + heigh);
    layoutPic.draw(canvas);
    return Bitmap.createBitmap(bitmap, crop, 0, bitmap.getWidth() - 2 * crop,
        bitmap.getHeight() - crop);
  }

  /**
   * Used by the back icon and by the activity's back handling. It reports RESULT_OK even when
   * nothing was shared.
   */
  public void onBackPressed() {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
