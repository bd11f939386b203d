/*
 * Shows one dub folder in a collection screen, reading the folder's name, id and ownership flag
 * from the launching Intent. onCreate wires a FZDubFolderInfoPresenter to the fragment and
 * registers the activity as its edit listener. The presenter then calls back into
 * onEditModeChanged. For folders the user created, that callback turns the right title button into
 * a cancel button or a dropdown menu for editing folder info or deleting videos. A page-browse
 * event is sent through the injected TrackService when the screen opens.
 */
package refactor.business.me.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.model.bean.FZMyDubCateBean;
import refactor.business.me.collection.presenter.FZDubFolderInfoPresenter;
import refactor.business.me.collection.view.FZDubFolderInfoFragment;
import refactor.business.me.collection.view.custom.SelectPopWindow;

public class FZDubFolderInfoActivity extends FZCollectionActivity {

    /**
     * Read from the "isMyCreate" extra in onCreate, and false when absent. Only when true does
     * onEditModeChanged offer the right-side button.
     */
    private boolean isMyCreate;
    /**
     * Built lazily on the first menu click and then reused, so the listener and the items list it
     * holds are set only once.
     */
    SelectPopWindow popWindow;
    /**
     * Filled in onCreate. A clicked item's position follows this order: 0 edits folder info and 1
     * toggles delete mode.
     */
    List<String> menuItems = new ArrayList<>();

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * The three extra keys written here are the ones onCreate and the menu handler read back, so
     * they must stay in step.
     */
    public static Intent createIntent(Context context, String cateName, boolean isMyCreate, int cateId) {
        Intent intent = new Intent(context, FZDubFolderInfoActivity.class);
        intent.putExtra("isMyCreate", isMyCreate);
        intent.putExtra("name", cateName);
        intent.putExtra("cid", cateId);
        return intent;
    }

    private void trackPageBrowse() {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("event_type", "浏览");
        trackMap.put("page", "配音单");
        // Reads the title that onCreate has just set from the "name" extra, so it must run after
        // setTitleText.
        trackMap.put("page_title", mTvTitle.getText());
        mTrackService.track("app_page_browse", trackMap);
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        if (isMyCreate) {
            ((FZDubFolderInfoFragment) fragment).setBottomBarVisibility(0);
            if (isEditMode) {
                // The button is set up only while hidden, so repeated edit-mode callbacks do not
                // reset its label or listener.
                if (mTvRight.getVisibility() == View.GONE) {
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText(R.string.cancel);
                    mTvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This compares the button's current text with the literal. If the
                            // text matches, edit mode is toggled. Any other label falls through to
                            // the dropdown menu.
                            if (mTvRight.getText().toString().equals("取消")) {
                                presenter.toggleEditMode();
                                toggleEditText();
                            } else {
                                if (popWindow == null) {
                                    popWindow = new SelectPopWindow(activity, menuItems,
                                            new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position,
                                                                        long id) {
                                                    if (position == 0) {
                                                        FZMyDubCateBean bean =
                                                                ((FZDubFolderInfoFragment) fragment).getDubFolder();
                                                        // The fragment may not have loaded the folder yet.
                                                        // In that case the click opens nothing but still
                                                        // dismisses the menu.
                                                        if (bean != null) {
                                                            activity.startActivity(FZDubFolderEditActivity.createIntent(
                                                                    activity,
                                                                    getIntent().getIntExtra("cid", 0),
                                                                    bean.name, bean.description, bean.is_open,
                                                                    bean.is_default, bean.tags));
                                                        }
                                                    } else if (position == 1) {
                                                        presenter.toggleEditMode();
                                                        toggleEditText();
                                                    }
                                                    popWindow.dismiss();
                                                }
                                            });
                                }
                                // Anchors the popup under the right button, shifted 15 dp upward
                                // by the negative y offset.
                                popWindow.showAsDropDown(mTvRight, 0, FZUtils.dpToPx(activity, -15));
                            }
                        }
                    });
                }
            } else {
                mTvRight.setVisibility(View.GONE);
            }
        } else {
            ((FZDubFolderInfoFragment) fragment).setBottomBarVisibility(0);
            mTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment createFragment() {
        return createDubFolderInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        // trackPageBrowse dereferences mTrackService, so it runs only after the inject call above.
        isMyCreate = getIntent().getBooleanExtra("isMyCreate", false);
        setTitleText(getIntent().getStringExtra("name"));
        trackPageBrowse();
        // The fragment is cast to the contract view, so it must already exist here. The presenter
        // gets mode 1 and the folder id, or 0 if none was passed.
        presenter = new FZDubFolderInfoPresenter((FZCollectionContract.IView) this.fragment, 1,
                getIntent().getIntExtra("cid", 0));
        presenter.setEditListener(this);
        menuItems.add("修改配音单信息");
        menuItems.add("删除视频");
    }

    public FZDubFolderInfoFragment createDubFolderInfoFragment() {
        return new FZDubFolderInfoFragment();
    }

    /**
     * Lets other code rename the title after the folder's details change.
     */
    public void setFolderTitle(String title) {
        setTitleText(title);
    }
}
