/*
 * Shows one filter section: a title over a non-scrolling three-column grid of modules. Type 0
 * sections pick a level, type 1 sections can be reordered by drag, and in edit mode a tap removes
 * a module (type 2 removes any, other types only editable ones). bind rebuilds the adapter,
 * decoration, layout manager and touch helper each time, and the inner cell holder and drag
 * callback read the outer modules, level and editMode fields directly. Level changes, removals and
 * moves are written into the FZFiltrateItem's own fields and list, and level changes and removals
 * are then reported through OnFiltrateListener. While dragging, a floating overlay copies the
 * picked cell and follows it while the real cell is hidden.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.main.model.bean.FZFiltrateItem;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZGridDecoration;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 描述：筛选条
 */

public class FZFiltrateItemVH extends FZBaseViewHolder {

    @BindView(R.id.rv_module)
    RecyclerView mRvModule;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_move)
    TextView mTvMove;
    @BindView(R.id.layout_drag)
    RelativeLayout mLayoutDrag;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_item_title)
    TextView mTvItemTitle;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    /**
     * Same list object as filtrateItem.modules, so the drag callback sees every removal and move
     * made through the item.
     */
    private List<FZFiltrateModule.Module> modules;

    private OnFiltrateListener listener;
    /**
     * Set only by a bind with a non-empty item; setEditMode uses it to decide on the move hint.
     */
    private int type;
    private boolean editMode;
    private FZFiltrateItem filtrateItem;
    /**
     * 1-based selected level; ItemVH highlights the cell at level - 1.
     */
    private int level;
    private int position;
    private CommonRecyclerAdapter<FZFiltrateModule.Module> adapter;
    private FZGridDecoration mGridDecoration;
    /**
     * Helper attached by the latest type 1 bind, or null when the latest bind made none.
     */
    private ItemTouchHelper mTouchHelper;
    /**
     * Local icons for type 0 cells, matched by index to R.array.grade_names, so it needs at least
     * as many entries as that array.
     */
    private static int[] iconIds = {
            R.drawable.ic_main_game,
            R.drawable.ic_main_special,
            R.drawable.ic_main_new,
            R.drawable.ic_main_hard,
            R.drawable.ic_main_vip
    };

    public FZFiltrateItemVH(OnFiltrateListener listener) {
        this.listener = listener;
    }

    /**
     * The caller adds the module to the item's list first; this only tells the adapter and lays
     * decorations out again for the shifted positions.
     */
    public void onItemInserted(int position) {
        adapter.notifyItemInserted(position);
        mRvModule.invalidateItemDecorations();
    }

    /**
     * With no adapter, because no bind has yet got past the empty check, this re-runs bind with
     * the stored item and position, so a list that has since gained modules gets shown.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            bind(filtrateItem, position);
        }
    }

    @Override
    public void bindData(Object o, int position) {
        bind((FZFiltrateItem) o, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filtrate;
    }

    /**
     * Stores the flag read by ItemVH.bind and the drag callback; before any full bind the adapter
     * is null and only the flag is kept.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (editMode && 1 == type) {
                mTvMove.setVisibility(View.VISIBLE);
            } else {
                mTvMove.setVisibility(View.GONE);
            }
        }
    }

    public void bind(FZFiltrateItem item, int position) {
        this.filtrateItem = item;
        this.position = position;
        // A missing or empty item hides the whole section and returns before a new adapter is
        // made, so level, type and any earlier adapter stay as they were.
        if (item == null || item.modules == null || item.modules.isEmpty()) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.level = item.level;
        this.type = item.type;
        itemView.setVisibility(View.VISIBLE);
        String[] types = context.getResources().getStringArray(R.array.modules);
        // item.type indexes R.array.modules directly, so it must lie within that array.
        String title = types[item.type];
        mTvTitle.setText(title);

        modules = item.modules;
        (adapter = new CommonRecyclerAdapter<FZFiltrateModule.Module>(modules) {
            @Override
            public BaseViewHolder<FZFiltrateModule.Module> createItemViewHolder(int viewType) {
                // Cells of a type 2 section get fixedEdit true and show a delete mark on every
                // module in edit mode.
                return new ItemVH(item.type == 2);
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (item.type == 0) {
                    // 选中的等级从 1 开始计数
                    if (item.level != position + 1) {
                        // Example: tapping the third cell (position 2) sets level 3, copies it to
                        // the outer level read by ItemVH, and reports 3; tapping the already
                        // selected cell does nothing.
                        item.level = position + 1;
                        level = item.level;
                        listener.onLevelChanged(item.level);
                        adapter.notifyDataSetChanged();
                    }
                } else if (editMode) {
                    // The module is taken out of the item's own list before the listener and
                    // adapter are told, so both see the list without it.
                    FZFiltrateModule.Module module = item.modules.get(position);
                    boolean canDelete = item.type == 2 || module.isCanEdit();
                    if (canDelete) {
                        item.modules.remove(position);
                        listener.onModuleRemoved(item.type, module);
                        adapter.notifyItemRemoved(position);
                        mRvModule.invalidateItemDecorations();
                    }
                }
            }
        });
        // The decoration gets a 1dp by 1dp drawable with alpha 0, so whatever it draws stays
        // invisible.
        FZGridDecoration gridDecoration = new FZGridDecoration(context);
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicHeight(FZScreenUtils.dp2px(context, 1));
        drawable.setIntrinsicWidth(FZScreenUtils.dp2px(context, 1));
        drawable.setAlpha(0);
        gridDecoration.setDrawable(drawable);
        // The decoration from an earlier bind is removed before the new one is added.
        if (mGridDecoration != null) {
            mRvModule.removeItemDecoration(mGridDecoration);
        }
        mGridDecoration = gridDecoration;
        mRvModule.addItemDecoration(gridDecoration);
        // Vertical scrolling is turned off so the grid never scrolls itself.
        mRvModule.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvModule.setAdapter(adapter);

        // Detaching first means a holder rebound from type 1 to another type keeps no drag
        // handling.
        if (mTouchHelper != null) {
            mTouchHelper.attachToRecyclerView(null);
            mTouchHelper = null;
        }
        if (item.type == 1) {
            DragItemTouchHelperCallback callback = new DragItemTouchHelperCallback(new OnDragListener() {
                @Override
                public boolean onMove(int from, int to) {
                    // Reorders the item's own list to match the drag; for example, moving from 0
                    // to 2 on [A, B, C] removes A, leaving [B, C], then inserts it at 2, giving
                    // [B, C, A].
                    FZFiltrateModule.Module module = item.modules.remove(from);
                    item.modules.add(to, module);
                    adapter.notifyItemMoved(from, to);
                    mRvModule.invalidateItemDecorations();
                    return true;
                }
            });
            // Each type 1 bind attaches a new ItemTouchHelper after the earlier one is detached.
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(mRvModule);
            mTouchHelper = helper;
        } else {
            // Sections that cannot be dragged never show the move hint.
            mTvMove.setVisibility(View.GONE);
        }

        if (item.type == 0) {
            // 标题和图标取自本地资源
            String[] gradeNames = context.getResources().getStringArray(R.array.grade_names);
            // Overwrites the titles and icons of the first gradeNames.length modules by index, so
            // the item must hold at least that many modules.
            for (int i = 0; i < gradeNames.length; ++i) {
                item.modules.get(i).title = gradeNames[i];
                item.modules.get(i).iconId = iconIds[i];
            }
        }

    }

    /**
     * Cell for one module; because it reads the outer editMode and level on each bind, changes to
     * those show only after the adapter rebinds its cells.
     */
    public class ItemVH extends FZBaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.img_edit)
        ImageView mImgEdit;
        private boolean fixedEdit;

        ItemVH(boolean fixedEdit) {
            this.fixedEdit = fixedEdit;
        }

        @Override
        public void bindData(Object o, int position) {
            bind((FZFiltrateModule.Module) o, position);
        }

        public void bind(FZFiltrateModule.Module module, int position) {
            mTvTitle.setText(module.title);
            // A nonzero iconId marks a local icon, and the cell at level - 1 is selected (level 3
            // selects position 2); otherwise the icon is loaded from module.icon with R.color.c9
            // passed for both fallback colors.
            if (module.iconId != 0) {
                mImgIcon.setImageResource(module.iconId);
                mImgIcon.setSelected(position == level - 1);
            } else {
                FZImageLoadHelper.create().loadImage(context, mImgIcon, module.icon,
                        R.color.c9, R.color.c9);
            }
            // fixedEdit cells show a minus mark on every module in edit mode; other cells show a
            // mark only on editable modules.
            if (fixedEdit) {
                if (editMode) {
                    mImgEdit.setImageResource(R.drawable.ic_subtraction);
                    mImgEdit.setVisibility(View.VISIBLE);
                } else {
                    mImgEdit.setVisibility(View.GONE);
                }
            } else {
                if (editMode && module.isCanEdit()) {
                    mImgEdit.setImageResource(R.drawable.ic_dnlb_default);
                    mImgEdit.setVisibility(View.VISIBLE);
                } else {
                    mImgEdit.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_module;
        }
    }

    /**
     * Receives what taps change: the new 1-based level of a type 0 section, and each module
     * removed in edit mode with its section type.
     */
    public interface OnFiltrateListener {

        void onLevelChanged(int level);

        void onModuleRemoved(int type, FZFiltrateModule.Module module);
    }

    /**
     * Returns whether the move was applied; the callback hands the answer on to ItemTouchHelper.
     */
    public interface OnDragListener {

        boolean onMove(int from, int to);
    }

    /**
     * Drag-only callback: modules can be picked up only while editable and in edit mode, and can
     * be dropped only over editable modules.
     */
    public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {
        private OnDragListener dragListener;

        DragItemTouchHelperCallback(OnDragListener dragListener) {
            this.dragListener = dragListener;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // A dragged module never swaps places with one that cannot be edited.
            FZFiltrateModule.Module module = modules.get(target.getAdapterPosition());
            return module.isCanEdit();
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // All four drag directions are enabled only for an editable module, in edit mode, in a
            // grid; swipe flags are 0 in every case.
            FZFiltrateModule.Module module = modules.get(viewHolder.getAdapterPosition());
            if (module.isCanEdit() && editMode) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    return makeMovementFlags(0, 0);
                }
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return dragListener.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        /**
         * Swipe is never enabled, so nothing is done here.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // At drag start the overlay is made 20dp wider than the cell, placed 10dp left of it
            // and 30dp below its top, filled with the module's icon and title, and the real cell
            // is hidden so only the overlay shows.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutDrag.getLayoutParams();
                params.width = viewHolder.itemView.getWidth() + FZScreenUtils.dp2px(context, 20);
                mLayoutDrag.setLayoutParams(params);
                mLayoutDrag.setX(viewHolder.itemView.getX() - FZScreenUtils.dp2px(context, 10));
                mLayoutDrag.setY(viewHolder.itemView.getY() + FZScreenUtils.dp2px(context, 30));
                mLayoutDrag.setVisibility(View.VISIBLE);
                viewHolder.itemView.setVisibility(View.INVISIBLE);

                FZFiltrateModule.Module module = modules.get(viewHolder.getAdapterPosition());
                FZImageLoadHelper.create().loadImage(context, mImgIcon, module.icon,
                        R.color.c9, R.color.c9);
                mTvItemTitle.setText(module.title);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when the drag ends: decorations are laid out again for the new order, the
            // overlay is hidden and the cell is shown again.
            recyclerView.invalidateItemDecorations();
            mLayoutDrag.setVisibility(View.GONE);
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // 拖动浮层跟随被拖动的条目
            mLayoutDrag.setX(viewHolder.itemView.getX() - FZScreenUtils.dp2px(context, 10));
            mLayoutDrag.setY(viewHolder.itemView.getY() + FZScreenUtils.dp2px(context, 30));
        }
    }

}
