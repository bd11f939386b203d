/*
 * Cancelable popup with a seek bar for playback speed. Callers set the maximum, the current
 * position and the listener through chained setters, and initView then applies them to the seek
 * bar. It shows a label for the current position, and on every progress change it forwards the raw
 * progress to the listener and refreshes the label.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.sylanix.lib.widget.popup.BasePopup;
import com.sylanix.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SpeedPopup extends BasePopup {
    private int maxSpeed;
    private AppCompatSeekBar seekBar;
    private int currentSpeed;
    private OnSpeedChangeListener listener;
    private TextView speedText;

    public SpeedPopup(Context context) {
        super(context);
        setLayoutId(R.layout.view_speed_popup);
        setCancelable(true);
    }

    public SpeedPopup setMaxSpeed(int maxSpeed){
        this.maxSpeed = maxSpeed;
        return this;
    }

    public SpeedPopup setCurrentSpeed(int currentSpeed){
        this.currentSpeed = currentSpeed;
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        seekBar = view.findViewById(R.id.seek_bar);
        speedText = view.findViewById(R.id.tv_popup_speed);
        // A maximum of 0 or less keeps the seek bar's own maximum. The current value is applied
        // only when it lies between 0 and maxSpeed, so with no maximum set only 0 passes; the
        // label below is computed either way.
        if(maxSpeed > 0){
            seekBar.setMax(maxSpeed);
        }
        if(currentSpeed <= maxSpeed && currentSpeed > -1){
            seekBar.setProgress(currentSpeed);
        }
        updateSpeedText((currentSpeed + 7)/10f);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(listener != null){
                    listener.onSpeedChanged(progress);
                }
                if(speedText != null) {
                    updateSpeedText((progress + 7) / 10f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * Callers pass (progress + 7) / 10f: progress 3 gives 1.0 and the plain label, progress 8
     * gives 1.5 and "1.5倍播放". Only progress 3 equals 1f exactly.
     */
    private void updateSpeedText(float speed){
        if(speed == 1f) {
            speedText.setText("倍速播放");
        } else {
            speedText.setText(String.format("%s倍播放", speed));
        }
    }

    public SpeedPopup setOnSpeedChangeListener(OnSpeedChangeListener listener){
        this.listener = listener;
        return this;
    }

    public interface OnSpeedChangeListener{
        void onSpeedChanged(int progress);
    }
}
