/*
 * Shows a promotional image overlay inside a given view and acts when the image is tapped.
 * refreshActive asks RefreshHelper whether a refresh is due, records the time, and calls
 * fetchActive. fetchActive runs GetActiveTask, and when it gets a RechargeAdvert with a non-zero
 * id it shows the overlay. It skips that advert if its id matches the one saved on dismissal,
 * unless RefreshHelper asks for a data refresh. showActive reveals the layout only once the image
 * has loaded, and a tap dispatches on advert.type before hiding the layout. Dismissing with the
 * cancel icon saves the advert id, the time and the "no show again" flag in the "file_active_last"
 * cache.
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

public class ForeignTeacherActiveCtrl {
    private View activeLayout;
    private View noShowAgainLayout;
    private ImageView activeImage;
    private Activity activity;
    /**
     * Set from each fetched advert with a non-zero id; this is the id written to the cache when
     * the user dismisses the overlay.
     */
    private int activeId;
    private String sourceName;
    private OnLoadFinishListener loadFinishListener;
    /**
     * 1 while the "no show again" box is checked, else 0; it is only saved on dismissal, so
     * toggling the box without pressing cancel stores nothing.
     */
    private int noMoreShow = 0;

    public ForeignTeacherActiveCtrl(Activity activity, View view, OnLoadFinishListener loadFinishListener, String sourceName) {
        this.activity = activity;
        this.loadFinishListener = loadFinishListener;
        this.sourceName = sourceName;

        activeLayout = view.findViewById(R.id.rl_active);
        noShowAgainLayout = view.findViewById(R.id.ll_no_show_again);
        activeImage = (ImageView) view.findViewById(R.id.iv_active_main);
        View activeCancelImage = view.findViewById(R.id.iv_active_cancel);
        activeCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeLayout.setVisibility(View.GONE);
                // The id stored here is what fetchActive later compares against, so a dismissed
                // advert is skipped on later fetches.
                CacheUtils.putInt(ForeignTeacherActiveCtrl.this.activity, "file_active_last", "key_foreignteacher_active_id", activeId);
                CacheUtils.putLong(ForeignTeacherActiveCtrl.this.activity, "file_active_last", "key_foreignteacher_active_x_time", System.currentTimeMillis());
                CacheUtils.putInt(ForeignTeacherActiveCtrl.this.activity, "file_active_last", "key_foreignteacher_active_nomoreshow", noMoreShow);
            }
        });

        CheckBox active_no_show_again = (CheckBox) view.findViewById(R.id.cb_no_show_again);
        active_no_show_again.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noMoreShow = isChecked ? 1 : 0;
            }
        });
    }

    public void refreshActive(){
        boolean isRefresh = RefreshHelper.shouldRefresh("ad_foreigner_teacher");
        if (isRefresh) {
            // The time is stored before the fetch starts, under the same key given to
            // RefreshHelper, so a fetch that fails or returns nothing still counts as done.
            CacheUtils.putLong(IShowDubbingApplication.getInstance().getContext(), "file_active_last", "ad_foreigner_teacher", System.currentTimeMillis());
            fetchActive();
        }
    }
    /**
     * Public, so callers can fetch directly and bypass the refresh check in refreshActive.
     */
    public void fetchActive(){
         new GetActiveTask(activity,sourceName, new IResuleSuccess() {
            @Override
            public void onSuccess(Object t) {
                // A null result, another type, or an advert with id 0 leaves the overlay as it is.
                if (t != null && t instanceof RechargeAdvert) {
                    RechargeAdvert advert = (RechargeAdvert)t;
                    if (advert.id != 0) {
                        activeId = advert.id;
                        int foreignData = CacheUtils.getInt(activity,
                                "file_active_last", "key_foreignteacher_active_id", 0);
                        boolean isRefreshData = RefreshHelper.shouldRefreshData("ad_foreigner_teacher");
                        // Example: if id 5 was saved on dismissal and advert 5 arrives, nothing is
                        // shown unless shouldRefreshData is true, while advert 6 is shown. The
                        // cache default of 0 never matches, because id 0 never gets this far.
                        if (foreignData == advert.id && !isRefreshData)
                            return;
                        showActive(advert);
                    }
                }
            }
        }).execute();
    }

    private void showActive(final RechargeAdvert advert){
        // The layout keeps its current visibility until this callback fires, and a null drawable
        // hides it.
        ImageLoadHelper.getInstance().loadImage(activity, activeImage, advert.pic, R.color.transparent, R.color.transparent, new OnLoadImageFinishListener(){
            @Override
            public void onLoadFinish(Drawable drawable) {
                if (drawable == null){
                    activeLayout.setVisibility(View.GONE);
                }else {
                    activeLayout.setVisibility(View.VISIBLE);
                    noShowAgainLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each call replaces the previous listener, so a tap always acts on the advert most
        // recently shown.
        activeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returning before the hide at the end means a guest's tap does nothing and the
                // overlay stays visible.
                if (FZLoginManager.getInstance().isGuest()) {
                    return;
                }
                // Types other than 1, 2, 3 and 6 trigger no action but still fall through to hide
                // the layout.
                switch (advert.type) {
                    case 1:
                        new GetRechargeOrderTask(activity,
                                "" + advert.condition,
                                String.valueOf(advert.id), 1, loadFinishListener)
                                .execute();
                        break;
                    case 2:
                        new JoinActTask(activity, advert.id, loadFinishListener)
                                .execute();
                        break;
                    case 3:
                        AppUtils.openUrl(activity, advert.url,
                                advert.title);
                        YouMengEvent.onEvent("Teacher_Adpage");
                        break;
                    case 6:
                        AdJumpHelper.jump(activity, advert);
                        break;
                }
                activeLayout.setVisibility(View.GONE);
            }
        });
    }

}
