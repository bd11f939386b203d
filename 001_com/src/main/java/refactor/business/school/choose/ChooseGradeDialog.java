/*
 * Bottom-anchored dialog that lists grades one to nine and reports the tapped grade to an
 * ItemChooseListener. The constructor fills a fixed list of Item name/value pairs. onCreate
 * inflates the data-binding layout, pins the window to the bottom at full width, and feeds the
 * list into a CommonRecyclerAdapter whose rows are ItemVH holders. Tapping a row calls the
 * listener with that Item and dismisses the dialog, while the layout's button only dismisses.
 * Because the list is built before onCreate, getItem works on a dialog that is never shown.
 */
package refactor.business.school.choose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.DialogBottomChooseGradeBinding;
import com.prilavex.peiyin.databinding.ItemBottomChooseGradeBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseGradeDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Immutable label/value pair. The value is the grade number as a string, e.g. "3" for the
     * third entry.
     */
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String name;

        private final String value;

        public Item(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Receives the Item tapped in the list. It is not called when the dialog is closed with the
     * button.
     */
    public interface ItemChooseListener {
        void onItemChosen(Item item);
    }

    /**
     * Row holder. initView binds the inflated item layout once, and bindData passes each Item to
     * the binding's item variable.
     */
    public static class ItemVH extends BaseViewHolder<Item> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set in initView; bindData relies on initView having run first for this holder.
         */
        private ItemBottomChooseGradeBinding binding;

        @Override
        public void initView(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 43796, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{itemView}, this, changeQuickRedirect, false, 43796, new Class[]{View.class}, Void.TYPE);
                return;
            }
            binding = ItemBottomChooseGradeBinding.bind(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bottom_choose_grade;
        }

        @Override
        public void bindData(Item data, int position) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 43797, new Class[]{Item.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 43797, new Class[]{Item.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            binding.setItem(data);
        }


    }

    /**
     * Index i holds grade i + 1, so a grade value maps back to its index by subtracting one.
     * getItem and the row click both depend on this order.
     */
    private List<Item> items;
    private DialogBottomChooseGradeBinding binding;
    private final ItemChooseListener listener;

    /**
     * The listener is stored without a null check, and the row click calls it directly, so it must
     * be non-null whenever a row can be tapped.
     */
    public ChooseGradeDialog(Context context, ItemChooseListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;

        items = new ArrayList<>();
        // Labels are grade names; their values run "1" to "9" in list order.
        items.add(new Item("一年级", "1"));
        items.add(new Item("二年级", "2"));
        items.add(new Item("三年级", "3"));
        items.add(new Item("四年级", "4"));
        items.add(new Item("五年级", "5"));
        items.add(new Item("六年级", "6"));
        items.add(new Item("七年级", "7"));
        items.add(new Item("八年级", "8"));
        items.add(new Item("九年级", "9"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43791, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43791, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        binding = DialogBottomChooseGradeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // getWindow can return null. When it is present, the window is anchored to the bottom,
        // uses the bottom animation style, spans the full width and wraps its content in height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_Animation_Bottom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The adapter gets the same list instance as items, so a click position indexes straight
        // into items.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Item>(items) {
            @Override
            public BaseViewHolder<Item> createItemViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 43795, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                    return (BaseViewHolder<Item>) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 43795, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                }
                return new ItemVH();
            }
        };
        // The listener runs before dismiss, so it receives the choice while the dialog is still
        // showing.
        adapter.setOnItemClickListener((view1, position) -> {
            if (PatchProxy.isSupport(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 43794, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 43794, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            listener.onItemChosen(items.get(position));
            dismiss();
        });
        // The divider is a 0.5 dp light grey line drawn between the vertical rows through
        // DividerItemDecoration.
        ShapeDrawable divider = new ShapeDrawable();
        divider.setIntrinsicHeight(FZUtils.dpToPx(getContext(), 0.5f));
        divider.getPaint().setColor(Color.parseColor("#EEEEEE"));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Clicks declared in the layout are routed to onClick.
        binding.setClickListener(this);
    }

    /**
     * Only the layout's button is handled, and it dismisses without notifying the listener. The
     * analytics call runs on both the normal path and the patched path.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 43792, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 43792, new Class[]{View.class}, Void.TYPE);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == binding.button) {
            dismiss();
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Returns the Item at list index i, so grade n is getItem(n - 1). An i outside 0 to 8 makes
     * the list throw IndexOutOfBoundsException.
     */
    public Item getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43793, new Class[]{Integer.TYPE}, Item.class)) {
            return (Item) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43793, new Class[]{Integer.TYPE}, Item.class);
        }
        return items.get(i);
    }
}
