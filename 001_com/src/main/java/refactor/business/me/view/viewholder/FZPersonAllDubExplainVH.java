/*
 * Shows one dub-explanation entry in a list row: a cover image, title, subtitle, a formatted view
 * count, and a bought tag that appears only for purchased entries. The nested PersonAllDubExplain
 * holds the display values, and its static factories build these objects from
 * PersonAllDubExplainBean before they reach the holder. bindData casts the untyped item to the
 * holder's type parameter and hands it to bindExplain, which fills the ButterKnife-bound views and
 * starts the cover load. Each patchable method first asks Robust's PatchProxy whether a hot patch
 * replaces it, and returns early if one does.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.bean.PersonAllDubExplainBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZPersonAllDubExplainVH<D extends FZPersonAllDubExplainVH.PersonAllDubExplain> extends
        FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tv_learn_count)
    TextView mTvLearnCount;
    @BindView(R.id.tv_tag_buy)
    TextView mTvTagBuy;

    /**
     * One options object per holder, reused on every bind. Only its URL changes between items, so
     * the placeholder and error values set in the constructor stay in place.
     */
    private LoaderOptions loaderOptions;

    /**
     * Placeholder and error take the same value, so a cover that is still loading looks the same
     * as one that failed.
     */
    public FZPersonAllDubExplainVH() {
        LoaderOptions options = new LoaderOptions();
        options.setErrorResId(2131099740);
        options.setPlaceholderResId(2131099740);
        loaderOptions = options;
    }

    @Override
    public int getLayoutId() {
        return 2131493595;
    }

    @Override
    public void bindData(Object item, int position) {
        // When a patch is installed, the patched code runs instead and this body is skipped. The
        // same check opens every patchable method in these holders.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41945,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast checks against the bound PersonAllDubExplain, so an item of any other type
        // throws ClassCastException here.
        bindExplain((D) item, position);
    }

    public void bindExplain(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41944,
                new Class[]{PersonAllDubExplain.class, int.class}, void.class).isSupported) {
            return;
        }
        mTvTitle.setText(item.getTitle());
        mTvSubTitle.setText(item.getSubTitle());
        // The view count is passed as the format argument of a string resource; the text around
        // the number comes from that resource.
        mTvLearnCount.setText(context.getString(2131823166, item.getViews()));
        // Both branches set the visibility, so the result never depends on what the row showed
        // before. GONE also frees the tag's space.
        mTvTagBuy.setVisibility(item.isBuy() ? View.VISIBLE : View.GONE);

        ImageLoader imgLoader = ImageLoader.getInstance();
        // The URL must be written before load, because load receives the options object itself.
        loaderOptions.setUrl(item.getPic());
        imgLoader.load(mImgCover, loaderOptions);
    }

    /**
     * Display model for one row. Only top can change after construction, through setTop.
     */
    public static class PersonAllDubExplain {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String title;
        private String pic;
        private String subTitle;
        private int views;
        private boolean buy;
        private boolean top;

        /**
         * Arguments come in the order id, pic, title, unlike the field order; fromBean relies on
         * this positional order.
         */
        public PersonAllDubExplain(String id, String pic, String title, String subTitle, int totalCount, int views, boolean buy, boolean top) {

            this.id = id;
            this.pic = pic;
            this.title = title;
            this.subTitle = subTitle;
            this.views = views;
            this.buy = buy;
            this.top = top;
        }

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }

        public int getViews() {
            return views;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isBuy() {
            return buy;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /**
         * Copies bean fields by position: sub_title becomes subTitle, and isBuy and isTop supply
         * the flags. The proxy call passes null as the instance because the method is static.
         */
        public static PersonAllDubExplain fromBean(PersonAllDubExplainBean bean) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 41946,
                    new Class[]{PersonAllDubExplainBean.class}, PersonAllDubExplain.class);
            if (result.isSupported) {
                return (PersonAllDubExplain) result.result;
            }
            return new PersonAllDubExplain(bean.id, bean.pic, bean.title, bean.sub_title, bean.buy_times, bean.views, bean.isBuy(), bean.isTop());
        }

        /**
         * A null list gives null, not an empty list, and an empty list gives a new empty list.
         * Otherwise each bean goes through fromBean in turn, so the result keeps the input's size
         * and order.
         */
        public static List<PersonAllDubExplain> fromBeanList(List<PersonAllDubExplainBean> beanList) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{beanList}, null, changeQuickRedirect, true, 41947,
                    new Class[]{List.class}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            if (beanList != null) {
                List<PersonAllDubExplain> list = new ArrayList<>();
                for (PersonAllDubExplainBean bean : beanList) {
                    list.add(PersonAllDubExplain.fromBean(bean));
                }
                return list;
            }
            return null;
        }

    }
}
