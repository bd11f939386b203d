/*
 * Compound view for a follow control. It inflates its layout into itself and binds an image, a
 * text, the image's container and a progress bar. setFollowStyle picks one of three looks by
 * number, and setLoading swaps the image container for the progress bar.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZFollowView extends RelativeLayout {

    private Context context;

    @BindView(R.id.img_follow)
    ImageView mImgFollow;

    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    @BindView(R.id.layout_img)
    View mLayoutImg;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    public FZFollowView(Context context) {
        super(context);
        init(context);
    }

    public FZFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Holds the inflate result, which is this view itself because the layout is attached to it.
     */
    private View rootView;

    private void init(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(2131493794, this);
        // Binding against this view finds the children just inflated into it.
        ButterKnife.bind(this, rootView);
    }

    public void setFollowStyle(int style) {

        // Style 1 and any value other than 2 or 3 give the same look, so 0 or 4 look like 1.
        // Styles 2 and 3 share background and text color but differ in icon and text.
        switch (style) {
            case 1:
                mLayoutImg.setBackgroundResource(2131231284);
                mImgFollow.setImageResource(2131624203);
                mTvFollow.setText(2131821232);
                mTvFollow.setTextColor(getResources().getColor(2131100139));
                break;
            case 2:
                mLayoutImg.setBackgroundResource(2131231286);
                mImgFollow.setImageResource(2131624207);
                mTvFollow.setText(2131821239);
                mTvFollow.setTextColor(getResources().getColor(2131100094));
                break;
            case 3:
                mLayoutImg.setBackgroundResource(2131231286);
                mImgFollow.setImageResource(2131624208);
                mTvFollow.setText(2131821238);
                mTvFollow.setTextColor(getResources().getColor(2131100094));
                break;
            default:
                mLayoutImg.setBackgroundResource(2131231284);
                mImgFollow.setImageResource(2131624203);
                mTvFollow.setText(2131821232);
                mTvFollow.setTextColor(getResources().getColor(2131100139));
                break;
        }
    }


    public void setLoading(boolean isLoading) {
        // The two views always take opposite states: true hides the image container and shows the
        // progress bar, and false does the reverse.
        mLayoutImg.setVisibility(isLoading ? GONE : VISIBLE);
        mProgressBar.setVisibility(isLoading ? VISIBLE : GONE);
    }
}
