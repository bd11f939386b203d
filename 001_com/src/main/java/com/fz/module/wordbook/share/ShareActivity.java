/*
 * Hosts the common share screen: the close button, a blurred background area, a placeholder and
 * the share buttons, with the poster content left to subclasses. onCreate asks the subclass for
 * its view model, observes loadingState and calls loadContent; the subclass fills the poster and
 * calls showShareImage, which captures the poster view into shareBitmap and swaps the placeholder
 * for the preview. The buttons share or save that bitmap through ShareProxy or MediaStore, then
 * call the matching subclass hook. ShareProxy also receives activity results and new intents, and
 * is detached on destroy.
 */
package com.fz.module.wordbook.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.databinding.ModuleWordbookActivityShareBinding;
import com.hjq.toast.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up by route in onCreate and read by subclasses for the user's name and avatar.
     */
    protected UserService userService;
    protected ShareViewModel shareViewModel;
    protected PlaceHolderView placeHolderView;
    protected ModuleWordbookActivityShareBinding binding;
    /**
     * Set only by showShareImage; the share and save buttons read it.
     */
    protected Bitmap shareBitmap;
    /**
     * Holds the pending capture timer so onDestroy can cancel it; each showShareImage call
     * replaces it.
     */
    protected Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);
        WordBookDependence dependence = (WordBookDependence) Router.getInstance().navigateByPath("/dependenceWordBook/wordbook");
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");

        binding = ModuleWordbookActivityShareBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        // Created before the observer is attached and before loadContent, so subclasses have their
        // view model ready when content loads.
        shareViewModel = createViewModel();
        shareViewModel.loadingState.observe(this, state -> {
            switch (state) {
                // LOADING hides the preview and shows the placeholder; SHOW_CONTENT rebuilds the
                // poster, which leads to a new capture.
                case LOADING:
                    binding.scrollView.setVisibility(View.GONE);
                    placeHolderView.showLoading();
                    break;
                case SHOW_CONTENT:
                    loadContent();
                    break;
            }
        });
        // The spacer matches the status bar height, since the bar is made immersive above and
        // content would otherwise sit under it.
        ViewGroup.LayoutParams params = binding.spacer.getLayoutParams();
        params.height = SystemBarHelper.getStatusBarHeight(this);
        binding.spacer.setLayoutParams(params);
        binding.shareIcon1.setColorFilter(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = binding.shareIcon2.getLayoutParams();
        // The background height is tied to screen width with a 375:485 ratio. For example, a 750px
        // wide screen gives 970px.
        layoutParams.height = FZUtils.getScreenWidth(this) * 485 / 375;
        binding.shareIcon2.setLayoutParams(layoutParams);
        // The placeholder shows loading until showShareImage hides it.
        placeHolderView = Injection.createPlaceHolderView(this, null);
        placeHolderView.showLoading();
        binding.contentLayout.addView(placeHolderView.getView());
        // Keeps the close icon drawn above its sibling views.
        binding.shareIcon1.bringToFront();
        loadContent();
        trackPageView();
    }

    public abstract void onShareClosed();

    /**
     * 返回用于生成分享图片的View
     *
     * @return 分享内容的View
     */
    public abstract View getShareView();

    @Override
    public void onClick(View v) {
        // Close finishes the activity first, then lets the subclass react.
        if (binding.shareIcon1 == v) {
            finish();
            onShareClosed();
        } else if (binding.shareIcon4 == v || binding.bodyText == v) {
            ShareEntity shareEntity = new ShareEntity();
            // These branches read shareBitmap, which exists only once showShareImage has run.
            shareEntity.bitmap = Bitmap.createBitmap(shareBitmap);
            shareEntity.type = 1;
            ShareProxy.getInstance().share(this, 4, shareEntity, new ToastShareCallback(this));
            shareToMoments();
        } else if (binding.shareIcon6 == v || binding.footerText == v) {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.bitmap = Bitmap.createBitmap(shareBitmap);
            shareEntity.type = 1;
            ShareProxy.getInstance().share(this, 3, shareEntity, new ToastShareCallback(this));
            shareToWechat();
        } else if (binding.shareIcon3 == v || binding.subtitleText == v) {
            // This is the only share path that checks the bitmap. The success toast is shown
            // only when the insert returns a result.
            if (shareBitmap != null && !shareBitmap.isRecycled()
                    && MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, System.currentTimeMillis() + ".jpg", "打卡分享") != null) {
                ToastUtils.show(R.string.module_wordbook_save_success);
            } else {
                ToastUtils.show(R.string.module_wordbook_save_fail);
            }
            saveToAlbum();
        } else if (binding.titleText == v) {
            // Asks the view model for new content; its LOADING and SHOW_CONTENT states drive the
            // observer set up in onCreate.
            shareViewModel.changePicture();
        }
    }

    /**
     * 显示分享图片
     */
    public void showShareImage() {
        // Waits 500ms on the computation scheduler, then captures on the main thread, since views
        // may only be touched there.
        Single.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        View shareLayout = getShareView();
                        shareLayout.setDrawingCacheEnabled(true);
                        shareLayout.buildDrawingCache(true);
                        // A copy is taken so shareBitmap does not depend on the view's cache once
                        // caching is turned off.
                        shareBitmap = Bitmap.createBitmap(shareLayout.getDrawingCache());
                        shareLayout.setDrawingCacheEnabled(false);

                        binding.scrollView.setVisibility(View.VISIBLE);
                        binding.shareIcon5.setImageBitmap(shareBitmap);
                        placeHolderView.hide();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public abstract void trackPageView();

    public abstract void loadContent();

    /**
     * 创建viewModel
     *
     * @return 对应的ShareViewModel实现类
     */
    public abstract ShareViewModel createViewModel();

    /**
     * 保存相册后调用
     */
    public abstract void saveToAlbum();

    /**
     * 分享到微信好友后调用
     */
    public abstract void shareToWechat();

    /**
     * 分享到朋友圈后调用
     */
    public abstract void shareToMoments();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ShareProxy and cancels a capture still waiting on its timer, so onSuccess does
        // not run for a destroyed activity.
        ShareProxy.getInstance().detach();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents go to ShareProxy through the same result method, with zero request and
        // result codes.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }
}
