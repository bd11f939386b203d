/*
 * Builds a header row of album results by inflating one or two FZAlbumResultVH children into a
 * root layout during initView, based on how many albums the constructor received. bindAlbums then
 * gives each child the album at its index. Clicks on a child's cover or more link are forwarded to
 * the OnAlbumListener. initView must run before bindAlbums, since the children exist only after
 * it.
 */
package refactor.business.main.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZAlbumHead;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZUtils;

public class FZAlbumResultHeadVH<D extends FZAlbumHead> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;

    /**
     * Reset to 0 by the constructor and then set by initView to 1 or 2 from the album count.
     */
    private int columnCount = 2;
    private List<FZVideoSearch.Album> albums;
    private List<FZAlbumResultVH> itemViewHolders = new ArrayList<>();
    private OnAlbumListener listener;

    public FZAlbumResultHeadVH(List<FZVideoSearch.Album> albums, String searchWord, OnAlbumListener listener) {
        columnCount = 0;
        this.albums = albums;
        this.listener = listener;
    }

    private void onFindMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listener.onMoreClick();
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39520, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAlbums((D) (FZAlbumHead) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39516, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        //平分宽度
        if (albums.size() == 1) {
            columnCount = 1;
        } else if (albums.size() >= 2) {
            columnCount = 2;
        }

        if (columnCount == 0) return;

        for (int i = 0; i < columnCount; i++) {
            // true enables the child's more and cover click parts; columnCount becomes the child's
            // itemCount, which narrows its cover when it is 1.
            FZAlbumResultVH vh = new FZAlbumResultVH(albums.get(i), true, columnCount);
            vh.setOnFindMoreListener(() -> {
                onFindMore();
            });
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int index = i;
            vh.setOnItemListener(() -> {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 39521, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                onVideoClick(albums.get(index));
            });
            // Must come before attach, because the child's initView applies the selector
            // background only if it is already set.
            vh.setSelectableBackground(context);
            View itemView = LayoutInflater.from(context).inflate(vh.getLayoutId(), mLayoutRoot, false);
            vh.attach(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A lone column gets weight 0.5, and each of two columns gets weight 1.
            if (columnCount == 1) {
                params.weight = 0.5f;
            } else {
                params.weight = 1;
            }
            mLayoutRoot.addView(vh.getItemView(), params);
            itemViewHolders.add(vh);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493846;
    }


    public void bindAlbums(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39517, new Class[]{FZAlbumHead.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No children means initView found no albums, so there is nothing to bind.
        if (!FZUtils.isNotEmpty(itemViewHolders)) return;
        for (FZAlbumResultVH itemViewHolder : itemViewHolders) {
            // The list index picks the entry from data.albums and is also passed as the position,
            // so child 0 shows the more section and child 1 only keeps its space; data.albums must
            // hold at least as many albums as there are children.
            int index = itemViewHolders.indexOf(itemViewHolder);
            itemViewHolder.bindAlbum(data.albums.get(index), index);
        }

    }

    private void onVideoClick(FZICourseVideo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39519, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        listener.onVideoClick(data);
    }

    public interface OnAlbumListener {
        void onVideoClick(FZICourseVideo bean);

        void onMoreClick();
    }
}
