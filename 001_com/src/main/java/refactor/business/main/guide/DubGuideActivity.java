/*
 * Shows a guide screen that lists guide videos and lets the user open one in the dubbing screen,
 * ask for another batch, or go straight to the main screen. onCreate wires the data binding,
 * ViewModel and placeholder, then registers observers and fetches the list. The DubGuideViewModel
 * observers are connected to the screen as follows: loadingState drives the placeholder, and
 * dataList feeds the adapter. LiveData only delivers to observers once the activity is started, so
 * the adapter that initAdapter assigns later in onCreate exists before the first list arrives.
 * Each page view and click is reported to FZSensorsTrack with the same page label.
 */
package refactor.business.main.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ActivityDubGuideBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.main.activity.FZMainActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

@Route(path = "/AppRouter/dubGuide")
public class DubGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every PatchProxy.proxy call below consults this hook, and when it reports isSupported the
     * redirected code has already run, so the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActivityDubGuideBinding binding;
    private DubGuideViewModel viewModel;
    private CommonRecyclerAdapter<DubGuideVideo> adapter;

    /**
     * Filled by Router.getInstance().inject in onCreate, so it stays null until that call.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    /**
     * Created in onCreate and added over rootLayout, and its visible state follows
     * viewModel.loadingState.
     */
    private PlaceHolderView placeHolderView;

    /**
     * Every row gets a fresh DubGuideVideoVH, and a tap opens the dubbing screen for that row's
     * course. This must run before dataList delivers, because that observer calls
     * adapter.setItems.
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        (adapter = new CommonRecyclerAdapter<DubGuideVideo>() {
            @Override
            @SuppressWarnings("unchecked")
            public BaseViewHolder<DubGuideVideo> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 36454, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<DubGuideVideo>) result.result;
                }
                return new DubGuideVideoVH();
            }
        }).setOnItemClickListener((v, position) -> {
            if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 36449, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only a non-null item leads to the dubbing screen and a click event, so a tap that
            // resolves to no item does nothing.
            DubGuideVideo guideVideo = adapter.getItem(position);
            if (guideVideo != null) {
                // The extra carries only the course id, and FZIntentCreator builds the dubbing
                // intent from it.
                FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                extra.courseId = guideVideo.getCourseId();
                startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(this, extra));
                trackClick("视频", guideVideo.getCourseId());
            }
        });
        binding.guideRecyclerView.setAdapter(adapter);
    }

    /**
     * Sends a single page-exposure event, called once per onCreate, so a recreated activity
     * reports again.
     */
    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "新手引导");
        map.put("event_type", "曝光");
        FZSensorsTrack.trackEventMap("app_page_browse", map);
    }

    /**
     * Leaving through finish, including the action-text click, closes this screen and then starts
     * the main screen with createAdvertIntent, so the guide always hands over to the main screen.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        startActivity(FZMainActivity.createAdvertIntent(this, 0, null, false));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the call is redirected, the click is still passed to
        // SensorsDataAutoTrackHelper so automatic click tracking keeps every tap.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36444, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The views are compared by identity, because the layout receives this listener through
        // binding.setClickListener. After the first successful load the ViewModel requests with 1,
        // so the title tap fetches a different batch.
        if (binding.titleText == v) {
            viewModel.fetchData();
            trackClick("按钮", "换一批");
        } else if (binding.actionText == v) {
            finish();
            // The event is still sent after finish, because finish only schedules the close and
            // the method keeps running.
            trackClick("按钮", "直接进入首页");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36443, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding has to exist and be set as content before anything below reads binding
        // fields.
        binding = ActivityDubGuideBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Fills the @Autowired fields such as mDubService.
        Router.getInstance().inject(this);
        // The provider is scoped to this activity, so the same ViewModel and its list are kept
        // across configuration changes. The binding then gets the listener, the ViewModel and a
        // lifecycle owner, so layout expressions can observe the LiveData.
        viewModel = new ViewModelProvider(this).get(DubGuideViewModel.class);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        placeHolderView = new PlaceHolderView(this);
        // The empty and error states use the same drawable.
        placeHolderView.setEmptyImage(R.drawable.background_placeholder_no_data);
        placeHolderView.setErrorImage(R.drawable.background_placeholder_no_data);
        // Retry simply repeats fetchData, which shows loading again.
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36452, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rootLayout.addView(placeHolderView.getView());

        // LOADING and ERROR show the matching placeholder; anything else hides it.
        viewModel.loadingState.observe(this, loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 36451, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            if (loadingState == LoadingState.LOADING) {
                placeHolderView.showLoading();
            } else if (loadingState == LoadingState.ERROR) {
                placeHolderView.showError();
            } else {
                placeHolderView.hide();
            }
        });
        // Each published list replaces the adapter's items as a whole.
        viewModel.dataList.observe(this, dubGuideVideos -> {
            if (PatchProxy.proxy(new Object[]{dubGuideVideos}, this, changeQuickRedirect, false, 36450, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            adapter.setItems(dubGuideVideos);
        });
        initAdapter();
        // The first fetch sends 0 because mIsChange is still false.
        viewModel.fetchData();
        trackPageBrowse();
    }

    /**
     * elements names the kind of thing tapped and elementsContent names which one, for example a
     * course id for a video row.
     */
    private void trackClick(String elements, String elementsContent) {
        if (PatchProxy.proxy(new Object[]{elements, elementsContent}, this, changeQuickRedirect, false, 36447, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "新手引导");
        map.put("elements", elements);
        map.put("elements_content", elementsContent);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }
}
