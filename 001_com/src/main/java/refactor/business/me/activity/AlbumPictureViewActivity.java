/*
 * Picture viewer for an album that adds a report option when the album belongs to another user.
 * readArguments reads the owner's uid and requests the current user's task status; the report
 * count in that status later decides whether reporting is allowed. showSaveButton keeps the base
 * save button for the owner. For anyone else it shows a more icon that opens a popup with report
 * and save actions, placed under the icon. The request is held in a subscription set that
 * onDestroy unsubscribes.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.me.report.ReportActivity;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBaseModel;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.pictureView.FZPictureViewActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class AlbumPictureViewActivity extends FZPictureViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Report count from the task status response. It stays 0 until the request returns data, and
     * while it is 0 the report action shows a dialog instead of opening the report screen.
     */
    private int reportCount;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Album owner's uid from the "uid" extra. It is compared with the logged-in user's uid to
     * choose between the save button and the action popup, and it is passed to the report screen.
     */
    private String uid;

    /**
     * Fetches the task status and stores its report count; no view is touched here.
     */
    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptions.add(FZNetBaseSubscription.subscribe(new FZBaseModel().getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 39812, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                TaskNetEntity.TaskEntity.TaskStatusEntity taskStatusEntity = fZResponse.data;
                // A response without data leaves reportCount unchanged.
                if (taskStatusEntity != null) {
                    AlbumPictureViewActivity.this.reportCount = taskStatusEntity.getReport();
                }
            }

            // Failures are ignored, so reportCount keeps its previous value.
            @Override
            public void showToast(String str) {
            }
        }));
    }

    private void showActionPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_picture_view_action, null);
        // Wrap-content size in both directions, and focusable so the popup takes input while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        View.OnClickListener clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39811, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Label for the button event. It stays null for any other clicked id; then no
                // event is logged, but the popup is still dismissed.
                String str2 = null;
                int id = view.getId();
                if (id != 2131302102) {
                    if (id == 2131302125) {
                        AlbumPictureViewActivity.this.savePicture();
                        str2 = "保存";
                    }
                } else {
                    // With a zero report count, a dialog is shown and the method returns early:
                    // the popup stays open and no button event is logged.
                    if (AlbumPictureViewActivity.this.reportCount == 0) {
                        new ToastDialog(AlbumPictureViewActivity.this.activity, "举报").show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Guests get no report screen, but the report label is still logged and the
                    // popup is dismissed.
                    if (!FZLoginManager.getInstance().isGuest()) {
                        AlbumPictureViewActivity albumPictureViewActivity = AlbumPictureViewActivity.this;
                        albumPictureViewActivity.startActivity(ReportActivity.createIntent(albumPictureViewActivity.activity, AlbumPictureViewActivity.this.uid, AlbumPictureViewActivity.this.getCurrentPath()));
                    }
                    str2 = "举报";
                }
                if (str2 != null) {
                    FZSensorsTrack.trackEventWithPriceFields("picture_page_button", "click_type", str2);
                }
                popupWindow.dismiss();
                // Every exit path from onClick ends with trackViewOnClick, so each click is
                // recorded once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        // One listener serves both actions and branches on the clicked view's id.
        inflate.findViewById(2131302102).setOnClickListener(clickListener);
        inflate.findViewById(2131302125).setOnClickListener(clickListener);
        int[] iArr = new int[2];
        this.mImgRight.getLocationOnScreen(iArr);
        // Measuring with unspecified specs gives the content's natural width. This is needed
        // before the popup is shown, because getMeasuredWidth returns 0 until a measure pass has
        // run.
        inflate.measure(0, 0);
        int measuredWidth = inflate.getMeasuredWidth();
        int width = this.mImgRight.getWidth();
        int height = this.mImgRight.getHeight();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.sw_20_24);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.width_24);
        // A default ColorDrawable is transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Places the popup's right side near the icon's centre and its top half a dimension above
        // the icon's bottom. Example: an icon at x 900, y 60, sized 48x48, a popup width of 300,
        // sw_20_24 of 20 and width_24 of 24 give x = 900 - 300 + 34 + 24 = 658 and y = 60 + 48 -
        // 10 = 98.
        popupWindow.showAtLocation(this.mImgRight, 0, ((iArr[0] - measuredWidth) + (dimensionPixelOffset + (dimensionPixelSize / 2))) + (width / 2), (iArr[1] + height) - (dimensionPixelSize / 2));
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.readArguments();
        // The owner uid is read after the base viewer's own arguments. The task status request
        // starts here, so the report count can arrive before the popup is opened.
        this.uid = getIntent().getStringExtra("uid");
        setupViewPager();
    }

    @Override
    public void showSaveButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the owners match, the user is viewing their own album and gets the base save button
        // with no popup.
        if (FZLoginManager.getInstance().getUser().getStringUid().equals(this.uid)) {
            super.showSaveButton();
            return;
        }
        this.mImgRight.setVisibility(View.VISIBLE);
        this.mImgRight.setImageResource(R.mipmap.list_icon_mores);
        this.mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39810, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                AlbumPictureViewActivity.this.showActionPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds the start intent: i is the starting picture index, the list holds the picture paths,
     * and str is the album owner's uid that readArguments reads back.
     */
    public static Intent newIntent(Context context, int i, ArrayList<String> arrayList, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(i), arrayList, str}, null, changeQuickRedirect, true, 39801, new Class[]{Context.class, Integer.TYPE, ArrayList.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, AlbumPictureViewActivity.class);
        intent.putExtra("index", i);
        intent.putExtra("picture_paths", arrayList);
        intent.putExtra("uid", str);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Calls super only when no patch replaces this method.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 39802, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
        }
    }

    @Override
    public void onDestroy() {
        // This method has no patch check. Unsubscribing drops a task status request that is still
        // pending.
        super.onDestroy();
        this.subscriptions.unsubscribe();
    }
}
