/*
 * Shows a reading-themed dialog with an optional title, body text, custom view, close button and a
 * row of bottom buttons, built on BaseDialog's inflate-then-create sequence. BaseDialog's
 * constructor inflates the common layout and calls initView, which binds the child views. The
 * setters then fill or style those views, and applyTextInfo turns a TextInfo into text, size,
 * color, font, spacing and line limits. Builder gathers settings and applies them in build()
 * before calling create(), which is when the window is sized and animated.
 */
package com.sylanix.lib.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 阅读类公共前端弹窗
 * 例如教材弹窗、活动弹窗等信息使用这个进行描述的显示。
 * 有新的拓展可以Builder的模式使用，同时也支持使用时只是new出来的方式，方便调用
 *
 */
public class ReadingDialog extends BaseDialog {

    /**
     * Bound in initView, which BaseDialog calls from its constructor. These fields declare no
     * initializer, so the values set there are kept.
     */
    private FrameLayout contentLayout;
    private ImageView closeButton;
    private View contentContainer;
    private TextView titleView;

    private TextView contentView2;

    private LinearLayout bottomContainer;

    /**
     * The defaults give half the screen width and 80% of its height, under BaseDialog's rule that
     * values in (0, 1] are screen fractions.
     */
    private float widthRatio = (float)0.5;
    private float heightRatio = (float)0.8;
    private int animationStyle = R.style.dialogWindowAnim;



    public ReadingDialog( Context context) {
        // Uses the dialogStyle theme. The layout is inflated and initView runs inside this super
        // call.
        super(context,R.style.dialogStyle);
    }


    /**
     * Takes effect only if set before create(), because applyWindowLayout reads it only then.
     */
    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    public int getAnimationStyle() {
        return animationStyle;
    }

    @Override
    public float getHeightRatio() {
        return heightRatio;
    }

    @Override
    public int getLayoutId() {
        return R.layout.abc_reading_dialog_common_layout;
    }

    @Override
    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setContentInfo(TextInfo textInfo) {
        // Null hides the body text; otherwise the text is shown and styled by applyTextInfo.
        // Nothing happens if initView found no content view.
        if(contentView2 != null) {
           if(textInfo == null) {
               contentView2.setVisibility(View.GONE);
           }else {
               contentView2.setVisibility(View.VISIBLE);
               applyTextInfo(textInfo,contentView2);
           }

        }
    }

    /**
     * 设置弹窗动画样式
     *
     * @param animationStyle 动画样式。
     */
    public void setAnimationStyle(int animationStyle) {
      // Read by getAnimationStyle during create(). A value of 0 means BaseDialog sets no window
      // animation.
      this.animationStyle = animationStyle;
    }

    @Override
    public void initView(View contentView) {
        contentLayout = contentView.findViewById(R.id.abc_reading_ll_dialog_top);
        closeButton = contentView.findViewById(R.id.iv_dialog_top_cloesed);
        // The close button dismisses the dialog, then reports the click to the SensorsData
        // auto-track helper.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        contentContainer = contentView.findViewById(R.id.ll_dialog_contanier);
        titleView = contentView.findViewById(R.id.tv_dialog_title);
        contentView2 = contentView.findViewById(R.id.tv_dialog_content);
        bottomContainer = contentView.findViewById(R.id.ll_dialog_bottom_container);

    }

    /**
     * 设置容器的背景
     * @param containerBackground @drawable
     */
    public void setContainerBackground(int containerBackground) {
        // A resource id of 0 removes the container's background, and 0 is what Builder passes when
        // no background was set.
        contentContainer.setBackgroundResource(containerBackground);
    }


    /**
     * 设置自定义的弹窗内容
     * @param customView @nullable
     * @param margin Margin
     */
    public void setCustomView(View customView, DialogMargins margin) {
       // A null view leaves the content area unchanged.
       if(customView == null) {
           return;
       }
        // The custom view is centered and wraps its content unless the margins supply a width or
        // height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
       layoutParams.gravity = Gravity.CENTER;
       // Integer.MIN_VALUE in a DialogMargins field means keep the current value. Top and bottom
       // margins go on the content area's own params, which must be RelativeLayout params for the
       // cast. Left, right, width and height go on the custom view. For example, topMargin 20 with
       // all else at MIN_VALUE sets only the content area's top margin to 20 px.
       if(margin != null) {
           ViewGroup.LayoutParams parent = contentLayout.getLayoutParams();
           RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)parent;
           layoutParams2.topMargin = margin.topMargin > Integer.MIN_VALUE ? margin.topMargin :layoutParams2.topMargin;
           layoutParams2.bottomMargin = margin.bottomMargin > Integer.MIN_VALUE ? margin.bottomMargin :layoutParams2.bottomMargin;
           layoutParams.leftMargin = margin.leftMargin > Integer.MIN_VALUE ? margin.leftMargin :layoutParams.leftMargin;
           layoutParams.rightMargin = margin.rightMargin > Integer.MIN_VALUE ? margin.rightMargin :layoutParams.rightMargin;
           layoutParams.width = margin.width > Integer.MIN_VALUE? margin.width : layoutParams.width;
           layoutParams.height = margin.height >Integer.MIN_VALUE ?margin.height : layoutParams.height;
       }
       // Appended to the content area's existing children, so calling this twice shows both views.
       contentLayout.addView(customView,layoutParams);

    }

    /**
     * 添加底部按钮
     * @param buttonInfoOnClickListenerMap 监听数组
     */
    public void addButtons(Map<ButtonInfo, View.OnClickListener> buttonInfoOnClickListenerMap) {
        if (this.bottomContainer != null) {
            // Keys are visited in the map's iteration order, which for Builder's LinkedHashMap is
            // the order the buttons were added.
            Iterator<ButtonInfo> iterator = buttonInfoOnClickListenerMap.keySet().iterator();
            // True for two or more buttons. Each button then gets weight 1, so the row's spare
            // width is split among them.
            boolean hasOverTwoButton = buttonInfoOnClickListenerMap.size() > 1;
            while (iterator.hasNext()) {
                ButtonInfo info = iterator.next();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv = createButton(info, buttonInfoOnClickListenerMap.get(info), params);
                // Every button except the last gets a 30 px right margin; three buttons get
                // margins of 30, 30 and 0.
                if (iterator.hasNext()) {
                    params.rightMargin = 30;
                }
                if (hasOverTwoButton) {
                    params.weight = 1;
                }
                bottomContainer.addView(tv, params);
            }
            // An empty map hides the whole bottom row.
            if (buttonInfoOnClickListenerMap.isEmpty()) {
                bottomContainer.setVisibility(View.GONE);
            }else {
                bottomContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 创建按钮
     *
     */
    protected TextView createButton(ButtonInfo buttonInfo, View.OnClickListener onClickListener, LinearLayout.LayoutParams params) {
        TextView tv = new TextView(getContext());
        // A button with empty text uses backgroundRes2, when positive, and skips text styling. A
        // button with text is styled like any TextInfo and centered.
        if (TextUtils.isEmpty(buttonInfo.text)) {
            if (buttonInfo.backgroundRes2 > 0) {
                tv.setBackgroundResource(buttonInfo.backgroundRes2);
            }

        } else {
            applyTextInfo(buttonInfo, tv);
            tv.setGravity(Gravity.CENTER);
        }

        tv.setOnClickListener(onClickListener);
        return tv;
    }

    /**
     * 将文本信息应用到文本控件上
     * @param textInfo 信息
     * @param tv 文本控件
     */
    private void applyTextInfo(TextInfo textInfo, TextView tv) {
        tv.setText(textInfo.text);
        // Spannable text gets a link movement method so that clickable spans respond to taps. When
        // maxLines is -1, the scrolling method set below replaces it.
        if (textInfo.text instanceof SpannableString) {
            tv.setMovementMethod(new LinkMovementMethod());
        }
        // Styling fields apply only when positive, so 0 keeps the TextView's own value.
        if (textInfo.backgroundRes > 0) {
            tv.setBackgroundResource(textInfo.backgroundRes);
        }
        // textSize is in sp, with defaults of 15 for body text and 18 for buttons.
        if (textInfo.textSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textInfo.textSize);
        }
        if (textInfo.textColorRes > 0) {
            tv.setTextColor(ContextCompat.getColor(getContext(), textInfo.textColorRes));
        }
        if (!TextUtils.isEmpty(textInfo.fontPath)) {
            TypefaceUtils.applyTypeface(tv, textInfo.fontPath);
        }
        if (textInfo.lineSpacingMultiplier > 0) {
            tv.setLineSpacing(tv.getLineSpacingExtra(), textInfo.lineSpacingMultiplier);
        }
        // maxLines of -1 means no line limit: the text scrolls inside the view and gets 30 dp of
        // bottom padding instead.
        if (textInfo.maxLines != -1) {
            tv.setMaxLines(textInfo.maxLines);
        }
        else {
            ViewGroup.LayoutParams params =  tv.getLayoutParams();
            int px30 = DensityUtils.dipToPx(getContext(), 30);
            tv.setPadding(0, 0, 0, px30);
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    /**
     * 设置标题信息
     *
     */
    public void setTitleInfo(TextInfo textInfo) {
        // Mirrors setContentInfo for the title view: null hides the title, and otherwise it is
        // shown and styled.
        if(titleView != null) {
            if(textInfo == null) {
                titleView.setVisibility(View.GONE);
            }else {
                titleView.setVisibility(View.VISIBLE);
                applyTextInfo(textInfo,titleView);
            }

        }
    }

    /**
     * 设置关闭按钮显示
     * @param visibility visib
     */
    private void setCloseButtonVisible(boolean visibility) {
        // Private, but reachable from Builder.build because Builder is nested in this class.
        closeButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getGravity() {
        // BaseDialog passes this to the window, so the dialog is centered on screen.
        return Gravity.CENTER;
    }

    /**
     * 用来放置view和边框的距离的。
     */
    public static class DialogMargins{
        /**
         * Every field starts at Integer.MIN_VALUE, which setCustomView treats as leave unchanged,
         * so callers set only the values they need.
         */
        public int leftMargin = Integer.MIN_VALUE;
        public int topMargin = Integer.MIN_VALUE;
        public int rightMargin = Integer.MIN_VALUE;
        public int bottomMargin = Integer.MIN_VALUE;
        public int width = Integer.MIN_VALUE;
        public int height = Integer.MIN_VALUE;

    }


    /**
     * 按钮信息对象
     *
     */
    public static class ButtonInfo extends TextInfo {
        /**
         * Background used in place of text styling when the button text is empty, and applied only
         * when positive.
         */
        public int backgroundRes2;
        /**
         * Overrides the TextInfo defaults for buttons: 18 sp text, its own color and background,
         * and a line spacing multiplier of 1. maxLines stays 3.
         */
        public ButtonInfo(CharSequence text) {
            super(text);
            textSize = 18;
            textColorRes = R.color.clr_fef7ee;
            backgroundRes = R.drawable.abc_reading_ic_ui_button;
            lineSpacingMultiplier = 1.0f;
        }


    }

    /**
     * 文本信息描述对象
     *
     */
    public static class TextInfo {
        /**
         * The defaults give 15 sp text with 1.2 line spacing, at most 3 lines, no font path and no
         * background.
         */
        public CharSequence text;
        public String fontPath = "";
        public int textColorRes = R.color.clr_953821;
        public int backgroundRes;
        public int textSize = 15;
        public float lineSpacingMultiplier = 1.2f;
        /**
         * Set this to -1 to remove the limit and make the text scroll, as applyTextInfo handles.
         */
        public int maxLines = 3;

        public TextInfo(CharSequence text) {
            this.text = text;
        }

    }


    /**
     * 构建者
     */
    public static class Builder extends BaseDialogBuilder {

        /**
         * Same defaults as the dialog itself: half the screen width and 80% of its height.
         */
        private float widthRatio = (float)0.5;
        private float heightRatio = (float)0.8;
        /**
         * Stays 0 and is passed on by build(), which replaces the dialog's default animation, so a
         * built dialog gets no window animation.
         */
        private int animationStyle;
        private TextInfo contentInfo;
        private TextInfo titleInfo;
        private boolean cancelable = true;
        /**
         * Starts false, so taps outside a built dialog do not close it, while the back key does
         * because cancelable is true.
         */
        private boolean canceledOnTouchOutside;
        private int containerBackgroundRes;
        /**
         * Defaults to false, so the close button is hidden unless requested.
         */
        private boolean closeButtonVisible;
        private View customView;
        private DialogMargins customViewMargins;
        private Map<ButtonInfo, View.OnClickListener> buttons;

        public Builder() {
            // A LinkedHashMap keeps buttons in the order addButton was called, and addButtons lays
            // them out in that order.
            buttons = new LinkedHashMap<>();
        }

        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        /**
         * Wraps plain text in a TextInfo that carries the body-text defaults.
         */
        public Builder setContentText(String content) {
            contentInfo = new TextInfo(content);
            return this;
        }

        public Builder setContentInfo(TextInfo contentInfo) {
            this.contentInfo = contentInfo;
            return this;
        }

        public Builder setContainerBackground(int resId) {
            containerBackgroundRes = resId;
            return this;
        }

        public Builder setCustomView(View customView, DialogMargins margins) {
            this.customView = customView;
            customViewMargins = margins;
            return this;
        }

        public Builder setCloseButtonVisible(boolean closeButtonVisible) {
            this.closeButtonVisible = closeButtonVisible;
            return this;
        }

        public Builder addButton(ButtonInfo info, View.OnClickListener listener) {
            // Keyed by the ButtonInfo object, so adding the same instance again replaces its
            // listener instead of adding a second button.
            buttons.put(info, listener);
            return this;
        }

        /**
         * Applies every setting to a fresh dialog and calls create() last, so the ratios and
         * animation style are in place when the window is sized. The dialog is returned already
         * created but not shown.
         */
        public BaseDialog build(Context context) {
            ReadingDialog dialog = new ReadingDialog(context);
            dialog.setWidthRatio(widthRatio);
            dialog.setHeightRatio(heightRatio);
            dialog.setContentInfo(contentInfo);
            dialog.setTitleInfo(titleInfo);
            dialog.setContainerBackground(containerBackgroundRes);
            dialog.setCustomView(customView, customViewMargins);
            dialog.setCloseButtonVisible(closeButtonVisible);
            dialog.addButtons(buttons);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setAnimationStyle(animationStyle);
            dialog.setCancelable(cancelable);
            dialog.create();
            return dialog;
        }
    }
}
