/*
 * Shows a popup list of three difficulty choices and passes the one tapped to a Callback. The
 * constructor stores the context and callback, then initView inflates the layout and binds a list
 * adapter over the Item constants. Each row is an ItemVH that looks up its text view and displays
 * the item's title. A tap reads the item at that position, forwards it to the callback when both
 * are non-null, and records the click with the analytics helper. The popup sizes itself to wrap
 * its content, takes focus, accepts touches outside its bounds and has a transparent background.
 */
package com.fz.lib.ui.view.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.Arrays;

public class CustomDifficultyFeedbackPopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Callback callback;
    private CommonAdapter<Item> adapter;

    public CustomDifficultyFeedbackPopWindow(Context context, Callback callback) {
        // Attributes are passed as null, so no XML styling applies to the popup.
        super(context, null);
        this.context = context;
        this.callback = callback;
        // initView runs only after context is assigned, because it inflates with that context; the
        // callback is read later, at click time.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null root, so the root layout's own layout params are not applied.
        View parent = LayoutInflater.from(context).inflate(R.layout.lib_ui_fz_pop_feedback_level, null);
        setContentView(parent);

        ListView listView = parent.findViewById(R.id.list_view);
        // The list order follows the enum declaration order, so position 0 is EASY, 1 is MODERATE
        // and 2 is HARD.
        adapter = new CommonAdapter<Item>(Arrays.asList(Item.values())) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<Item> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 1768, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                // Returns a new ItemVH for every view type; the type value is ignored.
                return new ItemVH();
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Even when the proxy handles the click, the tap is still tracked before
                // returning.
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1769, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // For example, a tap at position 1 yields MODERATE, which is passed to the
                // callback unless the callback is null.
                Item item = adapter.getItem(position);
                if (item != null && null != callback) {
                    callback.onItemSelected(item);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input such as back, and outside-touchable lets touches
        // beyond its bounds reach it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A color value of 0 gives a fully transparent background behind the inflated layout.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Difficulty choices shown as rows; title is the text each row displays.
     */
    public enum Item {
        EASY("内容太简单"),
        MODERATE("内容合适"),
        HARD("内容太难");

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;

        Item(String title) {
            this.title = title;
        }
    }

    /**
     * Receives the chosen Item once per tap on a row.
     */
    public interface Callback {
        public void onItemSelected(Item item);
    }

    /**
     * Extends the raw BaseViewHolder, so bindData receives a plain Object and casts it; anything
     * but an Item would throw ClassCastException.
     */
    public static class ItemVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView titleText;
        ItemVH() {
        }
        @Override
        public void bindData(Object obj, int position) {
            if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 1774, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bind((Item) obj, position);
        }


        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1772, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // bind writes to titleText, so initView must run before any binding.
            titleText = view.findViewById(R.id.item_text);
        }


        @Override
        public int getLayoutId() {
            return R.layout.lib_ui_fz_pop_feedback_level_item;
        }

        public void bind(Item item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 1773, new Class[]{Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            titleText.setText(item.title);
        }
    }
}
