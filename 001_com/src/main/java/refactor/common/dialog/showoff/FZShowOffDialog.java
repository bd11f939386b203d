/*
 * Shows a fixed-width, centred dialog that inflates dialog_show_off and fills its content
 * container with one contest certificate view holder bound to built-in sample data. All setup
 * happens during construction, in this order: layout params, content view, ButterKnife binding,
 * then the certificate. The close button passes the click to an optional listener and reports it
 * to the analytics helper.
 */
package refactor.common.dialog.showoff;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.contest.data.javaimpl.IFZContestCertificateInfo;
import refactor.business.contest.ui.vh.FZContestCertificateVH;
import refactor.common.utils.FZScreenUtils;

public class FZShowOffDialog extends Dialog {

    @BindView(R.id.layout_content) ViewGroup mLayoutContainer;

    private OnClickListener listener;

    public FZShowOffDialog(Context context) {
        this(context, R.style.AppBaseDialog);
    }

    public FZShowOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupView();
    }

    @Override public void setTitle(CharSequence title) {
    }

    private void setupView() {
        // The width is 365dp converted to pixels for this device, the height wraps the content,
        // and the gravity set next centres the panel in the window.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FZScreenUtils.dp2px(getContext(), 365),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_off, null),
                layoutParams);
        // The binding must come after setContentView, because it looks up layout_content and
        // btn_close in the inflated view; mLayoutContainer is used straight after it.
        ButterKnife.bind(this);

        // sample certificate shown in the dialog
        mLayoutContainer.removeAllViews();
        // The view is inflated against the container with attachToRoot false, so it gets the
        // container's layout params, and it is then added by hand after binding.
        FZContestCertificateVH vh = new FZContestCertificateVH();
        vh.attach(LayoutInflater.from(getContext())
                .inflate(vh.getLayoutId(), mLayoutContainer, false));
        vh.bindCertificate(new IFZContestCertificateInfo() {
            @Override public String getContestTitle() {
                return "第一次世界大赛";
            }

            @Override public String getGroupName() {
                return "宇宙最帅";
            }

            @Override public String getNickname() {
                return "Leo";
            }

            @Override public int getRank() {
                return 1;
            }

            @Override public String getSign() {
                return "示例";
            }
        }, 0);
        mLayoutContainer.addView(vh.getItemView());
    }

    @OnClick(R.id.btn_close)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener is reached only for the btn_close id and only when one is set; the
        // analytics call below runs for every click.
        if (view.getId() == R.id.btn_close && listener != null)
            listener.onItemClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnClickListener {
        void onItemClick(View view);
    }

    @Override public void show() {
        super.show();
    }
}
