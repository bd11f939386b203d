/*
 * Shows a bottom-anchored dialog with all of the given share items in one horizontal row, reusing
 * ShareDialog.ShareItem for icons and labels. The caller supplies the whole item list to the
 * constructor. onCreate then makes one fixed-width column per item, sizes the grid to exactly that
 * total, and fills it through the inner adapter. Tapping a cell passes its item to this class's
 * own ShareListener and dismisses the dialog; tapping the root layout or the optional preview only
 * dismisses it. onCreate, getCount, getView and the click handlers first ask PatchProxy whether a
 * replacement applies, and if so they return early.
 */
package com.fz.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 横向分享对话框，底部弹出
 */
public class ShareHorizontalDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A separate type from ShareDialog.ShareListener despite the same signature, so an
     * implementation of one cannot be passed where the other is expected.
     */
    public interface ShareListener {
        void onItemSelected(ShareDialog.ShareItem item);
    }

    /**
     * The constructor replaces this with the caller's list reference, so the caller's later
     * changes to that list are visible here. It must be non-null, because onCreate calls size() on
     * it.
     */
    private List<ShareDialog.ShareItem> items = new ArrayList<>();

    private ShareListener listener;
    private String imagePath;
    /**
     * Used only to convert the 68dp column width into pixels in onCreate.
     */
    private Context context;
    private GridView gridView;

    public ShareHorizontalDialog(Context context, ShareListener listener, List<ShareDialog.ShareItem> items) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles the call, the layout and all sizing below are skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1704, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_hor_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With zero spacing, NO_STRETCH and a grid width of columns times column width, the row is
        // exactly as wide as its items. For example, 4 items at a density of 2 give 136px columns
        // and a 544px grid. An empty list yields zero columns and a zero-width grid.
        int padding = 0;
        int width = FZUtils.dpToPx(context,68);
        gridView = (GridView) findViewById(R.id.gv_share);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Setting one column per item keeps every item in a single row.
        gridView.setNumColumns(items.size());
        gridView.setHorizontalSpacing(padding);
        gridView.setColumnWidth(width);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = width * items.size();
        gridView.setLayoutParams(params);
        // Any tap on the root layout that a child does not consume closes the dialog.
        LinearLayout layout = findViewById(R.id.root_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1705, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ShareAdapter adapter = new ShareAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1706, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The position indexes the shared list in the order the adapter drew it. The
                // listener must be non-null, and it runs before dismiss.
                listener.onItemSelected(items.get(position));
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        ImageView imgPreview = (ImageView) findViewById(R.id.image_preview);
        // The preview is shown and wired to dismiss only for a non-null, non-empty path; otherwise
        // it is hidden with GONE.
        if (!FZUtils.isNullOrEmpty(imagePath)) {
            imgPreview.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1707, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            imgPreview.setVisibility(View.VISIBLE);
            try {
                // Only a missing file is caught and logged, which leaves the preview visible but
                // empty.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                imgPreview.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            imgPreview.setVisibility(View.GONE);
        }
    }

    public class ShareAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only this dialog creates adapters over its items.
         */
        private ShareAdapter() {}

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1708, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1709, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // As in ShareDialog, the tag-held holder avoids repeated lookups, and every call
            // rebinds the icon and title for the item at this position.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Uses the horizontal cell layout, which differs from the grid dialog's cell
                // layout.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_ui_item_dialog_share_hor, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShareDialog.ShareItem item = items.get(position);
            holder.icon.setImageResource(item.mImg);
            holder.title.setText(item.mTitle);
            return convertView;
        }

        public class ViewHolder {
            public ImageView icon;
            public TextView title;

            private ViewHolder() {}
        }
    }
}
