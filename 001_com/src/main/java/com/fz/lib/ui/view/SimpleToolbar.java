/*
 * Builds a title bar by inflating lib_ui_toolbar_simple into this RelativeLayout, binding its
 * child views to public fields and routing their clicks to up to two listeners. Every constructor
 * calls initView, which inflates the layout and then calls bindViews, so the fields are set before
 * any setter runs. The setters swap which element fills each side: left text or left image, and
 * right text, right image or the mail badge. onClick tells regions apart by comparing the clicked
 * view with the fields. Left and right taps go to both listeners, while the second left image, the
 * title and mail taps go only to the SimpleOnClickListener.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleToolbar extends RelativeLayout implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; whenever PatchProxy reports
     * a call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup layoutBar;
    public TextView leftText;
    public ImageView leftImage;
    public ImageView leftTwoImage;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;
    public FrameLayout mailLayout;
    public ImageView mailImage;
    public TextView mailCountText;
    public ImageView mailPointImage;
    public View divider;

    /**
     * The two listeners are held independently; if both are set, left and right clicks reach both
     * of them, base first.
     */
    private BaseOnClickListener baseListener;
    private SimpleOnClickListener simpleListener;

    public SimpleToolbar(Context context) {
        super(context);
        initView();
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Because this toolbar is passed as the root, the layout is attached as its children and
        // the returned view is the toolbar itself, which bindViews then searches.
        View layout = inflate(getContext(), R.layout.lib_ui_toolbar_simple, this);
        bindViews(layout);
    }

    private void bindViews(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1715, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup mLayoutRoot = view.findViewById(R.id.mLayoutRoot);//整个toolbar根布局
        View mStatsBar = view.findViewById(R.id.mStatsBar);//状态栏占位
        layoutBar = view.findViewById(R.id.mLayoutBar);//包裹中间布局
        leftText = view.findViewById(R.id.mTvLeft);//中间左边文字提示
        leftImage = view.findViewById(R.id.mImageLeft);//左边图片布局
        leftTwoImage = view.findViewById(R.id.mImageLeftTwo);//中间左边第二个图片布局
        titleText = view.findViewById(R.id.mTvTitle);//标题
        rightText = view.findViewById(R.id.mTvRight);//中间右边文字提示
        rightImage = view.findViewById(R.id.mImageRight);//中间右边图片布局
        mailLayout = view.findViewById(R.id.mMailLayout);//中间右边邮箱布局
        mailImage = view.findViewById(R.id.mImageMail);//邮箱图片
        mailCountText = view.findViewById(R.id.mTvMailCount);//邮箱计数文字
        mailPointImage = view.findViewById(R.id.mImageMailPoint);//邮箱中的小红点
        divider = view.findViewById(R.id.mDivider);
        // All seven clickable regions share this object as their listener, and onClick separates
        // them by reference; mailImage gets no listener of its own, so mailLayout is the mail
        // click target.
        leftText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        leftTwoImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        // Tints the mail icon with the lib_ui_c1 colour resource at runtime instead of in the
        // layout.
        mailImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.lib_ui_c1));//代码设置图片着色
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics click record runs on both paths, before this early return and at the end
        // of the normal body.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1710, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // baseListener is called before simpleListener; because SimpleOnClickListener extends
        // BaseOnClickListener, one object registered through both setters gets onLeftClick twice.
        if (v == leftText || v == leftImage) {//左边是文字、图片时的点击事件
            if (baseListener != null) {
                baseListener.onLeftClick(v);
            }
            if (simpleListener != null) {
                simpleListener.onLeftClick(v);
            }
        } else if (v == leftTwoImage) {
            if (simpleListener != null) {
                simpleListener.onLeftTwoClick(v);//左边第二个图片点击事件
            }
        } else if (v == titleText) {
            if (simpleListener != null) {
                simpleListener.onTitleClick(v);//标题点击事件
            }
        } else if (v == rightText || v == rightImage) {
            if (baseListener != null) {
                baseListener.onRightClick(v);//右边是文字、图片时的点击事件
            }
            if (simpleListener != null) {
                simpleListener.onRightClick(v);
            }
        } else if (v == mailLayout) {
            if (simpleListener != null) {
                simpleListener.onMailClick(v);//邮箱箱点击事件
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passing null removes the listener; onClick null-checks before each call.
     */
    public void setBaseOnClickListener(BaseOnClickListener baseOnClickListener) {
        this.baseListener = baseOnClickListener;
    }

    public void setSimpleOnClickListener(SimpleOnClickListener simpleOnClickListener) {
        this.simpleListener = simpleOnClickListener;
    }

    public void setLayoutBarBackground(Drawable background) {
        if (PatchProxy.proxy(new Object[]{background}, this, changeQuickRedirect, false, 1711, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackground(background);
    }

    public void setLayoutBarBackgroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 1712, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackgroundColor(color);
    }

    public void setLayoutBarBackgroundResource(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 1713, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackgroundResource(resId);
    }

    public void setDividerVisibile(boolean visibility) {

        if (PatchProxy.proxy(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1725, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // false uses GONE, so the divider also stops taking up layout space.
        divider.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1716, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(msg);
        // The title is made visible on every call, so a title hidden elsewhere reappears whenever
        // its text is set.
        titleText.setVisibility(View.VISIBLE);
    }

    public void setLeftText(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1717, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        leftText.setText(msg);
        leftText.setVisibility(View.VISIBLE);
        // The left side shows either text or images: setting text hides both images, including
        // leftTwoImage, which must be shown again with setLeftTwoResource after this call.
        leftImage.setVisibility(View.GONE);
        leftTwoImage.setVisibility(View.GONE);
    }

    public void setRightText(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1718, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        rightText.setText(msg);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
    }

    public void setLeftResource(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 1719, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        leftImage.setImageResource(resId);
        leftImage.setVisibility(View.VISIBLE);
        // Hides the left text but leaves leftTwoImage as it was.
        leftText.setVisibility(View.GONE);
    }

    public void setLeftTwoResource(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 1720, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds the second left image without hiding the text or the first image.
        leftTwoImage.setImageResource(resId);
        leftTwoImage.setVisibility(View.VISIBLE);
    }

    public void setRightResource(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 1721, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The right side shows one of three elements at a time, so the image hides both the text
        // and the mail area.
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
    }

    public void setUnReadMailCount(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 1722, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        mailLayout.setVisibility(View.VISIBLE);
        // A count of zero or below shows only the point image, so 0 or -3 both give the dot; a
        // count of 5 hides the dot and shows the text "5".
        if (count <= 0) {
            mailPointImage.setVisibility(View.VISIBLE);
            mailCountText.setVisibility(View.GONE);
        } else {
            mailPointImage.setVisibility(View.GONE);
            mailCountText.setVisibility(View.VISIBLE);
            mailCountText.setText(String.valueOf(count));
        }
    }

    /**
     * Callbacks for the two side regions only; these are all a listener set through
     * setBaseOnClickListener can receive.
     */
    public interface BaseOnClickListener {

        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * Because it extends BaseOnClickListener, an instance can be passed to either setter, but only
     * the simpleListener slot delivers the title, second-image and mail callbacks.
     */
    public interface SimpleOnClickListener extends BaseOnClickListener {
        void onTitleClick(View view);

        void onLeftTwoClick(View view);

        void onMailClick(View view);
    }
}
