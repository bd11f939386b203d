/*
 * Bottom-anchored share dialog that lays its icons out in one row. It uses a GridView with one
 * fixed 68dp column per icon, and the grid's width is set to match its columns exactly. The inner
 * ShareAdapter inflates or recycles each cell and fills it from the IShareIcon at that position. A
 * tap on a cell hands that icon to the ShareListener and dismisses the dialog, and a tap on the
 * root layout also dismisses it. An image preview is decoded from imagePath when that path is
 * present, and the dialog declares its own nested ShareListener apart from the top-level one.
 */
package com.fz.module.common.ui.share;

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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareHorizontalDialog extends Dialog {

    private GridView gridView;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so the column
     * count reflects the list's size when onCreate runs.
     */
    private List<IShareIcon> icons = new ArrayList<IShareIcon>();
    private ShareListener listener;
    /**
     * Kept for the dp-to-pixel conversion in onCreate.
     */
    private Context context;
    private String imagePath;

    public ShareHorizontalDialog(Context context, ShareListener listener,
            List<IShareIcon> icons) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_hor_share);

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // If dpToPx yields 136px for 68dp, five icons make 136px columns and a 680px-wide grid.
        int itemSize = FZUtils.dpToPx(context, 68);

        gridView = (GridView) findViewById(R.id.gv_share);

        // With no stretching and no spacing, every column stays exactly itemSize wide, so the
        // width set below matches the content.
        gridView.setStretchMode(GridView.NO_STRETCH);
        // One column per icon forces a single row, and an empty list gives a zero-width grid.
        gridView.setNumColumns(icons.size());
        gridView.setHorizontalSpacing(0);
        gridView.setColumnWidth(itemSize);
        // The grid's existing layout params from the inflated layout are changed in place and then
        // reapplied.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = itemSize * icons.size();
        gridView.setLayoutParams(params);
        LinearLayout root_layout = (LinearLayout) findViewById(R.id.root_layout);
        // A tap anywhere on the root layout that no child handles closes the dialog.
        root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ShareAdapter adapter = new ShareAdapter();
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The position matches the icon index because getCount and getView both read the
                // icons list.
                listener.onIconSelected(icons.get(position));
                dismiss();
            }
        });

        final ImageView imagePreview = (ImageView) findViewById(R.id.image_preview);
        // The preview is shown only when FZUtils.isNullOrEmpty does not report the path as empty,
        // and a tap on it also dismisses the dialog.
        if (!FZUtils.isNullOrEmpty(imagePath)) {
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            imagePreview.setVisibility(View.VISIBLE);
            try {
                // If the file is missing, the exception is only logged, and the preview stays
                // visible with no bitmap.
                Bitmap bm = BitmapFactory.decodeStream(new FileInputStream(
                        imagePath));
                imagePreview.setImageBitmap(bm);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else
            imagePreview.setVisibility(View.GONE);
    }

    public class ShareAdapter extends BaseAdapter {

        private ShareAdapter() {
        }

        @Override
        public int getCount() {
            return icons.size();
        }

        @Override
        public Object getItem(int position) {
            // Callers must read items from the icons list, because this adapter returns null for
            // every item and 0 for every id.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell inflates its layout and caches its two views in a tagged ViewHolder, and
            // a recycled convertView reuses that tag, so findViewById runs once per cell.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.lib_ui_item_dialog_share_hor, parent, false);

                holder.icon = (ImageView) convertView
                        .findViewById(R.id.img_icon);
                holder.title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Binding runs for both new and recycled cells, so a reused cell never keeps the
            // previous icon's image or title.
            IShareIcon shareItem = icons.get(position);
            holder.icon.setImageResource(shareItem.getIconResId());
            holder.title.setText(shareItem.getTitleResId());
            return convertView;
        }

        public class ViewHolder {
            public ImageView icon;
            public TextView title;

            private ViewHolder() {
            }
        }

    }

    /**
     * This nested ShareListener is a separate type from the package's top-level ShareListener, so
     * the two types cannot be passed in place of each other.
     */
    public interface ShareListener {
        public void onIconSelected(IShareIcon icon);
    }
}
