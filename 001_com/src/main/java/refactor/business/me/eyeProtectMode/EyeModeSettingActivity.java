/*
 * Eye-protection settings screen: a switch toggles the eye-distance preference, and a four-stop
 * seek bar picks a timed reminder mode. Each change is written to FZPreferenceHelper and reported
 * through mTrackService under the event eye_protection_mode. onCreate reads the stored values
 * first, so the controls open in their saved state, and only then attaches listeners. When the
 * seek bar settles on a new stop, the activity stores the new mode index, stops
 * ProtectEyesModeService, and starts it again unless the new mode is CLOSE.
 */
package refactor.business.me.eyeProtectMode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.view.seekbar.BubbleConfigBuilder;
import com.fz.lib.ui.view.seekbar.BubbleSeekBar;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.settings.model.ProtectEyesMode;
import refactor.common.base.FZBaseActivity;
import refactor.service.ProtectEyesModeService;

public class EyeModeSettingActivity extends FZBaseActivity{
    /**
     * Robust patch hook: when a patch is installed for one of these methods, PatchProxy.proxy
     * reports isSupported and the method returns at once with the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by router injection rather than by this class's own code; both track methods call it
     * without a null check.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private SlipButton slipButton;
    private BubbleSeekBar bubbleSeekBar;
    /**
     * Index into ProtectEyesMode.values() for the mode currently stored; it is kept in step with
     * the preference so the seek bar listener can skip a stop that has not changed.
     */
    private int modeIndex;

    /**
     * Maps a seek bar stop to a reminder label: 0 is off, 1 is thirty minutes, 2 is one hour, and
     * any other value, 3 included, is two hours; the source is always the settings screen.
     */
    private void trackTimedReminder(int i){
        if(PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("source","设置");
        if(i==0){
            map.put("timed_reminder","关闭");
        }else if(i==1){
            map.put("timed_reminder","30分钟");
        }else if(i==2){
            map.put("timed_reminder","1小时");
        }else{
            map.put("timed_reminder","2小时");
        }
        mTrackService.track("eye_protection_mode",map);
    }

    /**
     * Reports the eye-distance switch as on or off, under the same event name the reminder uses.
     */
    private void trackEyeModeSwitch(boolean b){
        if(PatchProxy.proxy(new Object[]{new Byte(b?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 40585, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("source","设置");
        map.put("eye_iscreen_idistance",(b?"开启":"关闭"));
        mTrackService.track("eye_protection_mode",map);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40584, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_mode_setting);
        mTvTitle.setText("护眼模式");
        bubbleSeekBar = (BubbleSeekBar) findViewById(R.id.bubble_eye_mode);
        slipButton = (SlipButton) findViewById(R.id.sb_eye4m);
        // Runs before any listener is attached, so mTrackService is in place before a callback can
        // reach the track methods.
        Router.getInstance().inject(this);
        // The initial state is set before the change listener exists, so loading the saved value
        // neither rewrites the preference nor sends a track event.
        slipButton.setSelectState(FZPreferenceHelper.getInstance().isEyeDistance());
        slipButton.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean is_select, View v) {
                if(PatchProxy.proxy(new Object[]{new Byte(is_select?(byte)1:(byte)0),v}, this, changeQuickRedirect, false, 40590, new Class[]{Boolean.TYPE,View.class}, Void.TYPE).isSupported){
                    return;
                }
                // The preference is written before tracking, so the setting is kept even if the
                // track call fails.
                FZPreferenceHelper.getInstance().setEyeDistance(is_select);
                trackEyeModeSwitch(is_select);
            }
        });
        BubbleConfigBuilder bubbleConfigBuilder = bubbleSeekBar.getConfigBuilder();
        // A range of 0 to 3 split into 3 sections gives four stops, 0, 1, 2 and 3, one per
        // reminder option; these integers are the progress values the listener receives.
        bubbleConfigBuilder.setMinProgress(0f);
        bubbleConfigBuilder.setMaxProgress(3f);
        bubbleConfigBuilder.setSectionCount(3);
        bubbleConfigBuilder.setBarColor(ContextCompat.getColor(activity, R.color.color_ffc9c9c9));
        bubbleConfigBuilder.setThumbColor(ContextCompat.getColor(activity, R.color.color_ff38adff));
        bubbleConfigBuilder.enableSectionText();
        bubbleConfigBuilder.setSectionTextColor(ContextCompat.getColor(activity, R.color.color_ff808080));
        bubbleConfigBuilder = bubbleConfigBuilder.setSectionTextSize(14);
        bubbleConfigBuilder.setBubbleTextColor(ContextCompat.getColor(activity, R.color.color_ff38adff));
        bubbleConfigBuilder.enableSectionMarks();
        bubbleConfigBuilder.apply();
        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(sectionCount), array}, this, changeQuickRedirect, false, 40591, new Class[]{Integer.TYPE, SparseArray.class}, SparseArray.class);
                if(result.isSupported){
                    return (SparseArray<String>)result.result;
                }
                // The default labels are cleared and replaced by one label per stop, with keys 0
                // to 3 matching the progress values.
                array.clear();
                array.put(0, "关闭");
                array.put(1, "30min");
                array.put(2, "1h");
                array.put(3, "2h");
                return array;
            }

        });
        // The stored index must be a valid ProtectEyesMode ordinal, because it indexes values()
        // directly; that mode's progress field places the thumb.
        modeIndex = FZPreferenceHelper.getInstance().getProtectEyesMode();
        bubbleSeekBar.setProgress(
                ProtectEyesMode.values()[modeIndex]
                        .progress);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if(PatchProxy.proxy(new Object[]{bubbleSeekBar, new Integer(progress), new Float(progressFloat), new Byte(fromUser?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 40592, new Class[]{BubbleSeekBar.class, Integer.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported){
                    return;
                }
                // Tracked on every final position, even when the stop equals the stored one.
                trackTimedReminder(progress);
                // Only a change of stop touches the preference and the service; for example,
                // dropping the thumb on stop 2 stores index 1 and sets modeIndex, so a later drop
                // on 2 is skipped.
                if(ProtectEyesMode.values()[modeIndex]
                        .progress!=progress) {
                    // progress 0 is "closed" (mode index 3); the other steps map to mode index progress - 1
                    if(progress==0){
                        FZPreferenceHelper.getInstance().setProtectEyesMode(3);
                        modeIndex = 3;
                    }else if(progress==1){
                        FZPreferenceHelper.getInstance().setProtectEyesMode(0);
                        modeIndex = 0;
                    }else if(progress==2){
                        FZPreferenceHelper.getInstance().setProtectEyesMode(1);
                        modeIndex = 1;
                    }else {
                        FZPreferenceHelper.getInstance().setProtectEyesMode(2);
                        modeIndex = 2;
                    }
                    // The service is stopped and the self-open flag cleared first, so the old run
                    // never survives a mode change; both are restored below only for a mode other
                    // than CLOSE.
                    activity.stopService(ProtectEyesModeService.createIntent(activity, true));
                    FZPreferenceHelper.getInstance().setSelfOpenProtectEyesMode(false);
                    if(modeIndex!= ProtectEyesMode.CLOSE.ordinal()) {
                        FZPreferenceHelper.getInstance().setSelfOpenProtectEyesMode(true);
                        activity.startService(ProtectEyesModeService.createIntent(activity, true));
                    }
                }
            }

            // The release and in-drag callbacks are left empty; only the final position acts.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }
}
