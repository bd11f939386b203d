/*
 * Renders one contest card in a list: initView sizes the background image once from the screen
 * width, and bindData then fills in the image, title, time, watch count and a status badge from an
 * FZContest. Both methods first offer the call to PatchProxy through changeQuickRedirect, and they
 * skip their own body when it reports the call as supported. The time colour follows data.status.
 * The badge follows data.uid first, and data.is_join only when uid is not positive.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.FZApplicationCompat;
import refactor.business.contest.model.bean.FZContest;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

/**
 * Description: 选拔赛列表holder
 */
public class FZContestVH extends FZBaseViewHolder<FZContest> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.img_bg)
  ImageView imgBg;
  @BindView(R.id.text_status)
  TextView textStatus;
  @BindView(R.id.text_title)
  TextView textTitle;
  @BindView(R.id.text_time)
  TextView textTime;
  @BindView(R.id.text_count)
  TextView textCount;

  @Override
  public void initView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30137, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    super.initView(view);
    // The cast requires imgBg's parent to be a RelativeLayout; any other parent throws
    // ClassCastException here.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
    // The height is the screen width minus 30dp, divided by 1.8852459 and cast down to int. For
    // example, a 1080 px wide screen at density 3 gives (1080 - 90) / 1.8852459 ≈ 525.1, so 525
    // px.
    layoutParams.height = (int) ((FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) - FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 30)) / 1.8852459f);
    imgBg.setLayoutParams(layoutParams);
  }

  @Override
  public void bindData(FZContest data, int showStatus) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(showStatus)}, this, changeQuickRedirect, false, 30138, new Class[]{FZContest.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // A null item leaves every view as the previous bind left it.
    if (data == null) {
      return;
    }
    ImageLoadHelper.getImageLoader().loadImage(this, imgBg, data.pic, R.drawable.image_default_content, R.drawable.image_default_content);
    textTitle.setText(data.title);
    textCount.setText(String.format(FZApplicationCompat.getAppContext().getString(R.string.contest_watched_num),data.show_nums));
    // It is made visible on every bind so that only the status 0 case below hides it; without
    // this, a count hidden once would stay hidden for later items.
    textCount.setVisibility(View.VISIBLE);
    String timeString = data.timeString();
    textTime.setText(timeString);
    // Any status other than 0, 1 or 2 leaves the time colour unchanged.
    switch (data.status) {
      case 0:
        textTime.setTextColor(FZResourceUtils.getColor(R.color.comment_red));  //未开始
        textCount.setVisibility(View.GONE);
        break;
      case 1:
        textTime.setTextColor(FZResourceUtils.getColor(R.color.white30));      //进行中
        break;
      case 2:
        textTime.setTextColor(FZResourceUtils.getColor(R.color.c7));           //已结束
        break;
    }

    //is_join 0:未参赛 1参赛 2已作品展示
    if (data.uid > 0) {
      if (data.uid == FZLoginManager.getInstance().getUser().uid) {
        textStatus.setVisibility(View.VISIBLE);
        textStatus.setBackgroundColor(FZResourceUtils.getColor(R.color.main_red));
        textStatus.setText(FZApplicationCompat.getAppContext().getString(R.string.contest_item_status_my_show));
      } else {
        textStatus.setVisibility(View.VISIBLE);
        textStatus.setBackgroundColor(FZResourceUtils.getColor(R.color.comment_red));
        textStatus.setText(FZApplicationCompat.getAppContext().getString(R.string.contest_item_status_show));
      }
    } else {
      // Any is_join of 1 or more gets the same participate badge, and 0 or less hides the badge.
      if (data.is_join >= 1) {
        textStatus.setVisibility(View.VISIBLE);
        textStatus.setBackgroundColor(FZResourceUtils.getColor(R.color.comment_red));
        textStatus.setText(FZApplicationCompat.getAppContext().getString(R.string.contest_item_status_participate));
      } else {
        textStatus.setVisibility(View.GONE);
      }
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_contest_indicate_list_item_layout;
  }
}
