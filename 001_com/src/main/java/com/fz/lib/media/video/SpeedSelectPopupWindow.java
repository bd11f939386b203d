/*
 * Popup offering up to four playback speeds as "<value>x" labels, which reports the tapped one as
 * a float to a SpeedWindowListener. The constructor inflates and wires the views through
 * initViews. Callers then fill the labels with setSpeedOptions and can resize the popup per
 * orientation with updateSize. The label text is the only place the speed is kept, because onClick
 * parses it back. Each method except the constructor first asks PatchProxy, and when the result is
 * supported, the method's own body is skipped.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.lib.media.R;
import com.fz.lib.media.utils.FZMediaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description : com.fz.lib.media.video.SpeedSelectPopupWindow
 */
public class SpeedSelectPopupWindow extends PopupWindow implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private SpeedWindowListener listener;
    private TextView speedView1;
    private TextView speedView2;
    private TextView speedView3;
    private TextView speedView4;
    /**
     * Same four labels in slot order, so option i is always shown in speedViews[i].
     */
    private TextView[] speedViews;
    /**
     * Read only by updateSize for the portrait height. Nothing here assigns it, so it keeps its
     * default of 0 until a caller sets it.
     */
    public int popupHeight;

    public SpeedSelectPopupWindow(Context context, SpeedWindowListener listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    public void setSpeedOptions(float[] speedOptions) {
        if (PatchProxy.proxy(new Object[]{speedOptions}, this, changeQuickRedirect, false, 1107,
                new Class[]{float[].class}, void.class).isSupported) {
            return;
        }
        // An empty array is rejected here. A null array would instead throw NullPointerException
        // at the length check.
        if (speedOptions.length == 0){
            throw new IllegalArgumentException("错误的参数");
        }
        // Options beyond the fourth are ignored. For {0.5f, 1.0f}, the labels become "0.5x" and
        // "1.0x", and the switch below then hides slots 3 and 4.
        for (int i = 0; i < speedOptions.length; i++) {
            if (i < 4){
                speedViews[i].setText(speedOptions[i]+"x");
                speedViews[i].setVisibility(View.VISIBLE);
            }
        }
        // Views past the option count are hidden; views within it are made visible in the loop
        // above.
        if (speedOptions.length < 4){
            switch (speedOptions.length){
                case 3:
                    speedView4.setVisibility(View.GONE);
                    break;
                case 2:
                    speedView3.setVisibility(View.GONE);
                    speedView4.setVisibility(View.GONE);
                    break;
                case 1:
                    speedView2.setVisibility(View.GONE);
                    speedView3.setVisibility(View.GONE);
                    speedView4.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1109, new Class[0], void.class).isSupported) {
            return;
        }
        // Inflated with no parent, since the popup itself hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.fz_lib_media_popup_speed,null);
        setContentView(view);
        speedView1 = view.findViewById(R.id.mTvSpeed1);
        speedView2 = view.findViewById(R.id.mTvSpeed2);
        speedView3 = view.findViewById(R.id.mTvSpeed3);
        speedView4 = view.findViewById(R.id.mTvSpeed4);
        speedViews = new TextView[]{
                speedView1, speedView2, speedView3, speedView4
        };

        speedView1.setOnClickListener(this);
        speedView2.setOnClickListener(this);
        speedView3.setOnClickListener(this);
        speedView4.setOnClickListener(this);

        // Focusable and outside-touchable, together with the background drawable set below, let a
        // touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1106, new Class[]{View.class},
                void.class).isSupported) {
            // Click tracking still runs when a patch takes over the method.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the four labels are parsed. Their text must stay "<float>x", e.g. "1.5x" gives
        // 1.5f, or Float.valueOf throws NumberFormatException.
        if (v == speedView1 || v == speedView2 || v == speedView3 || v == speedView4) {
            String speedStr = ((TextView) v).getText().toString();
            listener.onSpeedSelected(Float.valueOf(speedStr.replace("x","")));
        }
        // Any click dismisses the popup, after the listener has been notified.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public void updateSize(int orientation){
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 1108,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Portrait uses a 70dp width with popupHeight. Any other orientation uses a 140dp width
        // with full parent height.
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            setWidth(FZMediaUtils.dp2px(context,70));
            setHeight(popupHeight);
        }else {
            setWidth(FZMediaUtils.dp2px(context,140));
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface SpeedWindowListener {
        void onSpeedSelected(float speed);
    }

}
