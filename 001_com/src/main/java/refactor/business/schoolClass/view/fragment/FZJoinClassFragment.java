/*
 * Screen for joining a school class by entering a class code and a name. Both fields share one
 * text watcher that enables the join button only while each holds non-blank text, and the name
 * field is also filtered for length and emoji. A click runs joinClass, which searches for the
 * class through FZSchoolClassModel. On a status-1 reply with data, it stamps the entered name on
 * the result and posts it on the default EventBus. Pending requests live in a
 * CompositeSubscription that onDestroyView clears, and each non-empty method first lets PatchProxy
 * take the call.
 */
package refactor.business.schoolClass.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import refactor.business.schoolClass.event.FZEventJoinClass;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.view.widget.EmojiInputFilter;
import refactor.business.schoolClass.view.widget.LimitLengthInputFilter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZJoinClassFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131296559)
    Button mBtnJoin;

    @BindView(2131297940)
    FZClearEditText mEdtCode;

    @BindView(2131299367)
    FZClearEditText mEdtName;

    private FZSchoolClassModel schoolClassModel;
    /**
     * Holds in-flight search requests so that onDestroyView can cancel them before a reply reaches
     * callbacks whose views are gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Shared by both edit fields and re-evaluated after every edit to either one. Trimming means
     * whitespace-only input counts as empty: a code of "  " with the name "Tom" leaves the button
     * disabled, while "A1" with "Tom" enables it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 44785, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            if (FZJoinClassFragment.this.mEdtCode.getText().toString().trim().length() == 0 || FZJoinClassFragment.this.mEdtName.getText().toString().trim().length() == 0) {
                FZJoinClassFragment.this.mBtnJoin.setEnabled(false);
            } else {
                FZJoinClassFragment.this.mBtnJoin.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Only a gain of focus acts here: the focused field gets one background and the other field
     * gets a second one. Losing focus does nothing, so the last-focused field keeps its background
     * until the other field gains focus.
     */
    private void initFocusListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44781, new Class[0], Void.TYPE).isSupported) {
            this.mEdtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View view, boolean z) {
                    if (PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 44787, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (z) {
                        FZJoinClassFragment.this.mEdtCode.setBackgroundResource(2131231287);
                        FZJoinClassFragment.this.mEdtName.setBackgroundResource(2131231285);
                    }
                }
            });
            this.mEdtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View view, boolean z) {
                    if (PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 44788, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (z) {
                        FZJoinClassFragment.this.mEdtName.setBackgroundResource(2131231287);
                        FZJoinClassFragment.this.mEdtCode.setBackgroundResource(2131231285);
                    }
                }
            });
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44780, new Class[0], Void.TYPE).isSupported) {
            // Focus is requested before onCreateView installs the focus listeners, so this first
            // focus does not change either background.
            this.mEdtCode.requestFocus();
            this.mEdtCode.addTextChangedListener(this.textWatcher);
            this.mEdtName.addTextChangedListener(this.textWatcher);
            // setFilters replaces any filters the name field already had, so both filters are
            // passed together. The length filter is given 20 and a message made by formatting a
            // string resource with an empty string and "20".
            LimitLengthInputFilter limitLengthInputFilter = new LimitLengthInputFilter(20, String.format(getString(2131823452), "", String.valueOf(20)));
            this.mEdtName.setFilters(new InputFilter[]{limitLengthInputFilter, new EmojiInputFilter()});
            this.mBtnJoin.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The click is reported to the analytics helper on both branches, whether
                    // joinClass ran or a patch took the call.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44786, new Class[]{View.class}, Void.TYPE).isSupported) {
                        FZJoinClassFragment.this.joinClass();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            });
        }
    }

    private void joinClass() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44783, new Class[0], Void.TYPE).isSupported) {
            // Repeats the watcher's blank check so a request is never sent with a blank code or
            // name; a blank field shows a toast instead.
            if (TextUtils.isEmpty(this.mEdtCode.getText().toString().trim()) || TextUtils.isEmpty(this.mEdtName.getText().toString().trim())) {
                ToastUtils.show(this.mActivity, 2131821147);
                return;
            }
            // Both values are sent trimmed. The subscription is added to the composite so that
            // onDestroyView can cancel it.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.schoolClassModel.searchClass(this.mEdtCode.getText().toString().trim(), this.mEdtName.getText().toString().trim()), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZClassBean> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44789, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        // Only status 1 with non-null data posts an event; any other reply leaves
                        // the screen as the superclass handling left it. The nick name is read
                        // from the field when the reply arrives, so an edit made while the request
                        // was pending is what gets posted.
                        if (response.status == 1) {
                            FZClassBean data = response.data;
                            if (data != null) {
                                data.user_nick_name = FZJoinClassFragment.this.mEdtName.getText().toString().trim();
                                EventBus.getDefault().post(new FZEventJoinClass(data));
                            }
                        }
                    }
                }
            }));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 44779, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Views must be bound before initViews touches the fields. The model is created after
        // initViews, which works because the model is only used on click.
        View view = layoutInflater.inflate(2131493185, viewGroup, false);
        ButterKnife.bind(this, view);
        initViews();
        this.schoolClassModel = new FZSchoolClassModel();
        initFocusListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44782, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // clear, unlike unsubscribe, leaves the composite usable, so a recreated view can add
            // new requests to the same instance.
            this.subscriptions.clear();
        }
    }
}
