/*
 * Lets the user add a manager to a group by entering an id and a name, then sends that request to
 * the server. onCreate binds the views and reads the group id from the launching intent, and one
 * shared text watcher keeps the OK button in step with both fields. An OK click passes the two
 * texts to addManager, which shows a wait dialog and subscribes to
 * FZSchoolClassModel.addGroupManager. On success the activity returns result -1 and closes; on a
 * message callback an alert shows the text and the screen stays open. onDestroy cancels the
 * request through the composite subscription.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.view.widget.SimpleAlertDialog;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZSetManagerActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "group_id" intent extra by AptIntent.bind in onCreate; it stays null if the
     * extra is absent and is sent as-is to addGroupManager.
     */
    String groupId;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.et_name)
    EditText mEtName;
    /**
     * Collects network subscriptions so that onDestroy can cancel any request still running when
     * the screen goes away.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43996, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.fz_activity_manager_set);
            // ButterKnife.bind must follow setContentView because it looks the views up in the
            // content just set; AptIntent.bind then fills groupId from the intent.
            ButterKnife.bind(this);
            AptIntent.bind(this);
            this.mTvTitle.setText(R.string.school_class_add_manager);
            // The OK button is enabled only while both fields are filled in.
            TextWatcher textWatcher = new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 44000, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        // Both lengths are checked on every edit to either field. For example,
                        // name "Tom" with an empty id gives 3 and 0, so the button is disabled.
                        // Before the first edit, the button keeps whatever state the layout gives
                        // it.
                        if (FZSetManagerActivity.this.mEtName.getText().length() <= 0 || FZSetManagerActivity.this.mEtId.getText().length() <= 0) {
                            FZSetManagerActivity.this.mBtnOk.setEnabled(false);
                        } else {
                            FZSetManagerActivity.this.mBtnOk.setEnabled(true);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            };
            // One watcher instance serves both fields because afterTextChanged reads both fields
            // itself rather than the Editable it is given.
            this.mEtName.addTextChangedListener(textWatcher);
            this.mEtId.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43997, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Unsubscribing stops delivery of a late response, so it can no longer dismiss dialogs
            // on or finish this destroyed activity.
            this.subscriptions.unsubscribe();
        }
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43998, new Class[0], Void.TYPE).isSupported) {
            // Both texts are passed as typed, without trimming, so a field holding only spaces
            // counts as filled.
            addManager(this.mEtId.getText().toString(), this.mEtName.getText().toString());
        }
    }

    private void addManager(String id, String name) {
        if (!PatchProxy.proxy(new Object[]{id, name}, this, changeQuickRedirect, false, 43999, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // The wait dialog is dismissed again in each of the two callbacks below.
            showWaitDialog();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(new FZSchoolClassModel().addGroupManager(this.groupId, id, name), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44001, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        FZSetManagerActivity.this.dismissWaitDialog();
                        ToastUtils.show(FZSetManagerActivity.this.activity, R.string.school_class_add_manage_success);
                        FZSetManagerActivity.this.setResult(-1);
                        FZSetManagerActivity.this.finish();
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44002, new Class[]{String.class}, Void.TYPE).isSupported) {
                        FZSetManagerActivity.this.dismissWaitDialog();
                        SimpleAlertDialog simpleAlertDialog = new SimpleAlertDialog(FZSetManagerActivity.this.activity, new SimpleAlertDialog.onButtonClick() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                            }
                        }, message);
                        // The content text is a fixed string, while the message passed in goes to
                        // the dialog constructor.
                        simpleAlertDialog.setContentText("\u7ba1\u7406\u5458");
                        simpleAlertDialog.hideCancelButton();
                        simpleAlertDialog.show();
                    }
                }
            }));
        }
    }
}
