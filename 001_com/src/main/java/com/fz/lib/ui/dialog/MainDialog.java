/*
 * Shows a configurable alert dialog whose title, message or image and whose zero, one or two
 * buttons come from a Builder. The Builder only records values. build passes it to the private
 * constructor, which applies the cancelable flag. onCreate later inflates
 * R.layout.lib_ui_dialog_main, finds the views and reads every other setting from the stored
 * Builder. Zero in an int setting means unset throughout: no custom width, no image, no string
 * resource, default color. Every wired button runs its listener, if one was given, and then
 * dismisses the dialog.
 */
package com.fz.lib.ui.dialog;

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

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainDialog extends AlertDialog {
  public static ChangeQuickRedirect changeQuickRedirect;
  private View contentLayout;
  private TextView titleView;
  private TextView contentView;
  private TextView singleButton;
  private View twoButtonLayout;
  private View lineView;
  private TextView leftButton;
  private TextView rightButton;
  private ImageView imageView;

  /**
   * The Builder is set once in the constructor and read in onCreate, so changes made to it after
   * build but before the dialog is first created still take effect.
   */
  private Builder builder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1446, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // The views can only be found after setContentView, and the code below uses them without null
    // checks.
    setContentView(R.layout.lib_ui_dialog_main);
    imageView = (ImageView) findViewById(R.id.img);
    titleView = (TextView) findViewById(R.id.tv_title);
    contentView = (TextView) findViewById(R.id.tv_content);
    singleButton = (TextView) findViewById(R.id.tv_single);
    leftButton = (TextView) findViewById(R.id.tv_left);
    rightButton = (TextView) findViewById(R.id.tv_right);
    lineView = findViewById(R.id.view_line);
    contentLayout = findViewById(R.id.layout_content);
    twoButtonLayout = findViewById(R.id.layout_two_button);

    // A width of 0 means unset. The fallback is 70% of the screen width, truncated to int, so a
    // 1000 px screen gives 700. The height always wraps content, and the window setup is skipped
    // when getWindow returns null.
    if (builder.width != 0) {
      if (getWindow() != null)
        getWindow().setLayout(builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      if (getWindow() != null)
      getWindow().setLayout((int) (0.7 * FZUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams
          .WRAP_CONTENT);
    }

    // A nonzero image id hides the whole title and message area, so the title, message and gravity
    // settings are then ignored.
    if (builder.imageResId != 0) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(builder.imageResId);
      contentLayout.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.GONE);
      contentLayout.setVisibility(View.VISIBLE);

      // A string resource wins over plain text. With neither, the title is hidden; with a
      // resource, its visibility is left as the layout has it. The message below follows the same
      // rule.
      if (builder.getTitleResId() == 0) {
        if (!TextUtils.isEmpty(builder.getTitleText())) {
          titleView.setText(builder.getTitleText());
        } else {
          titleView.setVisibility(View.GONE);
        }
      } else {
        titleView.setText(builder.getTitleResId());
      }

      if (builder.getContentResId() == 0) {
        if (!TextUtils.isEmpty(builder.getContentText())) {
          contentView.setText(builder.getContentText());
        } else {
          contentView.setVisibility(View.GONE);
        }
      } else {
        contentView.setText(builder.getContentResId());
      }
      // Gravity comes from the Builder, defaults to Gravity.CENTER and applies to the message text
      // only.
      contentView.setGravity(builder.getGravity());
  }

    // showButtons is false unless setShowButtons(true), setNegativeButton or setPositiveButton was
    // called. setSingleButton alone does not turn it on. With it off, no button and no divider are
    // shown.
    if (!builder.isShowButtons()) {
      twoButtonLayout.setVisibility(View.GONE);
      singleButton.setVisibility(View.GONE);
      lineView.setVisibility(View.GONE);
    } else {
      // A nonzero single-button text id takes priority, so the left and right buttons stay hidden
      // even if they were configured.
      if (builder.getSingleTextResId() != 0) {
        twoButtonLayout.setVisibility(View.GONE);
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(builder.getSingleTextResId());
        int color = builder.getSingleColor();
        // Color 0 means unset and falls back to the color parsed from the hex string. Fully
        // transparent black, whose int value is also 0, therefore cannot be chosen.
        if (color == 0) {
          color = Color.parseColor("#2bc329");
        }
        singleButton.setTextColor(color);
        if (builder.getSingleListener() != null) {
          singleButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1448, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
              }
              // The listener runs before dismiss, so it is called while the dialog is still
              // showing.
              builder.getSingleListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          // Without a listener the button still dismisses the dialog.
          bindDismissOnClick(singleButton);
        }
      } else {
        twoButtonLayout.setVisibility(View.VISIBLE);
        singleButton.setVisibility(View.GONE);
        // A left or right button that was never set keeps the text from the layout.
        if (builder.getLeftTextResId() != 0) {
          leftButton.setText(builder.getLeftTextResId());
        }
        if (builder.getRightTextResId() != 0) {
          rightButton.setText(builder.getRightTextResId());
        }
        // Each side falls back to the default color on its own; for example, setting only a right
        // color leaves the left button at the default.
        int leftColor = builder.getLeftColor();
        int rightColor = builder.getRightColor();
        if (leftColor == 0) {
          leftColor = Color.parseColor("#2bc329");
        }
        if (rightColor == 0) {
          rightColor = Color.parseColor("#2bc329");
        }
        leftButton.setTextColor(leftColor);
        rightButton.setTextColor(rightColor);
        // The left and right buttons are wired independently; a side without a listener only
        // dismisses.
        if (builder.getLeftListener() != null) {
          leftButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1449, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
              }
              builder.getLeftListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          bindDismissOnClick(leftButton);
        }
        if (builder.getRightListener() != null) {
          rightButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1450, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
              }
              builder.getRightListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {

          bindDismissOnClick(rightButton);
        }
      }
    }
  }

  /**
   * A null view is ignored. Otherwise the click only dismisses the dialog and reports the click to
   * the auto-track helper.
   */
  private void bindDismissOnClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1447, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1451, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  /**
   * The constructor is private, so dialogs come only from Builder.build. Cancelable is applied
   * here, once; a later setCancelable on the Builder does not reach a dialog that is already
   * built.
   */
  private MainDialog(Context context, Builder builder) {
    super(context, R.style.lib_ui_MainDialog);
    this.builder = builder;
    setCancelable(builder.cancelable);
  }

  /**
   * Holds the dialog settings. Setters return this for chaining and do no validation, so a
   * resource id or color of 0 simply counts as unset.
   */
  public static class Builder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    private int titleResId;
    private String titleText;

    private String contentText;
    private int contentResId;

    private int singleTextResId;
    private int leftTextResId;
    private int rightTextResId;

    private View.OnClickListener singleListener;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    private int singleColor;
    private int leftColor;
    private int rightColor;

    private boolean showButtons;
    private int width;
    private int imageResId;
    private int gravity;
    /**
     * Dialogs are cancelable unless setCancelable(false) is called before build.
     */
    private boolean cancelable = true;


    public int getGravity() {
      return gravity;
    }

    public String getContentText() {
      return contentText;
    }

    public MainDialog.Builder setTitleResId(int titleResId) {
      this.titleResId = titleResId;
      return this;
    }

    public int getLeftTextResId() {
      return leftTextResId;
    }

    public View.OnClickListener getLeftListener() {
      return leftListener;
    }

    public int getRightColor() {
      return rightColor;
    }

    public int getRightTextResId() {
      return rightTextResId;
    }

    public View.OnClickListener getRightListener() {
      return rightListener;
    }

    public int getSingleColor() {
      return singleColor;
    }

    public int getSingleTextResId() {
      return singleTextResId;
    }

    public View.OnClickListener getSingleListener() {
      return singleListener;
    }

    public int getTitleResId() {
      return titleResId;
    }

    public String getTitleText() {
      return titleText;
    }

    public boolean isShowButtons() {
      return showButtons;
    }

    /**
     * Each call returns a new MainDialog that shares this Builder, so later Builder changes reach
     * every dialog that has not yet run onCreate.
     */
    public MainDialog build() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1452, new Class[0], MainDialog.class);
      if (proxyResult.isSupported) {
        return (MainDialog) proxyResult.result;
      }
      return new MainDialog(context, this);
    }

    /**
     * Gravity starts at Gravity.CENTER; every other int setting starts at 0, meaning unset.
     */
    public Builder(Context context) {
      this.context = context;
      this.gravity = Gravity.CENTER;
    }

    /**
     * This leaves showButtons unchanged, so setShowButtons(true) is also needed for the single
     * button to appear.
     */
    public Builder setSingleButton(int resId, View.OnClickListener
        listener) {
      this.singleTextResId = resId;
      this.singleListener = listener;

      return this;
    }

    public Builder setRightColor(int rightColor) {
      this.rightColor = rightColor;
      return this;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public int getLeftColor() {
      return leftColor;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setContentResId(int contentResId) {
      this.contentResId = contentResId;
      return this;
    }

    public Builder setTitleText(String titleText) {
      this.titleText = titleText;
      return this;
    }
    public Builder setContentText(String contentText) {
      this.contentText = contentText;
      return this;
    }

    public int getContentResId() {
      return contentResId;
    }

    public Builder setLeftColor(int leftColor) {
      this.leftColor = leftColor;
      return this;
    }

    /**
     * Like setRightButton, this leaves showButtons as it is; setNegativeButton and
     * setPositiveButton are the variants that also turn the buttons on.
     */
    public Builder setLeftButton(int resId, View.OnClickListener
        listener) {
      this.leftTextResId = resId;
      this.leftListener = listener;
      return this;
    }

    public Builder setRightButton(int resId, View.OnClickListener listener) {
      this.rightTextResId = resId;
      this.rightListener = listener;
      return this;
    }

    public Builder setShowButtons(boolean showButtons) {
      this.showButtons = showButtons;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * Both setMessage overloads are aliases; at display time a resource id set here wins over
     * message text.
     */
    public Builder setMessage(int contentResId) {
      return setContentResId(contentResId);
    }

    public Builder setMessage(String contentText) {
      return setContentText(contentText);
    }

    /**
     * The negative (cancel) button is the left one; setting it shows the buttons.
     */
    public Builder setNegativeButton(int resId, View.OnClickListener listener) {
      // singleTextResId is not cleared here, so an earlier setSingleButton still takes priority
      // over the left and right buttons.
      this.showButtons = true;
      return setLeftButton(resId, listener);
    }

    /**
     * The positive (confirm) button is the right one; setting it shows the buttons.
     */
    public Builder setPositiveButton(int resId, View.OnClickListener listener) {
      this.showButtons = true;
      return setRightButton(resId, listener);
    }
  }
}
