/*
 * Builds a general message dialog with an optional image, title and body text, and either no
 * buttons, a single button or a left/right pair. Callers configure a Builder and call create,
 * which hands the Builder itself to the private constructor. onCreate reads every setting from
 * that Builder, so changes made after create but before the dialog is first shown still take
 * effect. Each button click runs its listener, if any, and dismisses the dialog. The overridden
 * dismiss passes every dismissal to the Builder's right-button listener, which is how that
 * listener is reached both from the right button and from every other call to dismiss.
 */
package com.fz.module.lightlesson.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LightMainDialog extends AlertDialog {

    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;

    private View buttonLayout;
    private TextView singleButton;
    private TextView leftButton;
    private TextView rightButton;
    private View dividerView;
    private View contentLayout;

    /**
     * Holds the same Builder instance the caller configured; it is read in onCreate and in
     * dismiss.
     */
    private Builder builder;

    /**
     * Private, so instances come only from Builder.create.
     */
    private LightMainDialog(Context context, Builder builder) {
        super(context, R.style.lib_ui_MainDialog);
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7668, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_main);
        iconView = findViewById(R.id.img);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);

        singleButton = findViewById(R.id.tv_single);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        dividerView = findViewById(R.id.view_line);
        contentLayout = findViewById(R.id.layout_content);
        buttonLayout = findViewById(R.id.layout_two_button);

        // A width of 0 means unset. The fallback width is 70% of FZUtils.getScreenWidth, so a
        // 1920 px wide screen gives 1344 px.
        if (builder.width != 0) {
            // Skipped when there is no window, leaving the window layout as it was.
            if (getWindow() != null) {
                getWindow().setLayout(builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            if (getWindow() != null) {
                getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // A non-zero imageRes shows only the image and hides the whole title and body block.
        if (builder.imageRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(builder.imageRes);
            contentLayout.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // A resource id wins over plain text, and with neither the title is hidden. The body
            // follows the same rule, so setting contentRes overrides any contentText.
            if (builder.getTitleRes() == 0) {
                if (TextUtils.isEmpty(builder.getTitleText())) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(builder.getTitleText());
                }
            } else {
                titleView.setText(builder.getTitleRes());
            }

            if (builder.getContentRes() == 0) {
                if (!TextUtils.isEmpty(builder.getContentText())) {
                    contentView.setText(builder.getContentText());
                } else {
                    contentView.setVisibility(View.GONE);
                }
            } else {
                contentView.setText(builder.getContentRes());
            }

            // Gravity defaults to Gravity.CENTER, set in the Builder constructor.
            contentView.setGravity(builder.getGravity());
        }

        // showButtons is false unless setShowButtons(true) is called, so by default the dialog has
        // no buttons at all.
        if (!builder.isShowButtons()) {
            buttonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else if (builder.getSingleText() != 0) {
            buttonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            singleButton.setText(builder.getSingleText());
            int color = builder.getSingleColor();
            // A color of 0 means unset and falls back to the color parsed from the literal; the
            // two paired buttons follow the same rule.
            singleButton.setTextColor(color == 0 ? Color.parseColor("#2bc329") : color);
            if (builder.getSingleListener() != null) {
                singleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Even on the PatchProxy path the click is reported to
                        // SensorsDataAutoTrackHelper, so each click is tracked exactly once.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7671, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The listener runs before dismiss, so it sees the dialog still showing.
                        // dismiss then also calls the right-button listener if one is set.
                        builder.getSingleListener().onClick(v);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                setDismissOnClick(singleButton);
            }
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            // Text ids are passed straight to setText, so when the pair is shown both ids must be
            // set through setLeftButton and setRightButton; an id of 0 is not treated as unset
            // here.
            leftButton.setText(builder.getLeftText());
            rightButton.setText(builder.getRightText());
            int leftColor = builder.getLeftColor();
            int rightColor = builder.getRightColor();
            leftButton.setTextColor(leftColor == 0 ? Color.parseColor("#2bc329") : leftColor);
            rightButton.setTextColor(rightColor == 0 ? Color.parseColor("#2bc329") : rightColor);
            if (builder.getLeftListener() != null) {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7672, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        builder.getLeftListener().onClick(v);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                setDismissOnClick(leftButton);
            }

            // The right listener is not called here. dismiss calls it once with rightButton, and
            // calling it here as well would run it twice.
            if (builder.getDismissListener() != null) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7673, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                setDismissOnClick(rightButton);
            }
        }
    }


    /**
     * Used for any button without its own listener; a null view is ignored.
     */
    private void setDismissOnClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7670, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7674, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();

        // Runs on every dismissal, including those from the left and single buttons and plain
        // dismiss calls, and always passes rightButton as the view. rightButton is still null if
        // dismiss is called before onCreate.
        if (builder.getDismissListener() != null) {
            builder.getDismissListener().onClick(rightButton);
        }
    }

    /**
     * Collects settings for LightMainDialog, and each setter returns this so calls can be chained.
     * Int settings that are never set stay 0, which onCreate treats as unset except for the paired
     * button texts.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;

        private int imageRes;

        private String titleText;
        private int titleRes;

        private String contentText;
        private int contentRes;

        private int leftTextRes;
        private int leftColor;
        private View.OnClickListener leftListener;

        private int rightTextRes;
        private int rightColor;
        /**
         * Besides handling the right button, this listener is called by dismiss on every close.
         */
        private View.OnClickListener dismissListener;

        private int singleTextRes;
        private int singleColor;
        private View.OnClickListener singleListener;

        private int width;

        private boolean showButtons;
        private int gravity;

        public Builder(Context context) {
            this.context = context;
            this.gravity = Gravity.CENTER;
        }

        public int getGravity() {
            return gravity;
        }


        public String getContentText() {
            return contentText;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public int getLeftText() {
            return leftTextRes;
        }

        public View.OnClickListener getLeftListener() {
            return leftListener;
        }

        public int getRightColor() {
            return rightColor;
        }

        public int getRightText() {
            return rightTextRes;
        }

        public View.OnClickListener getDismissListener() {
            return dismissListener;
        }
        public int getSingleColor() {
            return singleColor;
        }
        public int getSingleText() {
            return singleTextRes;
        }
        public View.OnClickListener getSingleListener() {
            return singleListener;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public String getTitleText() {
            return titleText;
        }

        public boolean isShowButtons() {
            return showButtons;
        }
        public LightMainDialog create() {
            // A supported PatchProxy result replaces the dialog that would otherwise be built
            // here.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7675, new Class[0], LightMainDialog.class);
            if (result.isSupported) {
                return (LightMainDialog) result.result;
            }
            return new LightMainDialog(context, this);
        }

        public Builder setContentRes(int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        public int getContentRes() {
            return contentRes;
        }

        public Builder setRightButton(int textRes, View.OnClickListener listener) {
            this.rightTextRes = textRes;
            this.dismissListener = listener;
            return this;
        }

        /**
         * A null listener makes the left button only dismiss the dialog, which still reaches the
         * right-button listener through dismiss.
         */
        public Builder setLeftButton(int textRes, View.OnClickListener listener) {
            this.leftTextRes = textRes;
            this.leftListener = listener;
            return this;
        }

        public Builder setLeftColor(int color) {
            this.leftColor = color;
            return this;
        }

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
