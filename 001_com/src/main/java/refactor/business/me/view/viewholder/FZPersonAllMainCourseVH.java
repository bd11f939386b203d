/*
 * Shows one main-course entry in a list row: cover image, title, subtitle, purchase count, lesson
 * count and a bought tag. The nested PersonAllMainCourse carries these values and is built from
 * PersonAllMainCourseBean by its static factories. bindData casts the untyped item and forwards it
 * to bindCourse, which writes to the ButterKnife-bound views and starts the cover load. As in the
 * other holders, each patchable method first lets Robust's PatchProxy run a hot patch in its
 * place, and returns if one does.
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

import refactor.business.me.model.bean.PersonAllMainCourseBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZPersonAllMainCourseVH<D extends FZPersonAllMainCourseVH.PersonAllMainCourse> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_tag_buy)
    TextView mTvTagBuy;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tv_purchase_count)
    TextView mTvPurchaseCount;
    @BindView(R.id.tv_lesson_count)
    TextView mTvLessonCount;

    private LoaderOptions loaderOptions;

    /**
     * Builds the image options once. Placeholder and error share one value and stay fixed, while
     * bindCourse changes only the URL.
     */
    public FZPersonAllMainCourseVH() {
        LoaderOptions options = new LoaderOptions();
        options.setErrorResId(2131099740);
        options.setPlaceholderResId(2131099740);
        loaderOptions = options;
    }

    @Override
    public int getLayoutId() {
        return 2131493596;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41950,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast checks against PersonAllMainCourse, so any other object throws
        // ClassCastException here rather than inside bindCourse.
        bindCourse((D) item, position);
    }

    public void bindCourse(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41949,
                new Class[]{PersonAllMainCourse.class, int.class}, void.class).isSupported) {
            return;
        }
        mTvTitle.setText(item.getTitle());
        mTvSubTitle.setText(item.getSubTitle());
        // Each count is the format argument of its own string resource, which supplies the text
        // around the number.
        mTvPurchaseCount.setText(context.getString(2131823623, item.getPurchaseCount()));
        mTvLessonCount.setText(context.getString(2131821453, item.getLessonCount()));
        // The tag is set on both branches, so a row that showed a bought item earlier does not
        // keep the tag.
        mTvTagBuy.setVisibility(item.isBuy() ? View.VISIBLE : View.GONE);

        ImageLoader imgLoader = ImageLoader.getInstance();
        // Reuses the holder's single options object; the URL is replaced with this item's picture
        // right before load.
        loaderOptions.setUrl(item.getPic());
        imgLoader.load(mImgCover, loaderOptions);
    }

    public static class PersonAllMainCourse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String pic;
        private String title;
        private String subTitle;
        private int lessonCount;
        private int purchaseCount;
        private boolean buy;

        /**
         * Note the parameter order purchaseCount, then lessonCount. Both are int, so swapping the
         * arguments still compiles but exchanges the two counts.
         */
        public PersonAllMainCourse(String id, String pic, String title, String subTitle, int purchaseCount, int lessonCount, boolean buy) {

            this.id = id;
            this.pic = pic;
            this.title = title;
            this.subTitle = subTitle;
            this.purchaseCount = purchaseCount;
            this.lessonCount = lessonCount;
            this.buy = buy;
        }

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public int getPurchaseCount() {
            return purchaseCount;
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

        public static PersonAllMainCourse fromBean(PersonAllMainCourseBean bean) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 41951,
                    new Class[]{PersonAllMainCourseBean.class}, PersonAllMainCourse.class);
            if (result.isSupported) {
                return (PersonAllMainCourse) result.result;
            }
            // Maps bean fields by position: description becomes the subtitle, joined_nums the
            // purchase count, and unit_num the lesson count. For example, a bean with joined_nums
            // 120 and unit_num 8 yields purchaseCount 120 and lessonCount 8.
            return new PersonAllMainCourse(bean.id, bean.pic, bean.title, bean.description, bean.joined_nums, bean.unit_num, bean.isBuy());
        }

        /**
         * Returns null for a null list. Otherwise it returns a new list with one course per bean
         * in the same order, so an empty input yields an empty list.
         */
        public static List<PersonAllMainCourse> fromBeanList(List<PersonAllMainCourseBean> beanList) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{beanList}, null, changeQuickRedirect, true, 41952,
                    new Class[]{List.class}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            if (beanList != null) {
                List<PersonAllMainCourse> list = new ArrayList<>();
                for (PersonAllMainCourseBean bean : beanList) {
                    list.add(PersonAllMainCourse.fromBean(bean));
                }
                return list;
            }
            return null;
        }
    }

}
