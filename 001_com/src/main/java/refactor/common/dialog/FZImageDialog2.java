/*
 * Builds its whole layout in code the first time the dialog is created: a vertical column of
 * title, image, content text, then the cancel and confirm buttons. The setters only store values
 * in fields that onCreate reads once, so they take effect only when called before the dialog is
 * first shown.
 */
package refactor.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Dialog with a title, a text and an image, and cancel/confirm buttons reported to its Callback.
 */
public class FZImageDialog2 extends AlertDialog {

    public interface Callback {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    private String mTitle;
    private String mContent;
    private String mImageUrl;
    private Callback mCallback;

    public FZImageDialog2(Context context) {
        super(context);
    }

    /**
     * An overload of the dialog's own setTitle(CharSequence): a String argument lands here and is
     * only stored, while a CharSequence-typed argument goes to the inherited method instead.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setImage(String url) {
        mImageUrl = url;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(mTitle);
        root.addView(titleView);
        ImageView imageView = new ImageView(getContext());
        FZImageLoadHelper.create().loadImage(getContext(), imageView, mImageUrl);
        root.addView(imageView);
        TextView contentView = new TextView(getContext());
        contentView.setText(mContent);
        root.addView(contentView);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        // Each button dismisses first and then reports to the callback, if one was set; with no
        // callback the tap only closes the dialog.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) mCallback.onCancelClick(v);
        });
        root.addView(cancel);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) mCallback.onConfirmClick(v);
        });
        root.addView(confirm);
        setContentView(root);
    }
}
