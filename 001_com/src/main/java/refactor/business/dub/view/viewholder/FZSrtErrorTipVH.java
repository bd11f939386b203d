/*
 * Shows a tip image above a piece of text inside a TextView, at the horizontal middle of the first
 * place that text appears, and hides it again after three seconds. attachTo inflates the layout
 * into a parent. showAt then moves the image by changing its RelativeLayout margins, and any
 * exception while positioning hides the tip instead.
 */
package refactor.business.dub.view.viewholder;

import android.graphics.Rect;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZSrtErrorTipVH extends FZBaseViewHolder {

    @BindView(R.id.img_tip)
    ImageView mImgTip;

    private Runnable mHideRunnable;

    @Override
    public void bindData(Object object, int position) {
    }

    public void showAt(TextView textView, View view, String content) {
        try {
            if (itemView != null) {
                int index = textView.getText().toString().indexOf(content);
                // offset of the middle of the matched text
                int p = index + content.length() / 2;
                // When content is not found, index is -1 and nothing changes. Example: for text
                // "hello world" and content "world", index is 6 and p = 6 + 5/2 = 8.
                if (index >= 0) {
                    Rect bounds = new Rect();
                    Layout layout = textView.getLayout();
                    layout.getLineBounds(layout.getLineForOffset(p), bounds);
                    int top = bounds.top;
                    float left = layout.getPrimaryHorizontal(p);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgTip.getLayoutParams();
                    // Adding view.getTop() shifts the line top by that view's position in its
                    // parent, and subtracting 25dp lifts the image above the line.
                    params.topMargin = top + view.getTop() - FZUtils.dpToPx(context, 25);
                    params.leftMargin = (int) left;
                    mImgTip.setLayoutParams(params);
                    itemView.setVisibility(View.VISIBLE);
                    // Each call cancels the previous pending hide and queues its own.
                    itemView.removeCallbacks(mHideRunnable);
                    mHideRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                hide();
                            } catch (Exception e) {

                            }
                        }
                    };
                    // The tip hides about three seconds after the most recent successful showAt.
                    itemView.postDelayed(mHideRunnable, 3000L);
                }
            }
        } catch (Exception e) {
            hide();
        }
    }

    public void hide() {
        if (itemView != null) itemView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return 2131493934;
    }

    public void attachTo(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        attach(view);
        parent.addView(getItemView());
    }
}
