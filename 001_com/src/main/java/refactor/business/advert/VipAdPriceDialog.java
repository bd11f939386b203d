/*
 * Shows a modal that offers to buy content after opening a VIP membership. It shows an optional
 * price line, the ad's title and subtitle, and a second button to buy at the original price
 * instead. The caller supplies the price text, an FZAdvertBean and an OpenVipCommonListener.
 * onCreate inflates the layout, binds the views and fills them, and onClick dismisses the dialog
 * and passes the tapped button on to the listener. The view fields stay null until onCreate runs,
 * so the public setters below work only once the dialog has been shown.
 */
package refactor.business.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.advert.model.FZAdvertBean;

public class VipAdPriceDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Robust hot-patch hook. When a patch is installed here, each PatchProxy.proxy check reports
     * isSupported, and the patched code runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String          priceText;
    private FZAdvertBean    advertBean;
    private OpenVipCommonListener listener;

    private TextView priceView;
    private TextView subTitleView;
    private TextView vipButton;
    private TextView titleView;
    private TextView closeButton;
    private View     backgroundView;
    private ImageView iconView;
    private TextView originalPriceButton;


    /**
     * cancelGa and openVipGA are accepted but never stored. The dialog_upload style is applied
     * through AlertDialog's theme constructor.
     */
    public VipAdPriceDialog(Context context, String priceText, FZAdvertBean advertBean, OpenVipCommonListener
            listener, String cancelGa, String openVipGA) {
        super(context, R.style.dialog_upload);
        this.priceText = priceText;
        this.advertBean = advertBean;
        this.listener = listener;
    }

    /**
     * Needs onCreate to have run, because vipButton is assigned there. Calling it afterwards
     * replaces the fixed label that onCreate sets.
     */
    public void setVipButtonText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27968, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        vipButton.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.GONE. Like the other setters, it works only
     * after onCreate.
     */
    public void setOriginalPriceVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 27970, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        originalPriceButton.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 27969, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setVisibility(visibility);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27967, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismiss();
        if (vipButton == view) {
            listener.onVipBuyClick();
        } else if (closeButton == view) {
            listener.dismiss();
            dismiss();
        } else if (originalPriceButton == view) {
            listener.onOriginalPriceClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27966, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_ad_price);
        priceView = findViewById(R.id.tv_ad_price_view);
        subTitleView = findViewById(R.id.tv_sub_title);
        vipButton = findViewById(R.id.btn_buy);
        titleView = findViewById(R.id.tv_pay);
        closeButton = findViewById(R.id.tv_cancel);
        backgroundView = findViewById(R.id.iv_background);
        iconView = findViewById(R.id.iv_icon_view);
        originalPriceButton = findViewById(R.id.tv_original_price);

        vipButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        originalPriceButton.setOnClickListener(this);
        // With no price text, the price line is removed. The subtitle then grows to 18sp and gets
        // 20dp of top padding to fill the gap.
        if (FZUtils.isNullOrEmpty(priceText)) {
            priceView.setVisibility(View.GONE);
            subTitleView.setTextSize(18);
            subTitleView.setPadding(0, FZUtils.dpToPx(getContext(), 20), 0, 0);
        } else {
            priceView.setText(priceText);
        }
        subTitleView.setText(advertBean.sub_title);
        // An empty title uses INVISIBLE rather than GONE, so the title view still keeps its space
        // in the layout.
        if (FZUtils.isNullOrEmpty(advertBean.title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(advertBean.title);
        }

        // The fixed labels ("open membership then buy" and "buy directly at the original price"),
        // the images and the colors are set last. They override whatever the layout XML defines.
        vipButton.setText("开通会员再购买");
        originalPriceButton.setText("直接原价购买");
        iconView.setImageResource(R.mipmap.dialog_ad_price);
        backgroundView.setBackgroundResource(R.mipmap.bg_dialog_vip_purchase);
        priceView.setTextColor(Color.parseColor("#C3B393"));
        subTitleView.setTextColor(Color.parseColor("#C3B393"));
        closeButton.setTextColor(Color.parseColor("#E5BF83"));
    }

    /**
     * Only the close button triggers dismiss. onVipBuyClick and onOriginalPriceClick fire after
     * the dialog has already been dismissed.
     */
    public interface OpenVipCommonListener {
        void onVipBuyClick();

        void onOriginalPriceClick();

        void dismiss();
    }
}
