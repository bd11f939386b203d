/*
 * Shows mini videos one per page in a ViewPager whose fragments are built from items loaded by
 * MiniVideoDetailHostViewModel. onCreate injects routed parameters and services, builds the pager,
 * and wires the view model's LiveData to the adapter and pager. It starts loading only once
 * storage write permission is held. Page changes drive browse and quit tracking, load-more checks
 * and toasts at either end of the list, while EventBus events and audio focus callbacks react to
 * network changes, unlike events and other audio. onDestroy releases the shared item list from
 * MiniVideoGlobalData, the dub service and the grade engine.
 */
package com.fz.module.minivideo.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.data.eventbus.MiniVideoUnlikeEvent;
import com.fz.module.minivideo.data.source.local.MiniVideoSp;
import com.fz.module.minivideo.databinding.ModuleMinivideoActivityDetailBinding;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.minivideo.service.MiniVideoSort;
import com.fz.module.service.event.EventNetwork;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/miniVideo/detail")
public class MiniVideoDetailActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns right after that check and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the page to show first; it is applied once, when the first batch of items arrives.
     */
    @Autowired
    int position;
    /**
     * Ordinal of MiniVideoDetailFrom; a negative value leaves the view model's source unset.
     */
    @Autowired
    int from;
    /**
     * Must be a valid ordinal of MiniVideoSort, because onCreate indexes values() with it
     * directly.
     */
    @Autowired
    int sort;
    /**
     * Passed unchanged to every page fragment, together with commentId.
     */
    @Autowired
    int row;
    @Autowired
    String commentId;
    @Autowired
    String categoryId;
    /**
     * When non-empty, replaces any handed-over list with a single item of this id.
     */
    @Autowired
    String miniVideoId;
    @Autowired
    String pageFrom;
    @Autowired
    String memberId;
    /**
     * When true, onCreate takes the item list from MiniVideoGlobalData.
     */
    @Autowired
    boolean hasList;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/dependenceMiniVideo/minivideo")
    MiniVideoDependence mDependence;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    private ModuleMinivideoActivityDetailBinding binding;
    /**
     * Backing list of the pager adapter; the shown code only appends to it, so existing page
     * positions stay stable between batches.
     */
    private final List<MiniVideoListItem> adapterItems = new ArrayList<>();
    private MiniVideoDetailAdapter adapter;
    private DubService dubService;
    private GradeEngine gradeEngine;
    /**
     * Index of the last selected page, used to work out swipe direction and to choose which page
     * to report as quit.
     */
    private int currentPosition;
    /**
     * True until the first batch is shown; it suppresses quit and swipe tracking for the initial
     * jump to position.
     */
    private boolean isFirstLoad;
    private boolean reachedStart; // 是否滑动到头
    private boolean reachedEnd;  // 是否滑动到底
    private MiniVideoDetailHostViewModel viewModel;
    /**
     * Items handed to the view model for loading; stays null when hasList is false and miniVideoId
     * is empty.
     */
    private List<MiniVideoListItem> miniVideoItems;
    private AudioManager audioManager;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13168, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.translucentStatusBar(this);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
        // 相关依赖注入
        Router.getInstance().inject(this);
        // Matched by unregister in onDestroy; the two onEvent methods receive events only between
        // these calls.
        EventBus.getDefault().register(this);
        // Must come after inject, which sets hasList from the intent.
        if (hasList) miniVideoItems = MiniVideoGlobalData.getInstance().getItems();
        binding = ModuleMinivideoActivityDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Any touch on the root hides the guide in the view model and in stored preferences, so it
        // stays hidden later too; returning true consumes the touch.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 13185, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported)
                return (Boolean) result.result;
            viewModel.isShowGuide.setValue(false);
            MiniVideoSp.getInstance().setShowDetailGuide(false);
            return true;
        });
        // The adapter must exist before the observers below call notifyDataSetChanged on it.
        initViewPager();
        isFirstLoad = true;
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        gradeEngine = mDependence.getGradeEngine();
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(MiniVideoDetailHostViewModel.class);
        viewModel.setDubService(dubService);
        viewModel.setGradeEngine(gradeEngine);
        viewModel.videoListItemList.observe(this, miniVideoListItems -> {
            if (PatchProxy.proxy(new Object[]{miniVideoListItems}, this, changeQuickRedirect, false, 13184, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each emission is appended to the existing pages, so emitting a full list again would
            // duplicate pages.
            adapterItems.addAll(miniVideoListItems);
            adapter.notifyDataSetChanged();
            if (isFirstLoad) {
                // setCurrentItem fires onPageSelected synchronously while isFirstLoad is still
                // true, so the browse is reported there without quit or swipe tracking. For
                // position 0 the pager is already on that page and fires no callback, so the
                // browse is reported below instead.
                binding.viewPager.setCurrentItem(position);
                isFirstLoad = false;
                viewModel.checkLoadMore(position);
                if (position == 0) reportBrowse(position);
            }
        });
        viewModel.isNext.observe(this, next -> {
            if (PatchProxy.proxy(new Object[]{next}, this, changeQuickRedirect, false, 13183, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Works as a one-shot command: a true value moves smoothly to the next page and is
            // reset to false so it does not advance again. On the last page ViewPager clamps the
            // index and nothing moves.
            if (next) {
                int current = binding.viewPager.getCurrentItem();
                binding.viewPager.setCurrentItem(current + 1, true);
                viewModel.isNext.setValue(false);
            }
        });
        viewModel.setPageFrom(pageFrom);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // A single id takes priority over a handed-over list, so only that one video is shown.
        if (!FZUtils.isEmpty(miniVideoId)) { // single
            miniVideoItems = new ArrayList<>();
            miniVideoItems.add(new MiniVideoListItem(miniVideoId));
        }
        viewModel.setMemberId(memberId);
        // from indexes MiniVideoDetailFrom.values(), so from = 1 selects the second constant; a
        // negative value skips the call.
        if (from >= 0) viewModel.setFrom(MiniVideoDetailFrom.values()[from]);
        viewModel.setCategoryId(categoryId);
        viewModel.setSort(MiniVideoSort.values()[sort]);
        // Items load at once only when storage write access is already held; otherwise loading
        // waits for permissionLauncher's result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.setMiniVideoListItems(miniVideoItems);
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The toast shows only when FZUtils.isWifi is false and CompatService reports both night
        // mode and playback.
        if (!FZUtils.isWifi(this) && mCompatService.isNightMode() && mCompatService.isPlaying()) {
            ToastUtils.show(R.string.module_minivideo_change_to_not_wifi);
        }
        mDependence.showGuide();
        // Lets the view model lock or unlock swiping on the pager.
        viewModel.isCanSlide.observe(this, canSlide -> {
            if (PatchProxy.proxy(new Object[]{canSlide}, this, changeQuickRedirect, false, 13182, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            binding.viewPager.setCanSlide(canSlide);
        });
        // Fetched here so it is ready for onResume, which runs after onCreate.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. On a grant the deferred load runs; on a refusal a toast
     * is shown and the activity finishes without loading any list.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), allPermissionGranted -> {
        if (PatchProxy.proxy(new Object[]{allPermissionGranted}, this, changeQuickRedirect, false, 13186, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (allPermissionGranted) {
            viewModel.setMiniVideoListItems(miniVideoItems);
        } else {
            ToastUtils.show("\u6743\u9650\u672a\u5141\u8bb8\uff01");
            finish();
        }
    });

    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new MiniVideoDetailAdapter(getSupportFragmentManager());
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 13190, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // reachedStart is armed by the first settled callback at page 0, and the toast
                // shows on a later settled callback while it is still armed. A single settle
                // therefore does not toast, but a further pull past the start does. Any nonzero
                // offset disarms it, and a one-page list never arms it.
                if (position == 0) {
                    if (positionOffset == 0 && adapter.getCount() > 1) {
                        if (reachedStart) {
                            ToastUtils.show("\u524d\u9762\u6ca1\u6709\u5185\u5bb9\u4e86");
                        } else {
                            reachedStart = true;
                        }
                    } else {
                        reachedStart = false;
                    }
                } else if (position == adapter.getCount() - 2) {
                    // Reaching the second-to-last page disarms the end flag, so the last page must
                    // settle once more before the toast can show.
                    reachedEnd = false;
                } else if (position == adapter.getCount() - 1) {
                    // This follows the same two-step rule as the start: with 5 pages, settling at
                    // index 4 arms reachedEnd, and a further settled callback at index 4 shows the
                    // toast.
                    if (positionOffset == 0) {
                        if (reachedEnd) {
                            ToastUtils.show("\u540e\u9762\u6ca1\u6709\u5185\u5bb9\u4e86");
                        } else {
                            reachedEnd = true;
                        }
                    } else {
                        reachedEnd = false;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Quit is reported for the page being left, identified by currentPosition before
                // it is updated below.
                if (!isFirstLoad) reportQuit(currentPosition);
                if (!isFirstLoad) {
                    Map<String, Object> props = new HashMap<>();
                    // A higher index than the previous page counts as moving forward; an equal or
                    // lower one counts as moving back.
                    if (position > currentPosition) {
                        props.put("click_location", "\u4e0b\u4e00\u4e2a");
                    } else {
                        props.put("click_location", "\u4e0a\u4e00\u4e2a");
                    }
                    mTrackService.track("minivideo_click_click", props);
                }
                // Updated only after the quit and direction steps above, which need the previous
                // page.
                currentPosition = position;
                viewModel.checkLoadMore(position);
                reportBrowse(position);
            }
        });
        // Keeps two pages on each side of the current one alive, so neighbouring fragments exist
        // before they are swiped to.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * 上报浏览事件
     */
    private void reportBrowse(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13180, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewModel.trackBrowse.setValue(position);
    }

    /**
     * 上报离开事件
     */
    private void reportQuit(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13181, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewModel.trackQuit.setValue(position);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Reports quit for the page still shown; onPageSelected covers pages left by swiping,
        // while this covers leaving the activity.
        reportQuit(currentPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13172, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13171, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Passes the new intent to ShareProxy through the same entry point as onActivityResult,
        // with zero request and result codes.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Paired with onResume, so audio focus is held only while the activity is in the
        // foreground.
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ShareProxy.getInstance().detach();
        // Clears the list shared through MiniVideoGlobalData, so it no longer holds these items
        // after the activity ends.
        MiniVideoGlobalData.getInstance().setItems(null);
        // Releases the dub service and grade engine that onCreate created or fetched and handed to
        // the view model.
        dubService.release();
        gradeEngine.destroy();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (PatchProxy.proxy(new Object[]{focusChange}, this, changeQuickRedirect, false, 13179, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any loss, whether transient, duckable or permanent, triggers an immediate new request
        // for full focus, so the activity keeps asking for focus until onPause abandons it.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNetwork eventNetwork) {
        if (PatchProxy.proxy(new Object[]{eventNetwork}, this, changeQuickRedirect, false, 13177, new Class[]{EventNetwork.class}, Void.TYPE).isSupported) {
            return;
        }
        // Network changes are announced only in night mode, and the message depends on whether the
        // event reports the network as available.
        if (mCompatService.isNightMode()) {
            if (!eventNetwork.isAvailable) {
                ToastUtils.show(R.string.module_minivideo_use_mobile_network);
            } else {
                ToastUtils.show(R.string.module_minivideo_change_to_wifi);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MiniVideoUnlikeEvent miniVideoUnlikeEvent) {
        if (PatchProxy.proxy(new Object[]{miniVideoUnlikeEvent}, this, changeQuickRedirect, false, 13178, new Class[]{MiniVideoUnlikeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips to the next page without animation; on the last page nothing happens.
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem < binding.viewPager.getAdapter().getCount() - 1) {
            binding.viewPager.setCurrentItem(currentItem + 1, false);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the view model does not allow a direct exit, the press is passed on through
        // backPressed for its observers to handle.
        if (viewModel.isCanBack()) {
            finish();
        } else {
            viewModel.backPressed.setValue(true);
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page's fragment reaches RESUMED;
     * neighbours kept by the offscreen limit stop at STARTED.
     */
    public class MiniVideoDetailAdapter extends FragmentStatePagerAdapter {

        public MiniVideoDetailAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13193, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Reads adapterItems, so the count changes only after the observer appends items and
            // calls notifyDataSetChanged.
            return adapterItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13192, new Class[]{Integer.TYPE}, Fragment.class);
            if (proxy.isSupported) {
                return (Fragment) proxy.result;
            }
            // Every page gets the same commentId and row; only the id and position differ.
            String id = adapterItems.get(position).getId();
            return MiniVideoWrapperFragment.newInstance(id, commentId, row, position);
        }

        @Override
        public Parcelable saveState() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13194, new Class[0], Parcelable.class);
            if (proxy.isSupported) {
                return (Parcelable) proxy.result;
            }
            // Removing the "states" entry drops the saved fragment states, so after a restore
            // pages are rebuilt through getItem rather than from saved state. A null bundle is
            // returned unchanged.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }
    }
}
