/*
 * Binds one home-feed book block: a title and icon, plus, when the wrapper carries books, the
 * first book's cover with a tag and a "more" link, or a placeholder cover otherwise. bindData
 * records in hasAlbum and albumId whether a book was shown; the cover click handler reads those
 * fields at click time to choose between onAlbumClick and onCoverClick on the listener given to
 * the constructor. initView sets the cover height from the screen width once, before any bind.
 * Items that are not an FZHomeBookWrapper hide the whole item view.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.main.model.bean.FZHomeBookWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeBookVH2 extends FZBaseViewHolder<Object> {
    /**
     * Static hook passed to each PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every click callback wired up in bindData.
     */
    private OnHomeBookListener listener;

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    /**
     * Id of the first book from the latest bind that had books; it is left unchanged when a later
     * bind has none, and hasAlbum then keeps it from being used.
     */
    private String albumId;
    private boolean hasAlbum;

    public FZHomeBookVH2(OnHomeBookListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object o, int i) {
        // When a patch registered through changeQuickRedirect handles this call, the rest of the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 39622, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (o instanceof FZHomeBookWrapper) {
            final FZHomeBookWrapper wrapper = (FZHomeBookWrapper) o;
            // A recycled holder may have been hidden by an earlier bind of a non-wrapper item, so
            // visibility is restored on each bind.
            itemView.setVisibility(View.VISIBLE);
            mTvTitle.setText(wrapper.title);

            FZIImageLoader loader = FZImageLoadHelper.create();
            loader.setScaleType(1);
            loader.loadWithSize(context, mImgIcon, wrapper.icon, 2131100167, 2131100167);

            List<FZHomeWrapper.Book> book = wrapper.book;
            // Only the first book is shown; a null list and an empty list both take the
            // placeholder branch.
            if (book != null && !book.isEmpty()) {
                FZHomeWrapper.Book album = wrapper.book.get(0);
                FZImageLoadHelper.create().loadWithSize(context, mImgCover, album.pic, 2131099742, 2131099742);
                mTvTag.setVisibility(View.VISIBLE);
                mTvTag.setText(2131821450);
                mTvMore.setVisibility(View.VISIBLE);
                hasAlbum = true;
                albumId = album.id;
            } else {
                mTvTag.setVisibility(View.GONE);
                mTvMore.setVisibility(View.GONE);
                // The image view is cleared before the placeholder is set, so an earlier load for
                // this view does not replace it.
                FZImageLoadHelper.create().clear(mImgCover);
                mImgCover.setImageResource(2131233784);
                hasAlbum = false;
            }

            // Listeners are set again on every bind so they capture the current wrapper; the
            // "more" link can only be tapped after a bind that found books, since it is hidden
            // otherwise.
            FZViewUtils.bindClickListener(mTvMore, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onMoreClick(wrapper.homeWrapper);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mImgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // hasAlbum and albumId are read when the click happens, so the choice always
                    // follows the latest bind.
                    if (!hasAlbum) {
                        listener.onCoverClick(wrapper.homeWrapper);
                    } else {
                        listener.onAlbumClick(albumId);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493532;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 39621, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        // Cover height follows the screen width at a 375:220 ratio
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImgCover.getLayoutParams();
        // The multiplication comes before the integer division to keep precision, e.g. a 1080 px
        // screen gives 237600 / 375 = 633 px.
        params.height = FZScreenUtils.getScreenWidth(context) * 220 / 375;
        mImgCover.setLayoutParams(params);
    }

    public interface OnHomeBookListener {
        void onMoreClick(FZHomeWrapper homeWrapper);

        void onCoverClick(FZHomeWrapper homeWrapper);

        void onAlbumClick(String albumId);
    }
}
