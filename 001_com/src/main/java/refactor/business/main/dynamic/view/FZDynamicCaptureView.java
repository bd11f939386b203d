/*
 * Shows a web page full-screen under a nearly transparent mask view that takes every touch, so the
 * page can be dragged vertically, saved as an image on a long press, or dismissed with a short
 * tap. attachTo adds the view to a container and loadUrl fills the web view. The mask's touch and
 * long-press listeners share savedScrollY and longPressHandled to tell a drag, a long press and a
 * tap apart. A long press without scrolling opens a dialog whose save button writes the web view's
 * drawing cache to a JPEG in Constants.imageDir and adds it to the gallery. A short tap removes
 * the view, destroys the web view and notifies the FZIDynamicCaptureView listener.
 */
package refactor.business.main.dynamic.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import refactor.FZApplicationCompat;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.service.file.FZFileManager;

/**
 * Also acts as the click listener for the save dialog's two buttons; every constructor runs the
 * same setup in initView.
 */
public class FZDynamicCaptureView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;
    private View maskView;
    private ProgressBar progressBar;
    /**
     * Kept from initView and used by onClick for the gallery helper; it must be an Activity
     * because the save dialog is built with a cast to Activity.
     */
    private Context context;
    private CustomDialogHelper dialogHelper;
    /**
     * Optional; it is notified only after a short tap has already removed this view.
     */
    private FZIDynamicCaptureView listener;

    /**
     * Web view scroll offset captured on each ACTION_DOWN; drags scroll relative to it, and a long
     * press compares against it to reject gestures that scrolled.
     */
    private int savedScrollY = 0;
    /**
     * Set when a long press opens the dialog, so the ACTION_UP that ends the same gesture is not
     * also taken as a tap; reset on every ACTION_DOWN.
     */
    private boolean longPressHandled = false;

    public FZDynamicCaptureView(Context context) {
        super(context);
        initView(context);
    }

    public FZDynamicCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZDynamicCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The activity argument is not used here; the view fills the container and stays there until
     * remove() is called.
     */
    public void attachTo(RelativeLayout container, Activity activity) {
        if (PatchProxy.proxy(new Object[]{container, activity}, this, changeQuickRedirect, false, 36146, new Class[]{RelativeLayout.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // The view is detached first, and then release() destroys the web view, so this instance
        // must not load or capture again afterwards.
        release();
    }

    public void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 36148, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        webView.loadUrl(url);
    }

    public Bitmap getCaptureImg() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36149, new Class[0], Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        // The cache exists because initView enables it; the bitmap holds what the web view last
        // drew at its on-screen size, not the full page.
        return webView.getDrawingCache();
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Frees the cached bitmap before destroying the web view itself.
        webView.destroyDrawingCache();
        webView.destroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36151, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the two dialog buttons wired in initView are handled, and the click is tracked on
        // every path.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialogHelper.dismiss();
                break;
            case R.id.tv_save_photo:
                dialogHelper.dismiss();
                // The current time in milliseconds names the file, as imageDir/<millis>.jpg, so
                // two saves get the same name only if they happen in the same millisecond.
                String timeStamp = System.currentTimeMillis() + "";
                String imgPath = Constants.imageDir + File.separator + timeStamp + ".jpg";
                // returns null on success, otherwise the error message
                String ret = FZFileManager.saveBitmap(getCaptureImg(), imgPath);
                if (ret == null) {
                    // On success the toast names the target folder, and the file is handed to the
                    // gallery helper with its timestamp and path.
                    FZToast.show(FZApplicationCompat.getAppContext(), getContext().getString(R.string.share_save_tip, Constants.imageDir));
                    FZFileUtils.addImageToGallery(context, timeStamp, imgPath);
                } else {
                    // On failure the message returned by saveBitmap is appended to the fixed
                    // prefix.
                    FZToast.show(FZApplicationCompat.getAppContext(), "保存出错: " + ret);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 36145, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        webView = new WebView(context);
        webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(webView);
        final WebSettings settings = webView.getSettings();
        // When the web view has no settings, setup stops here, so the mask, progress bar, touch
        // listeners and dialog are not created.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // The marker is appended to the web view's default user agent rather than replacing it.
        String ua = settings.getUserAgentString();
        String customUA = " T-UA=android";
        ua = ua + customUA;
        settings.setUserAgentString(ua);
        settings.setBuiltInZoomControls(true);
        webView.scrollTo(0, 160);
        // Without this, getCaptureImg would have no drawing cache to return.
        webView.setDrawingCacheEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 36152, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onProgressChanged(view, newProgress);
                // The spinner is hidden once progress reaches 100 and nothing here shows it again
                // for later loads.
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        // transparent overlay that intercepts touches on top of the web view
        maskView = new View(context);
        // Black at a very low alpha, so the page stays visible through the mask.
        maskView.setBackgroundColor(Color.parseColor("#11000000"));
        maskView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the web view so it lies on top and receives touches first; the progress bar,
        // added next, draws above both.
        addView(maskView);

        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(
                FZScreenUtils.dp2px(context, 20),
                FZScreenUtils.dp2px(context, 20));
        params.addRule(CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
        addView(progressBar);
        maskView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36153, new Class[]{View.class}, Boolean.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Boolean) patchProxyResult.result;
                }
                // only offer saving when the long press was not a scroll
                if (Math.abs(webView.getScrollY() - savedScrollY) <= 8) {
                    longPressHandled = true;
                    dialogHelper.show();
                    return true;
                }
                return false;
            }
        });

        maskView.setOnTouchListener(new OnTouchListener() {
            // Per-gesture values for the tap test, set on every ACTION_DOWN.
            float downY = 0;
            long downTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 36154, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Boolean) patchProxyResult.result;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        downTime = System.currentTimeMillis();
                        savedScrollY = webView.getScrollY();
                        longPressHandled = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving the finger up scrolls the page down: with savedScrollY 300, downY
                        // 500 and rawY 450, the target is 300 - (450 - 500) = 350.
                        int movedDistance = savedScrollY - (int) (event.getRawY() - downY);
                        webView.scrollTo(0, movedDistance);
                        break;
                    case MotionEvent.ACTION_UP:
                        // a short tap without movement closes the capture view
                        if (!longPressHandled && Math.abs(event.getRawY() - downY) <= 8 && System.currentTimeMillis() - downTime <= 500) {
                            // remove() destroys the web view before the listener runs, so the
                            // listener must not use this view's web content.
                            remove();
                            if (listener != null) {
                                listener.onCaptureTapped();
                            }
                            return true;
                        }
                        break;
                }
                // Returning false for down and move lets the view's own touch handling run, which
                // is what still detects the long press.
                return false;
            }
        });

        // The save-photo layout is reused with its three share targets hidden, leaving only save
        // and cancel.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_save_photo, null);
        dialogView.findViewById(R.id.tv_save_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_sina).setVisibility(GONE);
        dialogView.findViewById(R.id.tv_wx).setVisibility(GONE);
        dialogView.findViewById(R.id.tv_wx_circle).setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Casts the constructor context, so this view can only be built with an Activity context.
        dialogHelper = new CustomDialogHelper((Activity) context, R.style.customDialog);
        dialogHelper.setContent(dialogView, lp);
    }

    /**
     * Sets the tap listener; it may stay unset, which onTouch checks before calling it.
     */
    public void setiDynamicCaptureView(FZIDynamicCaptureView iDynamicCaptureView) {
        listener = iDynamicCaptureView;
    }
}
