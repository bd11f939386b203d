/*
 * Binds one home channel tile: it loads the channel picture into the icon, sets the title, shows a
 * count badge only for a non-empty, non-"0" number, and sets the tile width from the screen width.
 * bindData is the adapter entry point; it casts the item to a channel and hands it to bindChannel,
 * which does all the work.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeChannelItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;

    /**
     * Width is recomputed on every bind; it depends only on the screen, not on the channel.
     */
    public void bindChannel(FZHomeWrapper.Channel channel, int position) {
        if (PatchProxy.proxy(new Object[]{channel, new Integer(position)}, this, changeQuickRedirect, false, 39627, new Class[]{FZHomeWrapper.Channel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.load(channel.pic);
        options.setScaleType(1);
        // The same resource serves as both placeholder and error image.
        options.setErrorResId(2131100167);
        options.setPlaceholderResId(2131100167);
        loader.load(mImgIcon, options);
        mTvTitle.setText(channel.title);
        // A null or empty number, or the string "0", hides the badge, and a recycled holder is
        // switched back to visible for any other value.
        if (TextUtils.isEmpty(channel.number) || "0".equals(channel.number)) {
            mNumber.setVisibility(View.GONE);
        } else {
            mNumber.setVisibility(View.VISIBLE);
            mNumber.setText(channel.number);
        }
        // Item width: icon width plus a share of the space left after five icons and the side padding
        int avatarWidth = FZUtils.dp2px(context, 60);
        ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
        int allSpace = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 30)) - (avatarWidth * 5);
        // allSpace / 10 is integer division before the float step, e.g. a 1080 px screen at 3x
        // density gives 180 px icons, allSpace = 1080 - 90 - 900 = 90, gap = 9 * 2.0 = 18, width
        // 198. On a screen narrower than the padding plus five icons, allSpace is negative and the
        // tile is narrower than the icon.
        float gap = ((float) (allSpace / 10)) * 2.0f;
        layoutParams.width = avatarWidth + ((int) gap);
        mRootLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return 2131493534;
    }

    @Override
    public void bindData(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 39628, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a Channel makes this cast throw ClassCastException.
        bindChannel((FZHomeWrapper.Channel) o, pos);
    }
}
