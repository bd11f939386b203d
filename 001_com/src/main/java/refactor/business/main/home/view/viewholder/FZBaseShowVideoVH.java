/*
 * Shows one dubbed-work video card in a two-column grid: cover, play count, duration, subtitle,
 * avatar and name. initView sizes the cover from the screen width. bindData and bindShow copy a
 * Show bean into the views and apply column padding. A tap on the cover opens the dubbing player
 * through an FZOriginJump, records recommendation data with FZLoveReportManager and notifies the
 * listener. The setters for source, works type, Callback and listener only affect taps made after
 * they are called.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.FZHeadIconHelper;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZThirdData;

public class FZBaseShowVideoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gap between the two columns in pixels. It is zero until initView sets it to 3dp, and
     * applyPadding gives half of it to each side of the gap.
     */
    public int spacing;
    /**
     * When false, applyPadding leaves the item's padding as it is.
     */
    boolean paddingEnabled;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.text_play_num)
    TextView mTextPlayNum;
    @BindView(R.id.text_duration)
    TextView mTextDuration;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_course_tag)
    TextView mTextCourseTag;
    @BindView(R.id.text_chosen)
    TextView textChosen;
    /**
     * Set by the last bindShow with a non-null show; onClick reads its fields without a null
     * check.
     */
    FZHomeShowModuleWrapper.Show currentShow;
    /**
     * Optional; passed to the player as guessFrom only when non-empty.
     */
    public String guessFrom;
    private ShowVideoListener listener;
    private Callback callback;
    private String worksType;
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public void setWorksType(String s) {
        worksType = s;
    }

    /**
     * Supplies the list and start offset the player gets for the two special works types. A
     * getStart of -1 means the show's own current list is used instead.
     */
    public interface Callback {
        int getStart();

        ArrayList<FZHomeShowModuleWrapper.Show> getShowList();
    }

    public interface ShowVideoListener {
        void onVideoClick(FZHomeShowModuleWrapper.Show show, String source);
    }

    public FZBaseShowVideoVH() {
        paddingEnabled = true;
        spacing = 0;
    }

    public FZBaseShowVideoVH(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
        spacing = 0;
    }

    public void applyPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37434, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!paddingEnabled)
            return;

        // Even positions are left-column cells padded on the right; odd positions are right-column
        // cells padded on the left. Example: spacing 9px gives 4px on each side by integer
        // division, 8px in total, and both get 7dp bottom padding.
        if (position % 2 == 0) {
            itemView.setPadding(0, 0, spacing / 2, FZUtils.dpToPx(context, 7));
        } else {
            itemView.setPadding(spacing / 2, 0, 0, FZUtils.dpToPx(context, 7));
        }
    }

    /**
     * Formats seconds as mm:ss with both parts zero-padded; whole hours drop out through the % 60.
     * Example: 3725 gives s = 5 and m = 62 % 60 = 2, so "02:05".
     */
    private String formatDuration(int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, 37437, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int s = seconds % 60;
        int m = seconds / 60 % 60;
        return ((m < 10) ? "0" : "") + m + ":"
                + ((s < 10) ? "0" + s : "" + s);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37438, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast expects a Show bean; any other type throws ClassCastException, while null
        // passes through and bindShow ignores it.
        bindShow((FZHomeShowModuleWrapper.Show) data, position);
    }

    @Override
    public void initView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37433, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(v);

        // two items per row; the cover keeps a 64:34 aspect ratio
        spacing = FZScreenUtils.dp2px(context, 3);
        // Example: a 1080px screen with 9px spacing gives width (1080 - 9) / 2 = 535 and height
        // 535 * 34 / 64 = 284.
        int width = (FZUtils.getScreenWidth(context) - spacing) / 2;

        // The cast requires mLayoutBg's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutBg.getLayoutParams();
        layoutParams.height = width * 34 / 64;
        layoutParams.width = width;
        mLayoutBg.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return 2131493741;
    }

    @OnClick({R.id.layout_bg})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37436, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_bg:
                // Stores the tapped show in the shared courseVideoMap under its id before the
                // player opens.
                FZSensorsConstant.courseVideoMap.put(currentShow.id, currentShow);
                FZOriginJump jump = FZShowDubActivity.getOriginJump();
                // parseInt throws NumberFormatException if the id is not a decimal integer.
                jump.putInt("DubbingArt_id", Integer.parseInt(currentShow.id));
                jump.putString("dubbing_type", "other_show");
                if (!TextUtils.isEmpty(guessFrom)) {
                    jump.putString("guessFrom", guessFrom);
                }
                if (!TextUtils.isEmpty(worksType)) {
                    jump.putString("worksType", worksType);
                    // Only for these two works types, and only when a Callback is set, does the
                    // player receive a whole list and the tapped item's index in it.
                    if ((worksType.equals("编辑精选") || worksType.equals("高手秀场")) && callback != null) {
                        // A start of -1 selects the show's own mCurrentList; any other value uses
                        // the Callback's list. The start value is passed along in both cases.
                        if (callback.getStart() == -1) {
                            jump.putArrayList(currentShow.mCurrentList);
                            jump.putInt("KEY_POSITION", currentShow.getPosition(currentShow.mCurrentList));
                        } else {
                            jump.putArrayList(callback.getShowList());
                            jump.putInt("KEY_POSITION", currentShow.getPosition(callback.getShowList()));
                        }
                        jump.putInt("KEY_START", callback.getStart());
                    }
                } else {
                    // Without a works type, the player gets slider_type 2 instead of the
                    // works-type extras.
                    jump.putInt("slider_type", 2);
                }
                jump.putString("from", "作品推荐");
                jump.start();
                // Hands the show's request, experiment, strategy, retrieve and source identifiers
                // to FZLoveReportManager, keyed by the show id with type "show".
                FZLoveReportManager.getInstance().putThirdData(new FZThirdData(currentShow.getRequestId(), currentShow.getExpId(), currentShow.getStrategyId(), currentShow.getRetrieveId(), currentShow.getDateFrom()), currentShow.getId(), "show");
                if (listener != null) {
                    listener.onVideoClick(currentShow, source);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setListener(ShowVideoListener listener) {
        this.listener = listener;
    }

    public void bindShow(FZHomeShowModuleWrapper.Show show, int position) {
        if (PatchProxy.proxy(new Object[]{show, new Integer(position)}, this, changeQuickRedirect, false, 37435, new Class[]{FZHomeShowModuleWrapper.Show.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null show leaves every view and currentShow as they were.
        if (show != null) {
            currentShow = show;

            // Padding is reapplied on each bind because a recycled holder can move between
            // columns.
            applyPadding(position);

            FZImageLoadHelper.create().loadImage(this, mImgBg, currentShow.getCover(),
                    2131100200, 2131100200);
            mTextPlayNum.setText(FZAppUtils.formatNumericString(currentShow.getCount()));
            mTextDuration.setText(formatDuration(show.getDuration()));
            mTextTitle.setText(currentShow.getSubTitle());

            FZImageLoadHelper.create().setPlaceholder(2131232557).loadCircleImage(this, mImgAvatar, currentShow.getHead());
            FZHeadIconHelper.setHeadIcon(mImgIcon, currentShow);
            mTextName.setText(currentShow.getTitle());
        }
    }
}
