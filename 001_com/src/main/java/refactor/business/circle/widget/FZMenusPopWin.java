/*
 * Displays a full-width popup list built from the given items. Each item gets one fixed-height,
 * centered text row, with a thin divider under every row but the last. Row taps are reported
 * through OnItemClickListener: a tap on the row at selectedIndex calls onSelected, and any other
 * row calls onItemClick with its item. The popup neither dismisses itself nor moves the selection
 * on a tap. The caller updates the highlight through setSelectedIndex, which recolors the text
 * found by tag in each row.
 */
package refactor.business.circle.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;

public class FZMenusPopWin<T> extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0, so a tap on the first row reports onSelected even before setSelectedIndex is
     * called, while no row is yet drawn in the selected color.
     */
    private int selectedIndex = 0;
    private Context context;
    private LinearLayout contentLayout;
    private OnItemClickListener<T> itemClickListener;
    private List<T> items;

    /**
     * onItemClick is for rows other than the selected one; onSelected is for a tap on the row that
     * is already selected.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int i, T t);

        void onSelected(int i);
    }

    public FZMenusPopWin(Context context) {
        // Passes a null list, which goes through the same emptiness check as the two-argument
        // constructor.
        this(context, null);
    }

    public FZMenusPopWin(Context context, List<T> listData) {
        super(context, null);
        // An empty list is rejected here with NullPointerException before any view is built.
        if (FZListUtils.isEmpty(listData)) {
            throw new NullPointerException("listData not allow empty");
        }
        this.context = context;
        this.items = listData;
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28611, new Class[0], Void.TYPE).isSupported) {
            this.contentLayout = new LinearLayout(this.context);
            this.contentLayout.setOrientation(1);
            for (int i = 0; i < this.items.size(); i++) {
                // Every row but the last gets a divider: with 3 items, rows 0 and 1 get one and
                // row 2 does not.
                LinearLayout itemLayout = createItemLayout(i, i != this.items.size() + -1);
                this.contentLayout.addView(itemLayout);
            }
            // -1 is match parent width and -2 is wrap content height, so the window spans its
            // parent's width and grows with the row count.
            setWidth(-1);
            setHeight(-2);
            setOutsideTouchable(true);
            // An empty drawable background is set so that, with outside-touchable on, touches
            // outside the popup can dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setContentView(this.contentLayout);
        }
    }

    /**
     * No range check: an index outside 0..size-1 is stored as given and leaves every row in the
     * unselected color.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (!PatchProxy.proxy(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 28613, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.selectedIndex = selectedIndex;
            // Each row's text is found through the tag set in createItemLayout; the unselected
            // color is the same resource createTextView starts with.
            for (int i = 0; i < this.contentLayout.getChildCount(); i++) {
                ((TextView) this.contentLayout.getChildAt(i).findViewWithTag("TextView")).setTextColor(this.context.getResources().getColor(i == selectedIndex ? 2131099714 : 2131099733));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private LinearLayout createItemLayout(int position, boolean needDivider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), new Byte(needDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28614, new Class[]{Integer.TYPE, Boolean.TYPE}, LinearLayout.class);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        LinearLayout ll = new LinearLayout(this.context);
        ll.setBackgroundColor(this.context.getResources().getColor(2131100200));
        ll.setOrientation(1);
        TextView textView = createTextView(this.items.get(position));
        // The tag lets setSelectedIndex find this text among the row's children.
        textView.setTag("TextView");
        bindItemClick(textView, position);
        ll.addView(textView);
        View divider = null;
        if (needDivider) {
            divider = createDivider();
            ll.addView(divider);
            divider.setAlpha(0.5f);
        }
        // Must follow addView, because a view has layout params only after it is added to its
        // parent, and adjustSizes edits them in place.
        adjustSizes(textView, divider);
        return ll;
    }

    private TextView createTextView(T item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 28615, new Class[]{Object.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView textView = new TextView(this.context);
        // The row label is the item's toString().
        textView.setText(item.toString());
        // Unit 2 is scaled pixels, so the size 15 follows the user's font size setting.
        textView.setTextSize(2, 15.0f);
        textView.setTextColor(this.context.getResources().getColor(2131099733));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View createDivider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28616, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View divider = new View(this.context);
        divider.setBackgroundColor(this.context.getResources().getColor(2131099740));
        return divider;
    }

    private void adjustSizes(TextView textView, View divider) {
        if (!PatchProxy.proxy(new Object[]{textView, divider}, this, changeQuickRedirect, false, 28617, new Class[]{TextView.class, View.class}, Void.TYPE).isSupported) {
            if (textView != null) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // Each row is full width and 45dp tall; the divider below it is one pixel high.
                layoutParams.width = -1;
                layoutParams.height = FZScreenUtils.dp2px(this.context, 45);
            }
            if (divider != null) {
                ViewGroup.LayoutParams layoutParams2 = divider.getLayoutParams();
                layoutParams2.width = -1;
                layoutParams2.height = 1;
            }
        }
    }

    private void bindItemClick(TextView contentTextView, final int position) {
        if (!PatchProxy.proxy(new Object[]{contentTextView, new Integer(position)}, this, changeQuickRedirect, false, 28618, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            contentTextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28619, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The tap is ignored when no listener is set or when
                    // FZViewUtils.isFastDoubleClick reports a rapid repeat.
                    if (FZMenusPopWin.this.itemClickListener != null && !FZViewUtils.isFastDoubleClick()) {
                        // Compared with selectedIndex at tap time, not with its value when the row
                        // was built.
                        if (position == FZMenusPopWin.this.selectedIndex) {
                            FZMenusPopWin.this.itemClickListener.onSelected(position);
                        } else {
                            FZMenusPopWin.this.itemClickListener.onItemClick(position, FZMenusPopWin.this.items.get(position));
                        }
                    }
                    // The click is tracked for analytics on every path, including the patched one
                    // above.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
