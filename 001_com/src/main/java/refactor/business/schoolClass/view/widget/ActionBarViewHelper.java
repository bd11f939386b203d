/*
 * Replaces a platform ActionBar's logo, home and built-in title with an inflated custom layout,
 * and wires up its title and side buttons. The constructor stores the title, images and texts,
 * then calls setupActionBar(), which inflates the layout, installs it at full size and hands off
 * to bindViews() to fill it in. Each side shows at most one control, an image or a text, and a
 * non-zero image resource takes precedence. Clicks on any shown control come back through
 * onClick(), which routes them by view id to the registered listeners. Nothing is set up when the
 * context or action bar is null.
 */
package refactor.business.schoolClass.view.widget;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The layout is inflated with a null parent in setupActionBar(), which this annotation exempts
 * from the lint check.
 */
@SuppressLint("InflateParams")
public class ActionBarViewHelper implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views stay null unless bindViews() shows them, since only the variant chosen for each
     * side is looked up.
     */
    private TextView leftTextView;
    private ImageView leftImageView;
    private TextView rightTextView;
    private ImageView rightLeftImageView;
    private ImageView rightImageView;
    private TextView titleView;

    /**
     * 0 means no image; on the left and right sides, a non-zero value wins over the matching text.
     */
    private int leftImageRes;
    private String leftText;
    private int rightImageRes;
    private int rightLeftImageRes;
    private String rightText;
    private String title;

    /**
     * Inflated custom layout; null until setupActionBar() gets past its null checks, and
     * bindViews() relies on it being set.
     */
    private View customView;
    private ActionBar actionBar;
    private Context context;
    /**
     * May be null, in which case left and right taps only reach the analytics tracking.
     */
    private OnActionBarButtonClick buttonClickListener;
    private RightLeftClick rightLeftListener;

    /**
     * Callback for the extra image shown to the left of the right control.
     */
    public interface RightLeftClick{
        void onRightLeftClick();
    }

    /**
     * Receives taps on whichever left or right control bindViews() showed, image or text alike.
     */
    public interface OnActionBarButtonClick {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    /**
     * setupActionBar() runs last, after every field it reads has been assigned, so the view
     * lookups happen during construction.
     */
    public ActionBarViewHelper(Context context, ActionBar actionBar, OnActionBarButtonClick mListener, String title, int leftImageRes, int rightImageRes, String leftText, String rightText) {
        this.context = context;
        this.actionBar = actionBar;
        this.buttonClickListener = mListener;
        this.leftImageRes = leftImageRes;
        this.leftText = leftText;
        this.rightImageRes = rightImageRes;
        this.rightText = rightText;
        this.title = title;
        setupActionBar();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44919, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // When title is null, the layout's own text is kept.
        titleView = (TextView) customView.findViewById(R.id.title);
        if (title != null) {
            titleView.setText(title);
        }
        // With any non-zero leftImageRes, only the image is shown and leftText is never looked at;
        // with 0 and null, neither left control appears.
        if (leftImageRes != 0) {
            leftImageView = (ImageView) customView.findViewById(R.id.img_left);
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageResource(leftImageRes);
            leftImageView.setOnClickListener(this);
        } else if (leftText != null) {
            leftTextView = (TextView) customView.findViewById(R.id.tv_left);
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(leftText);
            leftTextView.setOnClickListener(this);
        }
        if (rightLeftImageRes != 0) {
            rightLeftImageView = (ImageView) customView.findViewById(R.id.img_right_left);
            rightLeftImageView.setVisibility(View.VISIBLE);
            rightLeftImageView.setImageResource(rightLeftImageRes);
            rightLeftImageView.setOnClickListener(this);
        }
        // Same rule as the left side: an image resource hides the right text, and with 0 and null
        // nothing appears on the right.
        if (rightImageRes != 0) {
            rightImageView = (ImageView) customView.findViewById(R.id.img_right);
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(rightImageRes);
            rightImageView.setOnClickListener(this);
        } else if (rightText != null) {
            rightTextView = (TextView) customView.findViewById(R.id.tv_right);
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
            rightTextView.setOnClickListener(this);
        }
    }
    /**
     * Returns null unless the right side was bound as text, that is, rightImageRes was 0 and
     * rightText was non-null.
     */
    public TextView getRightTextView(){
        return rightTextView;
    }
    /**
     * Turns off the logo, the home area and the built-in title, and enables the custom view, which
     * fills the bar through MATCH_PARENT on both axes. Each call inflates and installs a fresh
     * layout and binds it again.
     */
    public void setupActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44917, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (context != null && actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            customView = LayoutInflater.from(context).inflate(R.layout.actionbar_customeview, null);
            actionBar.setCustomView(customView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
            bindViews();
        }
    }

    /**
     * Only makes the bar visible; its content comes from setupActionBar().
     */
    public void showActionBar(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44922, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, the click is still reported to the analytics
        // tracker before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44921, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The image and text variants of a side share one case, so the listener cannot tell which
        // of them was tapped.
        switch (v.getId()) {
            case R.id.img_left:
            case R.id.tv_left:
                if (buttonClickListener != null) {
                    buttonClickListener.onLeftButtonClick();
                }
                break;
            case R.id.img_right:
            case R.id.tv_right:
                if (buttonClickListener != null) {
                    buttonClickListener.onRightButtonClick();
                }
                break;
            case R.id.img_right_left:
                if(rightLeftListener != null){
                    rightLeftListener.onRightLeftClick();
                }
                break;
        }
        // Reported after the listener returns, so an exception thrown by a listener skips this
        // tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
