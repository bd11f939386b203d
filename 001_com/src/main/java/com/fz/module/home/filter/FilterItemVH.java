/*
 * Renders one filter group as a titled, non-scrolling three-column grid of modules, backed by a
 * nested adapter of ItemVH cells. The group's type decides behaviour: type 0 is a single-choice
 * level picker whose titles and icons come from resources, type 1 allows drag reordering in edit
 * mode through an ItemTouchHelper and a floating overlay, and type 2 cells show a plus badge in
 * edit mode. In edit mode, tapping a removable cell outside type 0 removes it from the item's list
 * and reports it through OnFiltrateListener. The outer holder keeps editMode, selectedLevel and
 * modules as state that the cell holders and the drag callback read on each bind or touch.
 * setEditMode and refresh re-render without rebuilding the adapter.
 */
package com.fz.module.home.filter;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.Injection;
import com.fz.module.home.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FilterItemVH extends BaseViewHolder<FilterItem> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_move)
    TextView mTvMove;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.rv_module)
    RecyclerView mRvModule;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_item_title)
    TextView mTvItemTitle;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    @BindView(R.id.layout_drag)
    RelativeLayout mLayoutDrag;

    /**
     * Indexed by level position in a type 0 group, so the level string array must have no more
     * than these five entries.
     */
    private static int[] levelIcons = {
            R.drawable.module_home_img_introduction_selector,
            R.drawable.module_home_img_primary_selector,
            R.drawable.module_home_img_intermediate_selector,
            R.drawable.module_home_img_exclusive_selector,
            R.drawable.module_home_img_professional_selector
    };

    /**
     * Read by every ItemVH bind and by the drag callback, so changing it needs a
     * notifyDataSetChanged to show.
     */
    private boolean editMode;
    private OnFiltrateListener listener;
    private FilterItem item;
    private int type;
    private CommonRecyclerAdapter<FilterModule.Module> moduleAdapter;
    /**
     * One-based: level 1 marks cell 0 as selected; it is copied from the item on bind and updated
     * on each level tap.
     */
    private int selectedLevel;
    /**
     * The same list object as item.getModules(), which both the drag callback and the cells index
     * by adapter position.
     */
    private List<FilterModule.Module> modules;
    private int position;
    /**
     * Kept so the previous decoration can be removed when the holder is rebound; otherwise
     * decorations would pile up on the nested grid.
     */
    private GridDecoration gridDecoration;
    /**
     * Kept so a rebound holder can detach drag support before deciding whether the new group needs
     * it.
     */
    private ItemTouchHelper itemTouchHelper;

    public FilterItemVH(@NonNull OnFiltrateListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FilterItem item, int position) {
        this.item = item;
        this.position = position;
        // An empty or null group hides the whole row and clears the adapter, so setEditMode
        // skips its update and refresh falls back to a full rebind.
        if (item == null || !FZUtils.isNotEmpty(item.getModules())) {
            itemView.setVisibility(View.GONE);
            moduleAdapter = null;
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        // Cached because the cell holders and setEditMode read these fields rather than the item.
        selectedLevel = item.getSelectedLevel();
        type = item.getType();
        String[] titles = context.getResources().getStringArray(R.array.module_home_filter_module);
        // Titles are indexed by type, so the type must be a valid index into the title array.
        mTvTitle.setText(titles[item.getType()]);
        modules = item.getModules();
        // Cells in a type 2 group are created as editable, which makes them show the plus badge in
        // edit mode.
        moduleAdapter = new CommonRecyclerAdapter<FilterModule.Module>(modules) {
            @Override
            public BaseViewHolder<FilterModule.Module> createViewHolder(int viewType) {
                return new ItemVH(FilterItemVH.this.item.getType() == 2);
            }
        };
        moduleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Level cells are not removable; a tap selects position + 1 as the level, so
                // tapping the third cell sets level 3, and a tap on the already selected level
                // does nothing.
                if (FilterItemVH.this.item.getType() == 0) {
                    if (FilterItemVH.this.item.getSelectedLevel() != (position + 1)) {
                        FilterItemVH.this.item.setSelectedLevel(position + 1);
                        FilterItemVH.this.selectedLevel = FilterItemVH.this.item.getSelectedLevel();
                        FilterItemVH.this.listener.onLevelSelected(FilterItemVH.this.item.getSelectedLevel());
                        moduleAdapter.notifyDataSetChanged();
                    }
                } else if (editMode) {
                    // A type 2 cell can always be removed in edit mode; cells in other groups only
                    // when their module is draggable.
                    boolean isRemoveable = false;
                    FilterModule.Module module = FilterItemVH.this.item.getModules().get(position);
                    if (FilterItemVH.this.item.getType() == 2
                            || module.isDraggable()) {
                        isRemoveable = true;
                    }
                    if (isRemoveable) {
                        FilterItemVH.this.item.getModules().remove(position);
                        FilterItemVH.this.listener.onModuleRemoved(FilterItemVH.this.item.getType(), module);
                        moduleAdapter.notifyItemRemoved(position);
                        // Spacing depends on each cell's position in the grid, so it is recomputed
                        // after a removal shifts the cells.
                        mRvModule.invalidateItemDecorations();
                    }
                }
            }
        });
        if (gridDecoration != null) {
            mRvModule.removeItemDecoration(gridDecoration);
        }
        gridDecoration = new GridDecoration(context);
        // A transparent 1dp square is used as the divider drawable.
        ShapeDrawable dividerDrawable = new ShapeDrawable();
        dividerDrawable.setIntrinsicHeight(FZUtils.dpToPx(context, 1));
        dividerDrawable.setIntrinsicWidth(FZUtils.dpToPx(context, 1));
        dividerDrawable.setAlpha(0);
        gridDecoration.setDivider(dividerDrawable);
        mRvModule.addItemDecoration(gridDecoration);
        // Three columns, with vertical scrolling turned off so the nested grid does not scroll on
        // its own.
        mRvModule.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvModule.setAdapter(moduleAdapter);
        // A recycled holder that moves from a type 1 group to another type must not keep drag
        // support.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        if (item.getType() == 1) {
            DragItemTouchHelperCallback callback = new DragItemTouchHelperCallback(new OnDragListener() {
                @Override
                public boolean onItemMove(int formPosition, int toPosition) {
                    // Moves by remove then insert: moving from 0 to 2 in [A, B, C] gives [B, C]
                    // and then [B, C, A], matching notifyItemMoved.
                    FilterModule.Module module = FilterItemVH.this.item.getModules().remove(formPosition);
                    FilterItemVH.this.item.getModules().add(toPosition, module);
                    moduleAdapter.notifyItemMoved(formPosition, toPosition);
                    mRvModule.invalidateItemDecorations();
                    return true;
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRvModule);
        } else {
            // For type 1 the move hint is shown or hidden by setEditMode instead.
            mTvMove.setVisibility(View.GONE);
        }
        // Level titles and resource icons overwrite the modules by index, so the item needs at
        // least as many modules as level strings; a non-zero iconResId makes ItemVH use the
        // resource instead of the URL.
        if (item.getType() == 0) {
            String[] levels = context.getResources().getStringArray(R.array.module_home_course_level);
            for (int i = 0; i < levels.length; i++) {
                item.getModules().get(i).setTitle(levels[i]);
                item.getModules().get(i).setIconResId(levelIcons[i]);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_home_item_filter_item;
    }

    /**
     * When the row is hidden the adapter is null, so only the flag is stored and takes effect on
     * the next bind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (moduleAdapter != null) {
            moduleAdapter.notifyDataSetChanged();
            // The move hint is shown only for the draggable group while editing.
            if (editMode && 1 == type) {
                mTvMove.setVisibility(View.VISIBLE);
            } else {
                mTvMove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only notifies the adapter and redraws spacing; it changes no list, and moduleAdapter is set
     * only after a non-empty group is bound.
     */
    public void onModuleInserted(int position) {
        moduleAdapter.notifyItemInserted(position);
        mRvModule.invalidateItemDecorations();
    }

    /**
     * With no adapter the row was hidden as empty, so a full bind is needed to show a group that
     * has since gained modules.
     */
    public void refresh() {
        if (moduleAdapter != null) {
            moduleAdapter.notifyDataSetChanged();
        } else {
            bindData(item, position);
        }
    }

    interface OnDragListener {
        /**
         * Positions are adapter positions; returning true tells ItemTouchHelper the move was
         * applied.
         */
        boolean onItemMove(int formPosition, int toPosition);
    }

    private class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private OnDragListener listener;

        DragItemTouchHelperCallback(OnDragListener listener) {
            this.listener = listener;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // editMode and the module's draggable flag are read on each touch, so toggling edit
            // mode takes effect without reattaching the helper.
            if (modules.get(viewHolder.getAdapterPosition()).isDraggable() && editMode) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // drag allowed in all four directions, no swipe
                    return makeMovementFlags(15, 0);
                }
                // Outside a grid layout nothing can be dragged or swiped.
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            // Cells that cannot be dragged cannot be dropped on either, so those modules keep
            // their positions.
            return modules.get(target.getAdapterPosition()).isDraggable();
        }

        /**
         * Swipe flags are always 0, so this is never needed.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // viewHolder is null when the state returns to idle, so it is only used in the drag
            // branch.
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // The overlay is 20dp wider than the cell and starts 10dp to its left, leaving
                // 10dp on each side: for a 100px cell at x=50 with 10dp equal to 20px, the overlay
                // is 140px wide at x=30.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutDrag.getLayoutParams();
                params.width = viewHolder.itemView.getWidth() + FZUtils.dpToPx(context, 20);
                mLayoutDrag.setLayoutParams(params);
                mLayoutDrag.setX(viewHolder.itemView.getX() - FZUtils.dpToPx(context, 10));
                mLayoutDrag.setY(viewHolder.itemView.getY() + FZUtils.dpToPx(context, 30));
                mLayoutDrag.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the cell's space in the grid while the overlay stands in for it.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                FilterModule.Module module = modules.get(viewHolder.getAdapterPosition());
                // The overlay always loads the module's icon by URL, using the outer row's icon
                // and title views rather than the cell's.
                ImageLoader.getInstance().loadImage(mImgIcon, Injection.provideImageUrlProvider().getImageUrl(module.getIconUrl()));
                mTvItemTitle.setText(module.getTitle());
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Spacing is recomputed for the new order once the drag ends, and the real cell comes
            // back in place of the overlay.
            recyclerView.invalidateItemDecorations();
            mLayoutDrag.setVisibility(View.GONE);
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Keeps the overlay on the dragged cell each frame, with the same offsets as at drag
            // start.
            mLayoutDrag.setX(viewHolder.itemView.getX() - FZUtils.dpToPx(context, 10));
            mLayoutDrag.setY(viewHolder.itemView.getY() + FZUtils.dpToPx(context, 30));
        }
    }

    /**
     * Non-static so each bind can read the outer holder's editMode and selectedLevel.
     */
    class ItemVH extends BaseViewHolder<FilterModule.Module> {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.img_edit)
        ImageView mImgEdit;

        /**
         * True only for cells of a type 2 group.
         */
        private boolean editable;

        ItemVH(boolean editable) {
            this.editable = editable;
        }

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(FilterModule.Module module, int position) {
            mTvTitle.setText(module.getTitle());
            // A resource icon marks a level cell; its selected state shows the chosen level, so
            // level 2 selects position 1.
            if (module.getIconResId() != 0) {
                mImgIcon.setImageResource(module.getIconResId());
                mImgIcon.setSelected(position == (selectedLevel - 1));
            } else {
                ImageLoader.getInstance().loadImage(mImgIcon, Injection.provideImageUrlProvider().getImageUrl(module.getIconUrl()));
            }
            // Editable cells show a plus badge in edit mode; the others show a minus badge only
            // when their module is draggable.
            if (editable) {
                if (editMode) {
                    mImgEdit.setImageResource(R.drawable.home_icon_plus);
                    mImgEdit.setVisibility(View.VISIBLE);
                } else {
                    mImgEdit.setVisibility(View.GONE);
                }
            } else {
                if (editMode && module.isDraggable()) {
                    mImgEdit.setImageResource(R.drawable.home_icon_reduce);
                    mImgEdit.setVisibility(View.VISIBLE);
                } else {
                    mImgEdit.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_home_item_filter_module;
        }
    }

    /**
     * onLevelSelected gets the one-based level; onModuleRemoved is called after the module has
     * left the item's list, with the group's type.
     */
    public interface OnFiltrateListener {
        void onLevelSelected(int level);

        void onModuleRemoved(int type, FilterModule.Module item);
    }
}
