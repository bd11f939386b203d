/*
 * Dialog that shows one image with a close button. Callers must set the click listener, resource
 * id or URL before the dialog is first shown. onCreate reads them once, when it inflates
 * dialog_image and binds the views, so setter calls made after that do not reach the image.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.thirdParty.image.FZImageLoadHelper;

public class FZImageDialog extends AlertDialog {
    @BindView(R.id.img)
    ImageView mImg;
    private String mImageUrl;
    private View.OnClickListener mOnClickListener;
    private int mImageResId;

    public FZImageDialog(Context context) {
        super(context, R.style.dialog_full);

        // The window already exists in the constructor, so the dialog is centred before it is ever
        // shown.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setImageResId(int resId) {
        mImageResId = resId;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        ButterKnife.bind(this);

        if (mOnClickListener != null) mImg.setOnClickListener(mOnClickListener);

        // A non-zero resource id wins over the URL. With id 0, the URL is handed to the image
        // loader as it is.
        if (mImageResId != 0) {
            mImg.setImageResource(mImageResId);
        } else {
            FZImageLoadHelper.create().loadImage(getContext(), mImg, mImageUrl);
        }

    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        // Only the close view is bound to this handler, so this check matches every click it
        // receives.
        int i = view.getId();
        if (i == R.id.close) {
            dismiss();
        }
    }
}
