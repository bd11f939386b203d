/*
 * View holder for one grid cell of the picker: it sizes the cell to a quarter of the screen width,
 * loads the picture's image and shows the selection badge. Taps on the badge text go to the
 * listener given at construction, along with the bound picture and position. The listener decides
 * what changes, and this holder shows the new state only on its next bind.
 */
package refactor.business.me.report.pickPicture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.picturePicker.FZPicture;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class PickPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.view_selected)
    View mViewSelected;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    /**
     * Supplied by the owner; a single listener serves every bound position.
     */
    private OnPickPictureListener listener;

    public PickPictureVH(OnPickPictureListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // If PatchProxy reports the call as supported, the patch handles it and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41451, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // four square cells per row, separated by 3dp gaps
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Worked example: on a 1080 px screen where 3 dp is 9 px, the height is (1080 - 27) / 4 =
        // 263 px, because integer division drops the remainder. Only the height is set; the grid
        // decides the width.
        params.height = (FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 3) * 3) / 4;
        view.setLayoutParams(params);
    }

    @Override
    public void bindData(Object object, final int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false,
                41453, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZPicture picture = (FZPicture) object;
        bindPicture(picture, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_pick_picture;
    }

    public void bindPicture(final FZPicture picture, final int position) {
        if (PatchProxy.proxy(new Object[]{picture, new Integer(position)}, this, changeQuickRedirect, false,
                41452, new Class[]{FZPicture.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Selected cells show the pick number and the overlay. Unselected cells clear the text and
        // hide the overlay, so a recycled view never keeps an old number.
        if (picture.isSelected) {
            mTvSelected.setSelected(true);
            mTvSelected.setText(String.valueOf(picture.index));
            mViewSelected.setVisibility(View.VISIBLE);
        } else {
            mTvSelected.setSelected(false);
            mTvSelected.setText("");
            mViewSelected.setVisibility(View.GONE);
        }
        // The badge is visible in both states; only its selected state and its text change.
        mTvSelected.setVisibility(View.VISIBLE);
        FZImageLoadHelper.create().load(context, mImgPicture, picture.path);
        // A new listener is set on each bind, so a click reports the picture and position bound
        // now rather than those from an earlier use of the recycled view.
        mTvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPictureClick(picture, position);
            }
        });
    }

    public interface OnPickPictureListener {
        void onPictureClick(FZPicture picture, int position);
    }
}
