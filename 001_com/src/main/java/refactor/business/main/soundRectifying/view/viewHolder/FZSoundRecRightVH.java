/*
 * Binds one right-side bubble, the user's own recording, to a FZSoundRecRightBean. It shows the
 * logged-in user's avatar, a duration label, a retry marker and an audio bar with a frame
 * animation. When the bean has no stored time, loadAudioDuration fills the label asynchronously:
 * it prepares a throwaway MediaPlayer on the recording path and writes the clamped seconds once
 * the player is ready. Both taps go to the listener together with the views they concern.
 * rightBean and audioAnimation are set on bind and read later by the click handlers and by the
 * prepared callback.
 */
package refactor.business.main.soundRectifying.view.viewHolder;

import com.prilavex.peiyin.R;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.soundRectifying.model.bean.FZSoundRecRightBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * des：正常的右边气泡
 */
public class FZSoundRecRightVH extends FZBaseViewHolder<Object> {
    /**
     * Hotfix redirect that every PatchProxy.proxy check in this class consults.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.img_audio)
    ImageView imgAudio;
    @BindView(R.id.layout_audio)
    RelativeLayout layoutAudio;
    @BindView(R.id.img_retry)
    ImageView imgRetry;
    @BindView(R.id.img_head)
    ImageView imgHead;
    /**
     * May be null; both click handlers check it before calling.
     */
    clickRightVhAudio audioListener;
    private AnimationDrawable audioAnimation;
    /**
     * The most recent bean of the expected type. The duration callback compares against it to drop
     * results for an earlier recording.
     */
    private FZSoundRecRightBean rightBean;


    public FZSoundRecRightVH(clickRightVhAudio audioListener) {
        this.audioListener = audioListener;
    }


    @Override
    public int getLayoutId() {
        return 2131493930;
    }

    @Override
    public void bindData(Object baseBean, int position) {
        // Patch check; on a redirected call nothing is bound and no listeners are attached.
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(position)}, this, changeQuickRedirect, false, 38677, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar comes from the current login user, not from the bean, and is loaded for any
        // bean type. getUser must return a user here, or reading avatar throws.
        String avatar = FZLoginManager.getInstance().getUser().avatar;
        FZImageLoadHelper.create().loadImage(context, imgHead, avatar, 2131232557, 2131232557);
        if (baseBean instanceof FZSoundRecRightBean) {
            rightBean = (FZSoundRecRightBean) baseBean;
            // A null or empty time triggers reading the file. A stored time is shown directly and
            // the file is never opened.
            if (TextUtils.isEmpty(rightBean.time)) {
                //加载读取录音文件，获取录音时间
                loadAudioDuration(rightBean.audio_key);
            } else {
                tvAudioTime.setText(rightBean.time);
            }

            imgRetry.setVisibility(rightBean.isNeedReTry ? View.VISIBLE : View.GONE);
            // The cast throws ClassCastException if img_audio's drawable is not an
            // AnimationDrawable.
            audioAnimation = (AnimationDrawable) imgAudio.getDrawable();
        }

        // Listeners are attached even when the bean has another type. They read rightBean and
        // audioAnimation at click time, so they use the latest matching bind.
        layoutAudio.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38679, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (audioListener != null) {
                    audioListener.onAudioClick(tvAudioTime, audioAnimation, rightBean.audio_key);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The retry image itself is passed to the listener.
        imgRetry.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38680, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (audioListener != null) {
                    audioListener.onRetryClick(imgRetry);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses a throwaway MediaPlayer only to read the length; any setup error is printed and the
     * label is cleared.
     */
    void loadAudioDuration(final String audioPath) {
        // Patch check; a redirected call creates no player.
        if (PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 38678, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call creates its own player. The prepared callback below releases that player after
        // reading its length.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            // If setDataSource throws, the catch below releases the player and blanks the label.
            mediaPlayer.setDataSource(audioPath);
            // prepareAsync returns at once, so the label is written later from onPrepared, not
            // during bindData.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 38681, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getDuration is in milliseconds and integer division truncates. For example,
                    // 12500 ms gives 12, which is capped to 10. A length under one second, or a
                    // negative one, gives 0 or less and is shown as 1.
                    int duration = mediaPlayer.getDuration() / 1000;
                    // 播放器只用于读取时长，读完即释放
                    mediaPlayer.release();
                    //最多展示10秒
                    if (duration > 0) {
                        if (duration > 10) {
                            duration = 10;
                        }
                    } else {
                        duration = 1;
                    }
                    // The text is set only if this holder still shows the same recording.
                    if (rightBean != null && TextUtils.equals(audioPath, rightBean.audio_key)) {
                        tvAudioTime.setText(duration + "");
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are only printed, so the list keeps working with an empty label.
            e.printStackTrace();
            mediaPlayer.release();
            tvAudioTime.setText("");
        }

    }

    /**
     * Implemented by the list's owner. onAudioClick gets the label, the animation and the
     * recording path; onRetryClick gets the retry image.
     */
    public interface clickRightVhAudio {
        void onRetryClick(ImageView img_retry);

        void onAudioClick(TextView tv_audio_time, AnimationDrawable animationDrawable, String localPath);
    }
}
