/*
 * Shows a bottom-anchored, full-width dialog that builds a vertical list of rows from IMenuItem
 * values and reports the position of the tapped row. setItems inflates one row per item into the
 * container, and setOnItemClickListener tags each existing row with its index and attaches a click
 * handler. The two can be called in either order: each binds the listener again when the other
 * state is already present. A tap on a row calls the listener and then dismisses the dialog, while
 * the cancel button only dismisses.
 */
package refactor.common.dialog.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MenuDialog extends Dialog implements View.OnClickListener {

    private ViewGroup container;
    private Button cancelButton;
    private OnItemClickListener itemClickListener;

    public MenuDialog(Context context) {
        this(context, R.style.Theme_AppCompat_Dialog_Bottom);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.button_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public MenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_layout_menu);
        ViewGroup buttonContainer = (ViewGroup) findViewById(R.id.container_button);
        container = (ViewGroup) findViewById(R.id.container);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and
        // its height follows the rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(-1, -2);
    }

    public MenuDialog setItems(String[] items) {
        container.removeAllViews();
        // Wraps each string as an item with icon 0, which the array overload treats as no icon.
        IMenuItem iMenuItems[] = new IMenuItem[items.length];

        for(int i = 0; i < items.length; i++) {
            int finalI = i;
            iMenuItems[i] = new IMenuItem() {
                @Override
                public String getText() {
                    return items[finalI];
                }

                @Override
                public int getIconRes() {
                    return 0;
                }
            };
        }


        setItems(iMenuItems);
        return this;
    }

    public MenuDialog setItems(IMenuItem items[]) {
        container.removeAllViews();
        for (IMenuItem item : items) {
            View menuItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu, container, false);
            TextView textView = (TextView) menuItemView.findViewById(R.id.textview_menu_content);
            textView.setText(item.getText());
            ImageView iconView = (ImageView) menuItemView.findViewById(R.id.icon_menu);
            // 0 means no icon, so the icon view keeps whatever the row layout gave it.
            if(item.getIconRes() != 0) {
                iconView.setImageResource(item.getIconRes());
            }
            container.addView(menuItemView);
            // The params are read after addView, so they are the ones the container generated for
            // this row; the cast relies on the container being a LinearLayout, and the 1-pixel top
            // margin leaves a gap between rows.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuItemView.getLayoutParams();
            params.setMargins(0, 1, 0, 0);
        }

        // Rows that were just rebuilt have no click handlers, so they are bound again if a
        // listener was set earlier.
        if(itemClickListener != null) {
            bindItemClickListeners();
        }

        return this;
    }

    public MenuDialog setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        bindItemClickListeners();
        return this;
    }

    /**
     * Tags every current row with its index so the shared handler can read the position back from
     * the clicked view; for example, the third row gets tag 2.
     */
    private void bindItemClickListeners() {
        for(int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            v.setTag(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    itemClickListener.onItemClick(pos, v);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
