/*
 * Acts as the View side of the collation list contract: a two-column grid of books with its own
 * header bar and a delete footer. onCreateView builds the header, the delete dialog and a custom
 * empty view, and onViewCreated appends the footer. The header's edit button enters edit mode,
 * where the view holders' select callbacks count into selectedCount, which gates the delete
 * button; cancel or a finished delete calls exitEditMode. Tapping a book either resumes its paused
 * download or opens its detail page, and a confirmed grade choice reloads the list.
 */
package refactor.business.learn.collation.myCollation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;

import refactor.business.FZIntentCreator;
import refactor.business.learn.collation.collationDetail.FZCollationDialog;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZViewUtils;

public class FZMyCollationFragment extends FZListDataFragment<FZMyCollationContract.Presenter, FZMyCollation> implements FZMyCollationContract.View {

    private TextView deleteButton;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;
    /**
     * True from the edit button tap until exitEditMode; while it is set, item taps never open the
     * detail page.
     */
    private boolean isEditing;
    private TextView titleText;
    private View footerView;
    /**
     * Counted up and down by the view holder's select callback and zeroed by exitEditMode;
     * selecting two books and then clearing one leaves 1, which keeps delete enabled.
     */
    private int selectedCount;
    private AlertDialog deleteDialog;
    /**
     * Saved so onViewCreated, which receives no inflater, can inflate the footer.
     */
    private LayoutInflater inflater;

    @Override
    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer goes into the fragment view's parent, not into the list.
        initFooterView(inflater, (ViewGroup) view.getParent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without a presenter, the header, delete dialog and custom empty view are not built, and
        // the base view is returned unchanged.
        if (mPresenter == null) {
            return view;
        }
        initHeaderViews(inflater, container);
        initDeleteDialog();
        FZIEmptyView emptyView = mRefreshView.getEmptyView();
        // Inflated without attaching so setCustomView can place it; its button starts the same
        // grade flow as the header's add button.
        View view1 = this.inflater.inflate(R.layout.view_empty_collation, (ViewGroup) emptyView.getView(), false);
        view1.findViewById(R.id.button_choose_grade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChooseGrade();
            }
        });
        emptyView.setCustomView(view1);
        // Pull to refresh is off; the list reloads only through mPresenter.refresh, after a grade
        // is chosen or a delete finishes.
        mRefreshView.setRefreshEnable(false);
        ((SimpleItemAnimator) mRefreshView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        return view;
    }

    private void setEditEnabled(boolean isEnable) {
        editButton.setEnabled(isEnable);
        editButton.setAlpha(isEnable ? 1f : 0.5f);
    }

    private void setFooterVisible(boolean isVisible) {
        footerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // the title bar and the delete bar share the page's frame with the list: it lies between them
        int bar = getResources().getDimensionPixelSize(R.dimen.collation_bar_height);
        // Top padding is always one bar height; bottom padding adds a second bar only while the
        // footer shows, so with a 48px bar it goes from (0,48,0,0) to (0,48,0,48).
        getView().setPadding(0, bar, 0, isVisible ? bar : 0);
    }

    @Override
    public void refreshItem(int position) {
        // Rebinds a single cell; change animations are disabled in onCreateView, so this rebind
        // does not cross-fade.
        mAdapter.notifyItemChanged(position);
    }

    private void startChooseGrade() {
        Intent intent = AptIntent.create(FZIntentCreator.class).chooseGradeActivity(mActivity, true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a grade choice returned with RESULT_OK under request code 1 reloads the list; a
        // cancelled pick leaves it as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.refresh();
        }
    }

    private void initHeaderViews(LayoutInflater inflater, ViewGroup container) {
        View headerView = inflater.inflate(R.layout.view_common_header, container, false);
        // Index 0 places the header ahead of the container's other children.
        container.addView(headerView, 0);

        ImageView leftButton = (ImageView) headerView.findViewById(R.id.button_header_left);
        titleText = (TextView) headerView.findViewById(R.id.text_header_title);
        addButton = (ImageView) headerView.findViewById(R.id.button_header_right1);
        editButton = (ImageView) headerView.findViewById(R.id.button_header_right2);
        cancelButton = (Button) headerView.findViewById(R.id.button_header_right3);

        titleText.setText(R.string.my_collation);

        // Edit stays disabled until showList reports data, and showEmpty disables it again.
        setEditEnabled(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button_header_left:
                        mActivity.finish();
                        break;
                    case R.id.button_header_right1:
                        startChooseGrade();
                        break;
                    case R.id.button_header_right2:
                        // Edit mode swaps add and edit for cancel, shows the delete footer and
                        // makes every item selectable; the full notify redraws every cell in its
                        // selectable state.
                        isEditing = true;
                        editButton.setVisibility(View.GONE);
                        addButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        setFooterVisible(true);
                        mPresenter.setAllSelectable(true);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.button_header_right3:
                        exitEditMode();
                        break;
                    default:
                        break;
                }
            }
        };

        FZViewUtils.bindClickListener(leftButton, listener);
        FZViewUtils.bindClickListener(addButton, listener);
        FZViewUtils.bindClickListener(editButton, listener);
        FZViewUtils.bindClickListener(cancelButton, listener);
    }

    private void initFooterView(LayoutInflater inflater, ViewGroup container) {
        footerView = inflater.inflate(R.layout.bookshelf_bottom_layout, container, false);
        container.addView(footerView);

        deleteButton = (TextView) footerView.findViewById(R.id.delete_tv);
        FZViewUtils.bindClickListener(deleteButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirm dialog from initDeleteDialog and logs an event; nothing
                // is removed until its right button is pressed.
                deleteDialog.show();
                umengEvent("home_my_course_edit_remove");
            }
        });

        setFooterVisible(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        FZMyCollation collation = mAdapter.getItem(position);
        if (collation == null) {
            return;
        }
        // A cell with a progress bar but no running download counts as paused: with no network the
        // tap does nothing, on wifi it resumes at once, and on mobile data a dialog asks first.
        if (collation.isShowProgress && !collation.isDownloading) {
            if (FZAndroidUtils.isNetworkAvailable(mActivity)) {
                if (FZAndroidUtils.isWifi(mActivity)) {
                    mPresenter.resumeDownload(collation);
                } else {
                    // not on wifi: ask before downloading
                    final FZCollationDialog dialog = new FZCollationDialog(mActivity);
                    dialog.setConfirmMode(false);
                    dialog.setListener(new FZCollationDialog.CollationListener() {
                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            mPresenter.resumeDownload(collation);
                        }

                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        } else {
            // A cell whose download is running ignores taps, and in edit mode taps never open the
            // detail page.
            if (!collation.isShowProgress && !isEditing) {
                // Passes the raw id, not getId, with 1 for the TYPE_REN_JIAO_BOOK kind and 0
                // otherwise.
                Intent intent = AptIntent.create(FZIntentCreator.class).collationDetailActivity(mActivity, collation.id, collation.isRenJiao() ? 1 : 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public FZBaseViewHolder<FZMyCollation> createViewHolder() {
        return new FZMyCollationVH(new FZMyCollationVH.OnSelectListener() {
            @Override
            public void onSelect(int position, boolean isSelected) {
                // Delete stays enabled while the count is above zero; going from 1 to 0 disables
                // it and sets the same colour that exitEditMode sets.
                if (isSelected) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                deleteButton.setEnabled(selectedCount > 0);
                deleteButton.setBackgroundColor(ContextCompat.getColor(mActivity, deleteButton.isEnabled() ? R.color.txt_FF6D54 : R.color.bg_color_tab_red_selected));
            }
        });
    }

    private void initDeleteDialog() {
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.setButtonsVisible(true);
        builder.setTitleResId(R.string.tip);
        builder.setContentResId(R.string.delete_collation_tip);
        builder.setLeftButton(R.string.cancel, null);
        builder.setRightButton(R.string.not_saved_so_far, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the removal; leaving edit mode and reloading happen in
                // onDeleteFinished.
                mPresenter.delete();
            }
        });
        deleteDialog = builder.create();
    }

    /**
     * Either button applies to the whole list: the right one updates every item, and the left one
     * pauses every download.
     */
    public void showCollationDialog() {
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setConfirmMode(false);
        dialog.setListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                mPresenter.updateAllItems();
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
                mPresenter.pauseAllDownloads();
            }
        });
        dialog.show();
    }

    @Override
    public void checkNetworkAndUpdate(boolean isQuickUpdate, boolean isFirst) {
        // No network pauses all downloads, and wifi updates all of them; on mobile data a prompt
        // appears only when isQuickUpdate and isFirst are both true, so (true, false) updates at
        // once.
        if (FZAndroidUtils.isNetworkAvailable(mActivity)) {
            if (FZAndroidUtils.isWifi(mActivity)) {
                mPresenter.updateAllItems();
            } else {
                if (isQuickUpdate && isFirst) {
                    showCollationDialog();
                } else {
                    mPresenter.updateAllItems();
                }
            }
        } else {
            mPresenter.pauseAllDownloads();
        }
    }

    @Override
    public void showNetworkError() {
        FZToast.show(mActivity, R.string.net_error_plz_retry);
    }

    @Override
    public void showEndTip() {
        FZToast.show(mActivity, R.string.end_test);
    }

    @Override
    public void showList(boolean isSuccess) {
        super.showList(isSuccess);
        // Edit is allowed only once there is a list to edit.
        setEditEnabled(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        setEditEnabled(false);
    }

    @Override
    public void showDeleteSuccess() {
        showToast(R.string.delete_collation_success);
    }

    @Override
    public void onDeleteFinished() {
        // Leaving edit mode first clears selectedCount and the selectable flags before the reload.
        exitEditMode();
        // A full reload from the first page follows delete, so the list matches what the model kept.
        showLoading();
        mPresenter.refresh();
    }

    /**
     * This resets the header, footer and delete button back to browse mode. selectedCount is
     * reset to 0 here.
     */
    public void exitEditMode() {
        isEditing = false;
        // Zeroing is needed because the select callback only counts changes; a leftover count
        // would enable delete at the start of the next edit session.
        selectedCount = 0;
        deleteButton.setEnabled(false);
        deleteButton.setBackgroundResource(R.color.bg_color_tab_red_selected);
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setFooterVisible(false);
        mPresenter.setAllSelectable(false);
        mAdapter.notifyDataSetChanged();
    }
}
