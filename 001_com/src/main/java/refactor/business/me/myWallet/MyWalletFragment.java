/*
 * Renders the wallet screen as the view side of MyWalletContract: the presenter pushes a
 * MyWalletData into showData, which fills the balance and builds two grids, one of fixed recharge
 * prices and one of recharge activities. Picking from either grid keeps a single selection across
 * both and copies its price into the amount field and the total, and only an activity locks the
 * field. A text watcher keeps the total in step with typing, and the pay button sends the chosen
 * pay way and a positive amount to the presenter. Recharge results come back through
 * onRechargeSuccess and onRechargeFailed, and the empty view covers loading and error states.
 */
package refactor.business.me.myWallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.widget.FZGridDecoration;

public class MyWalletFragment extends FZBaseFragment<MyWalletContract.Presenter> implements MyWalletContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a showData call finds at least one recharge activity, which is why the price
     * click handler checks it before clearing activity selections.
     */
    private CommonRecyclerAdapter<RechargeActivityVH.RechargeActivity> activityAdapter;
    /**
     * Created in onCreateView and attached to the inflated root, so presenter callbacks that use
     * it must arrive after onCreateView.
     */
    private FZIEmptyView emptyView;
    @BindView(2131296935)
    EditText mEtAmount;
    @BindView(2131297579)
    ImageView mImgCheckAlipay;
    @BindView(2131297585)
    ImageView mImgCheckWechat;
    @BindView(2131298424)
    ConstraintLayout mLayoutContent;
    @BindView(2131298635)
    LinearLayout mLayoutRecharge;
    @BindView(2131300034)
    RecyclerView mRvRecharge;
    @BindView(2131300035)
    RecyclerView mRvRechargeActivity;
    @BindView(2131300400)
    ScrollView mSvContent;
    @BindView(2131301184)
    TextView mTvAmount;
    @BindView(2131301207)
    TextView mTvBalance;
    @BindView(2131301208)
    TextView mTvBalanceValue;
    @BindView(2131301285)
    TextView mTvChoosePayWay;
    @BindView(2131301964)
    TextView mTvPayAlipay;
    @BindView(2131301970)
    TextView mTvPayWechat;
    @BindView(2131302072)
    TextView mTvRecharge;
    @BindView(2131302073)
    TextView mTvRechargeDesc;
    @BindView(2131302392)
    TextView mTvToPay;
    @BindView(2131302404)
    TextView mTvTotal;
    @BindView(2131302413)
    TextView mTvTransactionRecord;
    @BindView(2131302717)
    View mViewBalanceBg;
    @BindView(2131302838)
    View mViewPayBg;
    @BindView(2131302843)
    View mViewPayWayBg;
    @BindView(2131302844)
    View mViewPayWayLine;
    /**
     * Either 1 or 3, set only through selectPayWay. onCreateView starts it at 3, and it is passed
     * unchanged to createRechargeOrder.
     */
    private int payWay;
    private CommonRecyclerAdapter<RechargePriceVH.RechargePrice> priceAdapter;
    /**
     * Holds the ButterKnife binding made in onCreateView, and onDestroyView releases it.
     */
    private Unbinder unbinder;

    /**
     * Stores the pay way and marks one check image: 3 selects mImgCheckWechat, 1 selects
     * mImgCheckAlipay, and any other value leaves both unselected.
     */
    private void selectPayWay(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40865, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.payWay = i;
        this.mImgCheckWechat.setSelected(i == 3);
        this.mImgCheckAlipay.setSelected(this.payWay == 1);
    }

    /**
     * Writes the amount into mTvAmount through a formatted string resource and shrinks only its
     * first character to 9dp. The text watcher, both grid click handlers and the initial selection
     * in showData call this to keep the total in step with the amount.
     */
    private void showAmount(float f) {
        if (PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 40871, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SpannableString spannableString = new SpannableString(getString(2131821206, Float.valueOf(f)));
        spannableString.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, 33);
        this.mTvAmount.setText(spannableString);
    }

    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40868, new Class[0], Void.TYPE).isSupported) {
            // The presenter calls this when the wallet could not be loaded.
            this.emptyView.showNetworkError();
        }
    }

    @Override
    public void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40867, new Class[0], Void.TYPE).isSupported) {
            // The presenter calls this as the wallet starts loading.
            this.emptyView.showLoading();
        }
    }

    @Override
    public void onRechargeSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40869, new Class[0], Void.TYPE).isSupported) {
            // After the toast, presenter.start() loads the balance and lists again, and the host
            // activity's result is set to RESULT_OK (-1) for whoever started the screen.
            showToast(2131824112);
            this.mPresenter.start();
            this.mActivity.setResult(-1);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this.mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 40862, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The view is inflated without attaching it. The root is later cast to ViewGroup for the
        // empty view, so the layout's root must be a ViewGroup.
        View inflate = layoutInflater.inflate(2131493409, viewGroup, false);
        // Binding must come first, because selectPayWay and the setup below all touch bound views.
        this.unbinder = ButterKnife.bind(this, inflate);
        // Pay way 3 stays the default until the user taps mTvPayAlipay.
        selectPayWay(3);
        this.emptyView = new FZEmptyView(this.mActivity);
        this.emptyView.attachToContainer((ViewGroup) inflate);
        this.mEtAmount.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 40875, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    // Empty text shows 0; otherwise the text is parsed as a float. When a grid
                    // click sets the field, for example a price of 30 becomes "30.0", the same
                    // value comes back through here into showAmount.
                    if (editable.length() > 0) {
                        MyWalletFragment.this.showAmount(Float.parseFloat(editable.toString()));
                    } else {
                        MyWalletFragment.this.showAmount(0.0f);
                    }
                }
            }
        });
        // Takes the description text from the layout and turns the four-character phrase found by
        // indexOf into a coloured, tappable link. Both spans cover indexOf to indexOf + 4, which
        // matches the phrase's length.
        SpannableString spannableString = new SpannableString(this.mTvRechargeDesc.getText());
        String charSequence = spannableString.toString();
        int indexOf = charSequence.indexOf("联系客服");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mActivity, 2131099714)), indexOf, indexOf + 4, 33);
        spannableString.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Even when the patch takes over the click, it is still reported to the analytics
                // helper before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40876, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Requests the H5 URL set through FZHtml5UrlRequest and opens its faq_url in a web
                // view when onResult arrives. onStart does nothing.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(final FZHtml5UrlBean urlBean, final String str) {
                        if (!PatchProxy.proxy(new Object[]{urlBean, str}, this, changeQuickRedirect, false, 40877, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                            FZWebViewActivity.intentForUrl(MyWalletFragment.this.mActivity, urlBean.faq_url).start();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }, indexOf, indexOf + 4, 33);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. Without it the link
        // would be drawn but would not respond.
        this.mTvRechargeDesc.setMovementMethod(LinkMovementMethod.getInstance());
        this.mTvRechargeDesc.setText(spannableString);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40863, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Releases the view references bound in onCreateView after the base class has handled
            // the view teardown.
            this.unbinder.unbind();
        }
    }

    /**
     * mTvRechargeDesc is listed here but falls to the default case, so its taps are handled only
     * by the ClickableSpan.
     */
    @OnClick({2131302413, 2131301970, 2131301964, 2131302392, 2131302073})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40864, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                // mTvPayAlipay selects pay way 1, and mTvPayWechat below selects 3.
                case 2131301964:
                    selectPayWay(1);
                    return;
                case 2131301970:
                    selectPayWay(3);
                    return;
                // For mTvToPay, nothing happens when the text is empty or parses to 0 or less.
                // Otherwise an order is requested with the current payWay, the parsed amount and
                // an empty string.
                case 2131302392:
                    if (this.mEtAmount.getText().length() > 0) {
                        float parseFloat = Float.parseFloat(this.mEtAmount.getText().toString());
                        if (parseFloat > 0.0f) {
                            this.mPresenter.createRechargeOrder(this.payWay, parseFloat, "");
                            return;
                        }
                        return;
                    }
                    return;
                // mTvTransactionRecord opens the screen built by FZIntentCreator's
                // transactionRecordActivity.
                case 2131302413:
                    startActivity(AptIntent.create(FZIntentCreator.class).transactionRecordActivity(this.mActivity));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onRechargeFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40870, new Class[0], Void.TYPE).isSupported) {
            // Only a toast: unlike success, nothing is reloaded and no activity result is set.
            showToast(2131824110);
        }
    }

    @Override
    public void showData(MyWalletData myWalletData) {
        if (!PatchProxy.proxy(new Object[]{myWalletData}, this, changeQuickRedirect, false, 40866, new Class[]{MyWalletData.class}, Void.TYPE).isSupported) {
            // Swaps the empty view out for the scroll content once data arrives.
            this.emptyView.hideLoading();
            this.mSvContent.setVisibility(View.VISIBLE);
            // Enlarges the first character and the last three characters of the formatted balance
            // to 25dp. For a 10-character string the spans cover index 0 and indices 7 to 9.
            SpannableString spannableString = new SpannableString(getString(2131821206, Float.valueOf(myWalletData.getAmount())));
            spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, 33);
            spannableString.setSpan(new AbsoluteSizeSpan(25, true), spannableString.length() - 3, spannableString.length(), 33);
            this.mTvBalanceValue.setText(spannableString);
            // A new adapter is built on every showData call, so selection state lives in the
            // RechargePrice objects, not in the adapter.
            this.priceAdapter = new CommonRecyclerAdapter<RechargePriceVH.RechargePrice>(myWalletData.getRechargePrices()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<RechargePriceVH.RechargePrice> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40878, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return proxy.isSupported ? (BaseViewHolder) proxy.result : new RechargePriceVH();
                }
            };
            // Makes the tapped price the only selected one and copies its price into the total and
            // the amount field. It then moves the cursor to the end and turns typing back on,
            // which an activity click may have turned off.
            this.priceAdapter.setOnItemClickListener((view, i) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 40873, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int i2 = 0; i2 < this.priceAdapter.getItemCount(); i2++) {
                    RechargePriceVH.RechargePrice price = this.priceAdapter.getItem(i2);
                    if (price != null) {
                        price.setSelected(i2 == i);
                        if (price.isSelected()) {
                            showAmount(price.getPrice());
                            // Setting the text fires afterTextChanged, which calls showAmount
                            // again with the parsed text, so the total ends up taken from the
                            // field's value.
                            this.mEtAmount.setText(String.valueOf(price.getPrice()));
                            this.mEtAmount.setSelection(this.mEtAmount.length());
                            this.mEtAmount.setEnabled(true);
                        }
                    }
                }
                this.priceAdapter.notifyDataSetChanged();
                // Selection spans both grids, so every activity is then deselected. The null check
                // covers the case where no activity adapter has been built.
                if (this.activityAdapter != null) {
                    for (int i3 = 0; i3 < this.activityAdapter.getItemCount(); i3++) {
                        RechargeActivityVH.RechargeActivity activity = this.activityAdapter.getItem(i3);
                        if (activity != null) {
                            activity.setSelected(false);
                        }
                    }
                    this.activityAdapter.notifyDataSetChanged();
                }
            });
            // Prices are laid out three per row and activities two per row, and both grids have
            // nested scrolling turned off.
            this.mRvRecharge.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
            this.mRvRecharge.setAdapter(this.priceAdapter);
            this.mRvRecharge.setNestedScrollingEnabled(false);
            FZGridDecoration priceDecoration = new FZGridDecoration(this.mActivity);
            priceDecoration.setDividerSize(10);
            this.mRvRecharge.addItemDecoration(priceDecoration);
            // Shows the first price that the data already marks as selected, if there is one.
            // Unlike a click, this leaves the field's enabled state alone, and with no preselected
            // price the total keeps whatever it showed before.
            int index = 0;
            while (true) {
                if (index >= this.priceAdapter.getItemCount()) {
                    break;
                }
                RechargePriceVH.RechargePrice selectedPrice = this.priceAdapter.getItem(index);
                if (selectedPrice != null && selectedPrice.isSelected()) {
                    showAmount(selectedPrice.getPrice());
                    this.mEtAmount.setText(String.valueOf(selectedPrice.getPrice()));
                    this.mEtAmount.setSelection(this.mEtAmount.length());
                    break;
                }
                index++;
            }
            // With no activities the grid is hidden and the method returns before any activity
            // adapter is built.
            if (myWalletData.getRechargeActivities().isEmpty()) {
                this.mRvRechargeActivity.setVisibility(View.GONE);
                return;
            }
            this.activityAdapter = new CommonRecyclerAdapter<RechargeActivityVH.RechargeActivity>(myWalletData.getRechargeActivities()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<RechargeActivityVH.RechargeActivity> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40879, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return proxy.isSupported ? (BaseViewHolder) proxy.result : new RechargeActivityVH();
                }
            };
            // Clears every price selection and selects only the tapped activity. It then fixes the
            // amount to the activity's price by disabling the field, so the user pays exactly that
            // price until a price cell is picked again.
            this.activityAdapter.setOnItemClickListener((view, i) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 40872, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int i2 = 0; i2 < this.priceAdapter.getItemCount(); i2++) {
                    RechargePriceVH.RechargePrice price = this.priceAdapter.getItem(i2);
                    if (price != null) {
                        price.setSelected(false);
                    }
                }
                for (int i3 = 0; i3 < this.activityAdapter.getItemCount(); i3++) {
                    RechargeActivityVH.RechargeActivity activity = this.activityAdapter.getItem(i3);
                    if (activity != null) {
                        activity.setSelected(i3 == i);
                        if (activity.isSelected()) {
                            showAmount(activity.getPrice());
                            this.mEtAmount.setText(String.valueOf(activity.getPrice()));
                            this.mEtAmount.setSelection(this.mEtAmount.length());
                            this.mEtAmount.setEnabled(false);
                        }
                    }
                }
                // Both grids are redrawn, because this click changes the selection in each.
                this.priceAdapter.notifyDataSetChanged();
                this.activityAdapter.notifyDataSetChanged();
            });
            this.mRvRechargeActivity.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
            this.mRvRechargeActivity.setAdapter(this.activityAdapter);
            this.mRvRechargeActivity.setNestedScrollingEnabled(false);
            FZGridDecoration activityDecoration = new FZGridDecoration(this.mActivity);
            activityDecoration.setDividerSize(10);
            this.mRvRechargeActivity.addItemDecoration(activityDecoration);
        }
    }
}
