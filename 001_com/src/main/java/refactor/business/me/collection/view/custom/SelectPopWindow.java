/*
 * Shows a list of strings in a popup sized to its content and passes row taps on to a listener the
 * caller supplies. The constructor stores the context, items and listener before calling initView,
 * which reads all three to inflate the content, attach a CommonAdapter whose rows are ItemVH
 * holders, and set how the popup behaves. ItemVH finds its text view in initView and writes the
 * row's string through bindData and bindText.
 */
package refactor.business.me.collection.view.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

public class SelectPopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect; private Context context;

    private CommonAdapter<String> adapter;
    List<String> items;
    AdapterView.OnItemClickListener itemClickListener;
    public SelectPopWindow(Context context, List<String> items,
                           AdapterView.OnItemClickListener itemClickListener) {
        super(context, null);
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        // initView must run after the fields are set, because it uses context, items and
        // itemClickListener.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view  = LayoutInflater.from(context).inflate(2131494099, null);
        setContentView(view);
        ListView listView = view.findViewById(R.id.lv);
        // The adapter is also kept in the adapter field, and it creates a fresh ItemVH whatever
        // type index is requested.
        listView.setAdapter(adapter = new CommonAdapter<String>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<String> createViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40441, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new ItemVH();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If the proxy handles the click, tracking still runs before returning, so both
                // paths report the row tap.
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 40442, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                // The caller's listener gets the same arguments first, and tracking follows.
                itemClickListener.onItemClick(adapterView, view, i, l);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // WRAP_CONTENT makes the popup take the size of the inflated list content.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let the popup take key input and respond to
        // touches outside its bounds.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent color gives the popup a background drawable with no visible fill.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    public static class ItemVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect; private TextView textView;

        ItemVH() {}

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40443, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // textView must be found here before bindText runs, because bindText writes to it.
            textView = view.findViewById(R.id.tv);
        }

        @Override
        public void bindData(Object object, int i) {
            if (PatchProxy.proxy(new Object[]{object, new Integer(i)}, this, changeQuickRedirect, false, 40445, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The adapter's items are strings, so the cast holds for rows of this popup; the
            // position is passed along but not shown.
            bindText((String) object, i);
        }

        public void bindText(String text, int i) {
            if (PatchProxy.proxy(new Object[]{text, new Integer(i)}, this, changeQuickRedirect, false, 40444, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            textView.setText(text);
        }

        @Override
        public int getLayoutId() {
            return 2131494100;
        }
    }
}
