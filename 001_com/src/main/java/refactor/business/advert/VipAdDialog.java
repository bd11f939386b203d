/*
 * An AlertDialog that shows a VIP offer in a fixed layout: a header, the advert's title and
 * subtitle, and confirm and cancel buttons. The constructor only stores its inputs. onCreate
 * inflates the layout, binds the views and applies text and fixed colours. onClick dismisses the
 * dialog, logs a popup click when a page was given, then calls the listener's onConfirm or
 * onCancel.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class VipAdDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only title and sub_title are read from this bean; it must be non-null by the time onCreate
     * runs.
     */
    private FZAdvertBean advert;
    private View background;
    /**
     * The button views stay null until onCreate runs; onClick tells the buttons apart by identity
     * against these fields.
     */
    private TextView cancelButton;
    private TextView confirmButton;
    private String headerText;
    private TextView headline;
    /**
     * Called without a null check in onClick, so it must be non-null whenever a button can be
     * tapped.
     */
    private OpenVipCommonListener listener;
    private ImageView imageView;
    private TextView subtitle;
    private TextView titleView;
    /**
     * A null or empty page turns off this dialog's own click tracking; popupName is sent only
     * together with it.
     */
    private String page;
    private String popupName;

    /**
     * Each callback runs after the dialog has already been dismissed.
     */
    public interface OpenVipCommonListener {
        void onConfirm();

        void onCancel();
    }

    public VipAdDialog(Context context, String str, FZAdvertBean fZAdvertBean, OpenVipCommonListener openVipCommonListener, String page, String popupName) {
        // The second argument is the theme resource passed to AlertDialog.
        super(context, 2131886365);
        this.headerText = str;
        this.advert = fZAdvertBean;
        this.listener = openVipCommonListener;
        this.page = page;
        this.popupName = popupName;
    }

    /**
     * Sends the same click payload as the static helper in FZVipTransferUtil: the page, popup name
     * and button wording; exceptions are printed and swallowed.
     */
    private void trackPopupClick(String page, String popupName, String wording) {
        if (PatchProxy.proxy(new Object[]{page, popupName, wording}, this, changeQuickRedirect, false, 27962, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "点击");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            properties.put("elements_content", wording);
            FZSensorsTrack.trackEventMap("app_popup_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27961, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the Sensors auto-track call still runs before
            // returning, so the click is recorded on both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismisses first, for either button and for any other view that uses this listener.
        dismiss();
        // A view that is neither button is only dismissed and auto-tracked; no callback fires.
        if (this.confirmButton == view) {
            if (!FZUtils.isNullOrEmpty(this.page)) {
                trackPopupClick(this.page, this.popupName, "立即开通");
            }
            this.listener.onConfirm();
        } else if (this.cancelButton == view) {
            if (!FZUtils.isNullOrEmpty(this.page)) {
                trackPopupClick(this.page, this.popupName, "暂不开通");
            }
            this.listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.appcompat.app.AlertDialog, android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27960, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493125);
        this.headline = (TextView) findViewById(2131302369);
        this.subtitle = (TextView) findViewById(2131301342);
        this.confirmButton = (TextView) findViewById(2131301928);
        this.titleView = (TextView) findViewById(2131301934);
        this.cancelButton = (TextView) findViewById(2131301899);
        this.background = findViewById(2131298424);
        this.imageView = (ImageView) findViewById(2131297737);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // With no header, the headline is hidden (GONE) and the subtitle instead gets 18sp text
        // and 20dp of top padding.
        if (FZUtils.isNullOrEmpty(this.headerText)) {
            this.headline.setVisibility(View.GONE);
            this.subtitle.setTextSize(18.0f);
            this.subtitle.setPadding(0, FZUtils.dpToPx(getContext(), 20), 0, 0);
        } else {
            this.headline.setText(this.headerText);
        }
        this.subtitle.setText(this.advert.sub_title);
        // An empty title is hidden with INVISIBLE; otherwise the title is made visible again and
        // its text is set.
        if (FZUtils.isNullOrEmpty(this.advert.title)) {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            this.titleView.setVisibility(View.INVISIBLE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.advert.title);
        }
        // The image, background and text colours are fixed here and do not depend on the advert's
        // data.
        this.imageView.setImageResource(2131232609);
        this.background.setBackgroundResource(2131231206);
        this.headline.setTextColor(Color.parseColor("#C3B393"));
        this.subtitle.setTextColor(Color.parseColor("#C3B393"));
        this.cancelButton.setTextColor(Color.parseColor("#E5BF83"));
    }
}
