/*
 * Confirmation dialog for an avatar frame. It shows the user's head image together with the
 * frame's picture and, according to the state string given at construction, sets the title,
 * description and button labels for an exchange confirmation, an exchange success or a wear
 * prompt. Clicks on the two buttons go to Callback with that same state, so the caller decides
 * what happens next and when to close the dialog.
 */
package com.fz.module.viparea.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipAvatarFrameEntity;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CashDialog extends AlertDialog implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    private AvatarView avatarView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView sureButton;
    private TextView cancelButton;

    private Callback callback;
    /**
     * Expected values are "state_cash", "state_success" and "state_wear"; any other value leaves
     * the texts from the layout unchanged.
     */
    private String state = "";
    /**
     * Read in onCreate for its picture and description, so it must be non-null by the time the
     * dialog is shown.
     */
    private VipAvatarFrameEntity avatarFrame;

    public CashDialog(@NonNull Context context, String state,VipAvatarFrameEntity avatarFrame, Callback callback) {
        super(context);
        this.state = state;
        this.avatarFrame = avatarFrame;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16889, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Neither button dismisses the dialog here; the state passed back lets a single callback
        // tell the three cases apart.
        if (v == sureButton) {
            if(callback != null){
                callback.onSureClick(state);
            }
        } else if (v == cancelButton) {
            if(callback != null){
                callback.onCancelClick(state);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16888, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null){
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.module_viparea_dialog_cash);
        avatarView = findViewById(R.id.image);
        titleView = findViewById(R.id.big_title);
        descriptionView = findViewById(R.id.description);
        sureButton = findViewById(R.id.sure);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // The head image comes from the user service, while the frame picture comes from the
        // entity passed in.
        UserService userService = ServiceProvider.getInstance().getUserService();

        avatarView.loadImages(userService.getHead(),avatarFrame.getPic());

        if("state_cash".equals(state)){
            titleView.setText("商品兑换确认");
            descriptionView.setText(avatarFrame.getDescription());
            sureButton.setText("确定兑换");
        }else if("state_success".equals(state)){
            titleView.setText("兑换成功");
            descriptionView.setText(avatarFrame.getDescription());
            sureButton.setText("立即使用");
            cancelButton.setText("查看背包");
        }else if("state_wear".equals(state)){
            titleView.setText("加入成功");
            descriptionView.setText("头像框已放入背包，会员期间可以自由穿戴。");
            sureButton.setText("穿戴");
        }
    }


    public interface  Callback{
        void onSureClick(String state);
        void onCancelClick(String state);
    }
}
