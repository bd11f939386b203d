/*
 * Shows a contest's course videos in a two-column grid backed by the presenter's course-video
 * list. For presenter type 1 it also adds a top bar with back, add, edit and reset buttons, and a
 * bottom bar used to delete several videos at once. onCreateView builds the grid, adapter and
 * delete dialog, then onViewCreated attaches the bottom bar, so both run before edit mode can be
 * entered. The edit button turns on selection; each FZCourseVideoVH reports toggles through
 * onSelect, and confirming the dialog removes the selection through the presenter and calls
 * resetSelection.
 */
package refactor.business.contest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylanix.library.R;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;
import refactor.common.utils.FZViewUtils;

public class FZContestCoursesFragment2 extends FZBaseGridFragment<FZContestCoursesContract.IPresenter>
        implements FZContestCoursesContract.IView, FZBaseCourseVideoVH.OnSelectListener {

    /**
     * True while the user is selecting videos. The edit button sets it and resetSelection clears
     * it, and while it is set onResume does not reload the list.
     */
    private boolean inEditMode;
    /**
     * Lets onResume skip reloading on the first resume unless the global selected map already
     * holds entries.
     */
    private boolean firstResume = true;

    // bottom
    private View maskView;
    private View bottomBar;
    private TextView confirmText;
    private TextView hintText;
    private AlertDialog deleteDialog;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView addImage;
    private ImageView editImage;
    private Button resetButton;
    private TextView titleText;
    private CommonAdapter<FZICourseVideo> adapter;
    private LayoutInflater layoutInflater;
    /**
     * Running count of checked videos. onSelect raises and lowers it and resetSelection sets it to
     * zero; it decides whether the confirm text is enabled and what it says.
     */
    private int selectedCount;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the PatchProxy call reports isSupported, the method returns at once without running
        // its own body; every method here opens with the same guard.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false,
                29856, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar goes into the parent of the fragment's view so it sits beside the grid,
        // not inside it; layoutInflater was saved in onCreateView.
        if (mPresenter.getType() == 1) {
            addBottomBar(layoutInflater, (ViewGroup) view.getParent());
        }
    }

    private void setBottomBarVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                29865, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The mask and the bar are always shown or hidden together.
        if (visible) {
            maskView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void addBottomBar(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false,
                29864, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both views are inflated without attaching and then added by hand, mask first, so the bar
        // is added after the mask.
        bottomBar = inflater.inflate(2131493746, parent, false);
        maskView = inflater.inflate(2131494991, parent, false);
        parent.addView(maskView);
        parent.addView(bottomBar);

        confirmText = (TextView) bottomBar.findViewById(R.id.confirm_text);
        // Starts on the label used when nothing is selected, the same one onSelect and
        // resetSelection restore when the count is zero.
        confirmText.setText(2131820959);

        hintText = (TextView) bottomBar.findViewById(R.id.hint_text);
        hintText.setVisibility(View.GONE);

        // deleteDialog is created in onCreateView, before this view exists, so show() has a dialog
        // to open.
        FZViewUtils.bindClickListener(confirmText, v -> {
            deleteDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Stays hidden until the edit button is pressed.
        setBottomBarVisible(false);
    }

    private void createDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The positive button asks the presenter to remove the selected videos, redraws the grid,
        // then calls resetSelection to leave edit mode. The negative button has a null listener,
        // so it only closes the dialog.
        deleteDialog = new AlertDialog.Builder(mActivity)
                .setMessage(2131823547)
                .setPositiveButton(2131823537, (dialog, which) -> {
                    mPresenter.remove();
                    adapter.notifyDataSetChanged();
                    resetSelection();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBack();
        finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29855, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Kept so onViewCreated can inflate the bottom bar with the same inflater.
        layoutInflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With no presenter, the base view is returned without an adapter, dialog or bars.
        if (mPresenter == null) {
            return view;
        }
        if (mPresenter.getType() == 1) {
            addTopBar(inflater, container);
        }
        createDeleteDialog();


        // The adapter works on the list returned by the presenter, and notifyDataSetChanged
        // redraws it. Every cell is an FZCourseVideoVH that reports selection changes back to this
        // fragment.
        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int type) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 29868, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                return new FZCourseVideoVH(FZContestCoursesFragment2.this);
            }
        };
        // Pull-to-refresh is turned off.
        mRefreshView.setRefreshEnable(false);
        // showErrorMessage only sets the footer text, so this blanks the no-more text.
        mRefreshView.getLoadMoreView().showErrorMessage("");
        mRefreshView.getEmptyView().setEmptyImage(2131232016);
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131820923));

        FZGridViewWithHeadFoot grid = mRefreshView.getGridView();
        grid.setNumColumns(2);
        grid.setVerticalSpacing(getResources().getDimensionPixelSize(2131165875));
        grid.setHorizontalSpacing(getResources().getDimensionPixelSize(2131165874));
        grid.setAdapter(adapter);
        // Type 1000000 opens the dub share screen through the routed DubService, passing the item
        // id and contest id; nothing happens if the router finds no service. Every other type
        // opens ShowVideoActivity, so the id must parse as an int or parseInt throws
        // NumberFormatException.
        grid.setOnItemClickListener((parent, view1, position, id) -> {
            FZICourseVideo item = adapter.getItem(position);
            switch (mPresenter.getType()) {
                case 1000000:
                    DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (service != null) {
                        service.openDubShareWithTitle(item.getId(), mPresenter.getContestId(), "");
                    }
                    break;
                default:
                    startActivity(ShowVideoActivity.createIntentById(mActivity, Integer.parseInt(item.getId())));
                    break;
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        // For type 2, setEditable(false) also refreshes the adapter.
        if (mPresenter.getType() == 2) {
            setEditable(false);
        }
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloads unless the user is in edit mode. On the first resume it reloads only when the
        // global selected map is not empty. For example, a first resume with an empty map is
        // skipped, but returning from the add screen later reloads.
        if ((!firstResume || FZApplicationGlobalData.getInstance().getSelectedMap().size() > 0) && !inEditMode) {
            mPresenter.onResume();
        }
        firstResume = false;
    }

    @Override
    public void onSelect(int itemId, boolean status) {
        if (PatchProxy.proxy(new Object[]{itemId, new Byte(status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29859, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: checking three videos and unchecking one leaves 2, so the confirm text is
        // enabled and shows the count string with 2. Unchecking down to 0 disables it and restores
        // the default label.
        if (status) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (selectedCount > 0) {
            confirmText.setEnabled(true);
            confirmText.setText(getString(2131820960, selectedCount));
        } else {
            confirmText.setEnabled(false);
            confirmText.setText(2131820959);
        }
    }

    /**
     * Undoes what the edit button set up: it zeroes the count, shows add and edit again, hides
     * reset and the bottom bar, and turns off selection. Both the reset button and the delete
     * dialog call it.
     */
    public void resetSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedCount = 0;
        inEditMode = false;
        confirmText.setEnabled(false);
        confirmText.setText(2131820959);
        editImage.setVisibility(View.VISIBLE);
        addImage.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.GONE);
        setBottomBarVisible(false);
        // The presenter is updated before notifyDataSetChanged so the redrawn cells are no longer
        // selectable.
        mPresenter.setSelectAble(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEditable(boolean render) {
        if (PatchProxy.proxy(new Object[]{new Byte(render ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29858, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base class runs first so the cells redraw with the new state.
        super.setEditable(render);
        adapter.notifyDataSetChanged();
    }

    private void addTopBar(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 29863, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Added at index 0 so the bar comes before the grid in the parent.
        View topBar = inflater.inflate(2131493714, parent, false);
        parent.addView(topBar, 0);

        ImageView backImage = (ImageView) topBar.findViewById(R.id.btn_back);
        titleText = (TextView) topBar.findViewById(R.id.txt_title);
        titleText.setText("设置比赛视频");

        addImage = (ImageView) topBar.findViewById(R.id.btn_add);
        editImage = (ImageView) topBar.findViewById(R.id.btn_edit);
        resetButton = (Button) topBar.findViewById(R.id.btn_reset);

        if (mPresenter.getType() == 2) {
            addImage.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
        }

        // One listener serves all four buttons and branches on the view id.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.btn_back:
                    mActivity.onBackPressed();
                    break;
                case R.id.btn_reset:
                    resetSelection();
                    break;
                case R.id.btn_edit:
                    inEditMode = true;
                    editImage.setVisibility(View.GONE);
                    addImage.setVisibility(View.GONE);
                    resetButton.setVisibility(View.VISIBLE);
                    setBottomBarVisible(true);

                    // Selection is turned on before notifyDataSetChanged so the cells redraw as
                    // selectable.
                    mPresenter.setSelectAble(true);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.btn_add:
                    // When the user comes back, onResume reloads, because firstResume is already
                    // false.
                    startActivity(AddGroupTaskCourseListActivity.newIntent(mActivity));
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        FZViewUtils.bindClickListener(backImage, listener);
        FZViewUtils.bindClickListener(addImage, listener);
        FZViewUtils.bindClickListener(editImage, listener);
        FZViewUtils.bindClickListener(resetButton, listener);
    }
}
