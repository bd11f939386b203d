/*
 * Binds a VIP/SVIP package section. setData takes a VipModuleDataItem and shows its packages in a
 * horizontal list. It keeps the buy button, upgrade tip, monthly-renewal check and protocol text
 * in step with the selected package. initView must run before setData, because it finds every
 * view, captures the Context and wires the click handlers that read the state setData stores. The
 * selection is held both in selectedIndex and in each VipPackageInfo's isSelected flag, and an
 * item click updates both before refreshing the dependent views. Purchases and other user actions
 * go out through the Callback or mDependence, and most methods first offer the call to the Robust
 * PatchProxy hook.
 */
package com.fz.module.viparea.vh;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.business.center.UpdateDescriptionDialog;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPackageCommonConfig;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPackageVH extends MyBaseViewHolder implements View.OnClickListener {

    /**
     * Robust patch hook consulted at the top of most methods. When PatchProxy.proxy reports
     * isSupported, the patched result is returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView packageDescription;
    private LinearLayout vipProtocolLayout;
    private TextView vipProtocolText;
    private LinearLayout monthProtocolLayout;
    private TextView monthProtocolText;
    /**
     * Tick that must be selected before a monthly package can be bought. monthCheckTip is the hint
     * shown when the buy button is pressed without it.
     */
    private ImageView monthCheck;
    private ImageView monthCheckTip;
    /**
     * Filled by the route lookup in VipPackageVH$$ARouter$$Autowired. It is used to open the
     * agreement pages and the pay dialog, and to preselect the monthly tick.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * Set by setData. Its mVipShowIndex picks the mode (1 gives the SVIP drawables, title and pay
     * flag, 0 the VIP ones), and most methods dereference it, so they need setData to have run.
     */
    private VipModuleDataItem dataItem;
    private TextView titleText;

    private ConstraintLayout updateVipLayout;
    private TextView updateVipDesc;
    private ImageView updateVipDescImage;
    /**
     * Captured in initView and null before it. showUpdateDescription and updateProtocolLayout
     * return early while it is null.
     */
    private Context context11;
    private Callback callback;

    private String entrance;
    private String source;

    public RecyclerView recyclerView;
    public ViewGroup singedLayout;
    public TextView singedText;
    public TextView activityText;

    private TextView protocolText;

    public UserService userService;

    /**
     * After setData this is the data item's own list, so selectItem's isSelected writes change the
     * same VipPackageInfo objects the data item holds.
     */
    private List<VipPackageInfo> packageList = new ArrayList<>();

    private CommonRecyclerAdapter adapter;

    /**
     * Index of the package the buy button acts on. It is set from the isSelected flags on bind and
     * from item clicks.
     */
    private int selectedIndex;

    public VipPackageVH(Callback callback, String entrance, String source) {
        this.callback = callback;
        this.entrance = entrance;
        this.source = source;
        // Triggers injection of the @Autowired field, so mDependence is available for later clicks
        // and binds.
        Router.getInstance().inject(this);
    }

    /**
     * A fresh adapter is built on every setData, and it reads packageList and dataItem at the time
     * each holder is created.
     */
    private CommonRecyclerAdapter createAdapter() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16785, new Class[0], CommonRecyclerAdapter.class);
        if (proxy.isSupported) {
            return (CommonRecyclerAdapter) proxy.result;
        }

        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                // Type 1 comes from getItemViewType for packages carrying a packageCommonConfig.
                if (viewType == 1) {
                    return new CommonVipPkgVH();
                }
                // Ordinary packages get the current mode, so dataItem must be set before the list
                // lays out. setData assigns it before attaching the adapter.
                return new VipPackageItemVH(dataItem.mVipShowIndex);
            }

            @Override
            public int getItemViewType(int position) {
                // A package with a common config is drawn differently, and a click on it goes to
                // onCommonConfigClick instead of selecting it.
                if (packageList.get(position).packageCommonConfig != null) {
                    return 1;
                }
                return 0;
            }
        };
    }

    /**
     * Returns one of three tracking labels. The first test excludes SVIP users, so a VIP without
     * SVIP gets the upgrade label, an SVIP gets the renew label, and anyone else gets the open
     * label.
     */
    private String getUpgradeSvipText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16794, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }


        if (userService.isVip() && !userService.isSVip()) {
            return "升级svip";
        }
        if (userService.isSVip()) {
            return "续约svip";
        }
        return "开通svip";


    }

    /**
     * Two-way label for the VIP mode: renew for current VIP users, open otherwise.
     */
    private String getUpgradeVipText() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16793, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }


        if (userService.isVip()) {
            return "续约vip";
        }
        return "开通vip";
    }


    private void showUpdateDescription() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16783, new Class[0], Void.TYPE);
        if (proxy.isSupported) return;

        // Without a Context from initView the dialog cannot be built, so the tap is ignored.
        if (context11 == null) {
            return;
        }

        UpdateDescriptionDialog updateDescriptionDialog = new UpdateDescriptionDialog(context11);
        updateDescriptionDialog.show();
    }

    /**
     * Scans the isSelected flags and returns the first match. It returns 0 when none is selected
     * or the list is empty, so callers that index with it still need a non-empty list.
     */
    public int getSelectedIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16787, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        for (int i = 0; i < packageList.size(); i++) {
            if (packageList.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vippackage_new;
    }

    @Override
    public void onClick(View v) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16782, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) return;

        if (v == updateVipDescImage) {
            showUpdateDescription();
        } else if (v == vipProtocolText) {

            // Opens the VIP agreement page through the dependence, the same page the first
            // clickable span opens.
            mDependence.openGiftCard(context11, "http://agreement-test.example/home/article/agreement");
        } else if (v == monthProtocolText) {

            mDependence.openGiftCard(context11, "http://wap-test.example/svipAgreement");
        } else if (v == monthCheck || v == packageDescription) {
            boolean selected = monthCheck.isSelected();
            monthCheck.setSelected(!selected);
            // A new tick hides the hint raised by the buy button. Unticking does not show it
            // again.
            if (monthCheck.isSelected()) {
                monthCheckTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the open-membership click event with the given label. Any exception from the tracking
     * service is swallowed, so the purchase flow that called it continues.
     */
    private void trackPurchaseClick(String openType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{openType}, this, changeQuickRedirect, false, 16792, new Class[]{String.class}, Void.TYPE);
        if (proxy.isSupported) return;

        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put(SensorsConstant.openTypeProperty, openType);
            ServiceProvider
                    .getInstance()
                    .getTrackService()
                    .track(SensorsConstant.openMembershipClickEvent, properties);
        } catch (Exception e) {
            // ignored
        }
    }


    @Override
    public void onBindData(Object data, int pos) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 16795, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) return;

        // The data must be a VipModuleDataItem, or the cast throws.
        setData((VipModuleDataItem) data, pos);
    }

    @Override
    public void initView(View root) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 16775, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) return;

        // Kept for later dialogs, resource strings, dp conversions and protocol sizing.
        context11 = root.getContext();

        updateVipLayout = root.findViewById(R.id.update_vip);
        updateVipDescImage = root.findViewById(R.id.update_vip_desc_image);
        updateVipDesc = root.findViewById(R.id.update_vip_desc);

        packageDescription = root.findViewById(R.id.package_description);
        vipProtocolText = root.findViewById(R.id.tv_vip_protocol);
        monthProtocolText = root.findViewById(R.id.tv_month_protocol);

        vipProtocolLayout = root.findViewById(R.id.layout_vip_protocol);
        monthProtocolLayout = root.findViewById(R.id.layout_month_protocol);

        monthCheck = root.findViewById(R.id.img_month_check);
        monthCheckTip = root.findViewById(R.id.img_month_check_tip);

        protocolText = root.findViewById(R.id.protocol);

        titleText = root.findViewById(R.id.title);

        recyclerView = root.findViewById(R.id.mRecyclerView);
        singedLayout = root.findViewById(R.id.mLayoutSinged);
        singedText = root.findViewById(R.id.mTvSinged);
        activityText = root.findViewById(R.id.mTvActivity);

        vipProtocolText.setOnClickListener(this);
        monthProtocolText.setOnClickListener(this);

        // Reports the buy button's on-screen position once it has been laid out.
        singedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16805, new Class[0], Void.TYPE);
                if (proxy.isSupported) return;

                // Removing itself first means only the first layout pass reaches the callback, not
                // every later relayout.
                singedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int[] location = getScreenLocation(singedLayout);
                // location[1] is the Y coordinate on screen, passed as the height value. For
                // example, a button drawn 900px from the top reports 900.
                callback.onHeightChanged(location[1]);
            }
        });

        singedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16806, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) return;

                // Resets a stale index to the first package instead of reading past the end.
                if (selectedIndex >= packageList.size()) selectedIndex = 0;

                VipPackageInfo vipPackageInfo = packageList.get(selectedIndex);
                // A monthly package cannot be bought until the tick is selected. Otherwise the
                // hint is shown and no callback or tracking runs.
                if (vipPackageInfo.isMoon() && !monthCheck.isSelected()) {
                    monthCheckTip.setVisibility(View.VISIBLE);

                    return;
                }
                // Packages with an activity are handed to onPackageClick. Others go straight to
                // onBuy plus the tracking event, with the label chosen by mode.
                if (vipPackageInfo.isHaveActivity()) {
                    callback.onPackageClick(vipPackageInfo);
                } else {
                    callback.onBuy(dataItem.mVipShowIndex == 1,
                            vipPackageInfo.id, entrance);
                    trackPurchaseClick(dataItem.mVipShowIndex == 0 ?
                            getUpgradeVipText() : getUpgradeSvipText());
                }
                // Reached after either branch, and passes whether the mode is 1, not the tick
                // state.
                callback.onMonthCheckChanged(dataItem.mVipShowIndex == 1);
            }
        });
        updateVipDescImage.setOnClickListener(this);
        monthCheck.setOnClickListener(this);
        packageDescription.setOnClickListener(this);
    }


    /**
     * Returns a new two-element array holding the view's X and Y on screen.
     */
    private int[] getScreenLocation(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16776, new Class[]{View.class}, int[].class);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }


    /**
     * Stores the item, rebuilds the list and refreshes every dependent view. The steps run in this
     * order because the later ones read dataItem, packageList and selectedIndex.
     */
    public void setData(VipModuleDataItem mdata, int position) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mdata, new Integer(position)}, this, changeQuickRedirect, false, 16774, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) return;

        // When checkNotEmpty rejects the package list, the method returns and the previous binding
        // stays on screen.
        if (!checkNotEmpty(mdata.getVipPackageList())) {
            return;
        }

        userService = ServiceProvider.getInstance().mUserService;
        dataItem = mdata;
        packageList = mdata.getVipPackageList();
        if (dataItem.mVipShowIndex == 1) {
            monthCheck.setImageResource(R.drawable.module_viparea_ic_tip_svip_check_selector);
        } else {
            monthCheck.setImageResource(R.drawable.module_viparea_ic_tip_vip_check_selector);
        }
        // The layout manager is replaced on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context11, LinearLayoutManager.HORIZONTAL, false));
        // The count check keeps repeated binds from stacking another divider (8dp spacing, 12dp
        // header) on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context11, 8), 0);
            decoration.setHeader(true, FZUtils.dpToPx(context11, 12));
            recyclerView.addItemDecoration(decoration);
        }
        adapter = createAdapter();
        adapter.setItems(packageList);
        // Starts from the first package flagged isSelected, or from 0 when none is.
        selectedIndex = findSelectedIndex(mdata.getVipPackageList());
        VipPackageInfo vipPackageInfo = packageList.get(selectedIndex);
        updateProtocolLayout(vipPackageInfo.isMoon());
        bindMonthOption(vipPackageInfo);
        // Item clicks are set on each new adapter because the adapter itself is recreated per
        // bind.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16804, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                if (proxy.isSupported) return;

                // A common-config entry is forwarded and never becomes the selection, so the
                // button and tips keep showing the previous package.
                if (packageList.get(position).packageCommonConfig != null) {
                    callback.onCommonConfigClick(packageList.get(position).packageCommonConfig);
                } else {
                    // selectedIndex is updated before selectItem so that the buy button acts on
                    // the clicked package.
                    selectedIndex = position;
                    selectItem(position);
                    VipPackageInfo vipPackageInfo = packageList.get(selectedIndex);
                    callback.onItemSelected(position, vipPackageInfo);
                    updatePriceView(packageList.get(position));
                    updateUpgradeTip(position);

                    VipPackageInfo vipPackageInfo1 = packageList.get(position);
                    updateProtocolLayout(vipPackageInfo1.isMoon());
                    bindMonthOption(packageList.get(position));
                }

            }
        });
        recyclerView.setAdapter(adapter);
        updatePriceView(packageList.get(getSelectedIndex()));
        // The upgrade tip is computed for the preselected package on bind.
        updateUpgradeTip(selectedIndex);
    }


    /**
     * Shows the monthly-renewal description and tick only for monthly packages.
     */
    private void bindMonthOption(VipPackageInfo vipPackageInfo) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vipPackageInfo}, this, changeQuickRedirect, false, 16781, new Class[]{VipPackageInfo.class}, Void.TYPE);
        if (proxy.isSupported) return;


        if (vipPackageInfo.isMoon()) {
            // The description string is formatted with the package's old_amount.
            packageDescription.setText(context11.getString(R.string.module_viparea_package_description, String.valueOf(vipPackageInfo.old_amount)));

            packageDescription.setVisibility(View.VISIBLE);
            monthCheck.setVisibility(View.VISIBLE);
            // The tick starts selected for users mDependence reports as VIP. Each switch to a
            // monthly package resets it this way.
            monthCheck.setSelected(mDependence.isVipUser());
        } else {
            // For other packages the tick, its hint and its selection are all cleared, so a stale
            // tick cannot carry over to the next monthly package.
            packageDescription.setVisibility(View.GONE);
            monthCheck.setVisibility(View.GONE);
            monthCheck.setSelected(false);
            monthCheckTip.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the currency unit to an amount. A null or empty amount becomes 0.00 first, so ""
     * yields 0.00 plus the unit.
     */
    private String formatAmount(String amount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{amount}, this, changeQuickRedirect, false, 16789, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        if (FZUtils.isNullOrEmpty(amount)) {
            amount = "0.00";
        }
        return amount + "元";
    }


    /**
     * Builds the protocol line. In monthly mode it shows two agreement links side by side;
     * otherwise it shows one link in a fixed 170dp block.
     */
    private void updateProtocolLayout(boolean isMoon) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isMoon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16777, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (proxy.isSupported) return;

        if (context11 == null) {
            return;
        }
        // The character offsets used below (9 to 18, and 18 to 29 in monthly mode) must fit the
        // chosen string resource. If the string is shorter, setSpan throws
        // IndexOutOfBoundsException.
        SpannableString vipProtocol;

        if (isMoon) {
            monthProtocolLayout.setVisibility(View.VISIBLE);
            vipProtocol = new SpannableString(context11.getString(R.string.module_viparea_protocol));
            ViewGroup.LayoutParams layoutParams1 = vipProtocolLayout.getLayoutParams();
            // Each of the two protocol blocks takes half of the screen width left after 36dp is
            // subtracted.
            layoutParams1.width = (FZUtils.getScreenWidth(context11) - FZUtils.dpToPx(context11, 36)) / 2;
            vipProtocolLayout.setLayoutParams(layoutParams1);
            ViewGroup.LayoutParams layoutParams2 = monthProtocolLayout.getLayoutParams();
            // For example, on a 1080px-wide screen where 36dp converts to 108px, each block is
            // (1080 - 108) / 2 = 486px wide.
            layoutParams2.width = (FZUtils.getScreenWidth(context11) - FZUtils.dpToPx(context11, 36)) / 2;
            monthProtocolLayout.setLayoutParams(layoutParams2);
        } else {
            ViewGroup.LayoutParams layoutParams1 = vipProtocolLayout.getLayoutParams();
            layoutParams1.width = FZUtils.dpToPx(context11, 170);
            vipProtocolLayout.setLayoutParams(layoutParams1);
            monthProtocolLayout.setVisibility(View.GONE);
            vipProtocol = new SpannableString(context11.getString(R.string.module_viparea_protocol_not_month));
        }


        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(context11, R.color.c1));
        // Characters 9 to 18 open the VIP agreement through mDependence.
        vipProtocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 16807, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) return;

                mDependence.openGiftCard(context11, "http://agreement-test.example/home/article/agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 16808, new Class[]{TextPaint.class}, Void.TYPE);
                if (proxy.isSupported) return;

                // The default link drawing is kept and only the underline is turned off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isMoon) {
            // Only the monthly text has the second link, covering characters 18 to 29.
            vipProtocol.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 16809, new Class[]{View.class}, Void.TYPE);
                    if (proxy.isSupported) return;

                    mDependence.openGiftCard(context11, "http://wap-test.example/svipAgreement");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 16810, new Class[]{TextPaint.class}, Void.TYPE);
                    if (proxy.isSupported) return;

                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 18, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The colour span covers every clickable range: 9 to 29 with both links, 9 to 18 with one.
        if (isMoon) {
            vipProtocol.setSpan(blueSpan, 9, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            vipProtocol.setSpan(blueSpan, 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        protocolText.setClickable(true);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(vipProtocol);
    }

    /**
     * Tracks the click, then opens the pay dialog for the package id. The SVIP flag is false only
     * in mode 0. dataItem must already be set by setData.
     */
    public void buyPackage(VipPackageInfo vipPackageInfo) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vipPackageInfo}, this, changeQuickRedirect, false, 16784, new Class[]{VipPackageInfo.class}, Void.TYPE);
        if (proxy.isSupported) return;

        String productId = vipPackageInfo.id;
        if (dataItem.mVipShowIndex == 0) {
            trackPurchaseClick(getUpgradeVipText());
            mDependence.startPayDialog(context11, productId, false, entrance, source);
        } else {
            trackPurchaseClick(getUpgradeSvipText());
            mDependence.startPayDialog(context11, productId, true, entrance, source);
        }
    }

    public void selectItem(int pos) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 16786, new Class[]{Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) return;

        // Returns early when the package is already selected, which avoids a full adapter refresh.
        if (packageList.get(pos).isSelected()) return;

        for (int i = 0; i < packageList.size(); i++) {
            VipPackageInfo vipPackageInfo = packageList.get(i);
            // Leaves exactly one package flagged: the one at pos. For example, with three packages
            // and pos 2 the flags become false, false, true.
            vipPackageInfo.isSelected = i == pos;
            packageList.set(i, vipPackageInfo);
        }
        // A full refresh redraws every item, so the old and new selections both update.
        adapter.notifyDataSetChanged();
    }

    private void setUpgradeTip(String days, String price) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{days, price}, this, changeQuickRedirect, false, 16778, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxy.isSupported) return;

        // The day count and price are wrapped in big tags so they render larger than the
        // surrounding text.
        updateVipDesc.setText(Html.fromHtml("<font>VIP可升级天数 <big>" + days + "天</big>" +
                "  可抵扣" + "<big>" + price + "元" + "</big></font>"));
    }

    private String formatPrice(float value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 16780, new Class[]{Float.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // The ".00" pattern always gives two decimals and no leading zero. For example, 17.5 gives
        // "17.50" and 0.5 gives ".50".
        DecimalFormat format = new DecimalFormat(".00");
        return format.format(value);
    }

    /**
     * Shows or hides the upgrade-days tip for the package at position.
     */
    private void updateUpgradeTip(int position) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16779, new Class[]{Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) return;

        VipPackageInfo pack = null;
        if (dataItem.getVipPackageList().size() > position) {
            pack = dataItem.getVipPackageList().get(position);
        }
        // The tip is hidden when the package has no up_amount, when its vip_up_days is "0", or
        // when getVipExpireTime() is not above getCoins().
        if (FZUtils.isNullOrEmpty(pack.up_amount) || "0".equals(pack.vip_up_days) ||
                userService.getVipExpireTime() <= userService.getCoins()) {
            updateVipLayout.setVisibility(View.GONE);
        } else {
            updateVipLayout.setVisibility(View.VISIBLE);
            // The deduction shown is amount minus up_amount. For example, amount 30 and up_amount
            // "12.5" give formatPrice(17.5), which is "17.50".
            String price = formatPrice((pack.amount) - Float.parseFloat(pack.up_amount));
            setUpgradeTip(pack.vip_up_days, price);
        }
    }

    /**
     * Restyles the buy button, title and activity line for the current mode, then reports the
     * button text through onPriceShown.
     */
    public void updatePriceView(VipPackageInfo data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16788, new Class[]{VipPackageInfo.class}, Void.TYPE);
        if (proxy.isSupported) return;

        String sellPrice = formatAmount(data.getPackageSellAmount());
        String upAmount = formatAmount(data.getPackageUpAmount());
        // In the SVIP mode, this chooses the upgrade wording over the open wording when getScore()
        // exceeds getCoins().
        boolean isUpgrade = userService.getScore() > userService.getCoins(); //升级

        if (dataItem.mVipShowIndex == 0) {
            singedLayout.setBackgroundResource(R.mipmap.module_viparea_buy_vip_bg);

            singedText.setTextColor(0xFFFFFFFF);
            titleText.setText("VIP会员套餐");

            // Current members see a fixed renew label. Everyone else sees the sell price built by
            // setPriceText.
            if (userService.isVip()) {
                singedText.setText("续费VIP");
            } else {
                setPriceText("立即以", sellPrice, "开通");
            }

            // The activity line is visible only while the package has a non-empty activity_des.
            if (!TextUtils.isEmpty(data.activity_des)) {
                activityText.setVisibility(View.VISIBLE);
                activityText.setText(data.activity_des);
            } else {
                activityText.setVisibility(View.GONE);
            }

        } else {
            singedLayout.setBackgroundResource(R.mipmap.module_viparea_buy_svip_bg);

            singedText.setTextColor(0xFF8F561F);
            titleText.setText("SVIP会员套餐");

            if (userService.isSVip()) {
                singedText.setText("续费SVIP");
            } else {
                String isUpgradeText = isUpgrade ? "升级" : "开通";
                setPriceText("立即以", sellPrice, isUpgradeText);
            }

            if (!TextUtils.isEmpty(data.activity_des)) {
                activityText.setVisibility(View.VISIBLE);
                activityText.setText(data.activity_des);
            } else {
                activityText.setVisibility(View.GONE);
            }
        }

        // Reads the text back from the view, so the callback gets whichever label or price text
        // was set above.
        callback.onPriceShown(singedText.getText().toString(), data);
    }

    private void setPriceText(String start, String price, String end) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{start, price, end}, this, changeQuickRedirect, false, 16790, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        if (proxy.isSupported) return;

        // The start and price are wrapped together in a font tag, and the end word follows after a
        // space. The result is parsed as HTML.
        singedText.setText(Html.fromHtml("<font>" + start + price + "</font>" + " " + end));
    }

    /**
     * Same scan as getSelectedIndex, but over the list passed in, returning 0 when no entry is
     * flagged.
     */
    private int findSelectedIndex(List<VipPackageInfo> dataList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 16791, new Class[]{List.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Events sent to the host. onHeightChanged fires once with the buy button's screen Y. onBuy's
     * boolean is true in mode 1. onPriceShown receives the button's current text, and
     * onMonthCheckChanged receives whether the mode is 1.
     */
    public interface Callback {
        void onHeightChanged(int height);

        void onPackageClick(VipPackageInfo vipPackageInfo);

        void onBuy(boolean isVip, String productId, String entrance);

        void onCommonConfigClick(VipPackageCommonConfig packageCommonConfig);

        void onItemSelected(int selectedIndex, VipPackageInfo packageInfo);

        void onPriceShown(String name, VipPackageInfo packageInfo);

        void onMonthCheckChanged(boolean selected);

    }
}
