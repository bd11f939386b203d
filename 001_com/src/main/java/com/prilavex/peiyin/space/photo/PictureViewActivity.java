/*
 * Shows a swipeable full-screen gallery of images from a URL list passed in the launching intent,
 * and lets the user save the current one. newIntent packs the list, the start index and an
 * optional serializable loader into the intent; initParams reads them back and clamps the index,
 * and initView binds the pager and builds a save dialog. When the pager's scroll state changes
 * while the second page is current, the loader is asked for more URLs, which are prepended, and
 * the pager shifts so the same image stays on screen. A long press opens the dialog, whose OK
 * button copies a local file or downloads a remote one into the image directory. A single tap on
 * any picture closes the screen.
 */
package com.prilavex.peiyin.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.localaImageManager.view.HackyViewPager;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.util.loadImageView.OnLoadImageFinishListener;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZSystemBarHelper;

public class PictureViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * The loader travels as a Serializable extra, so it and everything it references must be
     * serializable; a null urlList gives an empty pager.
     */
    public static Intent newIntent(Context context, int sourceType,int initPos,ArrayList<String> urlList,IPhotoDataLoader loader) {
        Intent intent = new Intent(context,PictureViewActivity.class);
        intent.putExtra("source_type",sourceType);
        intent.putExtra("initPos",initPos);
        intent.putExtra("url_list",urlList);
        intent.putExtra("data_loader",loader);
        return intent;
    }

    protected HackyViewPager viewPager;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<String> urlList;
    protected PagerAdapter pagerAdapter;
    protected int currentIndex;
    /**
     * URLs saved during this screen's lifetime, checked so that a repeat save shows a notice
     * instead of writing another file.
     */
    private Set<String> savedUrls;
    /**
     * loadingMore blocks overlapping requests to the loader; noMoreData stops further requests
     * once the loader has reported its end.
     */
    private boolean loadingMore, noMoreData;
    private IPhotoDataLoader dataLoader;

    private CustomDialogHelper loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        hideToolbar();
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
        // The parameters must be read before initView, because the adapter and setCurrentItem use
        // urlList and currentIndex.
        initParams();
        initView();
    }

    private void initParams() {
        context = this;
        savedUrls = new HashSet<String>();
        inflater = LayoutInflater.from(context);
        Intent intent = getIntent();
        intent.getIntExtra("source_type",0);

        urlList = intent.getStringArrayListExtra("url_list");
        if(urlList !=null){
            currentIndex = intent.getIntExtra("initPos",0);
            // Out-of-range start positions fall back to the first image; for example, initPos 5
            // with 3 URLs gives index 0.
            if(currentIndex < 0 || currentIndex > urlList.size()-1){
                currentIndex = 0;
            }
        }
        dataLoader = (IPhotoDataLoader) intent.getSerializableExtra("data_loader");
    }

    @SuppressLint("InflateParams")
    private void initView() {
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new SimplePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);

        // The shared loading-dialog layout is reused as a save confirmation: three sections are
        // hidden, leaving the OK and cancel buttons, both handled by onClick.
        View loadingViewLayout = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingViewLayout.findViewById(R.id.layout).setVisibility(View.GONE);
        loadingViewLayout.findViewById(R.id.createTime_layout).setVisibility(View.GONE);
        loadingViewLayout.findViewById(R.id.content_layout).setVisibility(View.GONE);
        loadingViewLayout.findViewById(R.id.btn_ok).setOnClickListener(this);
        loadingViewLayout.findViewById(R.id.btnCancel).setOnClickListener(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        loadingDialog = new CustomDialogHelper(this,R.style.CustomDialog);
        loadingDialog.setContent(loadingViewLayout, lp);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // This runs on every scroll state change while index 1 is current, so loading starts as
        // the user nears the front of the list; the loadingMore flag allows only one request at a
        // time.
        if(currentIndex == 1 && !loadingMore && !noMoreData) {
            loadingMore = true;
            if (dataLoader != null){
                dataLoader.loadData(new IPhotoDataLoader.PhotoCallback() {
                    @Override
                    public void onDataLoaded(List<String> _urlList) {
                        // New URLs go before the existing ones; for example, with currentIndex 1
                        // and 10 new URLs the same image is now at 11, so the pager jumps there
                        // without animation. notifyDataSetChanged rebuilds every page because
                        // getItemPosition returns POSITION_NONE.
                        urlList.addAll(0, _urlList);
                        pagerAdapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(currentIndex + _urlList.size(), false);
                        // onNoMoreData sets only noMoreData, which on its own already stops
                        // further requests.
                        loadingMore = false;
                    }

                    @Override
                    public void onNoMoreData() {
                        noMoreData = true;
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the visible page, which both the load-more check and the save action read.
        currentIndex = position;
    }

    /**
     * A single tap on any picture closes the viewer.
     */
    private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float arg1, float arg2) {
            finish();
        }

    };

    public void onPictureLongClick(View view){
        loadingDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped so that one tap cannot start two saves.
        if (ViewUtils.isFastClick()) {return;}
        switch (view.getId()) {
            case R.id.btn_ok:
                initDataHolders();
                break;
            case R.id.btnCancel:
                loadingDialog.dismiss();
                break;
        }
    }

    private void initDataHolders() {
        // Saves the image on the current page under a millisecond-timestamp name in
        // Constants.imageDir, so separate saves do not overwrite each other.
        final String path = urlList.get(currentIndex);
        if(savedUrls.contains(path)){
            ToastUtils.show(PictureViewActivity.this,R.string.image_saved_already);
            return;
        }
        final String fileBase = Constants.imageDir+File.separator+ System.currentTimeMillis();
        final String jpgPath = fileBase+".jpg";
        File file = new File(path);
        // A path that exists on the device is copied directly; any other path is treated as a
        // remote address.
        if (file.exists()) {
            FileUtils.copyFile(path, jpgPath);
            ToastUtils.show(PictureViewActivity.this, getString(R.string.image_saved,Constants.imageDir));
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            FZFileUtils.notifyMediaScan(activity, fileBase, jpgPath);
        } else {
            // Paths that are not HTTP URLs are prefixed with the current user's msglog_url; HTTP
            // URLs are used as they are.
            final String temp = FilePathUtils.isHttpUrl(path)?path:getCurrentUser().msglog_url+path;
            final RequestCallBack<File> failCallBack = new RequestCallBack<File>(){
                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                }
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
					ToastUtils.show(PictureViewActivity.this,getString(R.string.image_saved,Constants.imageDir));
                    // The path is recorded here, so a later save of the same URL is refused with a
                    // notice.
                    savedUrls.add(path);
					if(loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    FZFileUtils.notifyMediaScan(activity, fileBase, jpgPath);
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtils.show(PictureViewActivity.this,R.string.pictureview_save_failure);
                    if(loadingDialog!=null) {
                        loadingDialog.dismiss();
                    }
                }

            };
            // The result comes back through the callback above, which shows a toast and closes the
            // dialog on both success and failure.
            new HttpUtils().download(temp, jpgPath, false, false, failCallBack);
        }
    }


    /**
     * Builds one page per URL; getCount returns 0 while urlList is null.
     */
    public class SimplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList != null ? urlList.size() : 0;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateItemView(container, position);
        }

        public View instantiateItemView(ViewGroup container, int position) {
            View view = createPageView(position);
            container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged, which is needed because prepending shifts every URL's
            // position.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its own root view, which instantiateItem returns as the page
            // object.
            return arg0 == arg1;
        }

        private View createPageView(int position) {
            // Every page gets a freshly inflated view; its progress indicator stays visible until
            // the image loader's finish callback hides it.
            View view = inflater.inflate(R.layout.view_picture_item, null);
            PhotoView image = (PhotoView) view.findViewById(R.id.view_picture_item_photo);
            image.setOnViewTapListener(tapListener);
            // Returning true consumes the long press, so it only opens the save dialog.
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onPictureLongClick(v);
                    return true;
                }
            });
            final View loadingView = view.findViewById(R.id.view_picture_item_pb);
            loadingView.setVisibility(View.VISIBLE);
            // The image is loaded by position at build time, so pages rebuilt after a prepend pick
            // up the shifted URLs.
            ImageLoadHelper.getImageLoader().setPlaceholder(1).loadWithCallback(PictureViewActivity.this, image, urlList.get(position),
                    new OnLoadImageFinishListener() {
                        @Override
                        public void onLoadFinished(Drawable resource) {
                            loadingView.setVisibility(View.GONE);
                        }
                    });
            return view;
        }
    }
}
