/*
 * Shows a contest's course videos in a two-column grid whose items, type and contest id come from
 * the presenter. Type 1 adds an edit header above the grid and a delete bar below it; in edit mode
 * the presenter makes items selectable, each FZCourseVideoVH reports toggles through onSelect, and
 * selectedCount drives the delete bar's text and enabled state. Confirming the delete dialog asks
 * the presenter to remove items, then refreshes the grid and leaves edit mode. Type 2 turns
 * editing off and opens a dub share for a tapped video. onCreateView builds the header, dialog and
 * adapter before onViewCreated adds the bottom bar, and the bar relies on both the dialog and the
 * saved inflater.
 */
package refactor.business.contest.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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

public class FZContestCoursesFragment extends FZBaseGridFragment<FZContestCoursesContract.IPresenter> implements FZContestCoursesContract.IView, FZBaseCourseVideoVH.OnSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The delete bar and its shadow exist only for type 1, so setBottomBarVisible and exitEditMode
     * rely on addBottomBar having run.
     */
    private View footerView;
    private View footerShadow;
    private TextView actionText;
    private TextView hintText;
    private CommonAdapter<FZICourseVideo> adapter;
    /**
     * Saved in onCreateView because onViewCreated receives no inflater but needs one for
     * addBottomBar.
     */
    private LayoutInflater inflater;
    private TextView titleText;
    private ImageView editButton;
    private ImageView addCourseButton;
    private Button doneButton;

    /**
     * Built once in onCreateView and shown only from the delete bar's action text.
     */
    private AlertDialog deleteDialog;

    /**
     * Raised and lowered by onSelect and reset to 0 by exitEditMode.
     */
    private int selectedCount;
    /**
     * Set by the edit button and cleared by exitEditMode; onResume does not call the presenter
     * while it is true.
     */
    private boolean editing;
    /**
     * Lets the first onResume skip the presenter call unless the global selected map already has
     * entries.
     */
    private boolean firstResume = true;

    private void setBottomBarVisible(boolean visible) {
        // The boolean is boxed as a Byte for the redirect; as elsewhere, a supported redirect
        // replaces the body.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29842, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The shadow and the bar are toggled together, so neither shows without the other.
        if (visible) {
            footerShadow.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerShadow.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
    }

    private void showDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29839, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The negative button has no listener, so Cancel only dismisses the dialog.
        deleteDialog = new AlertDialog.Builder(mActivity)
                .setMessage(2131823547)
                .setPositiveButton(2131823537, new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 29852, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }

                        // The presenter removes items first, the grid is refreshed on the changed
                        // data, then exitEditMode resets the count, buttons and bar.
                        mPresenter.remove();
                        adapter.notifyDataSetChanged();
                        exitEditMode();

                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void addEditHeader(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 29840, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        // Inserted at index 0 of the parent passed in, so the header sits before the views already
        // in it.
        View editHeaderView = inflater.inflate(2131493714, parent, false);
        parent.addView(editHeaderView, 0);

        ImageView backView = editHeaderView.findViewById(2131297550);
        titleText = editHeaderView.findViewById(2131302369);
        titleText.setText("设置比赛视频");
        addCourseButton = editHeaderView.findViewById(2131297526);
        editButton = editHeaderView.findViewById(2131297628);
        doneButton = editHeaderView.findViewById(2131296533);
        if (mPresenter.getType() == 2) {
            addCourseButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        // One listener serves all four header buttons and picks the action from the clicked view's
        // id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29853, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                switch (v.getId()) {
                    case 2131297550:
                        mActivity.finish();
                        break;
                    case 2131297526:
                        startActivity(AddGroupTaskCourseListActivity.newIntent(mActivity));
                        break;
                    case 2131297628:
                        // Entering edit mode swaps add and edit for done, shows the delete bar,
                        // makes items selectable in the presenter and redraws the grid so the
                        // holders show the new state.
                        editing = true;
                        editButton.setVisibility(View.GONE);
                        addCourseButton.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                        setBottomBarVisible(true);
                        mPresenter.setSelectAble(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2131296533:
                        exitEditMode();
                        break;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        FZViewUtils.bindClickListener(backView, clickListener);
        FZViewUtils.bindClickListener(addCourseButton, clickListener);
        FZViewUtils.bindClickListener(editButton, clickListener);
        FZViewUtils.bindClickListener(doneButton, clickListener);
    }

    private void addBottomBar(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 29841, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both views are appended after the parent's existing children, shadow first so it sits
        // directly before the bar.
        footerView = inflater.inflate(2131493746, parent, false);
        footerShadow = inflater.inflate(2131494991, parent, false);
        parent.addView(footerShadow);
        parent.addView(footerView);

        actionText = footerView.findViewById(2131302094);
        actionText.setText(2131820959);
        hintText = footerView.findViewById(2131302176);
        hintText.setVisibility(View.GONE);

        FZViewUtils.bindClickListener(actionText, new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29854, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Relies on showDeleteDialog having run in onCreateView; the dialog's positive
                // button does the removal.
                deleteDialog.show();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The bar starts hidden and appears only after the edit button is tapped.
        setBottomBarVisible(false);
    }

    public void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29843, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Undoes every edit-mode change made by the edit button and zeroes the count, so the next
        // edit session starts with no selections.
        selectedCount = 0;
        editing = false;
        // Disabled again to match a count of zero.
        actionText.setEnabled(false);
        actionText.setText(2131820959);
        editButton.setVisibility(View.VISIBLE);
        addCourseButton.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
        setBottomBarVisible(false);
        mPresenter.setSelectAble(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBack();
        finish();
    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // The presenter is called on every resume after the first, and on the first only when
        // FZApplicationGlobalData's selected map has entries; never while editing. Example: a
        // first resume with an empty map skips it, and coming back from
        // AddGroupTaskCourseListActivity later runs it.
        if ((!firstResume || FZApplicationGlobalData.getInstance().getSelectedMap().size() > 0) && !editing) {
            mPresenter.onResume();
        }
        firstResume = false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29837, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without a presenter only the base view is returned, with no header, dialog or adapter.
        if (mPresenter == null) {
            return view;
        }

        if (mPresenter.getType() == 1) {
            // container is the parent of the fragment's view, so the header is added beside that
            // view, not inside it.
            addEditHeader(inflater, container);
        }
        // The dialog has to exist before the bottom bar can be tapped, because the bar shows it
        // directly.
        showDeleteDialog();

        // Each cell is an FZCourseVideoVH given this fragment as its OnSelectListener, so
        // selection changes come back through onSelect.
        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 29851, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZCourseVideoVH(FZContestCoursesFragment.this);
            }
        };

        // Pull-to-refresh is off; the list changes only through the presenter.
        mRefreshView.setRefreshEnable(false);
        // showErrorMessage only sets the footer text, so this blanks the no-more text.
        mRefreshView.getLoadMoreView().showErrorMessage("");
        mRefreshView.getEmptyView().setEmptyImage(2131232016);
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131820923));

        FZGridViewWithHeadFoot gridView = mRefreshView.getGridView();
        // Two columns, with spacing read from dimension resources.
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(getResources().getDimensionPixelSize(2131165875));
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(2131165874));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view2, position, id) -> {
            if (PatchProxy.proxy(new Object[]{parent, view2, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 29849, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view2, position);
                return;
            }
            // Type 1 opens the video page; getId returns a String, and Integer.parseInt throws
            // NumberFormatException if it is not numeric.
            FZICourseVideo courseVideo = adapter.getItem(position);
            if (mPresenter.getType() == 1) {
                startActivity(ShowVideoActivity.createIntentById(mActivity, Integer.parseInt(courseVideo.getId())));
                SensorsDataAutoTrackHelper.trackListView(parent, view2, position);
                return;
            }
            if (mPresenter.getType() == 2) {
                // The dub service is looked up by its route path; a null result skips the share
                // and the tap is only tracked.
                DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (dubService != null) {
                    dubService.openDubShareWithTitle(courseVideo.getId(), mPresenter.getContestId(), "");
                }
            }
            // Tracking is reported on every path, including the early return after type 1.
            SensorsDataAutoTrackHelper.trackListView(parent, view2, position);
        });
        // Must come after the adapter is created, because setEditable notifies it.
        if (mPresenter.getType() == 2) {
            setEditable(false);
        }
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 29838, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        if (mPresenter != null && mPresenter.getType() == 1) {
            // The bar goes into the parent of the fragment's view, built with the inflater saved
            // in onCreateView.
            addBottomBar(inflater, (ViewGroup) view.getParent());
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if (PatchProxy.proxy(new Object[]{new Byte(editable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29845, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setEditable(editable);
        // Redraws the grid after the base class records the flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(int adapterPosition, boolean select) {
        if (PatchProxy.proxy(new Object[]{new Integer(adapterPosition), new Byte(select ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29846, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The count follows toggle events from the holders and is not recomputed from the list.
        if (select) {
            selectedCount++;
        } else {
            selectedCount--;
        }

        // Example: after two selections the action text is enabled and shows the format string
        // filled with 2; deselecting both restores the plain text and disables it.
        if (selectedCount > 0) {
            actionText.setEnabled(true);
            actionText.setText(getString(2131820960, selectedCount));

        } else {
            actionText.setEnabled(false);
            actionText.setText(2131820959);
        }
    }
}
