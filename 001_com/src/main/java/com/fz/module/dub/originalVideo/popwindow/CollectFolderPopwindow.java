/*
 * Shows a popup where the user adds the current video to one of the presenter's folders, or
 * removes it, with a tip line that reports the result. The constructor inflates the layout and
 * wires the close, add-folder and row clicks. Row clicks go to the presenter, which collects or
 * cancels by folder id. Callers then use updateFolders to refresh the rows, setResultTip to change
 * the tip, and showAtAnchor to place the window, right-aligned, below or above an anchor view. The
 * add-folder dialog is created on first use and shares the same presenter.
 */
package com.fz.module.dub.originalVideo.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.dialog.AddDubFolderDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 选择收藏夹
 */
public class CollectFolderPopwindow extends PopupWindow{

    private Context context;
    BaseOriginalVideoContract.Presenter presenter;
    private View anchorView;
    RecyclerView folderList;
    CommonRecyclerAdapter adapter;
    AddDubFolderDialog addFolderDialog;
    TextView tipText;
    /**
     * Set from updateFolders. While it is true, binding the last row asks the presenter to load
     * the categories again.
     */
    boolean hasSelection;
    /**
     * Index of the last folder row, taken when updateFolders runs. It is -1 when the list is
     * empty, so then no row matches it.
     */
    int lastPosition;

    /**
     * collectSuccess only picks the first tip text. The presenter supplies the folder list and
     * handles every row click.
     */
    public CollectFolderPopwindow(Context context, BaseOriginalVideoContract.Presenter presenter, boolean collectSuccess) {
        super(context, null);
        this.context = context;
        this.presenter = presenter;
        initView(collectSuccess);
    }

    private void initView(boolean success) {
        anchorView = LayoutInflater.from(context).inflate(R.layout.module_dub_popwindow_collect_folder, null);
        setContentView(anchorView);
        tipText = anchorView.findViewById(R.id.tv_tips);
        setResultTip(success);
        anchorView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        anchorView.findViewById(R.id.layout_add_folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once, on the first click, and reused after that. Until then,
                // dismissAddDialog has nothing to close.
                if (addFolderDialog == null) {
                    addFolderDialog = new AddDubFolderDialog(context, presenter);
                }
                addFolderDialog.show();
            }
        });

        folderList = anchorView.findViewById(R.id.rv_folder_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        folderList.setLayoutManager(layoutManager);

        adapter = new CommonRecyclerAdapter<CateBean>(presenter.getCateList()) {

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new FolderVH();
            }
        };
        folderList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CateBean cateBean = (CateBean) adapter.getItem(position);
                // is_selected 0 means the video is not yet in this folder, so the click collects
                // it. Any other value cancels, passing the row's collect_id as a string.
                if (cateBean.is_selected  == 0) {
                    presenter.collectVideo(cateBean.id);
                } else {
                    presenter.cancelCollection(cateBean.id, String.valueOf(cateBean.collect_id));
                }
            }
        });

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with outside-touchable, this lets a tap outside the window or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        // The literal is octal zero, which is a fully transparent color, so only the layout's own
        // background shows.
        ColorDrawable dw = new ColorDrawable(00000000);
        // 设置弹窗的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * differentLast sets hasSelection. The stored last index and the refresh then make the next
     * bind of that last row call presenter.loadCategories().
     */
    public void updateFolders(boolean differentLast) {
        hasSelection = differentLast;
        lastPosition = presenter.getCateList().size() - 1;
        adapter.notifyDataSetChanged();
    }

    public void setResultTip(boolean success) {
        tipText.setText(success ? "收藏成功，选择配音单" : "已取消收藏");
    }

    public void dismissAddDialog() {
        if (addFolderDialog != null) {
            addFolderDialog.dismiss();
        }
    }

    private int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public void showAtAnchor(View anchor) {
        int[] position = computePosition(anchor, anchorView);
        // The x offset is reduced by 6dp, then both coordinates are passed on with START gravity.
        position[0] -= FZUtils.dpToPx(context, 6);
        showAtLocation(anchor, Gravity.TOP | Gravity.START, position[0], position[1]);
    }

    /**
     * 根据总高度重新计算坐标，使得当屏幕下方空间小于PopupWindow高度时，
     * 能显示在anchor的上方View 的左上角为（x,y)
     *
     * @return int[0] : x     int[1] : y
     */
    private int[] computePosition(View anchor, View view) {
        int screenWidth = getScreenWidth(anchor.getContext());
        int[] windowPos = new int[2];
        final int[] anchorPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        final int anchorHeight = anchor.getHeight();
        // 获取屏幕的高
        final int screenHeight = getScreenHeight(anchor.getContext());
        //测量popupWindow的高度
        view.measure(0, 0);
        final int popupHeight = view.getMeasuredHeight();
        final int popupWidth = view.getMeasuredWidth();
        // 如果屏幕底部的空间不够，则显示在anchorView的头部
        final boolean isNeedShowUp = (screenHeight - anchorPos[1] - anchorHeight
                < popupHeight);
        if (isNeedShowUp) {
            // x is the same in both branches: the popup's right edge lines up with the screen's
            // right edge.
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorPos[1] - popupHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorPos[1] + anchorHeight;
        }
        return windowPos;
    }

    private int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public class FolderVH extends BaseViewHolder<CateBean> {

        TextView nameText;
        ImageView selectIcon;

        private FolderVH() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_dub_item_collect_folder;
        }

        @Override
        public void initView(View itemView) {
            nameText = itemView.findViewById(R.id.tv_name);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }

        @Override
        public void bindData(CateBean bean, int position) {
            nameText.setText(bean.name);
            boolean currentSelected = bean.is_selected == 1;
            selectIcon.setVisibility(currentSelected ? View.VISIBLE : View.GONE);
            // Binding the last row after a flagged update triggers a reload. hasSelection is reset
            // only by another updateFolders call.
            if (hasSelection) {
                if (lastPosition == position) {
                    presenter.loadCategories();
                }
            }
        }
    }
}
