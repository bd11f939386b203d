/*
 * Shows a tabbed pager of album difficulty levels with an upsell button for users who are not SVIP
 * members, and reports exposure and click events to the analytics tracker. onCreateView inflates
 * the layout, lays a loading placeholder over it, builds the tabs and pager in initViews, starts
 * observing the activity-scoped view model, and then asks it to fetch the levels. When a response
 * arrives, the observer refills the difficultyLevels list and switches the placeholder to error,
 * empty or hidden. The pager adapter and the tab callbacks all read that list by position. Each
 * method first offers its call to PatchProxy and returns early when a patch handles it.
 */
package refactor.business.main.album;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilavex.peiyin.R;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilavex.peiyin.databinding.FragmentJkAlbumWrapperBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.data.javabean.NewDifficultyLevel;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Implements OnClickListener itself so the upsell button can use this fragment as its click
 * listener.
 */
public class JKAlbumWrapperFragment extends FZBaseFragment implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * patch result is used and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentJkAlbumWrapperBinding binding;
    private JKAlbumWrapperViewModel viewModel;
    /**
     * Holds the data for both tabs and pages: the adapter's count and pages, the tab titles and
     * the tracked tab names all index it by position, so it should only change together with a
     * notifyDataSetChanged call.
     */
    private List<NewDifficultyLevel> difficultyLevels = new ArrayList<>();
    private FragmentStateAdapter adapter;
    private IPlaceHolderView placeHolderView;
    /**
     * Origin read from the "from" argument. It stays empty when no arguments were set, and it is
     * sent as page_from with every tracking event.
     */
    private String fromPage = "";

    /**
     * Puts the origin into the arguments bundle, which onCreate reads back; arguments are restored
     * when the system recreates the fragment, so the origin survives that too.
     */
    public static JKAlbumWrapperFragment newInstance(String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 35886, new Class[]{String.class}, JKAlbumWrapperFragment.class);
        if (result.isSupported) {
            return (JKAlbumWrapperFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        JKAlbumWrapperFragment fragment = new JKAlbumWrapperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35887, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default "" covers a bundle that lacks the key, so fromPage does not become null
            // through this read.
            fromPage = getArguments().getString("from", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35888, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = FragmentJkAlbumWrapperBinding.inflate(inflater, container, false);
        // Using the activity as owner plus a fixed key makes every fragment in the same activity
        // that asks for this key share one view model, so its data outlives this view.
        viewModel = new ViewModelProvider(requireActivity()).get("JKAlbumWrapperViewModel", JKAlbumWrapperViewModel.class);
        placeHolderView = new PlaceHolderView(mActivity);
        // The placeholder is added to the root after the inflated content, so it sits over the
        // pager until a response hides it.
        binding.getRoot().addView(placeHolderView.getView());
        placeHolderView.showLoading();
        // initViews must run before observeTypes: the observer calls adapter.notifyDataSetChanged,
        // and a LiveData that already holds a value delivers it as soon as observation starts,
        // which would hit a null adapter in the reverse order.
        initViews();
        observeTypes();
        // A request is started on every view creation, even when the shared view model already
        // holds a result.
        viewModel.fetchData();

        return binding.getRoot();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35889, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the upsell button is handled here; any other view passed in only gets the
        // auto-track call below.
        if (v == binding.tvOpenSvip) {
            // 点击
            Map<String, Object> jsonObject = new HashMap<>();
            jsonObject.put("event_type", "点击");
            jsonObject.put("page", "SVIP畅学计划");
            jsonObject.put("elements_type", "底部按钮");
            jsonObject.put("page_from", fromPage);
            jsonObject.put("elements_content", binding.tvOpenSvip.getText().toString());
            FZSensorsTrack.trackEventMap("app_page_click", jsonObject);

            // Opens the VIP center with 1 and the page name as arguments, after the click event
            // has been sent.
            VipCenterActivity.newJump(mActivity, 1, "SVIP畅学计划").start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void observeTypes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The observer is tied to the view lifecycle, so it is removed when this view is
        // destroyed.
        viewModel.mTypesLiveData.observe(getViewLifecycleOwner(), new Observer<FZResponse<List<NewDifficultyLevel>>>() {
            @Override
            public void onChanged(FZResponse<List<NewDifficultyLevel>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35892, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any status other than 1 shows the error view and leaves the current levels and
                // pages unchanged.
                if (response.status != 1) {
                    placeHolderView.showError();
                } else {
                    // Cleared before the empty check, so an empty success also removes earlier
                    // tabs; the following notifyDataSetChanged then drops their pages.
                    difficultyLevels.clear();
                    if (FZUtils.isListEmpty(response.data)) {
                        placeHolderView.showEmpty();
                        adapter.notifyDataSetChanged();
                    } else {
                        placeHolderView.hide();
                        difficultyLevels.addAll(response.data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The open button is hidden only for logged-in SVIP members
        if (FZLoginManager.getInstance().isGuest() || !FZLoginManager.getInstance().getUser().isSVip()) {
            binding.tvOpenSvip.setVisibility(View.VISIBLE);
            Map<String, Object> jsonObject = new HashMap<>();
            // 曝光
            jsonObject.put("event_type", "曝光");
            jsonObject.put("page", "SVIP畅学计划");
            jsonObject.put("elements_type", "底部按钮");
            jsonObject.put("page_from", fromPage);
            jsonObject.put("elements_content", binding.tvOpenSvip.getText().toString());
            FZSensorsTrack.trackEventMap("app_page_browse", jsonObject);
        } else {
            binding.tvOpenSvip.setVisibility(View.GONE);
        }
        binding.tvOpenSvip.setOnClickListener(this);

        // Pages are created lazily from difficultyLevels, so the count is 0 until the first
        // successful response, and each page is built from its level's key. Passing this fragment
        // ties the pages to its child fragment manager and lifecycle.
        adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 35894, new Class[]{Integer.TYPE}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                return JKAlbumItemFragment.newInstance(difficultyLevels.get(position).key);
            }

            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35895, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return difficultyLevels.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The built-in indicator is removed; the selected tab is marked by the gradient background
        // painted in onTabSelected.
        binding.tabLayout.setSelectedTabIndicator(null);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 35896, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // A tab without a custom view is not restyled, but its click is still tracked
                // below.
                if (tab.getCustomView() != null) {
                    // Pill background: a 40dp corner radius converted to pixels, with a
                    // left-to-right gradient (angle 0) between the two given colors.
                    Drawable shape = new DrawableCreator.Builder()
                            .setCornersRadius(com.fz.lib.utils.FZUtils.dpToPx(mActivity, 40))
                            .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                            .setGradientAngle(0)
                            .build();
                    TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
                    tvTab.setBackground(shape);
                    tvTab.setTextColor(Color.WHITE);
                }
                // 点击
                Map<String, Object> jsonObject = new HashMap<>();
                jsonObject.put("event_type", "点击");
                jsonObject.put("page", "SVIP畅学计划");
                jsonObject.put("page_from", fromPage);
                // The tab's position matches the list index because the mediator builds the tabs
                // from the adapter, which counts the same list.
                jsonObject.put("page_tab", difficultyLevels.get(tab.getPosition()).value);
                FZSensorsTrack.trackEventMap("app_page_click", jsonObject);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 35897, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (tab.getCustomView() != null) {
                    TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
                    // Restores the unselected look, undoing the background and text color set in
                    // onTabSelected.
                    tvTab.setBackgroundResource(R.drawable.bg_tab_unselect);
                    tvTab.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The mediator rebuilds the tabs whenever the adapter is notified, calling onConfigureTab
        // for each position, so tab titles follow difficultyLevels. attach needs the pager to have
        // its adapter already, which is why it comes after setAdapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (PatchProxy.proxy(new Object[]{tab, position}, this, changeQuickRedirect, false, 35898, new Class[]{TabLayout.Tab.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Padding is cleared so the custom layout fills the whole tab.
                tab.view.setPadding(0, 0, 0, 0);
                // A custom view already set on the tab is reused rather than inflated again.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.album_item_title);
                }

                TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
                tvTab.setText(difficultyLevels.get(position).value);

                // An exposure event is sent each time a tab is configured, which happens for every
                // tab on each rebuild.
                Map<String, Object> jsonObject = new HashMap<>();
                // 曝光
                jsonObject.put("event_type", "曝光");
                jsonObject.put("page", "SVIP畅学计划");
                jsonObject.put("page_from", fromPage);
                jsonObject.put("page_tab", difficultyLevels.get(position).value);
                FZSensorsTrack.trackEventMap("app_page_browse", jsonObject);
            }
        }).attach();

    }
}
