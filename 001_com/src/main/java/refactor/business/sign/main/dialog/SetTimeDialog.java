/*
 * Lets the user pick an hour and a minute, the minute in five-minute steps, from two wheels that
 * start at the time saved for the logged-in user. onCreate fills the option lists, reads the saved
 * hour and minute from FZPreferenceHelper using the user's uid, and attaches listeners that parse
 * each picked label back into a number. OK passes the last parsed values to onTimeSelected, Cancel
 * calls onCancel, and both then dismiss. The Callback is fixed at construction.
 */
package refactor.business.sign.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;

public class SetTimeDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * Changed only by the wheel item listeners, which parse the chosen label. OK reports whatever
     * these hold at click time, which is 0 if no listener has run.
     */
    private int selectedHour;
    private int selectedMinute;

    private Context context;

    /**
     * The index in hourList equals the hour, and the index in minuteList equals minute / 5; the
     * selection and parsing code depends on that order.
     */
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    private Callback callback;

    /**
     * There is no setter for the callback. With a null callback both buttons only dismiss.
     */
    public SetTimeDialog(@NonNull Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the hot-patch redirect handles the call, no wheels are set up and the buttons get
        // no listeners.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45616, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.dialog_time_set);
        hourWheel = findViewById(R.id.time);
        minuteWheel = findViewById(R.id.minute);

        //初始化时间
        initData();

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = (0xff2BC329);
        style.textColor = (0xff000000);

        // The uid is turned into a string and used as the key for the saved time. getUser() is
        // dereferenced directly, so a user object must exist when the dialog is created.
        String uid = FZLoginManager.getInstance().getUser().uid + "";

        int hour = FZPreferenceHelper.getInstance().getSignInNotifyTime(uid);
        int minute = FZPreferenceHelper.getInstance().getKeySignInNotifyMinute(uid);

        hourWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        hourWheel.setWheelData(hourList);
        hourWheel.setStyle(style);
        // The saved hour is used directly as the list index, which works because hourList holds 0点
        // to 23点 in order; a saved 7 selects 7点.
        hourWheel.setSelection(hour);
        hourWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 45618, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each label ends in a one-character suffix, so dropping the last character leaves
                // the digits: 7点 becomes 7.
                String time = hourList.get(position);
                String timeResult = time.substring(0, time.length() - 1);
                selectedHour = Integer.valueOf(timeResult);
            }
        });


        // A saved minute of 37 gives index 37 / 5 = 7, which is 35分, so a minute that is not on a
        // five-minute step is shown rounded down.
        minuteWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        minuteWheel.setWheelData(minuteList);
        minuteWheel.setStyle(style);
        // 分钟选项以 5 分钟为间隔
        minuteWheel.setSelection(minute / 5);
        minuteWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 45619, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same parsing for minutes: 15分 becomes 15, and the result is always a multiple of
                // 5 because initData steps by 5.
                String time = minuteList.get(position);
                String timeResult = time.substring(0, time.length() - 1);
                selectedMinute = Integer.valueOf(timeResult);
            }
        });


        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45620, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The values are passed before dismiss, so the callback runs while the dialog is
                // still showing.
                if (null != callback) {
                    callback.onTimeSelected(selectedHour, selectedMinute);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45621, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != callback) {
                    callback.onCancel();
                }
                // Cancel also dismisses after notifying, so the callback does not need to close
                // the dialog itself.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Builds 24 hour labels, 0点 to 23点, and 12 minute labels, 0分 to 55分. It appends to the lists
     * rather than replacing them.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "点");
        }

        for (int i = 0; i < 60; i += 5) {
            minuteList.add(i + "分");
        }
    }

    public interface Callback {
        // 当选择时间时
        void onTimeSelected(int hour, int minute);

        // 取消
        void onCancel();
    }

}
