/*
 * Shows a top-aligned dialog announcing a new VIP level, where the user types a name and submits
 * it to whichever screen presenter opened the dialog. The constructor builds the window and views
 * at once, and bindCertificate then fills them from a CertificateBean. show and the two buttons
 * send impression and click events, carrying the certificate level, to the TrackService.
 * Submitting passes the name and level to the presenter according to its concrete type. A static
 * flag set by markUpgrade and consumed by notifyUpgrade lets any instance trigger one refresh of
 * the upgraded level on its presenter.
 */
package com.fz.module.viparea.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.presenter.VipGradeCenterPresenter;
import com.fz.module.viparea.presenter.VipGradePrivilegePresenter;
import com.fz.module.viparea.presenter.VipHomePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class VipCertificateDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by all instances. markUpgrade sets it, and the first notifyUpgrade
     * call on any dialog clears it.
     */
    private static boolean upgradePending;
    /**
     * Level recorded by the latest markUpgrade call whose first argument is 1. It is kept after
     * notifyUpgrade clears the flag.
     */
    static int targetLevel;
    /**
     * Null until bindCertificate is called. While it is null, show and trackClick send no tracking
     * events.
     */
    CertificateBean certificate;
    private Context context;
    /**
     * Copied from certificate.level in bindCertificate and sent with the name on submit. It stays
     * 0 if submit is pressed before any bind.
     */
    int currentLevel;
    private ImageView closeView;
    private EditText nameEdit;
    private ImageView levelImage;
    /**
     * A single options object reused for every image load. bindCertificate overwrites its URL each
     * time.
     */
    LoaderOptions loaderOptions;
    IBasePresenter presenter;
    private TextView submitView;
    private TextView upgradeTipsView;
    private TrackService trackService;
    String page;
    private Window window;

    public VipCertificateDialog(Context context, IBasePresenter iBasePresenter, String str) {
        super(context, R.style.simpleAlertDialog);
        LayoutInflater.from(context);
        this.context = context;
        this.presenter = iBasePresenter;
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(R.color.c7);
        loaderOptions.setError(R.color.c7);
        loaderOptions.setDisplayType(1);
        this.loaderOptions = loaderOptions;
        // initWindow inflates and wires the views here, so trackService and page are still null
        // while it runs. Nothing on that path reads them, and both are set before any show or
        // click.
        initWindow();
        this.trackService = ServiceProvider.getInstance().getTrackService();
        this.page = str;
    }

    private void trackClick(String str) {
        // Returns early without tracking when no certificate is bound, because popup_state is
        // built from its level, e.g. level 3 gives LV3.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16926, new Class[]{String.class}, Void.TYPE).isSupported || this.certificate == null) {
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put("event_type", "点击");
        hashMap.put("popup_name", "会员升级提醒弹窗");
        hashMap.put("page", this.page);
        hashMap.put("popup_state", "LV" + this.certificate.level);
        hashMap.put("popup_type", "会员弹窗");
        hashMap.put("elements_content", str);
        this.trackService.track("app_popup_click", hashMap);
    }

    private void initContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Content is full screen width with wrap_content height (-2). The dialog sits at the top
        // centre.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayMetrics.widthPixels, -2);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.module_viparea_dialog_certificate, null);
        this.levelImage = (ImageView) inflate.findViewById(R.id.iv_level);
        this.upgradeTipsView = (TextView) inflate.findViewById(R.id.tv_upgrade_tips);
        this.nameEdit = (EditText) inflate.findViewById(R.id.et_name);
        this.submitView = (TextView) inflate.findViewById(R.id.tv_submit);
        this.closeView = (ImageView) inflate.findViewById(R.id.iv_close);
        setContentView(inflate, layoutParams);
        this.submitView.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
        this.nameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Fires on every change once the text has 8 or more characters, so typing an 8th
                // and then a 9th character shows the toast twice. The input itself is not
                // shortened.
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 16932, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || charSequence.length() < 8) {
                    return;
                }
                Toast.makeText(VipCertificateDialog.this.getContext(), "限制8字以内", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.window = getWindow();
        this.window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Touches outside the dialog do not close it. The close icon calls dismiss.
        setCanceledOnTouchOutside(false);
        initContentView();
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16930, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.closeView) {
            trackClick("关闭");
            dismiss();
        } else if (view == this.submitView) {
            trackClick("一键生成");
            // An empty name shows a toast and stops before any presenter call, leaving the dialog
            // open.
            if (TextUtils.isEmpty(this.nameEdit.getText().toString())) {
                Toast.makeText(getContext(), "请填写名称", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Each presenter type gets its own action, called with the typed name and
            // currentLevel. For any other presenter type, submit only tracks the click. The dialog
            // does not dismiss itself on this path.
            IBasePresenter iBasePresenter = this.presenter;
            if (iBasePresenter instanceof VipGradeCenterPresenter) {
                ((VipGradeCenterPresenter) iBasePresenter).completeTask(this.nameEdit.getText().toString(), this.currentLevel);
            } else if (iBasePresenter instanceof VipHomePresenter) {
                ((VipHomePresenter) iBasePresenter).wearDecoration(this.nameEdit.getText().toString(), this.currentLevel);
            } else if (iBasePresenter instanceof VipGradePrivilegePresenter) {
                ((VipGradePrivilegePresenter) iBasePresenter).changeGrade(this.nameEdit.getText().toString(), this.currentLevel);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.app.Dialog
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.show();
        // super.show runs first, so the dialog appears even without a certificate. Only the
        // impression event is skipped.
        if (this.certificate == null) {
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put("event_type", "曝光");
        hashMap.put("popup_name", "会员升级提醒弹窗");
        hashMap.put("page", this.page);
        hashMap.put("popup_state", "LV" + this.certificate.level);
        hashMap.put("popup_type", "会员弹窗");
        this.trackService.track("app_popup_impression", hashMap);
    }

    public void bindCertificate(CertificateBean certificateBean) {
        if (PatchProxy.proxy(new Object[]{certificateBean}, this, changeQuickRedirect, false, 16927, new Class[]{CertificateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.certificate = certificateBean;
        this.currentLevel = certificateBean.level;
        // For example, level 4 produces text ending in V4.
        this.upgradeTipsView.setText(String.format("恭喜你成功进阶到V%d", Integer.valueOf(this.currentLevel)));
        ImageLoader imageLoader = MyImageLoader.getInstance();
        ImageView imageView = this.levelImage;
        LoaderOptions loaderOptions = this.loaderOptions;
        loaderOptions.setUrl(certificateBean.big_level_pic);
        imageLoader.load(imageView, loaderOptions);
        // Clears any name left from an earlier binding, so the same dialog can be rebound for
        // another level.
        this.nameEdit.setText("");
    }

    public static void markUpgrade(int i, int i2) {
        // Only a first argument of 1 records an upgrade. Other values leave both the flag and
        // targetLevel unchanged and never clear a pending upgrade.
        if (i == 1) {
            upgradePending = true;
            targetLevel = i2;
        }
    }

    public void notifyUpgrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (upgradePending) {
            // Cleared before the presenter calls, so each recorded upgrade is handled once, even
            // if notifyUpgrade is then called from another dialog.
            upgradePending = false;
            IBasePresenter iBasePresenter = this.presenter;
            // The grade-centre presenter reports the task view and then reloads the grade level.
            // The home presenter removes the item and then reloads the certificate. For other
            // presenters the flag is only cleared.
            if (iBasePresenter instanceof VipGradeCenterPresenter) {
                ((VipGradeCenterPresenter) iBasePresenter).reportTaskView(targetLevel);
            } else if (iBasePresenter instanceof VipHomePresenter) {
                ((VipHomePresenter) iBasePresenter).removeItem(targetLevel);
            }
            IBasePresenter iBasePresenter2 = this.presenter;
            if (iBasePresenter2 instanceof VipGradeCenterPresenter) {
                ((VipGradeCenterPresenter) iBasePresenter2).loadGradeLevel(targetLevel);
            } else if (iBasePresenter2 instanceof VipHomePresenter) {
                ((VipHomePresenter) iBasePresenter2).loadCertificate(targetLevel);
            }
        }
    }
}
