/*
 * Shows a watermark overlay inside a relative layout. Once the child views from XML are inflated,
 * they are bound to fields and the whole view is scaled down to 60%. Callers switch between that
 * reduced size and full size with shrink and resetScale, and hide or show it. show replays an
 * animation loaded by resource id.
 */
package refactor.common.baseUi.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

/**
 * 视频水印视图
 */
public class FZVideoWaterMarkView extends RelativeLayout {

    private Context context;

    @BindView(R.id.image_water_mark_avatar)
    ImageView imgWaterMarkAvatar;
    @BindView(R.id.image_water_mark_title)
    ImageView imgWaterMarkTitle;
    @BindView(2131302709)
    View viewWatermarkPoint;
    @BindView(R.id.text_water_mark_name_tip)
    TextView textWaterMarkNameTip;
    @BindView(R.id.text_water_mark_name)
    TextView textWaterMarkName;
    @BindView(R.id.layout_water_mark_info)
    LinearLayout layoutWaterMarkInfo;
    @BindView(R.id.text_water_mark_default_name)
    TextView textWaterMarkDefaultName;

    public FZVideoWaterMarkView(Context context) {
        super(context);
        initContext(context);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    @TargetApi(21)
    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        initContext(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until here because the children come from the XML that declares this
        // view, and they do not exist yet in the constructor.
        ButterKnife.bind(this, this);
        // Starts at 0.6 scale on both axes; resetScale is needed to show it at full size.
        shrink();
    }

    private void initContext(Context context) {
        this.context = context;
    }

    public void resetScale() {
        setScaleX(1);
        setScaleY(1);
    }

    public void shrink() {
        setScaleX(0.6f);
        setScaleY(0.6f);
    }

    public void hide() {
        // Stops any running show animation before the visibility changes.
        clearAnimation();
        setVisibility(GONE);
    }

    public void show() {
        clearAnimation();
        setVisibility(View.VISIBLE);
        // The animation is loaded again on each call, so each show plays it from the start;
        // clearAnimation above drops any run still in progress.
        Animation alphaAnimation = AnimationUtils.loadAnimation(context, 2130772018);
        startAnimation(alphaAnimation);
    }
}
