/*
 * Shows a bottom-anchored dialog listing the given volumes and lets the user pick one. onCreate
 * sets up the window, wires a close button, and fills a RecyclerView whose rows are ChangeTermVH
 * holders; tapping a row calls selectVolume and then dismisses. The volumes list is the caller's
 * own object, held by reference, so the selected flags set here are visible to whoever passed it
 * in. Each method first runs a PatchProxy.proxy check, and when that reports the call as supported
 * the normal body is skipped.
 */
package com.fz.module.lightlesson.workWall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * function:作品墙更换学期
 */

public class ChangeVolumeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference, not copied; selectVolume writes the selected flag into these same Volume
     * objects.
     */
    private List<Volume> volumes;

    public ChangeVolumeDialog(Context context, List<Volume> volumes) {
        // The bottom-dialog style is given at construction; onCreate adds the gravity, animation
        // and full-width layout on top of it.
        super(context, R.style.lib_ui_BottomDialog);

        this.volumes = volumes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10911, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_change_term);
        Window window = getWindow();
        // getWindow can return null, so the window settings are applied only when a window exists.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // Full width, with the height wrapping the list, so the sheet grows with the number of
            // volumes.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImageView imgClose = findViewById(R.id.img_close);
        RecyclerView rvTerms = findViewById(R.id.rv_term);
        // Inside this lambda, this is the dialog, as it is in the item listener below.
        imgClose.setOnClickListener((v) -> {
            // The click is reported to SensorsDataAutoTrackHelper on both the redirected path and
            // the normal path.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10914, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Rows come straight from volumes, and every row uses the same holder type whatever
        // viewType is.
        CommonRecyclerAdapter<Volume> adapter = new CommonRecyclerAdapter<Volume>(volumes) {
            @Override
            public BaseViewHolder<Volume> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10915, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<Volume>) result.result;
                }
                return new ChangeTermVH();
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 10913, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Flags are updated before dismiss, so the list already reflects the choice once
                // the dialog closes.
                selectVolume(position);
                dismiss();
        });
        rvTerms.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTerms.setAdapter(adapter);
    }

    /**
     * Marks only the item at position as selected and clears every other one. With three volumes
     * and position 1, the flags become false, true, false. A position outside 0..size-1 leaves
     * every item unselected.
     */
    private void selectVolume(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 10912, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            for (int i = 0; i < volumes.size(); i++) {
                volumes.get(i).setSelected(i == position);
            }
        }
    }

    /**
     * Row holder showing a volume's name in colour c1 when it is selected and c5 otherwise.
     */
    public static class ChangeTermVH extends BaseViewHolder<Volume> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView termView;

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10916, new Class[]{View.class}, Void.TYPE).isSupported) {
            } else {
                // termView is looked up once here and reused by every later bindData call, so
                // bindData depends on initView having run first.
                termView = view.findViewById(R.id.tv_term);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_lightlesson_item_change_term;
        }

        @Override
        public void bindData(Volume term, int position) {
            if (PatchProxy.proxy(new Object[]{term, new Integer(position)}, this, changeQuickRedirect, false, 10917, new Class[]{Volume.class, Integer.TYPE}, Void.TYPE).isSupported) {
            } else {
                termView.setText(term.getName());
                if (term.isSelected()) {
                    termView.setTextColor(ContextCompat.getColor(context, R.color.c1));
                } else {
                    termView.setTextColor(ContextCompat.getColor(context, R.color.c5));
                }

            }
        }
    }
}
