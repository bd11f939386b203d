/*
 * Shows the learning-courses page: a refreshable list of modules from MainAlbumPresenter, plus an
 * optional floating ad that slides off-screen once the list scrolls past its first row and slides
 * back at the top. onCreate builds the presenter, which registers itself as mPresenter, so
 * initAdapter can later read the presenter's wrapper list. The adapter holds that same list, so
 * presenter refreshes appear once showAlbums is called. When list items are exposed or hidden,
 * browse events go to Sensors analytics, covering modules and the gallery and ad entries inside
 * them. Each method first asks PatchProxy for a registered replacement and returns early when one
 * is supported.
 */
package refactor.business.learningCourses.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.fz.module.learn.Injection;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentMainLearingAlbumBinding;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learningCourses.model.GalleryWrapper;
import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.common.base.FZLazyFetchFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MainAlbumFragment extends FZLazyFetchFragment<MainAlbumContract.Presenter> implements MainAlbumContract.View {
    /**
     * Robust patch hook read by each PatchProxy.proxy call in this class; when a patch handles a
     * call, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View binding created in onCreateView; the other view-touching methods reach their views
     * through it, so they must not run before inflation.
     */
    private FragmentMainLearingAlbumBinding binding;
    private CommonRecyclerAdapter adapter;
    private PlaceHolderView placeHolderView;
    /**
     * True while the floating ad and its close button are slid off-screen; it stops showContent
     * from repeating the slide-out and lets the scroll listener restore the views only after a
     * fold.
     */
    private boolean adFolded;
    /**
     * Easing shared by the slide-back animations in the scroll listener; the slide-out in
     * showContent uses the default easing with a fixed 300 ms duration.
     */
    private Interpolator interpolator = new FastOutSlowInInterpolator();

    public MainAlbumFragment() {
        // Asks ARouter to inject routed arguments into this fragment as soon as it is constructed.
        ARouter.getInstance().inject(this);
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is given the presenter's own list instance, so it must be built after
        // onCreate has created the presenter; the presenter clearing and refilling that list is
        // what changes the rows.
        adapter = new CommonRecyclerAdapter<StudyIndexWrapper>(mPresenter.getStudyIndexWrappers()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35074, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Maps the codes from getItemViewType to holders: 0 scheme collection, 4 selected
                // album, 1 ad, 2 gallery, 5 common course, and 3 also has a holder; any unknown
                // code gets an ErrorViewHolder, so an unrecognised module still renders a row.
                if (viewType == 0) {
                    return new DubAlbumVH();
                }
                if (viewType == 4) {
                    return new TeachingMaterialVH();
                }
                if (viewType == 3) {
                    return new MyCourseHV();
                }
                if (viewType == 1) {
                    return new AdHV();
                }
                if (viewType == 2) {
                    return new GalleryWrapperVH();
                }
                if (viewType == 5) {
                    return new CommonCourseVH();
                }
                return new ErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 35073, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Adapter positions index the wrapper list directly, with no header offset.
                // Example: a wrapper whose module is "gallery" yields 2, which
                // createItemViewHolder turns into GalleryWrapperVH; a module not listed falls
                // through to the superclass type.
                StudyIndexWrapper wrapper = MainAlbumFragment.this.mPresenter.getStudyIndexWrappers().get(position);
                if ("scheme_collection".equals(wrapper.module)) {
                    return 0;
                }
                if ("seleted_album".equals(wrapper.module)) {
                    return 4;
                }
                if ("ad".equals(wrapper.module)) {
                    return 1;
                }
                if ("gallery".equals(wrapper.module)) {
                    return 2;
                }
                if ("common_course".equals(wrapper.module)) {
                    return 5;
                }
                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35055, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets set, so the instance need not be kept here; this must happen before onCreateView
        // because initAdapter reads mPresenter.
        new MainAlbumPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35056, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.binding = FragmentMainLearingAlbumBinding.inflate(inflater, container, false);
        // initView uses binding, so inflation has to come first.
        initView();
        // The loading state stays until the presenter's success callback calls showAlbums or its
        // failure callback calls showAdvertTitle.
        this.binding.refreshRecycler.showLoading();
        return this.binding.getRoot();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initAdapter();
        this.binding.refreshRecycler.setRefreshEnable(true);
        // Kept in a field so showAdvertTitle can later put error text on the same placeholder the
        // list uses.
        this.placeHolderView = new PlaceHolderView(this.mActivity);
        this.binding.refreshRecycler.setPlaceHolderView(this.placeHolderView);
        this.binding.refreshRecycler.setAdapter(this.adapter);
        this.binding.refreshRecycler.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.binding.refreshRecycler.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mActivity, R.color.color_9879e8));
        // Pull-to-refresh reruns loadAlbums, which also refetches the floating ad; load-more does
        // nothing.
        this.binding.refreshRecycler.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35066, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MainAlbumFragment.this.mPresenter.loadAlbums();
            }
        });
        // Listens through the view tree, so it fires on any scroll change of the recycler; it
        // folds the ad once the first row leaves the top and unfolds it when row 0 is first
        // visible again.
        this.binding.refreshRecycler.getRecyclerView().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35067, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                RecyclerView.LayoutManager manager = MainAlbumFragment.this.binding.refreshRecycler.getRecyclerView().getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // Any position of 1 or more calls showContent, which ignores repeats while
                    // adFolded is true. Example: first visible 3 folds the ad once; scrolling back
                    // to 0 with adFolded true resets translationX on both views.
                    if (firstVisibleItemPosition >= 1) {
                        MainAlbumFragment.this.showContent();
                    } else if (MainAlbumFragment.this.adFolded) {
                        // Back at the top: bring the floating ad back into place
                        MainAlbumFragment.this.adFolded = false;
                        // Both views animate together so the close button stays beside the image;
                        // setListener(null) drops any listener left on the reused view animator.
                        ViewCompat.animate(MainAlbumFragment.this.binding.imgFloatAd).translationX(0.0f).setInterpolator(MainAlbumFragment.this.interpolator).withLayer().setListener(null).start();
                        ViewCompat.animate(MainAlbumFragment.this.binding.imgFloatAdClose).translationX(0.0f).setInterpolator(MainAlbumFragment.this.interpolator).withLayer().setListener(null).start();
                    }
                }
            }
        });
        this.binding.refreshRecycler.setItemExposeListener(new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The three track helpers send the same course_browse event with fixed page and tab
            // values and differ only in the identifying keys they add.
            private void trackBannerBrowse(String title, String id, String sort) {
                if (PatchProxy.proxy(new Object[]{title, id, sort}, this, changeQuickRedirect, false, 35072, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> argsMap = new HashMap<>();
                argsMap.put("page", "学习");
                argsMap.put("page_tab", "学课程");
                argsMap.put("banner_title", title);
                argsMap.put("banner_id", id);
                argsMap.put("sort", sort);
                FZSensorsTrack.trackEventMap("course_browse", argsMap);
            }

            private void trackModuleBrowse(String title, String sort) {
                if (PatchProxy.proxy(new Object[]{title, sort}, this, changeQuickRedirect, false, 35070, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> argsMap = new HashMap<>();
                argsMap.put("page", "学习");
                argsMap.put("page_tab", "学课程");
                argsMap.put("page_module", title);
                argsMap.put("sort", sort);
                FZSensorsTrack.trackEventMap("course_browse", argsMap);
            }

            private void trackCourseBrowse(String title, String id, String sort) {
                if (PatchProxy.proxy(new Object[]{title, id, sort}, this, changeQuickRedirect, false, 35071, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> argsMap = new HashMap<>();
                argsMap.put("page", "学习");
                argsMap.put("page_tab", "学课程");
                argsMap.put("course_title", title);
                argsMap.put("course_id", id);
                argsMap.put("sort", sort);
                FZSensorsTrack.trackEventMap("course_browse", argsMap);
            }

            @Override
            public void onItemExpose(boolean isFirst, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 35068, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Any exception, such as a position past the end of the list after a refresh
                    // shrank it, is printed and dropped, so analytics cannot break scrolling.
                    onExposeItemVisible(MainAlbumFragment.this.mPresenter.getStudyIndexWrappers().get(position), isFirst, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onItemHide(boolean isFirst, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 35069, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    StudyIndexWrapper bean = MainAlbumFragment.this.mPresenter.getStudyIndexWrappers().get(position);
                    // Each hidden row reports a module browse with its 1-based list position as
                    // sort, so row 0 is sent as "1".
                    trackModuleBrowse(bean.title, String.valueOf(position + 1));
                    int i = 0;
                    // Gallery and ad rows also report each entry they hold, numbered from 1 within
                    // the row; other modules send only the module event.
                    if ("gallery".equals(bean.module)) {
                        List<GalleryWrapper> galleryList = bean.gallery;
                        while (i < galleryList.size()) {
                            Gallery gallery = galleryList.get(i).getGallery();
                            String title = gallery.getTitle();
                            String id = gallery.getId();
                            StringBuilder sb = new StringBuilder();
                            // sort serves both as the 1-based label and as the next loop index,
                            // and the builder turns it into text, so entries 0, 1 and 2 go out as
                            // "1", "2" and "3".
                            int sort = i + 1;
                            sb.append(sort);
                            sb.append("");
                            trackCourseBrowse(title, id, sb.toString());
                            i = sort;
                        }
                    } else if ("ad".equals(bean.module)) {
                        List<FZAdvertBean> adList = bean.ad;
                        while (i < adList.size()) {
                            FZAdvertBean advert = adList.get(i);
                            String adTitle = advert.title;
                            String adId = advert.id;
                            StringBuilder sb = new StringBuilder();
                            int sort = i + 1;
                            sb.append(sort);
                            sb.append("");
                            trackBannerBrowse(adTitle, adId, sb.toString());
                            i = sort;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showAdvertTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 35058, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Used by the presenter's failure path: the error message becomes the placeholder's text
        // and the error state replaces the list.
        this.placeHolderView.setErrorText(title);
        this.placeHolderView.showError();
    }

    @Override
    public void showContent() {
        // Also called by the presenter when no floating ad arrives or its request fails; once
        // adFolded is set, only the scroll listener clears it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35060, new Class[0], Void.TYPE).isSupported || this.adFolded) {
            return;
        }
        this.adFolded = true;
        // Moves both views to an x equal to the screen height over 300 ms, which lies beyond the
        // right edge on a portrait screen; the scroll listener later brings them back by resetting
        // translationX.
        this.binding.imgFloatAd.animate().x(FZUtils.getScreenHeight(this.mActivity)).setDuration(300L).start();
        this.binding.imgFloatAdClose.animate().x(FZUtils.getScreenHeight(this.mActivity)).setDuration(300L).start();
    }

    @Override
    public void showAdvert(final FZAdvertBean advert) {
        // Returns without tracking or showing anything when FZPreferenceHelper reports the
        // floating ad unavailable.
        if (PatchProxy.proxy(new Object[]{advert}, this, changeQuickRedirect, false, 35059, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported || !FZPreferenceHelper.getInstance().isAlbumMainFloatAdAvailable()) {
            return;
        }
        // The impression is recorded before any download and is recorded even when advert is null
        // or has no picture.
        AdTrack.trackAdImpression("学课程页悬浮", "", "", 0);
        // The image stays hidden until the download callback has something to show; the close
        // button's visibility is not changed here.
        this.binding.imgFloatAd.setVisibility(View.GONE);
        this.binding.imgFloatAd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35063, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // When a patch handles the click, the Sensors click tracking still runs before
                    // returning, just as it does at the end of the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                AdTrack.trackAdClick("学课程页悬浮", "", "", 0);
                // Passes the advert captured from showAdvert to AdJumpHelper as an
                // AdJumpInterface.
                AdJumpHelper.jumpByAdInfo((Context) MainAlbumFragment.this.mActivity, (AdJumpService.AdJumpInterface) advert);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.binding.imgFloatAdClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35064, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                MainAlbumFragment.this.binding.imgFloatAd.setVisibility(View.GONE);
                MainAlbumFragment.this.binding.imgFloatAdClose.setVisibility(View.GONE);
                // Hides both views and records the close in preferences; the next showAdvert call
                // checks isAlbumMainFloatAdAvailable before showing anything.
                FZPreferenceHelper.getInstance().saveAlbumMainFloatAdCloseDay();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Without an advert or a picture URL nothing is downloaded, so the image stays hidden.
        if (advert != null && !FZUtils.isNullOrEmpty(advert.pic)) {
            ImageLoader.getInstance().download(new With(this.mActivity), advert.pic, new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDownloaded(File file) {
                    if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 35065, new Class[]{File.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    GifDrawable gifDrawable = null;
                    try {
                        // The file is tried as an animated GIF first; GifDrawable throws
                        // IOException when it cannot decode the file.
                        gifDrawable = new GifDrawable(file);
                    } catch (IOException e) {
                        // Not a GIF: fall back to the regular image loader
                        MainAlbumFragment.this.binding.imgFloatAd.setVisibility(View.VISIBLE);
                        MainAlbumFragment.this.binding.imgFloatAdClose.setVisibility(View.VISIBLE);
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        GifImageView gifImageView = MainAlbumFragment.this.binding.imgFloatAd;
                        LoaderOptions createDefaultOptions = Injection.createDefaultOptions();
                        createDefaultOptions.setFile(file);
                        // The fallback loads the same downloaded file using the default options
                        // from Injection.
                        imageLoader.load(gifImageView, createDefaultOptions);
                    }
                    // gifDrawable is still null after the fallback ran, so this branch only
                    // handles a decoded GIF.
                    if (gifDrawable != null) {
                        MainAlbumFragment.this.binding.imgFloatAd.setVisibility(View.VISIBLE);
                        MainAlbumFragment.this.binding.imgFloatAdClose.setVisibility(View.VISIBLE);
                        MainAlbumFragment.this.binding.imgFloatAd.setImageDrawable(gifDrawable);
                    }
                }
            });
        }
    }

    @Override
    public void showAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Swaps the loading or error placeholder for the list; the adapter already reads the
        // refilled list.
        this.binding.refreshRecycler.showList(false);
    }
}
