// Stand-in for BottomSheet of BottomSheet (com.kennyc:bottomsheet 1.x): a dialog at the bottom of the screen that
// shows a custom view and/or the items of a menu resource (as a list or a grid); a tapped item goes to the listener.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Lays the menu items out as plain text rows, or as a grid of three columns, under the custom
 * view; the library's sheet also offers a title and buttons, which this stub leaves out.
 */
public class BottomSheet extends Dialog {
    private static final int DISMISS_EVENT_ITEM_SELECTED = -4;
    private static final int DISMISS_EVENT_MANUAL = -5;

    private int dismissEvent = DISMISS_EVENT_MANUAL;

    private BottomSheet(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.view != null) {
            root.addView(builder.view);
        }
        if (builder.menu != null) {
            ViewGroup items;
            if (builder.isGrid) {
                GridLayout grid = new GridLayout(builder.context);
                grid.setColumnCount(3);
                items = grid;
            } else {
                LinearLayout list = new LinearLayout(builder.context);
                list.setOrientation(LinearLayout.VERTICAL);
                items = list;
            }
            int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < builder.menu.size(); i++) {
                MenuItem item = builder.menu.getItem(i);
                if (!item.isVisible()) {
                    continue;
                }
                TextView itemView = new TextView(builder.context);
                itemView.setText(item.getTitle());
                itemView.setGravity(builder.isGrid ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
                itemView.setPadding(padding, padding, padding, padding);
                if (item.getIcon() != null) {
                    if (builder.isGrid) {
                        itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                    } else {
                        itemView.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                    }
                }
                itemView.setEnabled(item.isEnabled());
                itemView.setOnClickListener(v -> {
                    if (builder.listener != null) {
                        builder.listener.onSheetItemSelected(item);
                    }
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                    dismiss();
                });
                items.addView(itemView);
            }
            root.addView(items);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnShowListener(dialog -> {
            if (builder.listener != null) {
                builder.listener.onSheetShown();
            }
        });
        setOnDismissListener(dialog -> {
            if (builder.listener != null) {
                builder.listener.onSheetDismissed(dismissEvent);
            }
            dismissEvent = DISMISS_EVENT_MANUAL;
        });
    }

    public static class Builder {
        private final Context context;
        private Menu menu;
        private View view;
        private boolean isGrid;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSheet(int sheetItems) {
            menu = new PopupMenu(context, new View(context)).getMenu();
            new MenuInflater(context).inflate(sheetItems, menu);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder grid() {
            isGrid = true;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(this);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
