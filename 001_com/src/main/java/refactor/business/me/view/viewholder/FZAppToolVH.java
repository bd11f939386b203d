/*
 * Binds a row in the app tools list: icon, name and subtitle come from an FZAdvertBean. The
 * divider below the row is hidden only on the row whose position is the last index of the adverts
 * list passed in.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.noober.background.R;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZAppToolVH extends FZBaseViewHolder {

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_app_intro)
    TextView mTvAppIntro;
    @BindView(R.id.line)
    View mLine;

    private List<FZAdvertBean> adverts;

    /**
     * The list is read only for its size, to detect the last row. It must be the same list the
     * positions index into.
     */
    public FZAppToolVH(List<FZAdvertBean> adverts) {
        this.adverts = adverts;
    }

    @Override
    public void bindData(Object object, int position) {
        FZAdvertBean advert = (FZAdvertBean) object;
        bindAdvert(advert, position);
    }

    public void bindAdvert(FZAdvertBean advertBean, int position) {
        // A null advert leaves whatever a reused view last showed.
        if (advertBean != null) {
            FZImageLoadHelper.create().loadImage(context, mImgIcon, advertBean.pic, 2131099740, 2131099740);
            mTvAppName.setText(advertBean.title);
            mTvAppIntro.setText(advertBean.sub_title);
            // With 3 adverts, position 2 hides the divider and positions 0 and 1 show it.
            if (position == adverts.size() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493466;
    }
}
