/*
 * Shows an app dialog whose whole look comes from a Builder passed to the public constructor and
 * read once, in onCreate. onCreate inflates the layout, binds the views and sizes the window. It
 * then picks between an image-only body and a title-plus-content body, and finally between no
 * buttons, one button or a left/right pair. Throughout, a Builder value of 0 or null mostly means
 * unset: width falls back to 70% of the screen, colors to R.color.c1 and click listeners to a
 * plain dismiss.
 */
package com.fz.module.maincourse.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;


/**
 * app对话框
 */

public class FZMainDialog extends AlertDialog {

    /**
     * Each view field is assigned by ButterKnife.bind(this) in onCreate from ids in
     * module_maincourse_dialog_main, and is null before that.
     */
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

    /**
     * Shown only when the Builder has an image resource, in which case it replaces the whole text
     * area.
     */
    @BindView(R.id.img)
    ImageView mImg;

    @BindView(R.id.layout_content)
    View mLayoutContent;

    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Set by the public constructor and dereferenced in onCreate without a null check, so the
     * dialog has to be built through that constructor before it is shown.
     */
    private Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_dialog_main);
        // Must follow setContentView, since the bound views are looked up in the content view just
        // set.
        ButterKnife.bind(this);

        // A Builder width of 0 means unset and selects 70% of the screen width, e.g. a 1000 px
        // wide screen gives a 700 px dialog; the height wraps the content in both cases.
        if (builder.width != 0) {
            if (getWindow() != null) {
                getWindow().setLayout(builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            if (getWindow() != null) {
                getWindow().setLayout((int) (0.7 * FZUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // A nonzero image resource wins over all text: the title, the content and their gravity
        // are left untouched and their container is hidden.
        if (builder.imageRes != 0) {
            mImg.setVisibility(View.VISIBLE);
            mImg.setImageResource(builder.imageRes);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            mImg.setVisibility(View.GONE);

            mLayoutContent.setVisibility(View.VISIBLE);
            //标题
            if (builder.getTitleRes() == 0) {
                // There is only a title resource and no title string, so a resource of 0 hides the
                // title view.
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setText(builder.getTitleRes());
            }
            //内容
            if (builder.getContentRes() == 0) {
                // Without a content resource, a non-empty content string is shown; a null or empty
                // string hides the content view.
                if (!TextUtils.isEmpty(builder.getContent())) {
                    mTvContent.setText(builder.getContent());
                } else {
                    mTvContent.setVisibility(View.GONE);
                }
            } else {
                // A content resource takes precedence over any content string.
                mTvContent.setText(builder.getContentRes());
            }
            // Gravity defaults to Gravity.CENTER from the Builder constructor and is applied even
            // when the content view has just been hidden.
            mTvContent.setGravity(builder.getGravity());
        }


        // showButtons stays false unless it is set, because the Builder constructor leaves it at
        // its default; in that case the single button, the pair and the line are all hidden.
        if (!builder.isShowButtons()) {
            mLayoutTwoButton.setVisibility(View.GONE);
            mTvSingle.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            // A nonzero single-button text resource selects the one-button layout, and the
            // left/right settings are then ignored.
            if (builder.getSingleRes() != 0) {
                mLayoutTwoButton.setVisibility(View.GONE);
                mTvSingle.setVisibility(View.VISIBLE);
                mTvSingle.setText(builder.getSingleRes());

                int singleColor = builder.getSingleColor();
                // A color of 0 counts as unset and falls back to R.color.c1; the left and right
                // colors below follow the same rule.
                mTvSingle.setTextColor(singleColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : singleColor);
                if (builder.getSingleClickListener() != null) {
                    // A Builder listener is handed, together with this dialog, to
                    // FZUtils.setDialogClickListener; without one, the button only dismisses.
                    FZUtils.setDialogClickListener(mTvSingle, builder.getSingleClickListener(), this);
                } else {
                    bindDismissOnClick(mTvSingle);
                }
            } else {
                mLayoutTwoButton.setVisibility(View.VISIBLE);
                mTvSingle.setVisibility(View.GONE);

                // Both ids go straight to setText(int), with no check for 0 as the title and
                // content get, so two-button mode needs valid left and right string resources.
                mTvLeft.setText(builder.getLeftRes());
                mTvRight.setText(builder.getRightRes());

                int leftColor = builder.getLeftColor();
                int rightColor = builder.getRightColor();
                mTvLeft.setTextColor(leftColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : leftColor);
                mTvRight.setTextColor(rightColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : rightColor);

                // Each side falls back separately, so one button can run a custom action while the
                // other just closes the dialog.
                if (builder.getLeftClickListener() != null) {
                    FZUtils.setDialogClickListener(mTvLeft, builder.getLeftClickListener(), this);
                } else {
                    bindDismissOnClick(mTvLeft);
                }

                if (builder.getRightClickListener() != null) {
                    FZUtils.setDialogClickListener(mTvRight, builder.getRightClickListener(), this);
                } else {
                    bindDismissOnClick(mTvRight);
                }
            }
        }
    }

    /**
     * Fallback for buttons that have no Builder listener: registers, through
     * FZUtils.setClickListener, a listener that dismisses this dialog; a null view is ignored.
     */
    private void bindDismissOnClick(View view) {
        if (view != null) {
            FZUtils.setClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected FZMainDialog() {
        super(null);
    }

    /**
     * Takes the Builder's context for the dialog and keeps the Builder itself rather than a copy,
     * so its values are read only when onCreate runs.
     */
    public FZMainDialog(@NonNull Builder builder) {
        super(builder.context);
        this.builder = builder;
    }


    /**
     * Holds the settings that onCreate reads; zero ids, colors and width and null listeners act as
     * unset there, with leftRes and rightRes as the exception.
     */
    public static class Builder {

        private int titleRes;
        private int contentRes;
        private int leftRes;
        private int rightRes;
        private int singleRes;
        /**
         * Plain-text content, used only when contentRes is 0.
         */
        private String content;

        /**
         * Color ints rather than resource ids, since onCreate passes them straight to
         * setTextColor.
         */
        private int leftColor;
        private int rightColor;
        private int singleColor;

        /**
         * A null listener makes the matching button simply dismiss the dialog.
         */
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private View.OnClickListener singleClickListener;

        private int gravity;
        /**
         * Window width in pixels; 0 selects 70% of the screen width.
         */
        private int width;
        private Context context;
        private boolean showButtons;
        /**
         * Drawable resource for the image-only body; 0 shows the title and content instead.
         */
        private int imageRes;

        /**
         * Only the context and a centered gravity are set here; every other field starts at 0,
         * null or false.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            this.gravity = Gravity.CENTER;
        }

        public int getGravity() {
            return gravity;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getContentRes() {
            return contentRes;
        }

        public String getContent() {
            return content;
        }

        public int getLeftRes() {
            return leftRes;
        }

        public int getRightRes() {
            return rightRes;
        }

        public int getSingleRes() {
            return singleRes;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public int getRightColor() {
            return rightColor;
        }

        public int getSingleColor() {
            return singleColor;
        }

        public View.OnClickListener getLeftClickListener() {
            return leftClickListener;
        }

        public View.OnClickListener getRightClickListener() {
            return rightClickListener;
        }

        public View.OnClickListener getSingleClickListener() {
            return singleClickListener;
        }

        public boolean isShowButtons() {
            return showButtons;
        }

    }

}
