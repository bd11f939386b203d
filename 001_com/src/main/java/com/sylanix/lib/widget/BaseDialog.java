/*
 * Base for dialogs whose content comes from a subclass layout and whose window size, gravity and
 * animation come from subclass getters. The constructor inflates getLayoutId() and passes the view
 * to initView. create() then calls applyWindowLayout, which reads the getters, sizes the window
 * and sets the content view. Size and animation values must therefore be in place before create()
 * runs.
 */
package com.sylanix.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.library.R;

/**
 * 弹窗基类，收缩了一部分公共行为
 *
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    LayoutInflater inflater;
    protected final View contentView;

    /**
     * initView is called inside this constructor, before a subclass's own field initializers run.
     * Any initializer declared on a subclass field would overwrite the value initView assigned to
     * it.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout root gets the params built later in
        // applyWindowLayout.
        contentView = inflater.inflate(getLayoutId(), null);
        initView(contentView);

    }

    /**
     * 动画效果，为0的时候，不使用
     *
     * @return int typeId
     */
    public abstract int getAnimationStyle();

    /**
     * 获得宽度：大于1时为像素值，大于0小于等于1时为与屏幕的比例，否则自适应
     *
     * @return wight 宽度
     */
    public abstract float getWidthRatio();
    /**
     * 获得高度：大于1时为像素值，大于0小于等于1时为与屏幕的比例，否则自适应
     *
     * @return height 高度
     */
    public abstract float getHeightRatio();

    /**
     * 获得重心
     *
     * @return int gravity
     */
    public abstract int getGravity();

    /**
     * 根据Id来初始化
     *
     * @param contentView View
     */
    public abstract void initView(View contentView);

    /**
     * 获得布局Id
     *
     * @return int layoutId
     */
    public abstract int getLayoutId();

    /**
     * 构建者，默认实现约束
     */
    public static abstract class BaseDialogBuilder {

    }

    private void applyWindowLayout() {

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // A style of 0 means no animation, and the window keeps its current animations.
            if(getAnimationStyle() != 0) {
                dialogWindow.setWindowAnimations(getAnimationStyle());
            }

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(getGravity());
            float width = getWidthRatio();
            // Width rule: above 1 is pixels, a value in (0, 1] is a screen fraction, and anything
            // else wraps content. On a 1080 px screen, 0.5 gives 540 px, 1.0 gives 1080 px and 320
            // gives 320 px.
            if (width > 1) {

                lp.width = (int) width;
            } else if(width > 0)
                //设置宽度
            {
                lp.width = (int) (DensityUtils.getScreenWidth(context) * width);
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

            }
            float height = getHeightRatio();
            if (height > 1) {
                lp.height = (int) height;
            } else if(height > 0) {
                lp.height = (int) (DensityUtils.getScreenHeight(context) * height);
            } else {
                // With a wrap-content height the view_space child is hidden, so any layout used
                // this way must contain view_space.
                contentView.findViewById(R.id.view_space).setVisibility(View.GONE);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            dialogWindow.setAttributes(lp);

            // The content view gets the same width and height, so it fills the window just sized.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lp.width, lp.height);
            setContentView(contentView,layoutParams);
        }
    }

    /**
     * Api 21 及以上时先调用父类的 create()，随后应用窗口布局。
     */
    @Override
    public void create() {
        // Below API 21 the parent create() is skipped, and only the window layout is applied.
        if(Build.VERSION.SDK_INT >= 21)
        super.create();
        applyWindowLayout();
    }
}
