/*
 * Shows a section header whose text depends on a numeric type, with an optional find-more link.
 * bindItem remembers the bound item. A click on the link, routed through onViewClicked, then
 * reports that item's type to the OnMoreListener given to the constructor.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZPersonAllTitleVH<D extends FZPersonAllTitleVH.PersonAllTitle> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_allTitle)
    TextView mTvAllTitle;
    @BindView(R.id.tv_find_more)
    TextView mTvFindMore;

    private OnMoreListener listener;
    /**
     * The most recently bound header; onViewClicked reads its type, so the link reports the
     * section bound last.
     */
    private D item;

    public FZPersonAllTitleVH(OnMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493597;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41956,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindItem((D) item, position);
    }

    @OnClick(R.id.tv_find_more)
    public void onViewClicked() {
        // If a hot patch is installed, it handles the click and the listener is not called from
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41955, new Class[0], void.class).isSupported) {
            return;
        }
        listener.onMore(item.getType());
    }

    public void bindItem(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41954,
                new Class[]{PersonAllTitle.class, int.class}, void.class).isSupported) {
            return;
        }
        this.item = item;
        // Defaults to an empty string: a type other than 1, 2 or 3 matches no case and leaves the
        // header blank.
        String title = "";
        switch (item.getType()) {
            case 1:
                // Type 1 uses a fixed literal, while types 2 and 3 read string resources.
                title = "听力";
                break;
            case 2:
                title = context.getString(2131823234);
                break;
            case 3:
                title = context.getString(2131821125);
                break;
        }
        mTvAllTitle.setText(title);
        // The link appears only when the item asks for it; GONE removes its space from the layout.
        mTvFindMore.setVisibility(item.isFindMore() ? View.VISIBLE : View.GONE);
    }

    public static class PersonAllTitle {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int type;
        private boolean findMore;

        public PersonAllTitle(int type, boolean findMore) {

            this.type = type;
            this.findMore = findMore;
        }

        public int getType() {
            return type;
        }

        public boolean isFindMore() {
            return findMore;
        }
    }

    /**
     * Callback for the find-more link. It receives the header's type, for example 2 for a header
     * bound with type 2.
     */
    public interface OnMoreListener {
        void onMore(int type);
    }
}
