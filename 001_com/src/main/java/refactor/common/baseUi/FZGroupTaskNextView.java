/*
 * Bottom bar with one next button, driven by selection state kept in the FZApplicationGlobalData
 * singleton. selectVideo adds a video while the count is under the limit, and addVideo removes
 * one. Both refresh the button, whose enabled state and label follow the selected count and the
 * limit. A click either opens FZTaskDetailActivity or sends a broadcast, depending on the global
 * task type. attachToLayout creates the bar, pins it to the parent's bottom and lifts an optional
 * view above it. Because the state is shared, every bar shows the same count once refreshed.
 */
package refactor.common.baseUi;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationGlobalData;
import refactor.business.group.activity.FZTaskDetailActivity;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.FZScreenUtils;

public class FZGroupTaskNextView extends RelativeLayout {

    @BindView(R.id.btn_next)
    public TextView btnNext;

    private Context context;

    public FZGroupTaskNextView(Context context) {
        super(context);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;

        // Inflated with no parent, so the layout's own root params are ignored and match-parent
        // params are applied when it is added.
        View view = LayoutInflater.from(context).inflate(2131493829, null);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(view, params);
        ButterKnife.bind(this, view);

        // Must follow binding, since it writes to btnNext; the first label therefore shows
        // whatever selection already exists.
        updateButtonState();
    }

    public static FZGroupTaskNextView attachToLayout(Context context, RelativeLayout parentView, View bottomView) {
        // Defaults the bar height to 45 dp.
        return attachToLayout(context, parentView, bottomView, 45);
    }

    public static FZGroupTaskNextView attachToLayout(Context context, RelativeLayout parentView, View bottomView, int height) {

        FZGroupTaskNextView taskNextView = new FZGroupTaskNextView(context);
        int toolbarHeight = FZScreenUtils.dp2px(context, height);
        // The same pixel height sizes the bar and becomes bottomView's bottom margin, so the two
        // line up.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight);

        // -1 is RelativeLayout.TRUE, which turns the bottom alignment rule on.
        params.addRule(ALIGN_PARENT_BOTTOM, -1);
        parentView.addView(taskNextView, params);

        if (bottomView != null) {
            // bottomView must sit in a RelativeLayout, since its params are cast to
            // RelativeLayout.LayoutParams.
            LayoutParams iparams = (LayoutParams) bottomView.getLayoutParams();
            iparams.bottomMargin = toolbarHeight;
            bottomView.setLayoutParams(iparams);
        }
        return taskNextView;
    }

    public boolean selectVideo(FZICourseVideo courseVideo) {

        // The check uses >=, so with a limit of 3 and 3 already selected, a fourth video is
        // refused. Its selected flag is cleared, a message with the limit is shown, and the button
        // is not refreshed.
        if (FZApplicationGlobalData.getInstance().getSelectedMap().size() >= FZApplicationGlobalData.getInstance().getLimit()) {
            courseVideo.setIsSelected(false);
            ToastUtils.show(context, context.getString(2131820594, FZApplicationGlobalData.getInstance().getLimit()));
            return false;
        }

        FZApplicationGlobalData.getInstance().addSelectedVideo(courseVideo);
        updateButtonState();
        return true;
    }

    public void addVideo(FZICourseVideo courseVideo) {
        FZApplicationGlobalData.getInstance().removeSelectedVideo(courseVideo);
        updateButtonState();
    }

    public void updateButtonState() {

        // Zero selected disables the button and gives it the inactive colors.
        if (FZApplicationGlobalData.getInstance().getSelectedMap().size() <= 0) {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(2131099738);
            btnNext.setTextColor(getResources().getColor(2131099735));
        } else {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(2131099714);
            btnNext.setTextColor(getResources().getColor(2131100200));
        }

        // The count and the limit fill the string's two format arguments, for example 2 and 5.
        btnNext.setText(context.getString(2131820595, FZApplicationGlobalData.getInstance().getSelectedMap().size(), FZApplicationGlobalData.getInstance().getLimit()));
    }

    @OnClick({R.id.btn_next})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Task type 1 opens the detail screen; any other type sends the broadcast instead.
                if (FZApplicationGlobalData.getInstance().getTaskType() == 1) {
                    context.startActivity(FZTaskDetailActivity.newIntent(context));
                } else {
                    BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS");
                }
                break;
        }
        // Recorded after the switch for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
