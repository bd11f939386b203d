/*
 * Shows three notification switches. Two of them follow settings stored on the server and the
 * third follows a local preference. onCreate hides the content, shows a loading state and calls
 * loadCounts, which fetches the settings with a 500 ms delay, applies them and then reveals the
 * content. Switch listeners act only while settingsLoaded is true. The comment and fans switches
 * go through updateSetting, which shows a progress dialog and moves the switch back when showToast
 * is reached. Every request joins one CompositeSubscription, which onDestroy unsubscribes.
 */
package refactor.business.me.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.widget.FZSlipButton;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

@Deprecated
public class FZNotifySettingActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131298424)
    LinearLayout mLayoutContent;
    @BindView(2131298647)
    RelativeLayout mLayoutRoot;
    @BindView(2131300078)
    FZSlipButton mSbComment;
    @BindView(2131300079)
    FZSlipButton mSbFans;
    @BindView(2131300083)
    FZSlipButton mSbPrivate;
    private FZIEmptyView emptyView;
    /**
     * The same model serves both the settings load and the per-switch updates.
     */
    private FZMeModel model = new FZMeModel();
    private ProgressDialog progressDialog;
    /**
     * Gate for the switch listeners. It is false until a response with data has been applied, and
     * it is set false again while a later load writes states, so listener calls during that time
     * are ignored.
     */
    private boolean settingsLoaded;
    /**
     * Collects every load and update subscription so onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private void loadCounts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39885, new Class[0], Void.TYPE).isSupported) {
            // The settings request is delayed 500 ms. Each call, including each retry, adds
            // another subscription to the shared set.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getNotifySetting().delay(500, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse<FZNotifySetting>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39894, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(msg);
                        // Besides the toast, the empty view switches to its network-error state,
                        // whose retry listener reloads. This also covers the case below where the
                        // response carries no data.
                        FZNotifySettingActivity.this.emptyView.showNetworkError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZNotifySetting> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 39893, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        FZNotifySetting data = response.data;
                        if (data != null) {
                            // Suppress switch listeners while the loaded states are applied
                            FZNotifySettingActivity.this.settingsLoaded = false;
                            FZNotifySettingActivity.this.mSbFans.setSelectState(data.isFansOpen());
                            FZNotifySettingActivity.this.mSbComment.setSelectState(data.isCommentsOpen());
                            // The private switch is not set from the response; its state comes
                            // from the locally stored preference.
                            FZNotifySettingActivity.this.mSbPrivate.setSelectState(FZPreferenceHelper.getInstance().isPrivateNotify());
                            FZNotifySettingActivity.this.emptyView.hideLoading();
                            FZNotifySettingActivity.this.mLayoutContent.setVisibility(View.VISIBLE);
                            FZNotifySettingActivity.this.settingsLoaded = true;
                            return;
                        }
                        // With no data, the content stays hidden and settingsLoaded keeps its
                        // earlier value.
                        showToast(response.msg);
                    }
                }
            }));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39883, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife.bind, or the views it looks up would not
            // exist yet.
            setContentView(2131493269);
            ButterKnife.bind(this);
            this.mTvTitle.setText("\u6d88\u606f\u63a8\u9001");
            this.progressDialog = new ProgressDialog(this);
            // One progress dialog is shared by every switch update; updateSetting dismisses it
            // when either callback arrives.
            this.progressDialog.setMessage(getString(2131823398));
            this.mSbComment.setChangeListener(new SlipButton.OnSelectChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelectChanged(boolean isChecked, View v) {
                    // A change made before settings are loaded does nothing. Otherwise the
                    // progress dialog opens and the new state is sent under the key "comments".
                    if (!PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : 0), v}, this, changeQuickRedirect, false, 39889, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported && FZNotifySettingActivity.this.settingsLoaded) {
                        FZNotifySettingActivity.this.progressDialog.show();
                        FZNotifySettingActivity.this.updateSetting("comments", isChecked);
                    }
                }
            });
            this.mSbFans.setChangeListener(new SlipButton.OnSelectChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelectChanged(boolean isChecked, View v) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : 0), v}, this, changeQuickRedirect, false, 39890, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported && FZNotifySettingActivity.this.settingsLoaded) {
                        FZNotifySettingActivity.this.progressDialog.show();
                        FZNotifySettingActivity.this.updateSetting("fans", isChecked);
                    }
                }
            });
            this.mSbPrivate.setChangeListener(new SlipButton.OnSelectChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelectChanged(boolean isChecked, View v) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : 0), v}, this, changeQuickRedirect, false, 39891, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported && FZNotifySettingActivity.this.settingsLoaded) {
                        // This switch is stored only in the local preference: no request is sent
                        // and no progress dialog is shown.
                        FZPreferenceHelper.getInstance().setPrivateNotify(isChecked);
                    }
                }
            });
            this.emptyView = new FZEmptyView(this);
            // The empty view is placed in the root layout, so its loading and error states appear
            // while mLayoutContent is hidden.
            this.emptyView.attachToContainer(this.mLayoutRoot);
            this.emptyView.setOnRetryListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39892, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Retrying shows the loading state again before a new fetch; the content stays
                    // hidden until data is applied.
                    FZNotifySettingActivity.this.emptyView.showLoading();
                    FZNotifySettingActivity.this.loadCounts();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Order matters: the content is hidden and loading is shown before the first fetch, so
            // partly set switches are never visible.
            this.mLayoutContent.setVisibility(View.GONE);
            this.emptyView.showLoading();
            loadCounts();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39884, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Unsubscribing cancels delayed requests that are still pending, so their callbacks
            // cannot reach views after the activity is destroyed.
            this.subscriptions.unsubscribe();
        }
    }

    private void updateSetting(final String key, final boolean select) {
        if (!PatchProxy.proxy(new Object[]{key, new Byte(select ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 39886, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The key and the state go out as 1 or 0 through model.getWalletOrders. For example,
            // turning the fans switch on sends "fans" with 1, 500 ms late.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getWalletOrders(key, select ? 1 : 0).delay(500, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39896, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(msg);
                        FZNotifySettingActivity.this.progressDialog.dismiss();
                        // On failure, switch the changed button back to its previous state
                        char c = 65535;
                        int hashCode = key.hashCode();
                        if (hashCode != -602415628) {
                            if (hashCode == 3135424 && key.equals("fans")) {
                                c = 1;
                            }
                        } else if (key.equals("comments")) {
                            c = 0;
                        }
                        if (c == 0) {
                            FZNotifySettingActivity.this.mSbComment.moveThumb(!select, true);
                        } else if (c == 1) {
                            FZNotifySettingActivity.this.mSbFans.moveThumb(!select, true);
                        }
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 39895, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        // This callback only closes the dialog and leaves the switch where the
                        // user put it.
                        FZNotifySettingActivity.this.progressDialog.dismiss();
                    }
                }
            }));
        }
    }
}
