/*
 * Binds one category item of the listening page's horizontal category row through data binding,
 * and defines HomeCategory, the title, id and selected-flag item that the row shows. initView must
 * run before bindCategory, because bindCategory writes into the binding that initView creates.
 * bindData only casts its Object to HomeCategory and forwards it. fromNatureEntities builds
 * categories from tab entities and marks the first one selected. Each method first asks PatchProxy
 * about the call and returns early, or returns the proxied result, when it reports the call as
 * supported.
 */
package refactor.business.main.home;

import android.view.View;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeCategoryBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.home.model.HomeTabEntity;
import refactor.common.vh.BaseExposeViewHolder;

public class HomeCategoryVH extends BaseExposeViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemHomeCategoryBinding binding;

    public HomeCategoryVH(OnItemExposeListener exposeListener) {
        super(exposeListener);
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 36580, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter hands over any other type, so this
        // holder only works with HomeCategory items.
        bindCategory((HomeCategory) o, i);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 36577, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // binding stays null until this runs, so calling bindCategory first would throw a
        // NullPointerException.
        binding = ItemHomeCategoryBinding.bind(itemView);
    }

    public void bindCategory(HomeCategory homeCategory, int i) {
        if (PatchProxy.proxy(new Object[]{homeCategory, new Integer(i)}, this, changeQuickRedirect, false, 36578, new Class[]{HomeCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item and position go to the exposure base class before the binding updates.
        super.bindData(homeCategory, i);
        binding.setItem(homeCategory);
        // executePendingBindings applies the new item right away rather than on the next frame, so
        // a recycled row does not briefly show its previous category.
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category;
    }

    /**
     * id and title are fixed at construction; selected is the only mutable field and starts false.
     */
    public static class HomeCategory extends OnItemExposeListener.BaseExposeItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private boolean selected;
        private String title;

        /**
         * The arguments are the title first and the id second, the reverse of how the fields are
         * declared.
         */
        public HomeCategory(String str, String str2) {
            this.title = str;
            this.id = str2;
        }

        /** Converts nature entities to categories; the first one starts selected. */
        public static List<HomeCategory> fromNatureEntities(List<HomeTabEntity.NatureEntity> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 36581, new Class[]{List.class}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            List<HomeCategory> arrayList = new ArrayList<>();
            // When FZUtils.isNotEmpty rejects the input, the loop is skipped and the returned list
            // stays empty.
            if (FZUtils.isNotEmpty(list)) {
                for (HomeTabEntity.NatureEntity natureEntity : list) {
                    HomeCategory homeCategory = new HomeCategory(natureEntity.nature_title, natureEntity.nature_id);
                    // indexOf searches from the start with equals on every pass, so the loop takes
                    // quadratic time, and an entry equal to the first also ends up selected; for
                    // three distinct entries only the one at index 0 gets selected.
                    if (list.indexOf(natureEntity) == 0) {
                        homeCategory.setSelected(true);
                    }
                    arrayList.add(homeCategory);
                }
            }
            return arrayList;
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
