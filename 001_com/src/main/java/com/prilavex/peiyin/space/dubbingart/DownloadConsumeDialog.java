/*
 * Confirmation dialog that asks whether to spend a download coupon or points on a work, and
 * reports the choice through OnDownloadListener before closing. The caller supplies the counts,
 * work name and listener in the constructor. onCreate builds the message from those values, and
 * onClick sends each tap to the listener.
 */
package com.prilavex.peiyin.space.dubbingart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prilavex.peiyin.databinding.DialogDownloadConsumeBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class DownloadConsumeDialog extends AlertDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogDownloadConsumeBinding binding;
    private OnDownloadListener listener;
    private int couponCount;
    private int points;
    private String workName;

    /**
     * For each confirming tap, exactly one of these is called, just before the dialog dismisses
     * itself.
     */
    public interface OnDownloadListener {
        void onUseCoupon();
        void onUsePoints();
    }

    public DownloadConsumeDialog(Context context, int couponCount, int points, String workName,
                                 OnDownloadListener listener) {
        super(context, 2131886906);

        this.couponCount = couponCount;
        this.points = points;
        this.workName = workName;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the PatchProxy redirect handles the call, the normal layout setup is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26244, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DialogDownloadConsumeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        binding.setClickListener(this);

        // Points take priority over coupons. With points 30 and couponCount 2, only the points
        // label is shown. With both at zero, the count placeholder stays an empty string.
        String count = "";
        if (points > 0) {
            count = "积分 " + points;
        } else if (couponCount > 0) {
            count = "作品下载券 " + couponCount + " 张";
        }
        binding.firstText.setText(getContext().getString(2131821102, count, workName));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Click tracking is reported on every exit path, including the patched one.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26245, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener must be non-null for the coupon and points options, since it is called
        // without a check; the image view only closes the dialog.
        if (v == binding.thirdText) {
            listener.onUseCoupon();
            dismiss();
        } else if (v == binding.secondText) {
            listener.onUsePoints();
            dismiss();
        } else if (v == binding.imageView) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
