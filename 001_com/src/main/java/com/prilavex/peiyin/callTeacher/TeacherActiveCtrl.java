/*
 * Decides whether to show a promotional image panel on a teacher screen and what a tap on it does.
 * On the first open (cached flag 0) it fetches a first-load picture and shows it without the
 * "don't show again" row; the flag becomes 1 only once that image has loaded. On later opens, when
 * RefreshHelper allows, it fetches an advert for the tag and shows it with the opt-out row.
 * Closing the panel writes the advert id, the close time and the opt-out choice to the
 * "file_active_last" cache, and loadActive compares that saved id with the next advert's id.
 */
package com.prilavex.peiyin.callTeacher;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.advert.RefreshHelper;
import com.prilavex.peiyin.me.wallet.GetRechargeOrderTask;
import com.prilavex.peiyin.me.wallet.JoinActTask;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.util.loadImageView.OnLoadImageFinishListener;

import refactor.common.login.FZLoginManager;

/** 
 * 在页面上显示相关的活动、广告等.
 */

public class TeacherActiveCtrl {
    /**
     * Used as the context for cache reads and writes, image loading and the network tasks.
     */
    private Activity activity;
    private View activeLayout;// 内容根布局
    private View noShowAgainLayout;// 不再显示布局
    private OnLoadFinishListener loadFinishListener;
    /**
     * Passed to GetActiveTask to pick which advert slot is requested.
     */
    private String activeTag;// 活动位置标识
    /**
     * Set by loadActive as soon as an advert with a non-zero id arrives, before deciding whether
     * to show it; it stays 0 otherwise, so closing the first-open picture saves id 0.
     */
    private int activeId;

    /**
     * Mirrors the checkbox, but it is written to the cache only when the cancel button is clicked.
     */
    private int noMoreShow = 0;// 1:不再显示活动 0:显示活动
    private ImageView activeImage;

    public TeacherActiveCtrl(Activity act, View root, OnLoadFinishListener finishListener, String tag){
        this.activity = act;
        this.loadFinishListener = finishListener;
        this.activeTag = tag;

        this.activeLayout = root.findViewById(R.id.rl_active);
        this.noShowAgainLayout = root.findViewById(R.id.ll_no_show_again);
        this.activeImage = (ImageView) root.findViewById(R.id.iv_active_main);
        // Close button: hides the panel and saves three values under the same file, so loadActive
        // can later recognise the dismissed advert by its id.
        root.findViewById(R.id.iv_active_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activeLayout.setVisibility(View.GONE);
                CacheUtils.putInt(activity, "file_active_last", "key_teacher_active_id", activeId);
                CacheUtils.putLong(activity, "file_active_last", "key_teacher_active_x_time", System.currentTimeMillis());
                CacheUtils.putInt(activity, "file_active_last", "key_teacher_active_nomoreshow", noMoreShow);
            }
        });

        ((CheckBox) root.findViewById(R.id.cb_no_show_again)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noMoreShow = isChecked ? 1 : 0;
            }
        });
    }

    /**
     * Entry point. Because the first-open flag is set only after the picture loads, a failed or
     * empty first-open request is retried on the next call.
     */
    public void showActive(){
        int firstOpen = CacheUtils.getInt(activity, "file_active_last", "key_teacher_first_open", 0);
        if(firstOpen == 0){//用户首次打开
            loadFirstLoadPic();
        }else{
            if(RefreshHelper.needRefresh("ad_chinese_teacher")){
                // The timestamp is saved before the request is made, whatever the request's
                // outcome.
                CacheUtils.putLong(IShowDubbingApplication.getInstance().getContext(), "file_active_last", "ad_chinese_teacher", System.currentTimeMillis());
                loadActive();
            }
        }
    }


    /**
     * Nothing is shown, and the first-open flag stays 0, if the result is not a
     * TeacherFirstLoadPic, its pic is null, or the image fails to load.
     */
    public void loadFirstLoadPic() {
        new GetTeacherFirstLoadTask(activity, new IResuleSuccess() {
            @Override
            public void onSuccess(Object result) {
                if (result != null && result instanceof TeacherFirstLoadPic) {
                    TeacherFirstLoadPic firstLoadPic = (TeacherFirstLoadPic)result;
                    if(firstLoadPic.pic != null) {
                        ImageLoadHelper.getImageLoader().loadImage(activity, activeImage, firstLoadPic.pic, R.color.transparent, R.color.transparent, new OnLoadImageFinishListener() {
                            @Override
                            public void onLoadFinished(Drawable drawable) {
                                if(drawable == null){
                                    activeLayout.setVisibility(View.GONE);
                                }else{
                                    activeLayout.setVisibility(View.VISIBLE);
                                    // The first-open picture never offers the opt-out checkbox
                                    // row.
                                    noShowAgainLayout.setVisibility(View.GONE);
                                    CacheUtils.putInt(activity, "file_active_last", "key_teacher_first_open", 1);
                                }
                            }
                        });
                    }
                }
            }
        }).execute();
    }

    /**
     * An advert with id 0 counts as none. If its id equals the last dismissed id,
     * RefreshHelper.canShowAgain decides; a different id is shown at once.
     */
    public void loadActive(){
        new GetActiveTask(activity, activeTag, new IResuleSuccess() {
            @Override
            public void onSuccess(Object result) {
                if (result != null && result instanceof RechargeAdvert) {
                    RechargeAdvert advert = (RechargeAdvert) result;
                    if(advert.id != 0){
                        activeId = advert.id;
                        if(CacheUtils.getInt(activity, "file_active_last", "key_teacher_active_id", 0) == advert.id){//活动id相同
                            if(RefreshHelper.canShowAgain("ad_chinese_teacher")){
                                showAdvert(advert);
                            }
                        }else{//活动id不同
                            showAdvert(advert);
                        }
                    }
                }
            }
        }).execute();
    }

    /**
     * Shows the panel with the opt-out row only if the image loads. The image's click listener is
     * replaced on every call, so it always acts on the latest advert.
     */
    private void showAdvert(final RechargeAdvert advert){
        ImageLoadHelper.getImageLoader().loadImage(activity, activeImage, advert.pic, new OnLoadImageFinishListener() {
            @Override
            public void onLoadFinished(Drawable drawable) {
                if(drawable == null){
                    activeLayout.setVisibility(View.GONE);
                }else{
                    activeLayout.setVisibility(View.VISIBLE);
                    noShowAgainLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        activeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guest users get no action, and the panel stays visible.
                if(FZLoginManager.getInstance().isGuestUser()){
                    //no user login
                }else{
                    // Type 1 starts a recharge order, passing the condition as a string and the
                    // id; type 2 joins the activity; type 3 opens advert.url and logs an event;
                    // type 6 goes through AdJumpHelper. Any other type only hides the panel.
                    switch (advert.type) {
                        case 1:
                            new GetRechargeOrderTask((Activity) activity, "" + advert.condition, String.valueOf(advert.id), 1, loadFinishListener).execute();
                            break;
                        case 2:
                            new JoinActTask((Activity) activity, advert.id, loadFinishListener).execute();
                            break;
                        case 3:
                            AppUtils.openWebPage(activity, advert.url, advert.title);
                            YouMengEvent.onEvent("Teacher_Adpage");
                            break;
                        case 6:
                            AdJumpHelper.jump(activity, advert);
                            break;
                    }
                    // Unlike the close button, a tap hides the panel without saving anything to
                    // the cache.
                    activeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

}
