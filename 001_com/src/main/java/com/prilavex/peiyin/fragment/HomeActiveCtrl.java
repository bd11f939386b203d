/*
 * Controls the home page's promotion panel. When RefreshHelper allows it, go() records the fetch
 * time and fetches the "home" advert through GetActiveTask. An advert with a non-zero id is shown
 * if its id differs from the one saved at the last close, or if RefreshHelper.canShow allows it;
 * otherwise MainActivity's free chat is shown. The panel becomes visible only after its image
 * loads. Tapping it starts an action chosen by the advert type. Closing it saves the id, the close
 * time and the don't-show-again flag under "file_active_last".
 */
package com.prilavex.peiyin.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.advert.RefreshHelper;
import com.prilavex.peiyin.callTeacher.GetActiveTask;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.login.LoginCtrl;
import com.prilavex.peiyin.me.wallet.GetRechargeOrderTask;
import com.prilavex.peiyin.me.wallet.JoinActTask;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.util.loadImageView.OnLoadImageFinishListener;

public class HomeActiveCtrl {
  private Activity activity;
  private ImageView ivActive, imgClose;
  private CheckBox checkBox;
  private View rlActive;
  private OnLoadFinishListener onLoadFinishListener;
  /**
   * The last advert id received that was non-zero. It is saved on close, so closing before any
   * such advert arrives saves 0.
   */
  private int newActiveId;

  public HomeActiveCtrl(Activity activity, View view, OnLoadFinishListener activeFinishListener) {
    this.activity = activity;
    this.onLoadFinishListener = activeFinishListener;
    rlActive = view.findViewById(R.id.rl_active);
    ivActive = (ImageView) view.findViewById(R.id.iv_active_main);
    imgClose = (ImageView) view.findViewById(R.id.iv_active_cancel);
    // findViewById on a view returns that view itself when its id matches, so this listener is set
    // on imgClose.
    imgClose.findViewById(R.id.iv_active_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        rlActive.setVisibility(View.GONE);
        //记下lastid，据此来判断是否需要每次都显示
        CacheUtils.putInt(HomeActiveCtrl.this.activity, "file_active_last", "key_home_active_id", newActiveId);
        CacheUtils.putLong(HomeActiveCtrl.this.activity, "file_active_last", "key_home_active_x_time", System.currentTimeMillis());
        // 1 if the don't-show-again box was checked, else 0.
        CacheUtils.putInt(HomeActiveCtrl.this.activity, "file_active_last", "key_home_active_nomoreshow", nomoreshow);
        if (HomeActiveCtrl.this.activity instanceof MainActivity)
          ((MainActivity) HomeActiveCtrl.this.activity).showFreeChat();
      }
    });
    checkBox = (CheckBox) view.findViewById(R.id.cb_no_show_again);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        nomoreshow=b?1:0;
      }
    });
  }

  public void go() {
    // The fetch time is written before the request is sent, whatever the request then returns.
    if (RefreshHelper.canRefresh("ad_home")) {
      CacheUtils.putLong(IShowDubbingApplication.getInstance().getContext(), "file_active_last", "ad_home", System.currentTimeMillis());
      getActive();
    }
  }

  private void dealWithTheActive(final RechargeAdvert rechargeAdvert) {
    ImageLoadHelper.getImageLoader().loadImage(activity, ivActive, rechargeAdvert.pic, R.color.transparent, R.color.transparent, new OnLoadImageFinishListener() {
      @Override
      public void onLoadFinish(boolean loaded) {
        // A failed image load hides the panel and shows the free chat in its place, so a blank
        // panel is never shown.
        if (!loaded) {
          if (activity instanceof MainActivity)
            ((MainActivity) activity).showFreeChat();
          rlActive.setVisibility(View.GONE);
        } else {
          rlActive.setVisibility(View.VISIBLE);
        }
      }
    });
    ivActive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every advert action needs a bound mobile number. Without one, only the bind dialog
        // appears and the panel stays.
        if (new LoginCtrl().isBindMobile()) {
          switch (rechargeAdvert.type) {
            case 1: {
              new GetRechargeOrderTask(activity, "" + rechargeAdvert.condition, String.valueOf(rechargeAdvert.id), 1, onLoadFinishListener).execute();
              break;
            }
            case 2: {
              new JoinActTask(activity, rechargeAdvert.id, onLoadFinishListener).execute();
              break;
            }
            case 3: {
              // With no url, the return leaves the panel visible. The other listed types, and any
              // unlisted type, hide it below.
              if (rechargeAdvert.url != null && rechargeAdvert.url.length() >= 1) {
                activity.startActivity(WebViewActivity.createIntent(activity, rechargeAdvert.url, rechargeAdvert.title));
                YouMengEvent.youMengEvent("Home_Adpage");
              } else return;
              break;
            }
            case 6: {
              AdJumpHelper.jumpApp(activity, rechargeAdvert);
              break;
            }
          }
          rlActive.setVisibility(View.GONE);
        } else {
          IShowDubbingApplication.getInstance().showBindMobileDialog(activity.getString(R.string.text_dlg_bind_mobile_join_activity), activity.getString(R.string.btn_text_bind_now), activity.getString(R.string.btn_text_dlg_cancel_bind));
        }
      }
    });
  }

  /**
   * Set by the checkbox and read only when the close button is tapped.
   */
  private int nomoreshow=0;

  private void getActive() {
    new GetActiveTask(activity, "home", new IResuleSuccess() {
      @Override
      public void OnResultSuccess(Object result) {
          if (result!=null&&result instanceof RechargeAdvert){
            RechargeAdvert advert= (RechargeAdvert) result;
            //play the active
            if (advert.id!=0) {
              newActiveId=advert.id;
              int lastActiveId=CacheUtils.getInt(activity, "file_active_last", "key_home_active_id", 0);
              //如果要显示active
              if ((lastActiveId!=advert.id)||(RefreshHelper.canShow("ad_home"))) {
                dealWithTheActive(advert);
                // The free chat stays hidden while the advert may show; the image-load callback or
                // the close button shows it again.
                if (activity instanceof MainActivity) ((MainActivity) activity).hideFreeChat();
              } else {
                if (activity instanceof MainActivity)
                  ((MainActivity) activity).showFreeChat();
              }
            } else {
              if (activity instanceof MainActivity)
                ((MainActivity) activity).showFreeChat();
            }
          } else {
            if (activity instanceof MainActivity)
              ((MainActivity) activity).showFreeChat();
          }
      }
    }).execute();
  }
}
