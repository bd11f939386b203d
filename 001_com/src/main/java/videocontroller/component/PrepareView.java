/*
 * Shows the pre-playback layer of the player: the cover thumbnail, a loading bar and a warning
 * about playing on a mobile network. After attach stores the control wrapper, each
 * onPlayStateChanged call decides which of these parts are visible and raises the view above its
 * siblings. The warning's continue button turns on mobile-network playback in VideoViewManager,
 * starts playback through the wrapper and asks the routed dub dependency to clear its cache.
 * bindVideoData fills the cover and the two count labels from a VideoData.
 */
package videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.service.router.Router;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IControlComponent;
import videoplayer.player.VideoViewManager;

/**
 * 准备播放界面，就是开始播放前的那个界面
 */

public class PrepareView extends FrameLayout implements IControlComponent {

    private ImageView thumbImage;   //视频缩略图
    private ImageView startPlayImage;  //开始播放按钮
    private ProgressBar loadingBar;  //加载进度条
    /**
     * Shown only by play state 8. It is hidden again by states 0 and 1 and by the continue button.
     */
    private ConstraintLayout netWarningLayout;
    /**
     * Null until attach is called, so the continue button must not be tapped before then.
     */
    private ControlWrapper controlWrapper;
    private Group playNumGroup;
    /**
     * bindVideoData fills this from the praise number, not from a play count.
     */
    private TextView playNumText;				//播放次数
    /**
     * bindVideoData fills this from the comment number, formatted as a duration in seconds.
     */
    private TextView playTimeText;


    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and attached to this view before any findViewById, because every
     * child field is looked up inside it.
     */
    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_prepare_view, this, true);
        thumbImage = findViewById(R.id.thumb);
        startPlayImage = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        playNumGroup = findViewById(R.id.play_num_group);
        playNumText = findViewById(R.id.play_num_text_bottom);
        playTimeText = findViewById(R.id.play_time);

        // The warning is hidden first. The mobile-network flag is set before start so the start
        // call is made with that flag already on.
        findViewById(R.id.tv_continue_play).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
                // The router lookup can return null, so the cache is cleared only when a
                // dependency is found.
                DubDependence dependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
                if (dependence != null) {
                    dependence.clearCache();
                }
                // The analytics click is recorded after the click has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void hidePlayNum() {
        playNumGroup.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This layer ignores lock, controller-visibility, progress and player-state callbacks. Only
     * onPlayStateChanged changes it.
     */
    @Override
    public void onLockStateChanged(boolean isVisible) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int state) {
        // States that are not listed, such as 2, fall to default and leave every visibility as it
        // was. The cases that show the layer also call bringToFront so it is drawn over the other
        // control views.
        switch (state) {
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayImage.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                startPlayImage.setVisibility(GONE);
                thumbImage.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                break;
            // Each of these states hides the whole layer. The visibility of its children is left
            // untouched.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 8:
                //显示网络提示层，可选择继续播放
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public void setProgress(int orientation, int duration) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * The cover is loaded with center-crop and rounding, and the mipmap image appears until it
     * arrives. The praise and comment strings must parse as ints, because parseInt throws
     * otherwise.
     */
    public void bindVideoData(VideoData data) {
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(data.getCover());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // A mipmap resource id is passed as the placeholder here.
        options.setPlaceholderResId(R.mipmap.module_dub_video_cover_zuopin_defautimg);
        loader.load(thumbImage, options);
        // A null or empty count skips the update, so the label keeps whatever text it showed
        // before.
        if(!FZUtils.isNullOrEmpty(data.getPraiseNum())){
            playNumText.setText(DubUtils.formatCount(Integer.parseInt(data.getPraiseNum())) );
        }
        if(!FZUtils.isNullOrEmpty(data.getCommentNum())){
            playTimeText.setText(DubUtils.formatDurationSeconds(Integer.parseInt(data.getCommentNum())));
        }
    }

}
