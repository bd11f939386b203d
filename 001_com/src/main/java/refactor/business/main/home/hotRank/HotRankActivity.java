/*
 * Shows hot-rank periods: a pager with one HotRankData page per period, and a vertical period list
 * inside a dropdown (shadowLayout) that can be toggled. onCreate injects the intent extras,
 * creates HotRankViewModel, wires three LiveData observers and then asks for the first data.
 * Picking a period in the list moves the pager. Each page change passes the selected position to
 * the view model and redraws the period list, keeping both views on the same index. Two flags
 * track settling at the edges, so swiping past the first or last page shows a toast.
 */
package refactor.business.main.home.hotRank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.dub.Injection;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.databinding.ActivityHomeHotRankBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.common.LoadingState;

/**
 * Opened through the route path below; the title, subtitle and type values arrive as intent extras
 * into the Autowired fields.
 */
@Route(path = "/AppRouter/homeHotRank")
public class HotRankActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityHomeHotRankBinding binding;
    private HotRankViewModel viewModel;
    private PlaceHolderView placeHolderView;
    /**
     * Edge flags for page 0 and the last page. Each is armed once the pager settles there, and
     * while armed, a further scroll callback at offset 0 shows that edge's toast.
     */
    private boolean reachedStartHint;
    private boolean reachedEndHint;
    private CommonRecyclerAdapter<HotRankTime> timeAdapter;
    private CommonRecyclerAdapter<HotRankData> dataAdapter;

    /**
     * Assigned from intent extras before onCreate uses them; they are package-private, so the
     * injector class in this package can write them directly.
     */
    @Autowired
    String title;
    @Autowired
    String subtitle;
    @Autowired
    String type;

    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every rank page uses a HotRankDataVH built with the shared view model.
        this.dataAdapter = new CommonRecyclerAdapter<HotRankData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HotRankData> createItemViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36875, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return result.isSupported ? (BaseViewHolder) result.result : new HotRankDataVH(HotRankActivity.this.viewModel);
            }
        };
        this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, changeQuickRedirect, false, 36876, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageScrolled(i, f, i2);
                // The first settle on an edge page arms the flag; a further overscroll there shows the toast
                if (i == 0) {
                    if (f == 0.0f) {
                        if (HotRankActivity.this.reachedStartHint) {
                            ToastUtils.show("已是最新一期");
                            return;
                        } else {
                            HotRankActivity.this.reachedStartHint = true;
                            return;
                        }
                    }
                    // Scrolling away from page 0 disarms the start flag, so arriving there again
                    // needs a fresh settle before the toast can show.
                    HotRankActivity.this.reachedStartHint = false;
                } else if (i == HotRankActivity.this.dataAdapter.getItemCount() - 2) {
                    HotRankActivity.this.reachedEndHint = false;
                } else if (i == HotRankActivity.this.dataAdapter.getItemCount() - 1) {
                    if (f == 0.0f) {
                        if (HotRankActivity.this.reachedEndHint) {
                            ToastUtils.show("已是最旧一期");
                            return;
                        } else {
                            HotRankActivity.this.reachedEndHint = true;
                            return;
                        }
                    }
                    HotRankActivity.this.reachedEndHint = false;
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36877, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageSelected(i);
                // Keeps the view model's selection in step with the pager, then redraws the whole
                // period list.
                HotRankActivity.this.viewModel.selectPosition(i);
                HotRankActivity.this.timeAdapter.notifyDataSetChanged();
                // Selecting an inner page arms both flags; selecting an edge page leaves them to
                // onPageScrolled.
                if (i == 0 || i == HotRankActivity.this.dataAdapter.getItemCount() - 1) {
                    return;
                }
                HotRankActivity hotRankActivity = HotRankActivity.this;
                hotRankActivity.reachedEndHint = true;
                hotRankActivity.reachedStartHint = true;
            }
        });
        // Keeps two pages on each side created, so neighbouring rank pages are built before they
        // scroll in.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.setAdapter(this.dataAdapter);
        // A null list is ignored; any other list replaces the whole page set.
        this.viewModel.hotRankDataList.observe(this, list -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36870, new Class[]{List.class}, Void.TYPE).isSupported || list == null) {
                return;
            }
            this.dataAdapter.setItems(list);
        });
    }

    private void initPlaceHolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry from the placeholder requests the first data again. The click is tracked on both
        // branches, including when PatchProxy takes the call.
        this.placeHolderView = Injection.createEmptyViewWithListener(this, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36869, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.viewModel.fetchFirstData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The placeholder is added to rootLayout, and only SHOW_CONTENT hides it.
        this.binding.rootLayout.addView(this.placeHolderView.getView());
        this.viewModel.loadingState.observe(this, loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 36868, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only LOADING, ERROR and SHOW_CONTENT change the view, and any other state is
            // ignored. The content group becomes visible only on SHOW_CONTENT.
            switch (loadingState) {
                case LOADING:
                    this.placeHolderView.showLoading();
                    break;
                case ERROR:
                    this.placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    this.placeHolderView.hide();
                    this.binding.group.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    private void initTimeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.timeAdapter = new CommonRecyclerAdapter<HotRankTime>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HotRankTime> createItemViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36874, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return result.isSupported ? (BaseViewHolder) result.result : new HotRankTimeVH();
            }
        };
        // Marks only the tapped period as selected, skipping null items, then closes the dropdown
        // and moves the pager. Moving the pager fires the page callback when the page actually
        // changes.
        this.timeAdapter.setOnItemClickListener((view, i) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 36872, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            for (int i2 = 0; i2 < this.timeAdapter.getItemCount(); i2++) {
                HotRankTime item = this.timeAdapter.getItem(i2);
                if (item != null) {
                    item.setSelected(i2 == i);
                }
            }
            this.timeAdapter.notifyDataSetChanged();
            this.binding.shadowLayout.setVisibility(View.GONE);
            this.binding.viewPager.setCurrentItem(i);
        });
        // A default LinearLayoutManager lays the periods out vertically.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.timeAdapter);
        this.viewModel.rankTimeList.observe(this, list -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36871, new Class[]{List.class}, Void.TYPE).isSupported || list == null) {
                return;
            }
            this.timeAdapter.setItems(list);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36863, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.binding = ActivityHomeHotRankBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        SystemBarHelper.setStatusBarLightMode(this);
        // Injection has to come before setType and the title and description bindings, which read
        // the injected fields.
        Router.getInstance().inject(this);
        this.viewModel = new ViewModelProvider(this).get(HotRankViewModel.class);
        this.viewModel.setType(this.type);
        this.binding.setViewModel(this.viewModel);
        this.binding.setTitle(this.title);
        this.binding.setDescription(this.subtitle);
        // The lifecycle owner lets the layout observe LiveData held by the view model.
        this.binding.setLifecycleOwner(this);
        this.binding.setOnClickListener(this);
        // Placeholder, pager and period list are set up before fetchFirstData, so their observers
        // and adapters exist when state and data arrive. The pager's page callback also relies on
        // timeAdapter, which initTimeList creates.
        initPlaceHolder();
        initViewPager();
        initTimeList();
        this.viewModel.fetchFirstData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36867, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ActivityHomeHotRankBinding activityHomeHotRankBinding = this.binding;
        // The image view closes the screen, and the click area toggles the period dropdown between
        // visible and gone. Tracking runs for every click, including when PatchProxy takes the
        // call.
        if (view == activityHomeHotRankBinding.imageView) {
            finish();
        } else if (view == activityHomeHotRankBinding.clickArea) {
            this.binding.shadowLayout.setVisibility(this.binding.shadowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
