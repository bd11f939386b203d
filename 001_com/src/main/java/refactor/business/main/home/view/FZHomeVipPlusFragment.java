/*
 * Shows the VIP+ home feed as a refreshable list whose rows come from a module list held by an
 * activity-scoped view model. Lazy load and pull-to-refresh both call fetchData. The fragment
 * observes the response LiveData to stop the refresh spinner and, on status 1, redraw the adapter.
 * The adapter maps each entry's module string to a view type and builds one holder per type,
 * wiring holder callbacks to view-model calls, analytics or navigation. Every method first asks
 * PatchProxy for a replacement result and returns it when one is marked supported.
 */
package refactor.business.main.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.dub.DubRouter;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.prilavex.peiyin.databinding.FragmentHomeVipPlusBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.home.view.viewholder.VipPlusCategoryListVH;
import refactor.business.main.home.view.viewholder.VipPlusCommonAdVH;
import refactor.business.main.home.view.viewholder.VipPlusCourseStyleAVH;
import refactor.business.main.home.view.viewholder.VipPlusDiscountVH;
import refactor.business.main.home.view.viewholder.VipPlusJkSliderVH;
import refactor.business.main.home.view.viewholder.VipPlusLocalVipCardVH;
import refactor.business.main.home.view.viewholder.VipPlusNewAlbumVH;
import refactor.business.main.home.view.viewholder.VipPlusPowerVH;
import refactor.business.main.home.view.viewholder.VipPlusSliderVH;
import refactor.business.main.home.view.viewholder.VipPlusVipSpeciallyAlbumVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseMvvmLazyFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.PlaceHolderViewHolder;
import refactor.service.net.FZResponse;

public class FZHomeVipPlusFragment extends FZBaseMvvmLazyFragment<FZHomeVipPlusViewModel> {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result is marked
     * supported, that result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets no arguments Bundle, so the new fragment carries no state of its own and all list data
     * comes from the view model.
     */
    public static FZHomeVipPlusFragment newInstance() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(objects, null, redirect, true, 37317, types, FZHomeVipPlusFragment.class);
        if (proxyResult.isSupported) {
            return (FZHomeVipPlusFragment) proxyResult.result;
        }
        return new FZHomeVipPlusFragment();
    }

    /**
     * Built in initView and used again by the observer to redraw; it is given viewModel.listData,
     * and getItemViewType reads that same list directly, so both describe the same rows.
     */
    private CommonRecyclerAdapter<VipPlusModule> adapter;
    /**
     * Set in onCreateView before initView and observeData run, since both dereference it.
     */
    FragmentHomeVipPlusBinding binding;

    @Override
    public void initViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scoped to the host activity under a fixed key, so the same instance and its list outlive
        // this fragment's view and are shared with anything else in that activity asking with this
        // key and class.
        viewModel = new ViewModelProvider(requireActivity()).get("FZHomeVipPlusViewModel", FZHomeVipPlusViewModel.class);
    }

    @Override
    public void onLazyLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result does not come back here; it arrives through listDataResponseLiveData, which
        // observeData handles.
        viewModel.fetchData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objects = new Object[]{inflater, container, savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(objects, this, redirect, false, 37318, types, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentHomeVipPlusBinding.inflate(inflater, container, false);
        // initView must run before observeData: the observer's handler calls
        // adapter.notifyDataSetChanged, and adapter is only created in initView. viewModel must
        // already be set, since initView reads viewModel.listData.
        initView(binding.getRoot());
        observeData();
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37321, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the spinner colour is set here, taken from one of the app's colour resources.
        binding.recycleView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(requireContext(), 2131099714));

        // Pull-to-refresh reloads the whole feed through the same fetchData as the lazy load; the
        // spinner is switched off later in the LiveData handler, not here.
        binding.recycleView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37325, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.fetchData();
            }
        });

        adapter = new CommonRecyclerAdapter<VipPlusModule>(viewModel.listData) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 37326, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }

                // Rows at or past listData.size(), and module strings not listed below, fall back
                // to the base adapter's view type. Several strings share a type: "daily_recom" and
                // "limit_free" both give 6, so both rows use VipPlusCourseStyleAVH.
                if (position < viewModel.listData.size()) {
                    // A null module string makes this String switch throw NullPointerException.
                    switch (viewModel.listData.get(position).module) {
                        case "slider":
                            return 1;
                        case "vip_user":
                            return 3;
                        case "vip_info":
                            return 2;
                        case "jk_slider":
                            return 4;
                        case "common_ad":
                            return 5;
                        case "daily_recom":
                        case "limit_free":
                            return 6;
                        case "audio_strate":
                        case "svip_content":
                            return 8;
                        case "vip_album":
                            return 7; // 专属课程
                        case "pay_album":
                            return 10;
                        case "learing":
                        case "coupon":
                            return 9;
                        case "new_album":
                            return 11;
                        default:
                            break;
                    }
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<VipPlusModule> createItemViewHolder(int viewType) {
                Object[] objects = new Object[]{viewType};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                PatchProxyResult proxyResult = PatchProxy.proxy(objects, this, redirect, false, 37327, new Class[]{int.class}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // These numbers must stay in step with getItemViewType; any type outside 1 to 11
                // is served by ErrorViewHolder.
                switch (viewType) {
                    case 1:
                        return new VipPlusSliderVH();
                    case 2:
                        return new VipPlusPowerVH();
                    case 3:
                        return new VipPlusLocalVipCardVH();
                    case 4:
                        return new VipPlusJkSliderVH();
                    case 5:
                        return new VipPlusCommonAdVH(new VipPlusCommonAdVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAdClicked(FZAdvertBean advertBean) {
                                if (PatchProxy.proxy(new Object[]{advertBean}, this, changeQuickRedirect, false, 37328, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                try {
                                    // Passes null as the number value, so Ad_number is stored as
                                    // null. Any exception from tracking or reporting, including
                                    // one from a null advertBean, is printed and swallowed so the
                                    // click does not crash the list.
                                    FZHomeVipPlusTrack.trackAdClick("VIP+底banner", advertBean.id, advertBean.title, null);
                                    viewModel.seeAdvertInfo(advertBean.id, "views"); //上报查看广告接口
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onModuleAdClicked(VipPlusModule module, FZAdvertBean advertBean) {
                                if (PatchProxy.proxy(new Object[]{module, advertBean}, this, changeQuickRedirect, false, 37329, new Class[]{VipPlusModule.class, FZAdvertBean.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Saves this ad id against today and the current user id as a
                                // string, then removes the module row from the view model's list.
                                FZPreferenceHelper.getInstance().saveHomeCommonAdToday(String.valueOf(viewModel.getUid()), advertBean.id);
                                viewModel.removeCommonAdModule(module);
                            }
                        });
                    case 6:
                        return new VipPlusCourseStyleAVH(new VipPlusCourseStyleAVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onModuleSelected(String moduleId) {
                                if (PatchProxy.proxy(new Object[]{moduleId}, this, changeQuickRedirect, false, 37331, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                "daily_recom".equals(moduleId);
                            }

                            @Override
                            public void onCourseClicked(String moduleName, FZICourseVideo courseVideo) {
                                if (PatchProxy.proxy(new Object[]{moduleName, courseVideo}, this, changeQuickRedirect, false, 37332, new Class[]{String.class, FZICourseVideo.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Album entries open the album screen with the album id and a
                                // "from" label built from the home prefix plus the course title;
                                // any other entry goes to the dub module's recommended-video route
                                // by id.
                                if (courseVideo.isAlbum()) {
                                    // 专辑课程
                                    FZOriginJump jump = FZCourseAlbumActivity.createJump(requireContext());
                                    jump.putString("album_id", courseVideo.getId());
                                    jump.putString("from", "首页" + courseVideo.getTitle());
                                    jump.start();
                                } else {
                                    // 单个课程
                                    DubRouter.navigateRecommendVideo(courseVideo.getId());
                                }
                            }
                        });
                    case 7: //专属课程
                        return new VipPlusVipSpeciallyAlbumVH("", new VipPlusVipSpeciallyAlbumVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCategorySwitch(String moduleId, String categoryId) {
                                if (PatchProxy.proxy(new Object[]{moduleId, categoryId}, this, changeQuickRedirect, false, 37333, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                //上拉下拉刷新课程，只刷新课程，不刷新分类信息
                                viewModel.vipRefreshOnlyAlbum(moduleId, categoryId);
                            }

                            @Override
                            public void onModuleMore(VipPlusModule module) {
                            }

                            @Override
                            public void onCategoryConfirm(String moduleId, String categoryId) {
                            }
                        });
                    case 8:
                        return new VipPlusCategoryListVH("", new VipPlusCategoryListVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCategoryClicked(View view, String moduleId, int categoryId) {
                                if (PatchProxy.proxy(new Object[]{view, moduleId, categoryId}, this, changeQuickRedirect, false, 37334, new Class[]{View.class, String.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Category taps from this holder and from the discount holder both
                                // go to updateModuleData with the module id and numeric category
                                // id.
                                viewModel.updateModuleData(moduleId, categoryId);
                            }

                            @Override
                            public void onMoreClicked(VipPlusModule module) {
                            }
                        });
                    case 9:
                        // Type 9 covers the "learing" and "coupon" modules, which both get the
                        // shared placeholder holder.
                        return new PlaceHolderViewHolder<>();
                    case 10:
                        return new VipPlusDiscountVH("", new VipPlusDiscountVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCategoryClick(View itemView, String moduleId, int categoryId) {
                                if (PatchProxy.proxy(new Object[]{itemView, moduleId, categoryId}, this, changeQuickRedirect, false, 37335, new Class[]{View.class, String.class, int.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                viewModel.updateModuleData(moduleId, categoryId);
                            }

                            @Override
                            public void onMoreClick(VipPlusModule module) {
                            }
                        });
                    case 11:
                        return new VipPlusNewAlbumVH("会员主页", new VipPlusNewAlbumVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCloseClick(VipPlusModule module) {
                                if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 37336, new Class[]{VipPlusModule.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Closing this row asks the view model to refresh the new-album
                                // data instead of removing the row here.
                                viewModel.refreshNewAlbum();
                            }

                            @Override
                            public void onAlbumClick(VipPlusModule module) {
                            }
                        });

                    default:
                        return new ErrorViewHolder<>();
                }
            }
        };
        // The layout manager is set right after the adapter, both on the same refresh view, giving
        // a single vertical list.
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    public void observeData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Observes with the fragment's view as lifecycle owner, so the observer is removed when
        // this fragment's view is destroyed and a new one is added when the view is rebuilt.
        viewModel.listDataResponseLiveData.observe(getViewLifecycleOwner(), new Observer<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 37324, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // LiveData hands its latest value to a newly registered observer once the view is
                // started, so a rebuilt view redraws from a response already posted without a new
                // fetch.
                handleResponse(fzResponse);
            }

            public void handleResponse(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 37323, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Both branches stop the spinner; only status 1 also redraws, so on any other
                // status the rows already on screen stay unchanged.
                if (fzResponse.status != 1) {
                    binding.recycleView.setRefreshing(false);
                } else {
                    binding.recycleView.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
