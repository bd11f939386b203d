/*
 * Renders one learn-plan package cell for the grid: its name, its price as formatted text with a
 * separately sized first character, and a marker that appears only for the selected package.
 * PayLearnPlanPackage is the mutable item that the fragment keeps in its adapter; the fragment
 * flips its selected flag, and this holder reads the flag back on each bind. bindData, the untyped
 * entry point from the base holder, casts the data to D and hands it to bindPackage.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class PayLearnPlanPackageVH<D extends PayLearnPlanPackageVH.PayLearnPlanPackage> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.view_selected)
    View mViewSelected;

    /**
     * Only selected can change after construction; the constructor takes name, description, price,
     * selected, packageId in that order, which differs from the field order.
     */
    public static class PayLearnPlanPackage {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String description;
        private String name;
        private int packageId;
        private float price;
        private boolean selected;

        public PayLearnPlanPackage(String name, String description, float price, boolean selected, int packageId) {
            this.name = name;
            this.price = price;
            this.selected = selected;
            this.description = description;
            this.packageId = packageId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getDescription() {
            return this.description;
        }

        public String getName() {
            return this.name;
        }

        public float getPrice() {
            return this.price;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public int getPackageId() {
            return this.packageId;
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34402, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast checks against PayLearnPlanPackage, the bound of D, so any other data type
        // fails here with ClassCastException.
        bindPackage((D) data, position);
    }

    public void bindPackage(D data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34401, new Class[]{PayLearnPlanPackage.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.mTvPackageName.setText(data.getName());
            // The text comes from R.string.price filled with the price as a Float. The span covers
            // index 0 to 1 with flag 33 (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), so the formatted
            // string must not be empty, or setSpan throws.
            SpannableString spannableString = new SpannableString(this.context.getString(R.string.price, Float.valueOf(data.getPrice())));
            // Sizes the leading currency symbol separately
            spannableString.setSpan(new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dp14)), 0, 1, 33);
            this.mTvPrice.setText(spannableString);
            // GONE, so an unselected cell takes no space for the marker.
            this.mViewSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            // The selected state on the name lets state-based styling in the layout follow the
            // same flag as the marker.
            this.mTvPackageName.setSelected(data.isSelected());
        }
    }

    /**
     * Layout inflated for each cell; it must contain the three ids bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_pay_learn_plan_package;
    }
}
