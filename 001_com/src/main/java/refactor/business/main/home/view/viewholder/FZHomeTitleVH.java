/*
 * Displays a home page section header with an icon, a title and an optional "more" link that
 * reports the bound header to a listener. bindData hides the whole row for anything other than a
 * FZHomeTitleWrapper, and otherwise shows the row and fills it in. onClick passes the stored
 * wrapper on.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeTitleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeTitleVH extends FZBaseViewHolder<FZHomeDataWrapper> {

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Null when the no-argument constructor is used, in which case taps on the subtitle do
     * nothing.
     */
    HomeTitleListener listener;

    /**
     * Set by each valid bind and passed to onMoreClick; a bind with another wrapper type hides the
     * row but keeps the earlier value.
     */
    FZHomeTitleWrapper titleWrapper;

    public FZHomeTitleVH(HomeTitleListener listener) {
        this.listener = listener;
    }

    public FZHomeTitleVH() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_title_vh;
    }

    @SensorsDataInstrumented
    @OnClick({R.id.subtitle})
    public  void onClick(View view){
        // The subtitle is the only view bound to this handler, so the id check always passes for
        // bound clicks.
        if (view.getId() == R.id.subtitle) {
            if(listener != null){
                listener.onMoreClick(titleWrapper);
            }
        }
    }

    @Override
    public void bindData(FZHomeDataWrapper wrapper, int pos) {
        if (wrapper == null || !(wrapper instanceof FZHomeTitleWrapper)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        titleWrapper = ((FZHomeTitleWrapper) wrapper);
        mTvTitle.setText(titleWrapper.title);
        // showMore decides whether the subtitle appears at all; its text is set either way, from
        // the wrapper's subTitle or from the "more" string when subTitle is null or empty.
        mSubtitle.setVisibility(titleWrapper.showMore? View.VISIBLE: View.GONE);
        if (!FZUtils.isNullOrEmpty(wrapper.subTitle)) {
            mSubtitle.setText(wrapper.subTitle);
        }else{
            mSubtitle.setText(context.getString(R.string.more));
        }
        // The gray background colour serves as both the placeholder and the error image for the
        // icon.
        FZImageLoadHelper.create().loadImage(this, mImgIcon, titleWrapper.icon,
                R.color.bg_gray, R.color.bg_gray);

    }

    public interface HomeTitleListener{
        void onMoreClick (FZHomeDataWrapper data);
    }
}
