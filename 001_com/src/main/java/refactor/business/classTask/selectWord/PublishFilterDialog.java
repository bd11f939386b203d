/*
 * Right-side sheet that lets the user pick one publish filter, one of six grades and a semester,
 * then hands the choice to a FilterListener on confirm. onCreate builds a three-column grade grid
 * from the first six dubbingGrades labels, plus one TextView chip per filter. filters and
 * filterViews share indexes, and grades are 1-based, so grid position 0 is grade 1. selectFilter
 * enables only the grades listed in the chosen filter's search volume and selects the lowest of
 * them. Callers may preload a state with setSelection, and show redraws the filter, grade and
 * semester highlights from that stored state.
 */
package refactor.business.classTask.selectWord;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZGridDecoration;
import refactor.common.utils.FZScreenUtils;

public class PublishFilterDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onCreate reads indexes 0 to 5 of these labels, so the array needs at least six entries.
     */
    @BindArray(R.array.dubbingGrades)
    String[] mGrades;
    @BindView(R.id.layout_publish)
    FlowLayout mLayoutPublish;
    @BindView(R.id.rv_grade)
    RecyclerView mRvGrade;
    @BindView(R.id.tv_last_semester)
    TextView mTvLastSemester;
    @BindView(R.id.tv_next_semester)
    TextView mTvNextSemester;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * One entry per grid cell; index i holds grade i + 1.
     */
    private List<Item> gradeItems = new ArrayList<>();
    private List<PublishFilter> filters = new ArrayList<>();
    /**
     * Chips kept in the same order as filters, so one index addresses the same filter in both
     * lists.
     */
    private List<TextView> filterViews = new ArrayList<>();
    private Context context;
    /**
     * Together with gradeIndex and semester, this is the state reported on confirm. gradeIndex is
     * 0 until a grade is chosen or set, and semester is 0 until it is set to 1 or 2.
     */
    private String selectedFilterId;
    private int gradeIndex;
    private int semester;
    private String selectedNatureTitle;
    private CommonRecyclerAdapter<Item> adapter;
    private FilterListener listener;

    public PublishFilterDialog(Context context, List<PublishFilter> filters,
                               FilterListener l) {
        super(context, R.style.DialogCompat);
        // Copies the entries, so later adds or removes on the caller's list do not change the
        // dialog.
        this.filters.addAll(filters);
        this.listener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                28804, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_filter);

        // Must follow setContentView, because the binding looks its views up in the content just
        // set and fails on a missing one.
        ButterKnife.bind(this);

        this.context = getContext();
        Window window = getWindow();
        if (window != null) {
            // Anchors the window to the right edge as a 325 dp wide, full-height panel with a
            // right-side animation.
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.DialogRightAnim);
            window.setLayout(FZScreenUtils.dp2px(getContext(), 325), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(true);

        // init grade
        for (int i = 0; i < 6; i++) {
            // Every grade cell starts enabled; a filter narrows them later in selectFilter.
            Item item = new Item();
            item.setEnabled(true);
            item.setTitle(mGrades[i]);
            gradeItems.add(item);
        }
        adapter = new CommonRecyclerAdapter<Item>(gradeItems) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Item> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 28811, new Class[]{int.class}, BaseViewHolder.class);
                return result.isSupported ? (BaseViewHolder) result.result : new ItemVH();
            }
        };
        // Three columns, so the six grades form two rows.
        mRvGrade.setLayoutManager(new GridLayoutManager(getContext(), 3));
        FZGridDecoration decoration = new FZGridDecoration(getContext());
        decoration.setDividerSize(10);
        mRvGrade.addItemDecoration(decoration);
        mRvGrade.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy
                        .proxy(new Object[]{itemView, new Integer(position)}, this,
                                changeQuickRedirect, false, 28812,
                                new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Marks only the tapped cell and sets gradeIndex to position + 1; for example,
                // tapping the third cell (position 2) gives grade 3.
                for (int i = 0; i < gradeItems.size(); i++) {
                    gradeItems.get(i).setSelected(position == i);
                    gradeIndex = position + 1;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // init filter
        for (PublishFilter filter : filters) {
            // One chip per filter, added to the flow layout in list order, which keeps filterViews
            // aligned with filters.
            TextView textView = new TextView(context);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = FZScreenUtils.dp2px(context, 5);
            layoutParams.leftMargin = FZScreenUtils.dp2px(context, 5);
            layoutParams.bottomMargin = FZScreenUtils.dp2px(context, 10);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(context, R.color.dialog_filter_textcolor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.fz_text_small));
            textView.setBackgroundResource(R.drawable.tv_filter_bg);
            textView.setPadding(FZScreenUtils.dp2px(context, 20), FZScreenUtils.dp2px(context, 6),
                    FZScreenUtils.dp2px(context, 20), FZScreenUtils.dp2px(context, 6));
            mLayoutPublish.addView(textView);
            textView.setText(filter.getNatureTitle());
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                            28813, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // indexOf matches with equals, which PublishFilter does not override, so
                        // it finds this exact object's position.
                        selectFilter(filters.indexOf(filter));
                    }
                    // The click is reported to analytics whether or not a patch handled it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            filterViews.add(textView);
        }
    }

    @OnClick({R.id.tv_last_semester, R.id.tv_next_semester, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28806,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The semester buttons store 1 or 2 and update their highlight; reset returns to the first
        // filter and the first semester.
        switch (view.getId()) {
            case R.id.tv_last_semester:         // 上
                semester = 1;
                setSemester(1);
                break;
            case R.id.tv_next_semester:         // 下
                semester = 2;
                setSemester(2);
                break;
            case R.id.tv_reset:                 // 重置
                resetSelection();
                break;
            case R.id.tv_confirm:               // 完成
                // The dialog is dismissed first, then the stored fields are passed to the listener
                // given to the constructor exactly as they are.
                dismiss();
                listener.onFilterConfirmed(selectedFilterId, gradeIndex, semester, selectedNatureTitle);
                break;
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28805, new
                Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Highlights are rebuilt from the stored state on every show, so a state set through
        // setSelection becomes visible here.
        super.show();
        // 初始化选中状态
        for (int i = 0; i < filters.size(); i++) {
            // When no filter id matches, no chip is highlighted and selectedNatureTitle keeps its
            // previous value.
            if (filters.get(i).getId().equals(selectedFilterId)) {
                // selectFilter moves gradeIndex to the filter's lowest allowed grade, so the saved
                // grade is put back afterwards; for example, a saved grade 4 with allowed grades
                // [3, 4] would otherwise become 3.
                int grade = gradeIndex;
                selectFilter(i);
                gradeIndex = grade;
                break;
            }
        }
        for (int i = 0; i < gradeItems.size(); i++) {
            // Selects the cell for the stored grade; with gradeIndex 0, no cell is selected.
            gradeItems.get(i).setSelected(i + 1 == gradeIndex);
        }
        adapter.notifyDataSetChanged();
        setSemester(semester);
    }

    private void setSemester(int semester) {
        if (PatchProxy.proxy(new Object[]{new Integer(semester)}, this, changeQuickRedirect,
                false, 28809, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any value other than 1, including the default 0, highlights the second-semester button.
        if (semester == 1) {
            mTvLastSemester.setSelected(true);
            mTvNextSemester.setSelected(false);
        } else {
            mTvLastSemester.setSelected(false);
            mTvNextSemester.setSelected(true);
        }
    }

    /**
     * Only stores the values; they appear on screen at the next show, which also fills in the
     * nature title when the id matches a filter.
     */
    public void setSelection(String filterId, int gradeIndex, int semester) {
        this.selectedFilterId = filterId;
        this.gradeIndex = gradeIndex;
        this.semester = semester;
    }

    private void selectFilter(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 28807, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position must be a valid index into filters.
        PublishFilter filter = filters.get(position);
        selectedFilterId = filter.getId();
        selectedNatureTitle = filter.getNatureTitle();
        // Only the chip at position is marked selected and drawn in the pressed color; every other
        // chip goes back to the normal color.
        for (int i = 0; i < filterViews.size(); i++) {
            filterViews.get(i).setSelected(position == i);
            if (position == i) {
                filterViews.get(i).setTextColor(ContextCompat.getColor(context,
                        R.color.dialog_filter_textcolor_pressed));
            } else {
                filterViews.get(i).setTextColor(ContextCompat.getColor(context,
                        R.color.dialog_filter_textcolor));
            }
        }
        // Enables the grades listed in the filter's search volume and selects the first enabled
        // one as gradeIndex. For example, [3, 5] enables cells 2 and 4, selects cell 2 and sets
        // gradeIndex to 3. When no listed grade falls between 1 and 6, no cell is selected and
        // gradeIndex keeps its old value.
        boolean isFirst = true;
        for (int i = 0; i < gradeItems.size(); i++) {
            Item item = gradeItems.get(i);
            item.setEnabled(filter.getSearchVolume().contains(i + 1));
            if (item.isEnabled() && isFirst) {
                item.setSelected(true);
                isFirst = false;
                gradeIndex = i + 1;
            } else {
                item.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void resetSelection() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28808, new
                Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Needs at least one filter; selectFilter(0) also picks the first filter's lowest allowed
        // grade.
        selectFilter(0);
        semester = 1;
        // Same highlight result as setSemester(1), set directly.
        mTvLastSemester.setSelected(true);
        mTvNextSemester.setSelected(false);
    }

    /**
     * Display state of one grade cell; selected and enabled are changed in place and only appear
     * after notifyDataSetChanged.
     */
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private boolean selected;
        private boolean enabled;

        public String getTitle() {
            return title;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Grid cell holder for one Item; mTvTitle is the field that
     * PublishFilterDialog$ItemVH_ViewBinding sets.
     */
    public class ItemVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ItemVH() {
        }

        @Override
        public void bindData(Object data, int position) {
            if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this,
                    changeQuickRedirect, false, 28815, new Class[]{Object.class, Integer.TYPE}, Void
                            .TYPE).isSupported) {
                // Adapter data arrives as Object and is cast to Item, since the grid holds only
                // Item entries.
                bindItem((Item) data, position);
            }
        }

        public void bindItem(Item data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this,
                    changeQuickRedirect, false, 28814, new Class[]{Item.class, Integer.TYPE}, Void
                            .TYPE).isSupported) {
                return;
            }
            // Copies the item's flags onto the view's own selected and enabled states.
            mTvTitle.setText(data.getTitle());
            mTvTitle.setSelected(data.isSelected());
            mTvTitle.setEnabled(data.isEnabled());
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_publish_item;
        }
    }

    /**
     * Receives the filter id, the 1-based grade, the semester (1 or 2, or 0 if never set) and the
     * nature title when the user confirms.
     */
    public interface FilterListener {
        void onFilterConfirmed(String id, int grade, int semester, String natureTitle);
    }
}
