/*
 * Shows a bottom-anchored dialog that holds a grid of share targets and a cancel label. Callers
 * build the list with chained addItem calls and then show the dialog. When the dialog is created,
 * onCreate sizes the window to full width at the bottom, fills the grid from the items list
 * through the inner adapter, and wires the clicks. Tapping a cell hands the ShareItem at that
 * position to the ShareListener and then closes the dialog, while cancel and the optional preview
 * image only close it. onCreate, addItem, getCount, getView and the click handlers first ask
 * PatchProxy whether a replacement applies, and if so they return its outcome without running
 * their own body.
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
 * 分享对话框，底部弹出
 */
public class ShareDialog extends Dialog {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constant pairs a drawable for the grid icon with a string for its label. Several
     * constants reuse one label with a different icon: WECHAT and WECHAT_2 both show
     * lib_ui_share_wechat. The adapters in this package read mImg and mTitle directly.
     */
    public enum ShareItem {
        WECHAT(R.drawable.btn_share_wechat, R.string.lib_ui_share_wechat),// 微信
        WECHAT_2(R.drawable.btn_share_wechat2, R.string.lib_ui_share_wechat),// 微信2
        WECHAT_MINI_PROGRAM(R.drawable.btn_share_wechat_min_program, R.string.lib_ui_share_wechat_program),//微信小程序
        FRIENDS(R.drawable.btn_share_moments, R.string.lib_ui_share_friend),// 朋友圈
        FRIENDS_2(R.drawable.btn_share_moments2, R.string.lib_ui_share_friend),// 朋友圈2
        QQ(R.drawable.btn_share_qq, R.string.lib_ui_share_qq),// QQ
        QZONE(R.drawable.btn_share_qzone, R.string.lib_ui_share_qq_zone),// QQ空间
        WEIBO(R.drawable.btn_share_weibo, R.string.lib_ui_share_weibo),// 微博
        WEIBO2(R.drawable.btn_share_weibo2, R.string.lib_ui_share_weibo),// 微博2

        FANS(R.drawable.share_icon_fans, R.string.lib_ui_share_fans),
        FOLLOW(R.drawable.share_icon_like, R.string.lib_ui_share_follow),
        DOWNLOAD(R.drawable.share_icon_download, R.string.lib_ui_share_download), // 下载
        DOWNLOAD_2(R.drawable.share_icon_download2, R.string.lib_ui_share_download), // 下载2
        DOWNLOAD_3(R.drawable.share_icon_download3, R.string.lib_ui_share_download), // 下载3
        DOWNLOAD_MISSAUDIO(R.drawable.share_icon_download3, R.string.lib_ui_share_download_missaudio), // 下载
        SHOW(R.drawable.ic_share_to_suggest, R.string.lib_ui_share_best_show), // 晒一晒

        GROUP(R.drawable.btn_share_group,R.string.lib_ui_share_group), // 群

        POSTER(R.drawable.share_icon_poster, R.string.lib_ui_share_poster), // 分享海报
        TIKTOK_KID(R.drawable.btn_share_tiktok_kid, R.string.lib_ui_share_tiktok), // 抖音
        DINGDING(R.drawable.btn_share_dingding, R.string.lib_ui_share_dingding), // 钉钉
        MORE(R.drawable.btn_share_more,R.string.lib_ui_share_more), // 更多

        IMAGE(R.drawable.lib_ui_img_share_image, R.string.lib_ui_share_image);// 分享图片

        public static ChangeQuickRedirect changeQuickRedirect;
        int mImg;
        int mTitle;
        /**
         * Starts at 0 and changes only through setType, because the constructor does not take it.
         */
        int mType;

        ShareItem(int img, int title) {
            mImg = img;
            mTitle = title;
        }

        /**
         * Enum constants are single shared instances, so setImg, setTitle and setType change that
         * constant for every dialog in the process that shows it, not just for one dialog.
         */
        public void setImg(int img) {
            mImg = img;
        }

        public void setTitle(int title) {
            mTitle = title;
        }

        public void setType(int type) {
            mType = type;
        }
    }

    /**
     * Called from the grid's item-click handler with the tapped constant, before the dialog
     * dismisses itself.
     */
    public interface ShareListener {
        void onItemSelected(ShareItem item);
    }

    /**
     * Grid order follows insertion order, and a cell's position indexes straight into this list. A
     * duplicate therefore appears as a second cell that reports the same constant.
     */
    private List<ShareItem> items = new ArrayList<>();

    private ShareListener listener;
    /**
     * Read only in onCreate, so set it before show() triggers creation; the constructor defaults
     * it to 3.
     */
    public int numColumns;
    private String imagePath;

    /**
     * Uses the bottom-dialog theme. The listener must be non-null, because a grid tap calls it
     * without a check.
     */
    public ShareDialog(Context context, ShareListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        numColumns = 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled, everything below is skipped, including
        // super.onCreate and setContentView.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1695, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_share);
        // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the sheet span the
        // screen width and take only the height its content needs.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        GridView gridView = (GridView) findViewById(R.id.gv_share);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // In the patched branch the click is still reported to the analytics helper before
                // returning, so tracking happens on both paths.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1697, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The adapter reads items when the grid asks for it, so every addItem made before onCreate
        // appears. Nothing here notifies the adapter of items added later.
        ShareAdapter adapter = new ShareAdapter();
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1698, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The position maps directly to items because getView renders the list in order.
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.onItemSelected(items.get(position));
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        ImageView imgPreview = (ImageView) findViewById(R.id.image_preview);
        // The null-or-empty check means the preview is made visible, and wired to close the
        // dialog, only when a path is present; otherwise it is removed from layout with GONE.
        if (!FZUtils.isNullOrEmpty(imagePath)) {
            imgPreview.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1699, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            imgPreview.setVisibility(View.VISIBLE);
            try {
                // Only a missing file is caught and logged. In that case the preview stays visible
                // with no bitmap set.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                imgPreview.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            imgPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the item and returns this so that calls can chain. For example,
     * addItem(ShareItem.WECHAT).addItem(ShareItem.QQ) puts WECHAT at position 0 and QQ at position
     * 1. When a patch applies, its result is returned instead and the list is left unchanged.
     */
    public ShareDialog addItem(ShareItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1696, new Class[]{ShareItem.class}, ShareDialog.class);
        if (result.isSupported) {
            return (ShareDialog) result.result;
        } else {
            items.add(item);
            return this;
        }
    }

    /**
     * An inner, non-static class, so it reads the enclosing dialog's items directly. getCount and
     * getView are the only adapter methods here that consult the list.
     */
    public class ShareAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ShareAdapter() {}

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1700, new Class[0], Integer.TYPE);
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
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1701, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // The holder is stored in the cell's tag, so findViewById runs only when a cell is
            // first inflated. The icon and title are rebound on every call because a recycled cell
            // may have shown a different item.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // attachToRoot is false because the GridView attaches the returned view itself,
                // while parent still supplies the layout params.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_ui_item_dialog_share, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShareItem item = items.get(position);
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
