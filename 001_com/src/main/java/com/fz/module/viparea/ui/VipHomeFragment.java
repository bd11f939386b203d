/*
 * Shows the member area screen: a header with the user's name, avatar, membership state and growth
 * level, above a vertical list of modules where each module's id picks the view holder that draws
 * it. The presenter owns the module list. onViewCreated hands that list to moduleAdapter, and
 * showData, updateGrowInfo, updateLevelImage and showCertificate are the calls through which
 * results come back. All views are found in onCreateView, so those callbacks must not arrive
 * before it has run. On Android M and later, scrolling the NestedScrollView fades in a compact
 * user header and rechecks which list rows are visible for exposure tracking. Pay-success
 * broadcasts reload everything, and user-info broadcasts only redraw the header.
 */
package com.fz.module.viparea.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MySimpleFragment;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.contract.IVipHomeContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.presenter.VipHomePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.FZSystemBarHelper;
import com.fz.module.viparea.vh.LearningVH;
import com.fz.module.viparea.vh.UnKnowVH;
import com.fz.module.viparea.vh.VipAvatarFrameVH;
import com.fz.module.viparea.vh.VipCouponVH;
import com.fz.module.viparea.vh.VipHomeBannerVH;
import com.fz.module.viparea.vh.VipHotIpVH;
import com.fz.module.viparea.vh.VipJkSliderVH;
import com.fz.module.viparea.vh.VipModuleDiscountVH;
import com.fz.module.viparea.vh.VipModuleNewAlbumVH;
import com.fz.module.viparea.vh.VipModuleOnlyAlbumVH;
import com.fz.module.viparea.vh.VipModuleTagListVH;
import com.fz.module.viparea.vh.VipPrivilegeItemVH;
import com.fz.module.viparea.vh.VipPrivilegeVH;
import com.fz.module.viparea.widget.MyPlaceHolderView;
import com.fz.module.viparea.widget.VipCertificateDialog;
import com.fz.module.viparea.widget.VipCertificateShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment acting as the IVipHomeContract view; it also serves as the click listener for the
 * header, the growth-level area and the back button, all routed through onClick.
 */
public class VipHomeFragment extends MySimpleFragment<IVipHomeContract.IPresenter> implements
        IVipHomeContract.IView, View.OnClickListener {
    /**
     * Every method of this class first passes its arguments and its own number to
     * PatchProxy.proxy. When the returned result reports isSupported, the method returns that
     * result, or simply returns, without running its own body. Each anonymous class below carries
     * its own field of the same name for the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Large header block; clicking it opens the VIP center for a logged-in user or the login page
     * otherwise, the same as the two continue buttons.
     */
    private ViewGroup vipInfoLayout;
    private TextView userNameText;
    private AvatarView avatarView;
    /**
     * Shows either the default signed-VIP prompt or a formatted expiry date, and is rewritten on
     * every refreshUserInfo call.
     */
    private TextView expandText;
    private TextView continueText;
    private ImageView floatLevelImage;
    private ImageView levelImage;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<VipModuleDataItem> moduleAdapter;
    /**
     * 特权
     */
    private CommonRecyclerAdapter<VipPrivilege> privilegeAdapter;
    private MyPlaceHolderView placeHolderView;
    private ImageView backImage;
    private NestedScrollView scrollView;
    /**
     * Compact header that is kept INVISIBLE until the page scrolls past scrollThreshold;
     * infoAvatarView, infoUserNameText, expandText2 and continueText2 receive the same content as
     * their large-header counterparts in refreshUserInfo.
     */
    private RelativeLayout userInfoLayout;
    private AvatarView infoAvatarView;
    private TextView expandText2;
    private TextView infoUserNameText;
    private TextView continueText2;
    private TextView levelText;
    private ProgressBar levelProgressBar;
    private TextView nextLevelText;
    private TextView descriptionText;
    private TextView jumpGradeCenterText;
    private ConstraintLayout titleLayout;
    private ViewGroup powerWrapper;
    private ImageView jumpGradeCenterImage;
    /**
     * 93dp converted to pixels; for example 279 px on a density-3 screen. It is both the scroll
     * offset where the compact header appears and the scale of its fade in computeHeaderAlpha.
     */
    private int scrollThreshold;
    /**
     * Tracks whether userInfoLayout was last set VISIBLE, so its visibility is only changed when
     * scrollY crosses the threshold, not on every scroll event.
     */
    private boolean headerVisible;
    /**
     * Assigned only on API 23 and above, and stays null below that, which is why setModuleData
     * checks it before use.
     */
    private RecyclerViewCheckVisibleScrollListener visibleScrollListener;
    private VipCertificateDialog certificateDialog;
    private VipCertificateShareDialog certificateShareDialog;

    /**
     * One options object is shared by both level-image loads; its URL is overwritten before each
     * load. It is built in onCreate, so it exists before any presenter callback can use it.
     */
    LoaderOptions loaderOptions;

    /**
     * Every banner holder the module adapter creates is recorded here so onDestroyView can release
     * it.
     */
    private List<VipHomeBannerVH> bannerHolders = new ArrayList<>();
    
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView, where the share
     * dialog already needs it.
     */
    public UserService userService;

    public static VipHomeFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],
                null, changeQuickRedirect, true, 16377, new Class[0],
                VipHomeFragment.class);
        if (result.isSupported) {
            return (VipHomeFragment) result.result;
        }

        return new VipHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}
                , this, changeQuickRedirect, false, 16379,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.module_viparea_fragment_viphome_wrapper, container, false);

        // Both certificate dialogs are rebuilt with each new view, holding the current activity,
        // and get the page label used for the member area.
        certificateDialog = new VipCertificateDialog(getActivity(), presenter, "会员专区");
        certificateShareDialog = new VipCertificateShareDialog(getActivity(), userService,
                "会员专区");

        vipInfoLayout = root.findViewById(R.id.mLayoutVipInfo);
        backImage = root.findViewById(R.id.back_image);
        vipInfoLayout.setOnClickListener(this);
        userNameText = root.findViewById(R.id.mTvUserName);
        avatarView = root.findViewById(R.id.mImageAvatar);
        expandText = root.findViewById(R.id.mTvExpand);
        continueText = root.findViewById(R.id.mTvContinue);
        scrollView = root.findViewById(R.id.mScrollView);
        jumpGradeCenterImage = root.findViewById(R.id.tv_jump_grade_center_image);

        powerWrapper = root.findViewById(R.id.layout_power_wrapper);
        powerWrapper.setOnClickListener(this);

        userInfoLayout = root.findViewById(R.id.layout_userInfo);
        userInfoLayout.setOnClickListener(this);
        infoAvatarView = root.findViewById(R.id.infoAvatar);
        expandText2 = root.findViewById(R.id.mTvExpand2);
        infoUserNameText = root.findViewById(R.id.info_username);
        continueText2 = root.findViewById(R.id.mTvContinue2);
        continueText2.setOnClickListener(this);
        ViewGroup layoutTopView = root.findViewById(R.id.layout_top_view);
        continueText.setOnClickListener(this);

        floatLevelImage = root.findViewById(R.id.iv_float_level);
        levelImage = root.findViewById(R.id.iv_level);
        levelText = root.findViewById(R.id.tv_level);
        nextLevelText = root.findViewById(R.id.tv_level_next);
        levelProgressBar = root.findViewById(R.id.pb_my_level_progress);
        descriptionText = root.findViewById(R.id.tv_description);
        jumpGradeCenterText = root.findViewById(R.id.tv_jump_grade_center);
        titleLayout = root.findViewById(R.id.title_layout);

        // Title bar height is 44dp plus the status bar height; for example 132 px plus a 72 px
        // status bar gives 204 px on a density-3 screen, so the title content sits below the
        // status bar.
        ViewGroup.LayoutParams linearParams = titleLayout.getLayoutParams();
        linearParams.height = FZUtils.dpToPx(getContext(), 44)
                + FZSystemBarHelper.getStatusBarHeight(getContext());
        titleLayout.setLayoutParams(linearParams);
        backImage.setOnClickListener(this);

        // Computed once per view; both the header toggle and the alpha curve read this value.
        scrollThreshold = FZUtils.dpToPx(context, 93);

        // View.setOnScrollChangeListener only exists from API 23, so older devices get neither the
        // fading header nor scroll-driven exposure checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            OnItemExposeListener exposeListener = new OnItemExposeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemExposed(boolean update, int itemPosition) {
                    if (PatchProxy.proxy(new Object[]{new Byte(update ? (byte) 1 : (byte) 0),
                                    new Integer(itemPosition)}, this,
                            changeQuickRedirect, false, 16401,
                            new Class[]{boolean.class, int.class},
                            Void.TYPE).isSupported) {
                        return;
                    }

                    // Only updates are handled; a call with update false does nothing here.
                    if (update) {
                        VipModuleDataItem vipModuleDataItem = moduleAdapter.getItem(itemPosition);
                        if (vipModuleDataItem != null) {
                            // A module id missing from these cases falls through with no action,
                            // so only the listed modules react to exposure.
                            switch (vipModuleDataItem.module) {
                                case "vip_album":
                                case "svip_content":
                                case "audio_strate":
                                case "pay_album":
                                    //标识监听
                                    vipModuleDataItem.setUpdateVisible(true);
                                    // notifyItemChanged rebinds only this row, after its item has
                                    // been flagged.
                                    moduleAdapter.notifyItemChanged(itemPosition);
                                    break;
                                case "new_album":
                                    //曝光埋点
                                    List<VipNewAlbum> albumList = vipModuleDataItem.new_album;
                                    // Sends one impression event per album in the module. For
                                    // example, three albums give three calls, each carrying the
                                    // module title, "专辑", the album title, "album_id" and the
                                    // album id.
                                    for (VipNewAlbum item : albumList) {
                                        TrackHelper.trackVideoImpression(vipModuleDataItem.title,
                                                "专辑", item.getTitle(), "album_id",
                                                item.id);
                                    }
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onItemVisibleChanged(boolean update, int itemPosition) {
                    if (PatchProxy.proxy(new Object[]{new Byte(update ? (byte) 1 : (byte) 0),
                                    new Integer(itemPosition)}, this,
                            changeQuickRedirect, false, 16400,
                            new Class[]{boolean.class, int.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // The item at this position is cast to ExposeItem, so an item of any other
                    // class there would throw ClassCastException before the null check.
                    ExposeItem exposeItem = (ExposeItem) moduleAdapter.getItem(itemPosition);
                    if (exposeItem != null) {
                        onExposeItemVisible(exposeItem, update, itemPosition);
                    }
                }
            };
            //检测可见性
            visibleScrollListener = new RecyclerViewCheckVisibleScrollListener(exposeListener);
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (PatchProxy.proxy(new Object[]{v, new Integer(scrollX),
                                new Integer(scrollY), new Integer(oldScrollX),
                                new Integer(oldScrollY)}, this,
                        changeQuickRedirect, false, 16398,
                        new Class[]{View.class, int.class, int.class, int.class, int.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // For example, with a 279 px threshold, scrollY 300 shows the header if it was
                // hidden. A later scroll to 418 then sets its alpha to about 1.0, and scrolling
                // back to 200 hides it again.
                if (scrollY >= scrollThreshold) {
                    if (!headerVisible) {
                        userInfoLayout.setVisibility(View.VISIBLE);
                        headerVisible = true;
                    } else {
                        // Alpha is only recomputed on scroll events after the one that made the
                        // header visible; the crossing event itself leaves the alpha at whatever
                        // it was last set to.
                        userInfoLayout.setAlpha(computeHeaderAlpha(scrollY));
                    }
                } else {
                    if (headerVisible) {
                        // INVISIBLE, unlike GONE, keeps the header's layout space, so hiding it
                        // does not shift the views around it.
                        userInfoLayout.setVisibility(View.INVISIBLE);
                        headerVisible = false;
                    }
                }
                //检测列表可见性
                visibleScrollListener.checkVisible(recyclerView);
            });
        }

        recyclerView = root.findViewById(R.id.mRecyclerView);
        recyclerView.setFocusable(false);
        // With nested scrolling off, the outer NestedScrollView moves the whole page and the list
        // never scrolls by itself. That is why the visibility checks are driven from the outer
        // scroll listener instead of the RecyclerView's own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placeHolderView = new MyPlaceHolderView(getContext());
        // The placeholder is attached over the inflated root and covers the content until it is
        // hidden.
        placeHolderView.attachToView(root);
        placeHolderView.getView().setBackgroundColor(Color.WHITE);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 16402,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A retry puts the placeholder back into its loading state and asks the presenter
                // for the full data again.
                placeHolderView.showLoading();
                presenter.requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The screen starts in the loading state, which lasts until setModuleData hides the
        // placeholder or showEmpty replaces it.
        placeHolderView.showLoading();
        // The privilege adapter is created here, but its items are only filled in setModuleData,
        // once data has arrived.
        initPrivilegeAdapter();
        return root;
    }

    /**
     * 推荐的特权权益
     */
    private void initPrivilegeAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 16381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        privilegeAdapter = new CommonRecyclerAdapter<VipPrivilege>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)},
                        this, changeQuickRedirect, false, 16403,
                        new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                VipPrivilegeItemVH privilegeItemVH = new VipPrivilegeItemVH(false);
                privilegeItemVH.setIconSize(35, 35);
                privilegeItemVH.setTextSize(9);
                return privilegeItemVH;
            }
        };
    }

    /**
     * Maps a scroll offset at or past scrollThreshold to an alpha between 0.5 and 1.0, growing
     * linearly over one further threshold of scrolling.
     */
    private float computeHeaderAlpha(int scrollY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(scrollY)},
                this, changeQuickRedirect, false, 16395,
                new Class[]{int.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }

        // With threshold 279 and scrollY 418, extra is 139 / 279, about 0.498, giving alpha about
        // 0.998. Any scrollY of 558 or more makes extra at least 1, which the min caps at 0.5,
        // giving alpha 1.0.
        float extra = (scrollY - scrollThreshold) * 1.0f / scrollThreshold * 1;
        return 0.5f + Math.min(0.5f, extra);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this,
                changeQuickRedirect, false, 16382, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built after onCreateView, so recyclerView and its layout manager already
        // exist when it is attached.
        moduleAdapter = createModuleAdapter();
        // The adapter's items come from presenter.getData(), the same source getItemViewType
        // reads.
        moduleAdapter.setItems(presenter.getData());
        recyclerView.setAdapter(moduleAdapter);
        //注册广播
        registerActions(new String[]{"ACTION_VIP_PAY_SUC", "ACTION_SVIP_PAY_SUC", "ACTION_USERINFO_CHANGED"}, new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this,
                        changeQuickRedirect, false, 16404,
                        new Class[]{Context.class, Intent.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                switch (intent.getAction()) {
                    case "ACTION_SVIP_PAY_SUC":
                    case "ACTION_VIP_PAY_SUC":
                        // A successful VIP or SVIP payment refetches all page data through the
                        // presenter.
                        presenter.requestData();
                        break;
                    case "ACTION_USERINFO_CHANGED":
                        //不做网络请求
                        refreshUserInfo();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private CommonRecyclerAdapter<VipModuleDataItem> createModuleAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this
                , changeQuickRedirect, false, 16394,
                new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter<VipModuleDataItem>) result.result;
        }

        // Module adapter whose view type, and so its holder, is chosen by the module id of each
        // position.
        return new CommonRecyclerAdapter<VipModuleDataItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 16405, new Class[]{int.class}, Integer.TYPE);
                if (typeResult.isSupported) {
                    return (Integer) typeResult.result;
                }
                // The view type comes from the presenter's module list at the same position, so
                // that list must stay in step with the adapter's items, which are set from
                // presenter.getData() as well.
                String moduleId = presenter.getData().get(position).getModule();
                // Any module id not listed keeps -1, which createItemViewHolder maps to UnKnowVH
                // through its default case.
                int type = -1;
                switch (moduleId) {
                    case "slider":
                        type = 1;
                        break;
                    case "audio_strate":
                    case "svip_content":
                        // Two module ids share type 2 and so the same tag-list holder.
                        type = 2;
                        break;
                    case "pay_album":
                        type = 3;
                        break;
                    case "new_album":
                        type = 4;
                        break;
                    case "coupon":
                        type = 5;
                        break;
                    case "vip_info":
                        type = 6;
                        break;
                    case "hot_series":
                        type = 7;
                        break;
                    case "avatar_frame":
                        type = 8;
                        break;
                    case "learning":
                        // No module id maps to 9, so the codes jump from 8 to 10.
                        type = 10;
                        break;
                    case "vip_album":
                        type = 11;
                        break;
                    case "jk_slider":
                        type = 12;
                        break;
                    default:
                        break;
                }
                return type;
            }

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)},
                        this, changeQuickRedirect, false, 16406,
                        new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // These cases must use the same numbers getItemViewType returns; a number with no
                // case here, including -1, gets an UnKnowVH.
                switch (viewType) {
                    case 1:
                        VipHomeBannerVH holder = new VipHomeBannerVH();
                        // Each banner holder is recorded at creation so onDestroyView can call
                        // releaseHandler on it.
                        bannerHolders.add(holder);
                        return holder;
                    case 2:
                        return new VipModuleTagListVH("会员主页", new VipModuleTagListVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onTagClick(View view, String moduleId, int position) {
                                if (PatchProxy.proxy(new Object[]{view,
                                                moduleId, new Integer(position)}, this,
                                        changeQuickRedirect, false, 16407,
                                        new Class[]{View.class, String.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A tag click only forwards the module id and tag position; the
                                // presenter decides what data to load.
                                presenter.updateModuleData(moduleId, position);
                            }

                            @Override
                            public void onMoreClick(VipModuleDataItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this,
                                        changeQuickRedirect, false, 16408,
                                        new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onViewMoreClick(item);
                            }
                        });
                    case 3:
                        return new VipModuleDiscountVH("会员主页", new VipModuleDiscountVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onTagClick(View view, String moduleId, int position) {
                                if (PatchProxy.proxy(new Object[]{view,
                                                moduleId, new Integer(position)}, this,
                                        changeQuickRedirect, false, 16409,
                                        new Class[]{View.class, String.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.updateModuleData(moduleId, position);
                            }

                            @Override
                            public void onMoreClick(IVipModuleDataItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this,
                                        changeQuickRedirect, false, 16410,
                                        new Class[]{IVipModuleDataItem.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onViewMoreClick(item);
                            }
                        });
                    case 4:
                        VipModuleNewAlbumVH vipModuleSerieVH = new VipModuleNewAlbumVH("会员主页", new VipModuleNewAlbumVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onMoreClick(VipModuleDataItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this,
                                        changeQuickRedirect, false, 16412,
                                        new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onViewMoreClick(item);
                            }

                            @Override
                            public void onRefreshClick(VipModuleDataItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this,
                                        changeQuickRedirect, false, 16411,
                                        new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A refresh loads new albums and then passes the clicked module to
                                // onRefreshBatch, in that order.
                                presenter.loadNewAlbums();
                                presenter.onRefreshBatch(item);
                            }
                        });
                        return vipModuleSerieVH;
                    case 5:
                        return new VipCouponVH("会员主页", new VipCouponVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onVoucherClick(IVipModuleDataItem moduleDataItem, IVoucherData voucherData) {
                                if (PatchProxy.proxy(new Object[]{moduleDataItem, voucherData}, this,
                                        changeQuickRedirect, false, 16414,
                                        new Class[]{IVipModuleDataItem.class, IVoucherData.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onVoucherClick(moduleDataItem, voucherData);
                            }

                            @Override
                            public void onVoucherUsed(IVipModuleDataItem moduleDataItem, IVoucherData voucherData) {
                                if (PatchProxy.proxy(new Object[]{moduleDataItem, voucherData}, this,
                                        changeQuickRedirect, false, 16415,
                                        new Class[]{IVipModuleDataItem.class, IVoucherData.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onVoucherShow(moduleDataItem, voucherData);
                            }

                            @Override
                            public void onVoucherReceived(String title) {
                                if (PatchProxy.proxy(new Object[]{title}, this,
                                        changeQuickRedirect, false, 16413,
                                        new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.receiveCoupon(title);
                            }
                        }, presenter);
                    case 6:
                        return new VipPrivilegeVH();
                    case 7:
                        return new VipHotIpVH(getActivity(), "会员专区");
                    case 8:
                        return new VipAvatarFrameVH(presenter);
                    case 10:
                        return new LearningVH();
                    case 11:
                        return new VipModuleOnlyAlbumVH("会员主页", new VipModuleOnlyAlbumVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCategoryTrack(String typeid, String typename) {
                                if (PatchProxy.proxy(new Object[]{typeid,
                                                typename}, this,
                                        changeQuickRedirect, false, 16416,
                                        new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Category tracking and category selection both end in the same
                                // presenter call with the type id and name.
                                presenter.loadVipAlbum(typeid, typename);
                            }

                            @Override
                            public void onMoreClick(VipModuleDataItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this,
                                        changeQuickRedirect, false, 16417,
                                        new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.onViewMoreClick(item);
                            }

                            @Override
                            public void onCategorySelected(String typeid, String typename) {
                                if (PatchProxy.proxy(new Object[]{typeid,
                                                typename}, this,
                                        changeQuickRedirect, false, 16418,
                                        new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                presenter.loadVipAlbum(typeid, typename);
                            }
                        });
                    case 12:
                        return new VipJkSliderVH();
                    default:
                        return new UnKnowVH();
                }
            }
        };
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 16384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so coming back from the VIP center or the login page redraws the
        // header with the user's current state.
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 16383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Matches the registerActions call in onViewCreated, so no receiver outlives the view.
        unregisterReceiver();
        // Any exception thrown while releasing a holder is caught and ignored, so the list is
        // still cleared afterwards.
        try {
            for (VipHomeBannerVH bannerVH : bannerHolders) {
                if (null != bannerVH) {
                    bannerVH.releaseHandler();
                }
            }
        } catch (Exception e) {
        }
        // Clearing drops holders of the destroyed view, so a recreated view starts with an empty
        // list and old holders are not released again.
        bannerHolders.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect
                , false, 16378, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fetched before any view exists, so onCreateView and refreshUserInfo can rely on it.
        userService = ServiceProvider.getInstance().getUserService();

        loaderOptions = new LoaderOptions();
        // The same color resource serves as both placeholder and error image for the level icons.
        int dimenRes = R.color.c7;
        loaderOptions.setPlaceholderResId(dimenRes);
        loaderOptions.setErrorResId(dimenRes);
        loaderOptions.setScaleType(1);
    }

    /**
     * Resets every header view to the non-VIP defaults first and only then applies the logged-in,
     * VIP or SVIP state. Because it runs repeatedly, a user who loses VIP status gets the defaults
     * back instead of stale VIP styling.
     */
    private void refreshUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 16392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getHoldingActivity().getToolbar().leftImage.setColorFilter(null);
        getHoldingActivity().getToolbar().titleText.setTextColor(ContextCompat.getColor(context, R.color.c3));
        expandText.setText(R.string.module_viparea_expand_signed_vip);
        expandText2.setText(R.string.module_viparea_expand_signed_vip);
        continueText.setText(R.string.module_viparea_open_vip);
        continueText2.setText(R.string.module_viparea_open_vip);
        vipInfoLayout.setBackgroundResource(R.mipmap.module_viparea_top_bg_not_vip);

        // A guest keeps all defaults and gets the guest name and an avatar loaded with null image
        // and null frame.
        if (!userService.isLogin()) {
            userNameText.setText(R.string.module_viparea_guest_user);
            infoUserNameText.setText(R.string.module_viparea_guest_user);
            infoAvatarView.loadImages(null, null);
            vipInfoLayout.setVisibility(View.VISIBLE);
            avatarView.loadImages(null, null);
        } else {
            // The continue buttons are made visible only in this branch; the guest branch leaves
            // their visibility as it was.
            continueText.setVisibility(View.VISIBLE);
            continueText2.setVisibility(View.VISIBLE);

            userNameText.setText(userService.getName());
            infoUserNameText.setText(userService.getName());
            avatarView.loadImages(userService.getHead(), userService.getAvatarFrame());
            infoAvatarView.loadImages(userService.getHead(), userService.getAvatarFrame());
            // SVIP is checked before general VIP, so a user for whom both return true gets the
            // SVIP styling.
            if (userService.isSVip()) {
                continueText.setText("续费SVIP");
                continueText2.setText("续费SVIP");
                vipInfoLayout.setBackgroundResource(R.mipmap.module_viparea_top_bg_vip);
                // The expiry text puts userService.getCoins(), formatted as yyyy/MM/dd, into the
                // module_viparea_due_to_x string; the general VIP branch uses getScore() the same
                // way.
                expandText.setText(getString(R.string.module_viparea_due_to_x,
                        FZUtils.formatDate(userService.getCoins(), "yyyy/MM/dd")));
                expandText2.setText(getString(R.string.module_viparea_due_to_x,
                        FZUtils.formatDate(userService.getCoins(), "yyyy/MM/dd")));
                getHoldingActivity().getToolbar().leftImage.setColorFilter(ContextCompat.getColor(context, R.color.c8));
                getHoldingActivity().getToolbar().titleText.setTextColor(ContextCompat.getColor(context, R.color.c8));
                levelProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.module_viparea_progressbar_fdd39f_efbb7d));
                jumpGradeCenterImage.setImageResource(R.mipmap.module_viparea_arrow);
                // The SVIP branch passes the brown color, which applyTextColor also uses for the
                // expiry text.
                applyTextColor(0xff8f561f);
            } else if (userService.isGeneralVip()) {
                continueText.setText("续费VIP");
                continueText2.setText("续费VIP");
                vipInfoLayout.setBackgroundResource(R.mipmap.module_viparea_top_bg_svip);
                expandText.setText(getString(R.string.module_viparea_due_to_x, FZUtils.formatDate(userService.getScore(), "yyyy/MM/dd")));
                expandText2.setText(getString(R.string.module_viparea_due_to_x, FZUtils.formatDate(userService.getScore(), "yyyy/MM/dd")));
                getHoldingActivity().getToolbar().leftImage.setColorFilter(ContextCompat.getColor(context, R.color.c8));
                getHoldingActivity().getToolbar().titleText.setTextColor(ContextCompat.getColor(context, R.color.c8));
                levelProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.module_viparea_progressbar_svip_fdd39f_efbb7d));
                jumpGradeCenterImage.setImageResource(R.mipmap.module_viparea_icon_white_rightnward);
                applyTextColor(0xffffffff);
            }
        }
    }

    /**
     * 按会员条状态刷新颜色
     */
    private void applyTextColor(int color) {
        // Gives the name, description, grade-center link and both level labels the given color.
        // The expiry text gets a separate 60 percent alpha color chosen by comparing against the
        // brown value.
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this,
                changeQuickRedirect, false, 16393, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        userNameText.setTextColor(color);
        // For example, 0xff8f561f makes the expiry text 0x998f561f, the same brown at alpha 0x99.
        // Any other color, such as the white 0xffffffff, makes it 0x99ffffff.
        if (color == 0xff8f561f) {
            expandText.setTextColor(0x998f561f);
        } else {
            expandText.setTextColor(0x99ffffff);
        }
        descriptionText.setTextColor(color);
        jumpGradeCenterText.setTextColor(color);
        levelText.setTextColor(color);
        nextLevelText.setTextColor(color);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 16389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Switches the placeholder to its empty state and leaves the module list untouched.
        placeHolderView.showEmpty();
    }

    @Override
    public void showError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,
                false, 16390, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only replaces the placeholder text; the placeholder stays in whatever state it was
        // already in.
        placeHolderView.setPlaceholderText(msg);
    }

    @Override
    public void showData(List<VipModuleDataItem> object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect,
                false, 16396, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        setModuleData(object);
    }

    /**
     * The modules argument is not passed to the adapter. notifyDataSetChanged makes it rebind from
     * its current items, and view types are looked up in presenter.getData().
     */
    public void setModuleData(List<VipModuleDataItem> modules) {
        if (PatchProxy.proxy(new Object[]{modules}, this, changeQuickRedirect,
                false, 16388, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
        moduleAdapter.notifyDataSetChanged();
        // Privilege items come from the presenter, computed from the user service with the
        // argument 4.
        privilegeAdapter.setItems(presenter.getPrivileges(userService, 4));
        //曝光一次
        recyclerView.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 16397, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // visibleScrollListener is null below API 23, so on those devices no initial exposure
            // check happens.
            if (null != visibleScrollListener) {
                visibleScrollListener.checkVisible(recyclerView);
            }
        }, 500);
    }

    @Override
    public void updateGrowInfo(UserGrowBean growBean) {
        if (PatchProxy.proxy(new Object[]{growBean}, this, changeQuickRedirect,
                false, 16380, new Class[]{UserGrowBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // isCdVip can only be true for a non-VIP user whose getVipExpireTime() is above 0; a
        // current VIP always has it false.
        boolean isVip = userService.isVip();
        boolean isCdVip = false;
        if (!isVip) {
            isCdVip = userService.getVipExpireTime() > 0;
        }
        if (null != growBean) {
            // Levels are shown with a V prefix; for example grow_level 3 and next_level 4 give
            // "V3" and "V4".
            levelText.setText(String.format("V%d", growBean.grow_level));
            nextLevelText.setText(String.format("V%d", growBean.next_level));
            // The bar's maximum is next_start_grow and its progress is grow; for example grow 320
            // of 500 fills 64 percent.
            levelProgressBar.setMax(growBean.next_start_grow);
            levelProgressBar.setProgress(growBean.grow);
            // Three descriptions: a VIP sees the growth still needed and the next level's
            // privilege count, a non-VIP with an expire time sees the count to reactivate, and
            // anyone else sees the count unlocked by joining.
            if (isVip) {
                descriptionText.setText(
                        String.format("还需%d成长值可升级,可享%d项特权",
                                growBean.next_up_grow, growBean.next_privilege_num));
            } else {
                if (isCdVip) {
                    descriptionText.setText(
                            String.format("续费会员重新激活%d项特权",
                                    growBean.grow_privilege_num));
                } else {
                    descriptionText.setText(
                            String.format("开通会员激活%d项特权",
                                    growBean.next_privilege_num));
                }
            }
        }
        // These listeners are attached even when growBean is null. Their clicks reach onClick,
        // which has no branch for these views, so only the click tracking runs.
        levelText.setOnClickListener(this);
        nextLevelText.setOnClickListener(this);
        levelProgressBar.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                false, 16391, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The two continue buttons and the large header block share one action.
        if (v == continueText || v == vipInfoLayout || v == continueText2) {
            if (userService.isLogin()) {
                // The VIP center opens at position 1 unless the user is a general VIP without
                // SVIP, who gets position 0; for example an SVIP or a logged-in non-member gets 1.
                int position = 1;
                if (userService.isGeneralVip() && !userService.isSVip()) {
                    position = 0;
                }
                VipCenterActivity.newJump(getContext(), position,
                        getHoldingActivity().getJumpFrom()).start();
                // The event label depends on isVip, so a current VIP is tracked as renewing and
                // anyone else as joining.
                if (userService.isVip()) {
                    TrackHelper.trackPageClick(
                            "会员专区", "点击", "按钮", "续费会员", null);
                } else {
                    TrackHelper.trackPageClick(
                            "会员专区", "点击", "按钮", "开通会员", null);
                }
            } else {
                // A guest is sent to login instead; the header is redrawn on return through
                // onResume.
                Router.getInstance().openLogin(true);
            }
        } else if (v == powerWrapper) {
            //跳转成长中心
            TrackHelper.trackPageClick("会员专区", "点击", "按钮", "查看等级特权", null);
            // The grade center receives the presenter's position, which updateLevelImage sets to
            // the current grow level; before that call it holds the presenter's own initial value.
            VipGradeCenterActivity.newJump(context, "会员专区",
                    String.valueOf(((VipHomePresenter) presenter).position)).start();
        } else if (v == backImage) {
            getActivity().finish();
        }
        // Click tracking runs for every click, including ones that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateLevelImage(UserGrowBean userGrow) {
        if (PatchProxy.proxy(new Object[]{userGrow}, this, changeQuickRedirect,
                false, 16385, new Class[]{UserGrowBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ((VipHomePresenter) presenter).position = userGrow.grow_level;
        // Store the grow level on the presenter for onClick, then record the upgrade flags with
        // VipCertificateDialog before the dialog is told about them.
        VipCertificateDialog.markUpgrade(userGrow.is_pop, userGrow.pop_level);
        certificateDialog.notifyUpgrade();
        ImageLoader levelLoader = MyImageLoader.getInstance();
        // The shared options get the level picture URL before each load, so both images load the
        // same picture with the same placeholder and scale settings.
        loaderOptions.setUrl(userGrow.grow_level_pic);
        levelLoader.load(levelImage, loaderOptions);
        ImageLoader floatLevelLoader = MyImageLoader.getInstance();
        loaderOptions.setUrl(userGrow.grow_level_pic);
        floatLevelLoader.load(floatLevelImage, loaderOptions);
    }

    @Override
    public void onCertificateDismiss(boolean show, int level) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), new Integer(level)}, this,
                changeQuickRedirect, false, 16386, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens when show is false; otherwise the dialog closes and the certificate for
        // the given level is requested from the presenter.
        if (show) {
            certificateDialog.dismiss();
            presenter.loadCertificate(level);
        }
    }

    @Override
    public void showCertificate(CertificateBean certificateBean) {
        if (PatchProxy.proxy(new Object[]{certificateBean}, this, changeQuickRedirect,
                false, 16387, new Class[]{CertificateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An is_show of 1 opens the share dialog; any other value opens the plain certificate
        // dialog, each bound to the same bean before it is shown.
        if (certificateBean.is_show == 1) {
            certificateShareDialog.bindCertificate(certificateBean);
            certificateShareDialog.show();
        } else {
            certificateDialog.bindCertificate(certificateBean);
            certificateDialog.show();
        }
    }
}
