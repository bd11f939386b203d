/*
 * Lists the user's textbooks in a two-column grid, with its own top bar and a bottom action bar
 * around that grid for an edit mode that selects and removes books. onCreateView saves the
 * inflater, inserts the top bar into the container, and builds the remove dialog and an adapter
 * over mPresenter.getAlbums(). onViewCreated then adds the bottom bar to the view's parent and
 * asks for the first page, so the top-bar fields exist before the bottom-bar ones. The edit icon
 * enters edit mode and resetEditState leaves it; in between, each cell's select callback lands in
 * onSelect, which keeps selectedCount and the enabled state of the remove and learning buttons.
 */
package refactor.business.main.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZBookManageContract;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;
import refactor.common.utils.FZViewUtils;

/**
 * @description 课本管理
 */
public class FZBookManageFragment extends FZBaseGridFragment<FZBookManageContract.Presenter> implements FZBookManageContract.View, FZBaseCourseVideoVH.OnSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private CommonAdapter<FZICourseVideo> adapter;
    /**
     * Saved in onCreateView because onViewCreated, which builds the bottom bar, does not receive
     * an inflater.
     */
    private LayoutInflater inflater;
    /**
     * The add and edit icons show outside edit mode, and deleteButton shows only inside it; the
     * edit click handler and resetEditState swap them.
     */
    private ImageView addButton, editButton;
    private Button deleteButton;
    private boolean editMode;
    /**
     * Inflated in initBottomBar and added to the fragment view's parent; they stay null until
     * onViewCreated, so setBottomBarVisible, resetEditState and onSelect must not run before it.
     */
    private View shadowView, bottomBar;
    private TextView selectCountView, learningView;
    /**
     * Running count of checked cells, raised and lowered by onSelect and set to 0 by
     * resetEditState; it is never recounted from the presenter's data.
     */
    private int selectedCount;
    /**
     * The "from" argument given to newInstance, forwarded as textbook_from on every album the grid
     * opens; it is null when the fragment was created without arguments.
     */
    private String fromSource;

    /**
     * Built once in initRemoveDialog and shown again on each tap of the remove-count button.
     */
    private AlertDialog removeDialog;

    /**
     * The source is stored in the arguments bundle rather than a field, so onCreate can read it
     * back even after the system recreates the fragment.
     */
    public static FZBookManageFragment newInstance(String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 38930, new Class[]{String.class}, FZBookManageFragment.class);
        if (result.isSupported) {
            return (FZBookManageFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putString("from", from);
        FZBookManageFragment fragment = new FZBookManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the shadow and the bar together, then pads the fragment view. For example,
     * with a bar height of 120 px, showing gives padding top 120 and bottom 120, and hiding keeps
     * top 120 and sets bottom to 0.
     */
    private void setBottomBarVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38937, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            shadowView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        // The bars lie over the activity's content beside the grid: the grid keeps between them.
        int bar = getResources().getDimensionPixelSize(R.dimen.book_manage_bar_height);
        getView().setPadding(0, bar, 0, visible ? bar : 0);
    }

    /**
     * The positive button calls mPresenter.remove() with no arguments, so the presenter must
     * already hold the selection; the negative button has no listener and only closes the dialog.
     */
    private void initRemoveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        removeDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.tip_remove_book).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 38949, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            // Dialog clicks are tracked in Sensors on the patched path too, just
                            // as at the end of the normal path.
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        mPresenter.remove();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(R.string.cancel, null).create();
    }

    // 重置编辑状态
    @Override
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count drops to 0 and both bottom buttons are disabled before the bar is hidden, so
        // the next edit session starts counting from zero with the remove button inert.
        selectedCount = 0;
        selectCountView.setEnabled(false);
        selectCountView.setText(R.string.remove_book);
        learningView.setEnabled(false);

        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        // The top bar's action button is the exit from edit mode, so it goes away once that mode
        // ends.
        deleteButton.setVisibility(View.GONE);
        setBottomBarVisible(false);

        // The presenter's selectable flag changes before the grid redraws, so the redraw sees the
        // new value.
        mPresenter.setSelectable(false);
        adapter.notifyDataSetChanged();
    }


    public String getPageTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38942, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.course_manage);
    }

    public String getEmptyHint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38941, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.tip_no_book);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38931, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are missing when the fragment is created directly instead of through
        // newInstance; fromSource then stays null.
        if (getArguments() != null) {
            fromSource = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38932, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.inflater = inflater;
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // With no presenter none of the bars, dialog or adapter are built, so later calls that
        // touch them would fail.
        if (mPresenter == null) {
            return root;
        }

        // The top bar is added to container at index 0; the framework attaches the fragment's own
        // view to the container after onCreateView returns, so the grid ends up below the bar.
        initTopBar(inflater, container);
        initRemoveDialog();

        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getAlbums()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38946, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each cell gets this fragment as its OnSelectListener, which is how selection
                // changes reach onSelect.
                return new FZCourseVideoVH(FZBookManageFragment.this);
            }
        };

        mRefreshView.getLoadMoreView().showErrorMessage("");
        // Pull-to-refresh is switched off, which is why onRefresh below is empty; only load-more
        // reaches the presenter.
        mRefreshView.setRefreshEnable(false);

        mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38947, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });

        // The empty view gets its own image and text here, separate from the strings that
        // getEmptyHint returns.
        mRefreshView.getEmptyView().setEmptyImage(R.drawable.img_no_lecture);
        mRefreshView.getEmptyView().setEmptyDescription(getString(R.string.lecture_empty));
        FZGridViewWithHeadFoot gridView = mRefreshView.getGridView();
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.px_20));
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.px_22));

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 38948, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // In select mode the album screen opens with the extra argument 2000 and nothing
                // else happens. Otherwise it opens in its default form, and for FZCourseAlbum
                // items only, the presenter is told the album was added.
                if (mPresenter.isCanSelect()) {
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, adapter.getItem(position).getId(), 2000);
                    intent.putExtra("textbook_from", fromSource);
                    intent.putExtra("from", "教材列表");
                    startActivity(intent);
                } else {
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, adapter.getItem(position).getId());
                    intent.putExtra("textbook_from", fromSource);
                    intent.putExtra("from", "教材列表");
                    startActivity(intent);
                    FZICourseVideo courseVideo = adapter.getItem(position);
                    if (courseVideo instanceof FZCourseAlbum) {
                        mPresenter.onAlbumAdded((FZCourseAlbum) courseVideo);
                    }
                }
                // Runs after either branch, so every tap that is not patched is tracked once.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 38933, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // view.getParent() is the container the framework attached this view to, so the shadow and
        // bar become siblings of the grid, added after it. initBottomBar ends by hiding them.
        initBottomBar(inflater, (ViewGroup) view.getParent());
        // The first page loads once the view and its bars exist, as on the sibling FZBestShowFragment.
        mPresenter.refresh();
    }

    @Override
    public String getLearningTag() {
        return getString(R.string.module_home_learning);
    }

    @Override
    public String getInvalidTag() {
        return getString(R.string.module_home_updating);
    }

    /**
     * Needs titleView from initTopBar, so it works only after onCreateView has run with a
     * presenter.
     */
    @Override
    public void setTitleText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 38940, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(text);
    }

    private void initBottomBar(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 38936, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both views are inflated without attaching, then added shadow first, so the bar is drawn
        // on top of the shadow.
        bottomBar = inflater.inflate(R.layout.module_home_bottom_bar_book, parent, false);
        shadowView = inflater.inflate(R.layout.module_comment_top_shadow, parent, false);
        parent.addView(shadowView);
        parent.addView(bottomBar);

        selectCountView = bottomBar.findViewById(R.id.tv_select_count);
        learningView = bottomBar.findViewById(R.id.tv_learning);

        FZViewUtils.bindClickListener(selectCountView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38951, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The remove-count button is enabled by onSelect only while at least one cell is
                // selected.
                removeDialog.show();
                umengEvent("home_my_course_edit_remove");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        FZViewUtils.bindClickListener(learningView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38952, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // learningView is enabled only by onSelect, when exactly one cell is selected and
                // mPresenter.isLearningSelected() is false.
                mPresenter.startLearning();
                umengEvent("home_my_course_edit_learning");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The bar starts hidden; the edit icon's handler is what shows it.
        setBottomBarVisible(false);
    }

    private void initTopBar(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 38935, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        View topBar = inflater.inflate(R.layout.top_bar_white, parent, false);
        // Index 0 places the bar ahead of the container's existing children.
        parent.addView(topBar, 0);

        ImageView backView = topBar.findViewById(R.id.iv_back);
        titleView = topBar.findViewById(R.id.tv_title);
        addButton = topBar.findViewById(R.id.iv_add);
        editButton = topBar.findViewById(R.id.iv_edit);
        deleteButton = topBar.findViewById(R.id.btn_action);

        // 添加课本/编辑课本列表
        addButton.setImageResource(R.drawable.ic_add);
        editButton.setImageResource(R.drawable.ic_top_manage);

        // When the presenter allows selecting, there is no add or edit entry point, and the top
        // bar keeps only the back button and the title.
        if (mPresenter.isCanSelect()) {
            addButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        // One listener serves all four top-bar buttons and dispatches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38950, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (v.getId()) {
                    case R.id.iv_back:
                        mActivity.finish();
                        break;
                    case R.id.iv_add:
                        startActivity(AptIntent.create(FZIntentCreator.class).chooseGradeActivity(mActivity));
                        umengEvent("home_my_course_add");
                        break;
                    // Edit mode swaps the icons for the action button, shows the bottom bar, and
                    // marks the presenter selectable before redrawing, in the reverse order of
                    // resetEditState.
                    case R.id.iv_edit:
                        editMode = true;
                        editButton.setVisibility(View.GONE);
                        addButton.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.VISIBLE);
                        setBottomBarVisible(true);

                        mPresenter.setSelectable(true);
                        adapter.notifyDataSetChanged();
                        umengEvent("home_my_course_edit");
                        break;
                    case R.id.btn_action:
                        resetEditState();
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        FZViewUtils.bindClickListener(backView, listener);
        FZViewUtils.bindClickListener(addButton, listener);
        FZViewUtils.bindClickListener(editButton, listener);
        FZViewUtils.bindClickListener(deleteButton, listener);
    }


    /**
     * Trusts each call to mark a real change. For example, selecting two cells gives 2, with
     * remove enabled and labelled with 2, and learning disabled. Deselecting one gives 1, which
     * enables learning if isLearningSelected() is false. Deselecting the last gives 0, which
     * disables both and restores the plain remove text.
     */
    @Override
    public void onSelect(int position, boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38944, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (selectedCount > 0) {
            selectCountView.setEnabled(true);
            selectCountView.setText(getString(R.string.remove_book_with_count, selectedCount));
        } else {
            selectCountView.setEnabled(false);
            selectCountView.setText(R.string.remove_book);
        }
        if (selectedCount == 1 && !mPresenter.isLearningSelected()) {
            learningView.setEnabled(true);
        } else {
            learningView.setEnabled(false);
        }
    }

    @Override
    public void showList(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38943, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(success);
        // Runs after the base class has handled the success flag, so the grid re-reads getAlbums()
        // on both success and failure.
        adapter.notifyDataSetChanged();
    }

}
