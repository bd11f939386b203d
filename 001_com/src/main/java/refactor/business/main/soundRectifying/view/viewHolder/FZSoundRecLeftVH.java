/*
 * Binds one left-side chat bubble of a pronunciation exercise to a FZSoundRecLeftBean: a prompt
 * line built from the content and the follow-along text, an optional cover image or video marker,
 * and an audio bar with a duration label and a frame animation. Items of any other type leave the
 * views as they were. Clicks are not handled here. A picture tap either hands the bean to the
 * listener as a video request or opens a full-screen viewer on the pronunciation picture. An audio
 * tap hands the bean and the animation to the listener. bindData relies on the @BindView fields
 * having already been filled by the matching _ViewBinding class.
 */
package refactor.business.main.soundRectifying.view.viewHolder;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.main.soundRectifying.model.bean.FZSoundRecLeftBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.FZTextShowUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * des：正常的左边气泡
 */
public class FZSoundRecLeftVH extends FZBaseViewHolder<Object> {
    /**
     * Hotfix redirect that every PatchProxy.proxy check in this class consults; when a check
     * reports isSupported, the redirected code has already run and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_play_icon)
    ImageView imgPlayIcon;
    @BindView(R.id.layout_work_cover)
    RelativeLayout layoutWorkCover;
    @BindView(R.id.img_audio)
    ImageView imgAudio;
    @BindView(R.id.layout_audio)
    RelativeLayout layoutAudio;
    @BindView(R.id.img_work_cover)
    ImageView imgWorkCover;
    @BindView(R.id.tv_work_desc)
    TextView tvWorkDesc;
    @BindView(R.id.layout_work)
    RelativeLayout layoutWork;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    /**
     * Taken from imgAudio's drawable on every bind and passed to the listener on audio taps.
     */
    private AnimationDrawable audioAnimation;
    /**
     * May be null; both click handlers check it before calling.
     */
    clickLeftVhAudio audioListener;
    /**
     * The last bean of the expected type. The click handlers read it at click time, so a tap
     * always acts on the most recent bind.
     */
    private FZSoundRecLeftBean leftBean;
    String fallbackTic;//mPhoneTic为空时使用

    public FZSoundRecLeftVH(String fallbackTic, clickLeftVhAudio audioListener) {
        this.fallbackTic = fallbackTic;
        this.audioListener = audioListener;
    }


    @Override
    public int getLayoutId() {
        return 2131493929;
    }

    @Override
    public void bindData(Object baseBean, int position) {
        // Patch check; on a redirected call the rest of the binding does not run.
        if (PatchProxy.proxy(new Object[]{baseBean, new Integer(position)}, this, changeQuickRedirect, false, 38671, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The cast throws ClassCastException if the layout gives img_audio a drawable that is not
        // an AnimationDrawable.
        audioAnimation = (AnimationDrawable) imgAudio.getDrawable();

        if (baseBean instanceof FZSoundRecLeftBean) {
            leftBean = (FZSoundRecLeftBean) baseBean;

            // The animation state is set from the bean on each bind, because a reused holder may
            // still be animating for an earlier item.
            if (leftBean.isPlaying) {
                audioAnimation.start();
            } else {
                audioAnimation.stop();
            }
            tvAudioTime.setText(leftBean.audio_duration + "");

            // The full line is the content, the fixed prompt and the follow-along text. The
            // content-plus-prompt part is passed separately with the color. For content "apple"
            // and text "x", the line is "apple。请跟读哦:x" and the part is "apple。请跟读哦:". fallbackTic
            // takes the place of mPhoneTic when mPhoneTic is null or empty.
            if (!TextUtils.isEmpty(leftBean.mPhoneTic)) {
                FZTextShowUtils.highlightText(leftBean.content + "。请跟读哦:" + leftBean.mPhoneTic,
                        leftBean.content + "。请跟读哦:", tvWorkTitle, context.getResources().getColor(2131099730));
            } else {
                FZTextShowUtils.highlightText(leftBean.content + "。请跟读哦:" + fallbackTic,
                        leftBean.content + "。请跟读哦:", tvWorkTitle, context.getResources().getColor(2131099730));
            }

            // A finished item replaces the prompt line with only the content, passed as both the
            // text and the part, and shows the audio bar. Unfinished items leave the audio bar's
            // visibility unchanged here.
            if (leftBean.isFinish) {
                FZTextShowUtils.highlightText(leftBean.content, leftBean.content,
                        tvWorkTitle, context.getResources().getColor(2131099730));
                layoutAudio.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind, replacing the previous one.
            imgPic.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The click is reported to analytics on both the redirected path and the
                    // normal path.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38674, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (leftBean.isshowPronunVideo) {   //视频播放
                        if (audioListener != null) {
                            audioListener.onPlayVideo(leftBean);
                        }
                    } else {  //图片显示
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(leftBean.pronun_pic);
                        // The viewer is a shared instance whose picture list is replaced with this
                        // single image. The cast requires the holder's context to be an Activity.
                        FZPictureViewer viewer = FZPictureViewer.getInstance();
                        viewer.setPictures(list);
                        viewer.show((Activity) context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The same pronunciation picture feeds both the cover view and the tappable image.
            FZImageLoadHelper.create().loadImage(context, imgWorkCover, leftBean.pronun_pic);
            FZImageLoadHelper.create().loadImage(context, imgPic, leftBean.pronun_pic);


            layoutWorkCover.setVisibility(leftBean.isShowPronunPic ? View.VISIBLE : View.GONE); //是否显示封面
            imgPlayIcon.setVisibility(leftBean.isshowPronunVideo ? View.VISIBLE : View.GONE); //是否显示视频播放icon

            // This writes to the bean itself, so the empty audio file persists for later binds and
            // for any other code that reads this bean.
            if (leftBean.isshowPronunVideo) { //视频不播放录音
                leftBean.ipa_audio_file = "";
            }

            // The listener gets the animation object, so playback outside this class can start and
            // stop it.
            layoutAudio.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38675, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (audioListener != null) {
                        audioListener.onPlayAudio(leftBean, audioAnimation);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The avatar is a fixed drawable resource loaded with CircleLoaderOptions, not an
            // image taken from the bean.
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new CircleLoaderOptions();
            options.setResId(2131232670);
            loader.load(imgHead, options);
        }
    }

    /**
     * Implemented by the list's owner. onPlayAudio receives the bean and this holder's
     * AnimationDrawable; onPlayVideo receives only the bean.
     */
    public interface clickLeftVhAudio {
        void onPlayAudio(FZSoundRecLeftBean leftBean, AnimationDrawable audioAnimation);

        void onPlayVideo(FZSoundRecLeftBean leftBean);

    }
}
