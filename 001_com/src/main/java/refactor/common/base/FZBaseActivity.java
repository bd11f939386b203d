/*
 * Base activity for pages that wraps each page's layout in a shared root with a title bar.
 * getResources pins the font scale and caps the display density. Creation, pause, resume, destroy
 * and every touch are reported to FZApplicationCompat. onActivityFinish runs once when the page
 * ends, from whichever comes first: onPause while finishing, or onDestroy. The title bar methods
 * need the views that setContentView(int) or initBaseViews binds, so they must be called after one
 * of those.
 */
package refactor.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.logger.FZLogger;
import com.fz.module.service.baseimpl.ITrackResource;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;

import refactor.FZApplicationCompat;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.FZUmengEvent;

/**
 * Activity的基类
 */

public class FZBaseActivity extends RxAppCompatActivity implements ITrackResource {
    /**
     * Holds the concrete subclass's name, so each page logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected String pageName;
    public TextView mTvTitle;
    public TextView mTvRight;
    protected ImageView headerIconView;
    public ImageView backImageView;
    public ImageView mImgRight;

    protected View dividerView;
    /**
     * The title bar's background (view_container); pages fading their title bar change its alpha.
     */
    protected View titleBarBackground;

    protected RelativeLayout rootLayout;
    protected ViewGroup contentContainer;
    protected View contentView;

    /**
     * Set by loadCounts so that onActivityFinish runs once, although both onPause and onDestroy
     * call it.
     */
    private boolean hasFinished;
    /**
     * Once a back press finishes the page, later presses no longer reach super, so the
     * toolbar back icon and the hardware back key cannot finish it twice.
     */
    private boolean isBackPressed;

    protected Activity activity;

    private void loadCounts() {
        if (!hasFinished) {
            hasFinished = true;
            onActivityFinish();
        }
    }

    /**
     * Pages of this base have no swipe-back gesture (it lives only in com.prilavex.peiyin.baseclass),
     * so a page that turns it off is already as it asks.
     */
    public void setSwipeBackEnable(boolean enable) {
    }

    public boolean isFullScreen() {
        return false;
    }


    /**
     * Reads, through reflection, the initial density of display 0 from the window manager service.
     * Returns -1 if any step fails, which getResources treats as "no cap".
     */
    @SuppressLint("PrivateApi")
    private static int getDisplayDensity() {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Method m = c.getMethod("getWindowManagerService");
            m.setAccessible(true);
            Object iwm = m.invoke(c);
            Method getInitialDisplayDensity = iwm.getClass().getMethod(
                    "getInitialDisplayDensity", int.class);
            getInitialDisplayDensity.setAccessible(true);
            Object densityDpi = getInitialDisplayDensity.invoke(iwm, 0);
            return (int) densityDpi;
        } catch (Exception e) {
            FZLogger.error(e.getMessage());
        }
        return -1;
    }

    /**
     * Created lazily and dropped on dismiss, so each showWaitDialog after a dismiss builds a new
     * dialog.
     */
    private WaitDialog waitDialog;

    /**
     * The dialog cannot be closed by touching outside it. Exceptions from creating or showing it
     * are swallowed.
     */
    public void showWaitDialog() {
        try {
            if (waitDialog == null) {
                waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            }
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Nulling the field makes the next showWaitDialog build a new dialog.
     */
    public void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        } catch (Exception e) {
        }
    }

    @Override
    public String getJumpFrom() {
        return getClass().getSimpleName();
    }

    public String getIntentJumpFrom() {
        // The "jump_from" extra; when it is missing, SensorsConstant.unknownValue is returned.
        String from = getIntent().getStringExtra("jump_from");
        if (from == null) {
            return SensorsConstant.unknownValue;
        }
        return from;
    }

    public FZUser getCurrentUser() {
        return FZLoginManager.getInstance().getUser();
    }

    public void setStatusBarTheme(boolean isDrakTheme) {
        // True turns on the status bar's light mode and false clears it.
        if (isDrakTheme) {
            FZSystemBarHelper.setStatusBarLightMode(this);
        } else {
            FZSystemBarHelper.clearStatusBarLightMode(this);
        }
    }

    /**
     * The view's parent must be a RelativeLayout or a LinearLayout, or params stays null. The view
     * gets the status bar's height and is made visible; below KitKat nothing changes.
     */
    public void autoFillStatusBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams params = null;
            if (view.getParent() instanceof RelativeLayout) {
                params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            } else if (view.getParent() instanceof LinearLayout) {
                params = (LinearLayout.LayoutParams) view.getLayoutParams();
            }
            params.height = FZSystemBarHelper.getStatusBarHeight(activity);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is recorded before normal dispatch, and the result of the normal dispatch is
        // returned.
        FZApplicationCompat.getInstance().recordTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs on every call but updates the configuration only when a value has to change. The font
     * scale is forced to 1, so the system font size does not scale text. Above API 23, the density
     * is lowered to the initial one when it is larger. Example: initial 420 and current 480 gives
     * 420. A current 400 is left as it is.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        if (Build.VERSION.SDK_INT > 23) {
            int density = getDisplayDensity();
            if (density > 0 && config.densityDpi > density) {
                config.densityDpi = density;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    protected void onActivityFinish() {
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * For full-screen pages (guide, splash-like): called after setContentView, drops the title bar.
     */
    protected void setupWindow() {
        hideTitleBar();
    }

    /**
     * Binds the title bar views of the base layout; setContentView(int) already does this, so a
     * page that set its content another way calls it itself.
     */
    protected void initBaseViews() {
        // rootLayout is set only by setContentView(int); until then nothing is bound.
        if (rootLayout == null) {
            return;
        }
        contentContainer = (ViewGroup) rootLayout.findViewById(R.id.view_container);
        titleBarBackground = contentContainer;
        backImageView = (ImageView) rootLayout.findViewById(R.id.toolbar_goback);
        mImgRight = (ImageView) rootLayout.findViewById(R.id.toolbar_right_icon);
        mTvTitle = (TextView) rootLayout.findViewById(R.id.toolbar_title);
        mTvRight = (TextView) rootLayout.findViewById(R.id.tv_title_right);
        headerIconView = (ImageView) rootLayout.findViewById(R.id.toolbar_header_image);
        dividerView = rootLayout.findViewById(R.id.divider_toolbar);
    }

    /**
     * When true the title bar is drawn over the content, which then starts at the top of the page.
     */
    public boolean isTranslucentTitleBar() {
        return false;
    }

    /**
     * contentContainer must already be bound, or this throws.
     */
    public void hideTitleBar() {
        contentContainer.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the page's root view leaves room for the status bar.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        rootLayout.setFitsSystemWindows(fitsSystemWindows);
    }

    /**
     * Turns the window's translucent status bar on or off.
     */
    public void setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        // If super handled the press without finishing (the page is not finishing), the flag is
        // reset so that the next press works.
        if (!isBackPressed) {
            isBackPressed = true;
            super.onBackPressed();
            if (!isFinishing()) {
                isBackPressed = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so pageName is ready during the rest of creation.
        pageName = getClass().getSimpleName();

        super.onCreate(savedInstanceState);

        activity = this;

        FZApplicationCompat.getInstance().onActivityCreate(this);

        // Applied only when light mode is supported and the subclass keeps the tint on.
        // getStatusBarColor gives a resource id, which is resolved here.
        if (FZSystemBarHelper.isStatusBarLightModeSupported() && isSystemBarTintEnabled()) {
            setStatusBarTheme(true);
            FZSystemBarHelper.applyStatusBarColor(this, ContextCompat.getColor(this, getStatusBarColor()), 0);
        }
    }

    @Override
    protected void onDestroy() {
        FZApplicationCompat.getInstance().onActivityDestroy(this);

        // loadCounts runs after super; if onPause already ran it while finishing, it does nothing
        // here.
        super.onDestroy();
        loadCounts();
    }

    @Override
    protected void onPause() {
        super.onPause();

        FZApplicationCompat.getInstance().onActivityPause(this);

        if (isFinishing()) {
            loadCounts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FZApplicationCompat.getInstance().onActivityResume(this);

    }

    /**
     * mTvTitle is only set by setContentView(int).
     */
    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The page layout is placed inside this base root, which holds the title bar views.
        rootLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fz_layout_base_activity_compat, null);
        contentContainer = (ViewGroup) rootLayout.findViewById(R.id.view_container);
        titleBarBackground = contentContainer;
        backImageView = (ImageView) rootLayout.findViewById(R.id.toolbar_goback);
        mImgRight = (ImageView) rootLayout.findViewById(R.id.toolbar_right_icon);
        mTvTitle = (TextView) rootLayout.findViewById(R.id.toolbar_title);
        TextView centerTextView = (TextView) rootLayout.findViewById(R.id.toolbar_desc);
        mTvRight = (TextView) rootLayout.findViewById(R.id.tv_title_right);
        headerIconView = (ImageView) rootLayout.findViewById(R.id.toolbar_header_image);
        dividerView = rootLayout.findViewById(R.id.divider_toolbar);

        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Full-screen pages and pages with a translucent title bar start at the top. Other pages
        // start below the title bar.
        if (!isFullScreen() && !isTranslucentTitleBar()) {
            params.addRule(RelativeLayout.BELOW, R.id.view_container);
        }
        contentView.setLayoutParams(params);
        // A translucent title bar is drawn over the content, so the content goes behind it.
        rootLayout.addView(contentView, isTranslucentTitleBar() ? 0 : -1);

        super.setContentView(rootLayout);

        // The back icon goes through onBackPressed, so its guard also covers clicks.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public void umengEvent(String eventId) {
        FZUmengEvent.onEvent(eventId);
    }


    /**
     * A color resource id, not a color value.
     */
    protected int getStatusBarColor() {
        return R.color.fz_base_red;
    }

    protected boolean isSystemBarTintEnabled() {
        return true;
    }

    public void showSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Asks for the keyboard implicitly on the decor view. Exceptions are swallowed.
                imm.showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
        }
    }
}
