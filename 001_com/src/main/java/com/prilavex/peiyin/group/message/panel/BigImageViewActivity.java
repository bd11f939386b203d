/*
 * Shows a list of images full screen in a swipeable pager, starting at the image that was tapped,
 * and lets the user save the current one. onCreate reads the URL list from the intent and builds
 * one CustomImageView per URL. It loads page 0 at once; other pages load when they are selected,
 * and a progress bar stays visible until OnDrawBitmap reports that the current page has drawn.
 * Relative URLs are resolved against the login user's msglog_url, both for display and for
 * download. A long press opens a save dialog, while a tap or a back press closes the screen with
 * RESULT_OK and a zoom-out animation.
 */
package com.prilavex.peiyin.group.message.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.prilavex.peiyin.view.CustomImageView;
import com.prilavex.peiyin.view.PicViewPager;
import com.prilavex.peiyin.view.adapter.PicPagerAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BigImageViewActivity extends BaseActivity implements View.OnClickListener, CustomImageView.OnDrawBitmapListener, PicViewPager.OnViewPagerLongClickListener, PicViewPager.OnViewPagerClickListener {
    /**调试用*/
    private static final String TAG = "BigImageViewActivity";
    private CustomDialogHelper customDialogHelper;
    private PicViewPager viewPager;
    private List<CustomImageView> imageViews;
    private PicPagerAdapter adapter;
    private List<String> imagesList;
    private String curImageUrl;
    /**
     * Index of the page on screen: first set by initImageView to the tapped image, then updated by
     * onPageSelected, and read by OnDrawBitmap.
     */
    private int curItem;
    private ProgressBar progressBar;
    private User user;
    //已保存过的图片URL，防止重复保存同一张图片
    private Set<String> downUrls;

    /**
     * 
     * @param context 上下文
     * @param imagesList 所有图片的URL
     * @param curImageUrl 点击的那张图片的URL
     */
    public static Intent createIntent(Context context, ArrayList<String> imagesList, String curImageUrl){
        // The extra keys "image_list" and "cur_image_url" must match the keys read in
        // getIntentData.
        Intent intent = new Intent(context, BigImageViewActivity.class);
        intent.putStringArrayListExtra("image_list", imagesList);
        intent.putExtra("cur_image_url", curImageUrl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image_view);
        // Order matters: findViews uses imagesList from getIntentData and uses imageViews and user
        // from init, so both must run first.
        getIntentData();
        init();
        findViews();
        initSelectImageDialog();
    }

    /**
     * 退出时停止惯性滑动线程
     */
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	CustomImageView.stopFlingThread();
    };

    private void getIntentData(){
        imagesList = (ArrayList<String>) getIntent().getSerializableExtra("image_list");
        curImageUrl = getIntent().getStringExtra("cur_image_url");
    }

    private void init(){
    	imageViews = new ArrayList<CustomImageView>();
    	user = IShowDubbingApplication.getInstance().getLoginUser();
    	downUrls = new HashSet<String>();
    }

    private void findViews(){
    	progressBar = (ProgressBar) findViewById(R.id.progressbar);
        viewPager = (PicViewPager) findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                curItem = position;
                if(imageViews != null){
                    // The page already holds a bitmap, so nothing is loaded and the spinner is
                    // hidden at once.
                    if(imageViews.get(position).getBitmap() != null){
                        progressBar.setVisibility(View.INVISIBLE);
                    }else {
                        // Otherwise the load starts and the spinner is shown; OnDrawBitmap hides
                        // it once this page draws.
                        String imageUrl = getBigImageUrl(position);
                        if(imageUrl != null){
                            ImageLoadHelper.getImageLoader().loadImage(BigImageViewActivity.this, imageViews.get(position), imageUrl);
                            progressBar.setVisibility(View.VISIBLE);
                        }else {
                            // A position past the list gives no URL, so nothing loads and the
                            // spinner stays visible.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // The views must exist and curItem must be found before the adapter is built and the pager
        // is moved to curItem.
        initImageView();
        adapter = new PicPagerAdapter(imageViews);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(curItem);
        viewPager.setOnViewPagerLongClickListener(this);
        viewPager.setOnViewPagerClickListener(this);
    }

    /**长按图片出现另存为等界面*/
    private void initSelectImageDialog(){
        View selectView = LayoutInflater.from(this).inflate(
                R.layout.menu_select_photo_action, null);
        // The shared photo-action layout is reused with its delete, cover and avatar actions
        // hidden, so only save and cancel remain.
        selectView.findViewById(R.id.delete).setVisibility(View.GONE);
        selectView.findViewById(R.id.set_cover).setVisibility(View.GONE);
        selectView.findViewById(R.id.set_avatar).setVisibility(View.GONE);
        AppUtils.setViewsOnclickListener(new int[] { R.id.cancel,
        			R.id.save_to_sdcard }, selectView, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        customDialogHelper = new CustomDialogHelper(this, R.style.MyDialogStyle);
        customDialogHelper.setContentView(selectView, layoutParams);
    }
    
    /**
     * Returns null when the list is missing or the position is past its end. A non-HTTP entry gets
     * the msglog_url prefix, so "p/1.jpg" becomes msglog_url + "p/1.jpg"; an HTTP URL is returned
     * unchanged.
     */
    private String getBigImageUrl(int position){
        String bigImageUrl = null;
        if(imagesList != null && position < imagesList.size()){
        	bigImageUrl = imagesList.get(position);
        	boolean ishttp = FilePathUtils.isHttpUrl(bigImageUrl);
			if (!ishttp) {
	            bigImageUrl = user.msglog_url + imagesList.get(position);
			}
        }
        return bigImageUrl;
    }

    private void initImageView(){
        for(int i = 0; i < imagesList.size(); i++) {
            CustomImageView imageView = new CustomImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
            mParams.gravity = Gravity.CENTER;
            mParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            imageViews.add(imageView);

            // Compares against the raw list entries, so curImageUrl must be in the same unprefixed
            // form; if several entries match, the last one wins.
            if(curImageUrl != null && curImageUrl.equals(imagesList.get(i))){
                curItem = i;
            }
        }
        // Only the first page is loaded here; other pages load when onPageSelected finds them
        // without a bitmap.
        String imageUrl = getBigImageUrl(0);
        if(imageUrl != null)
        	ImageLoadHelper.getImageLoader().loadImage(BigImageViewActivity.this, imageViews.get(0), imageUrl);
    }

	@Override
	public void onClick(View v) {
		CLog.d(TAG, "onClick view:" + v.toString());
		switch (v.getId()){
			case R.id.cancel:
				customDialogHelper.dismiss();
				break;
			case R.id.save_to_sdcard:
                // Passes the raw list entry, so downUrls tracks URLs before the msglog_url prefix
                // is added.
                savePhoto(imagesList.get(viewPager.getCurrentItem()));
				break;
		}
	}
	
	/**
	 * 保存照片
	 * @param url
	 */
	private void savePhoto(String url){
		//是否已经下载过了
        if(downUrls.contains(url)){
        	// The same raw URL was already saved during this screen's life, so only a toast is
        	// shown.
        	ToastUtils.show(this, R.string.toast_cant_repet);
        } else {
			// Uses the current time in milliseconds as the file name, so each save gets its own
			// file unless two saves start in the same millisecond.
			String saveFileName = Constants.APP_IMAGE_CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
			String pic_url = url;
			boolean ishttp = FilePathUtils.isHttpUrl(pic_url);
			// Applies the same prefixing as getBigImageUrl, so the download hits the URL that was
			// displayed.
			if (!ishttp) {
		        pic_url = user.msglog_url + pic_url;
			}

        	HttpUtils utils = new HttpUtils();
        	utils.download(pic_url, saveFileName, false/*是否断点续传*/, false/*文件名字是否从响应的头中提起*/, new RequestCallBack<File>() {
        	    @Override
        	    public void onStart() {
        	        super.onStart();
        	    }
        	    @Override
        	    public void onLoading(long total, long current, boolean isUploading) {
        	        super.onLoading(total, current, isUploading);
        	    }
        	    @Override
        	    public void onSuccess(ResponseInfo<File> responseInfo) {
        	    	ToastUtils.show(BigImageViewActivity.this, R.string.toast_download_ishowfile);
        	    	// The URL is marked as saved only on success, so a failed download can be
        	    	// retried; a second tap made before the first download finishes is not
        	    	// blocked.
        	    	downUrls.add(url);
        	    	if(customDialogHelper != null){
        	    		customDialogHelper.dismiss();
        	    	}
        			// Runs only after a successful save and passes the cache folder rather than
        			// the saved file.
        			AppUtils.notifyMediaUpdate(activity, Constants.APP_IMAGE_CACHE_DIR);
        	    }
        	    @Override
        	    public void onFailure(HttpException error, String msg) {
        	    	// On failure the URL is not recorded, and the dialog closes just as it does on
        	    	// success.
        	    	ToastUtils.show(BigImageViewActivity.this, R.string.toast_picture_dfail);
        	    	if(customDialogHelper != null){
        	    		customDialogHelper.dismiss();
        	    	}
        	    }
        	});
		}
	}

	@Override
	public void OnDrawBitmap(CustomImageView view) {
		// Only the visible page clears the spinner; bitmaps drawn on neighbouring pages leave it
		// unchanged.
		if(view.equals(imageViews.get(curItem))){
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Enter animation 0 leaves the screen underneath without one, while this screen leaves
		// with zoom_out.
		overridePendingTransition(0, R.anim.zoom_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first down event of a back press and ignores auto-repeats; the event is
		// still passed to super afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLongClick(PicViewPager v) {
    	// Shows the save dialog built in initSelectImageDialog, which exists once onCreate has
    	// finished.
    	if(customDialogHelper != null){
    		customDialogHelper.show();
    	}
	}
	
	@Override
	public void onClick(PicViewPager v) {
		// A single tap closes the viewer with the same RESULT_OK that the back key sets.
		setResult(RESULT_OK);
		finish();
	}
}
