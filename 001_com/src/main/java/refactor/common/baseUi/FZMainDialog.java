/*
 * Builds a styled alert dialog from settings gathered in its nested Builder. create passes the
 * Builder to the private constructor. onCreate runs when the dialog is first shown: it inflates
 * the layout, binds the views and reads the Builder to fill the title, message and buttons.
 * Throughout, a resource id or color of 0 means unset, so the layout's own text or a fallback
 * color stays. Every button tap runs its listener, if it has one, then dismisses the dialog and
 * reports the click to the analytics helper.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import refactor.common.utils.FZScreenUtils;

public class FZMainDialog extends AlertDialog {
  /**
   * Set only by the private constructor, which only Builder.create calls, so onCreate reads it
   * without a null check.
   */
  private FZMainDialog.Builder builder;

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.tv_left)
  TextView mTvLeft;
  @BindView(R.id.tv_right)
  TextView mTvRight;
  @BindView(R.id.layout_two_button)
  LinearLayout mLayoutTwoButton;
  @BindView(R.id.tv_single)
  TextView mTvSingle;
  @BindView(R.id.img)
  ImageView mImg;
  @BindView(R.id.layout_content)
  View mLayoutContent;
  @BindView(R.id.view_line)
  View mViewLine;

  /**
   * Used for buttons without a listener, so the tap just closes the dialog; a null view is
   * ignored.
   */
  private void setDismissClickListener(final View v) {
    if (v != null) {
      v.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v1) {
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        }
      });
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views exist only after this layout is set, so ButterKnife.bind must come after it and
    // before any view is touched.
    setContentView(2131493318);
    ButterKnife.bind(this);
    if (getWindow() != null) {
      FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    }
    if (builder.imageResId != 0) {
      mImg.setVisibility(View.VISIBLE);
      mImg.setImageResource(builder.imageResId);
      mLayoutContent.setVisibility(View.GONE);
    } else {
      mImg.setVisibility(View.GONE);
      mLayoutContent.setVisibility(View.VISIBLE);
      // A title id of 0 hides the title view instead of leaving it empty.
      if (builder.getTitleResId() != 0) {
        mTvTitle.setText(builder.getTitleResId());
      } else {
        mTvTitle.setVisibility(View.GONE);
      }
      // The resource id wins over the text: with setContent("Hi") and a nonzero content id, the
      // resource string is shown and "Hi" is ignored.
      if (builder.getContentResId() == 0) {
        mTvContent.setText(builder.getContent());
      } else {
        mTvContent.setText(builder.getContentResId());
      }
      // Gravity 0 is the default when setMessageGravity was never called, and it is still applied;
      // TextView fills in start and top for the missing bits.
      mTvContent.setGravity(builder.getGravity());

      // A color of 0 counts as unset, so the layout's text color stays, and fully transparent
      // black cannot be chosen this way.
      if (builder.getContentColor() != 0) {
        mTvContent.setTextColor(builder.getContentColor());
      }
    }
    // buttonsVisible starts false, so unless setButtonsVisible(true) was called, no buttons or
    // divider appear even if button texts were set.
    if (!builder.isButtonsVisible()) {
      mLayoutTwoButton.setVisibility(View.GONE);
      mTvSingle.setVisibility(View.GONE);
      mViewLine.setVisibility(View.GONE);
    } else {
      // A nonzero single-button text id takes priority and hides the two-button row, whatever left
      // and right settings exist.
      if (builder.getSingleTextResId() != 0) {
        mLayoutTwoButton.setVisibility(View.GONE);
        mTvSingle.setVisibility(View.VISIBLE);
        mTvSingle.setText(builder.getSingleTextResId());
        int color = builder.getSingleColor();
        // A color of 0 falls back to a fixed color resource.
        mTvSingle.setTextColor(color == 0 ? ContextCompat.getColor(getContext(), 2131099714) : color);
        if (builder.getSingleListener() != null) {
          mTvSingle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // The caller's listener runs before dismiss, so it still sees the dialog showing.
              builder.getSingleListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          // Without a listener, the single button only closes the dialog.
          setDismissClickListener(mTvSingle);
        }
      } else {
        mLayoutTwoButton.setVisibility(View.VISIBLE);
        mTvSingle.setVisibility(View.GONE);
        // A left or right button that was never set keeps the text from the layout.
        if (builder.getLeftTextResId() != 0) {
          mTvLeft.setText(builder.getLeftTextResId());
        }
        if (builder.getRightTextResId() != 0) {
          mTvRight.setText(builder.getRightTextResId());
        }
        int leftColor = builder.getLeftColor();
        int rightColor = builder.getRightColor();
        // When their color is 0, both side buttons fall back to the same color resource as the
        // single button.
        mTvLeft.setTextColor(leftColor == 0 ? ContextCompat.getColor(getContext(), 2131099714) : leftColor);
        mTvRight.setTextColor(rightColor == 0 ? ContextCompat.getColor(getContext(), 2131099714) : rightColor);
        if (builder.getLeftListener() != null) {
          mTvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              builder.getLeftListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          setDismissClickListener(mTvLeft);
        }
        if (builder.getRightListener() != null) {
          mTvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              builder.getRightListener().onClick(v);
              dismiss();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          setDismissClickListener(mTvRight);
        }
      }
    }
  }

  /**
   * Holds every dialog setting until create, with no validation; fields left at 0, false or null
   * keep their defaults in onCreate.
   */
  public static class Builder {
    private Context context;
    private CharSequence content;
    private int titleResId;
    private int contentResId;
    private int singleTextResId;
    private int leftTextResId;
    private int rightTextResId;
    private int gravity;
    private int contentColor;
    private int singleColor;
    private int leftColor;
    private int rightColor;
    private int imageResId;
    private boolean buttonsVisible;
    private boolean cancelable = true;
    private View.OnClickListener singleListener;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setContent(CharSequence content) {
      this.content = content;
      return this;
    }

    public Builder setContentResId(int contentResId) {
      this.contentResId = contentResId;
      return this;
    }

    public Builder setButtonsVisible(boolean buttonsVisible) {
      this.buttonsVisible = buttonsVisible;
      return this;
    }

    /**
     * A nonzero textResId switches the dialog to one button, and a null listener makes that button
     * only dismiss. The button still needs setButtonsVisible(true) to appear.
     */
    public Builder setSingleButton(int textResId, View.OnClickListener listener) {
      this.singleTextResId = textResId;
      this.singleListener = listener;
      return this;
    }

    /**
     * Sets the left button of the two-button row, which is ignored when a single-button id is set.
     * A text id of 0 keeps the layout's text.
     */
    public Builder setLeftButton(int textResId, View.OnClickListener listener) {
      this.leftTextResId = textResId;
      this.leftListener = listener;
      return this;
    }

    public Builder setRightButton(int textResId, View.OnClickListener listener) {
      this.rightTextResId = textResId;
      this.rightListener = listener;
      return this;
    }

    public Builder setTitleResId(int titleResId) {
      this.titleResId = titleResId;
      return this;
    }

    public Builder setContentColor(int color) {
      this.contentColor = color;
      return this;
    }

    public Builder setLeftColor(int color) {
      this.leftColor = color;
      return this;
    }

    public Builder setRightColor(int color) {
      this.rightColor = color;
      return this;
    }

    /**
     * Gravity of the message text, e.g. Gravity.LEFT for left-aligned multi-line rules.
     */
    public Builder setMessageGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * Returns the dialog unshown. Its views are filled from this Builder in onCreate, so Builder
     * changes made before the first show still take effect.
     */
    public FZMainDialog create() {
      FZMainDialog dialog = new FZMainDialog(context, this);
      dialog.setCancelable(cancelable);
      return dialog;
    }

    public CharSequence getContent() {
      return content;
    }

    public int getContentResId() {
      return contentResId;
    }

    public int getSingleTextResId() {
      return singleTextResId;
    }

    public int getLeftTextResId() {
      return leftTextResId;
    }

    public int getRightTextResId() {
      return rightTextResId;
    }

    public boolean isButtonsVisible() {
      return buttonsVisible;
    }

    public View.OnClickListener getSingleListener() {
      return singleListener;
    }

    public View.OnClickListener getLeftListener() {
      return leftListener;
    }

    public View.OnClickListener getRightListener() {
      return rightListener;
    }

    public int getTitleResId() {
      return titleResId;
    }

    public int getContentColor() {
      return contentColor;
    }

    public int getSingleColor() {
      return singleColor;
    }

    public int getLeftColor() {
      return leftColor;
    }

    public int getRightColor() {
      return rightColor;
    }

    public int getGravity() {
      return gravity;
    }
  }

  private FZMainDialog(Context context, FZMainDialog.Builder builder) {
    // The second argument is the theme resource applied to the dialog.
    super(context, 2131886357);
    this.builder = builder;
  }
}
