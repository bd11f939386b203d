/*
 * Shows a contest news item as a cell of a two-column grid: a cover, an avatar and a nickname.
 * initView sets the cover height once, from the screen width. On each bind, bindNews sets the
 * cell's padding by column and loads both images.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.FZApplicationCompat;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

/**
 * Function: 大赛动态
 */
public class FZContestNewsVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    /**
     * Seven density-independent pixels converted to pixels through the application context when
     * the holder is created; the cell padding is this value or twice it.
     */
    private final int padding = FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 7);

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 30122,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        super.initView(convertView);
        // two columns, cover keeps a 1.875 aspect ratio
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCover.getLayoutParams();
        // Screen width minus 30dp is halved for one column, then divided by 1.875. On a 1080px
        // screen at density 3 that gives (1080 - 90) / 2 / 1.875 = 264px. The cast requires the
        // cover to sit in a RelativeLayout, and the params object is changed in place.
        layoutParams.height = (int) ((FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) -
                FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 30)) / 2f / 1.875F);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 30124,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Any item other than an FZContestNew makes this cast throw ClassCastException.
        bindNews((FZContestNew) o, position);
    }

    public void bindNews(FZContestNew fzcn, int position) {
        if (PatchProxy.proxy(new Object[]{fzcn, new Integer(position)}, this, changeQuickRedirect, false, 30123,
                new Class[]{FZContestNew.class, int.class}, void.class).isSupported) {
            return;
        }
        if (fzcn != null) {
            // Even positions are left-column cells with the wide padding on the left, and odd ones
            // mirror it. Two neighbouring cells therefore leave 7 + 7 dp between them and 14dp at
            // each screen edge.
            if (position % 2 == 0) {
                itemView.setPadding(padding * 2, padding * 2, padding, 0);
            } else {
                itemView.setPadding(padding, padding * 2, padding * 2, 0);
            }

            ImageLoadHelper.getImageLoader().loadWithSize(this, imgCover, fzcn.pic, 2131232558, 2131232558);
            ImageLoadHelper.getImageLoader().loadImage(this, imgAvatar, fzcn.avatar, 2131232557, 2131232557);
            textName.setText(fzcn.nickname);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493778;
    }
}
