/*
 * Hosts the 我的配音 screen: four tab pages in a ViewPager, and only those implementing
 * MyDubListContract.DeleteView can enter edit mode. The title's right text toggles edit mode
 * through setEditMode. That method remembers the page that entered it, calls its setAllSelected
 * and publishes the flag on the shared MyDubViewModel. Pages call back through MyDubListHost to
 * redraw the title and bottom bar, update the delete count and leave edit mode. A page change
 * always leaves edit mode before redrawing for the new page.
 */
package refactor.business.me.myDubList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.dubbingart.DubbingListFragment;

import refactor.business.me.draftbox.DraftBoxFragment;
import refactor.business.me.recycle.RecycleDubFragment;
import refactor.business.me.unPublish.UnPublishFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;

/**
 * 我的配音: the user's published dubs, unpublished dubs, drafts and recycle bin, one tab each. The
 * title's right text puts the current page in edit mode; the bottom bar then deletes the selected
 * items of that page.
 */
public class MyDubListActivity extends FZBaseActivity implements MyDubListContract.MyDubListHost {

    /**
     * Tab indexes for newIntentForTab.
     */
    public static final int TAB_PUBLISHED = 0, TAB_UNPUBLISHED = 1, TAB_DRAFT = 2, TAB_RECYCLE = 3;

    private ViewPager viewPager;
    private View layoutBottom;
    private TextView tvDelete;
    private FZBaseFragmentAdapter adapter;
    private MyDubViewModel viewModel;
    /**
     * Changed only by setEditMode, together with editingView and the view model's flag;
     * refreshData reads it for the right text and the bottom bar.
     */
    private boolean editMode;
    /**
     * The page that is in edit mode, so leaving it works after the user switched pages.
     */
    private MyDubListContract.DeleteView editingView;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyDubListActivity.class);
    }

    /**
     * The index must be one of the TAB_ constants, which match the order the pages are added in
     * onCreate.
     */
    public static Intent newIntentForTab(Context context, int tab) {
        return newIntent(context).putExtra("tab", tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_my_dub_list);
        mTvTitle.setText("我的配音");
        // The provider is scoped to this activity, so pages that ask it for MyDubViewModel share
        // the same instance.
        viewModel = new ViewModelProvider(this).get(MyDubViewModel.class);

        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        layoutBottom = findViewById(R.id.layout_bottom);
        tvDelete = findViewById(R.id.tv_delete);

        // Page order fixes the indexes: 0 published, 1 unpublished, 2 drafts, 3 recycle bin.
        adapter = new FZBaseFragmentAdapter(getSupportFragmentManager());
        adapter.addFragmentWithTitle(DubbingListFragment.newInstanceByUid(getCurrentUser().uid), "已发布");
        adapter.addFragmentWithTitle(new UnPublishFragment(), "未发布");
        adapter.addFragmentWithTitle(new DraftBoxFragment(), "草稿箱");
        adapter.addFragmentWithTitle(new RecycleDubFragment(), "回收站");
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four pages alive, so a page that entered edit
        // mode still exists when the user swipes away and exitEditMode reaches it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Edit mode belongs to one page; switching pages leaves it.
                exitEditMode();
                refreshData();
            }
        });
        // The listener is already attached, so opening on a later tab runs the same
        // exit-and-refresh path as a swipe.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", TAB_PUBLISHED));

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the published page this does nothing, because setEditMode finds no DeleteView
                // there.
                setEditMode(!editMode);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While editing, this is the same page as editingView, because a page change
                // leaves edit mode first.
                MyDubListContract.DeleteView deleteView = currentDeleteView();
                if (deleteView != null) {
                    deleteView.delete();
                }
            }
        });
        // Covers an opening with no page change, such as tab 0, so the right text and bottom bar
        // still match the first page.
        refreshData();
    }

    /**
     * The current page when it can delete items; the published page cannot.
     */
    private MyDubListContract.DeleteView currentDeleteView() {
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        return fragment instanceof MyDubListContract.DeleteView ? (MyDubListContract.DeleteView) fragment : null;
    }

    private void setEditMode(boolean editMode) {
        // Entering uses the page now showing and leaving uses the page that entered. For example,
        // enter on drafts, swipe to the recycle bin, and the drafts page is cleared. When no page
        // is found, nothing changes.
        MyDubListContract.DeleteView deleteView = editMode ? currentDeleteView() : editingView;
        if (deleteView == null) {
            return;
        }
        this.editMode = editMode;
        editingView = editMode ? deleteView : null;
        // The pages' setAllSelected switches their items' edit mode on or off.
        deleteView.setAllSelected(editMode);
        viewModel.getIsEditMode().setValue(editMode);
        refreshData();
    }

    @Override
    public void refreshData() {
        // For example, on drafts while editing the right text reads cancel and the bar shows; on
        // published both are hidden.
        boolean canEdit = currentDeleteView() != null;
        mTvRight.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mTvRight.setText(editMode ? R.string.cancel : R.string.edit);
        layoutBottom.setVisibility(canEdit && editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeleteCount(int count) {
        // With count 0 the button is disabled and shows only the delete text; with 3 it shows the
        // delete text followed by (3).
        tvDelete.setEnabled(count > 0);
        tvDelete.setText(count > 0 ? getString(R.string.delete) + "(" + count + ")" : getString(R.string.delete));
    }

    @Override
    public void exitEditMode() {
        // When not editing, editingView is null and there is nothing to leave.
        if (editMode) {
            setEditMode(false);
        }
    }
}
