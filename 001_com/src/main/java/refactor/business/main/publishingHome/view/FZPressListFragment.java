/*
 * Shows the textbook home screen: a grade picker popup, a three-column grid of publishers for the
 * chosen grade, a two-column "my textbook" grid with an edit mode, an advert image and a
 * sync-practice section. The presenter (mPresenter) holds the data and calls back through the
 * FZPressListContract.View methods (showCourseVideos, showSyncPractice, showAdvert,
 * refreshPublishers), which update the bound views. The grade index is shared through
 * FZPreferenceHelper, gradeIndex and the selection flags in gradeList, and onResume resynchronises
 * all three. onCreateView must run before onViewCreated, because the footer and overlay created
 * there are needed by edit mode and onSelect. Most methods begin with a Robust PatchProxy check
 * that returns early when a replacement implementation is reported as supported.
 */
package refactor.business.main.publishingHome.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.AppRouter;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.publishingHome.activity.FZPressTextbookActivity;
import refactor.business.main.publishingHome.contract.FZPressListContract;
import refactor.business.main.publishingHome.model.FZGradeSelct;
import refactor.business.main.publishingHome.model.SyncPracticeData;
import refactor.business.main.publishingHome.view.viewholder.FZGradeSelectVH;
import refactor.business.main.publishingHome.view.viewholder.FZPublisherItemVH;
import refactor.business.main.publishingHome.view.viewholder.MyTextbookCourseVH;
import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH;
import refactor.business.main.publishingHome.view.viewholder.SyncPracticeMoreVH;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Acts as the presenter's view and as the selection listener that MyTextbookCourseVH items report
 * to while edit mode is on.
 */
public class FZPressListFragment extends FZBaseFragment<FZPressListContract.Presenter> implements FZPressListContract.View, FZBaseCourseVideoVH.OnSelectListener {
    /**
     * Robust's PatchProxy reads this static field in each method's guard; when it reports no
     * supported replacement, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297920)
    ImageView imglaunch;
    @BindView(2131298712)
    View mLayoutSyncPractice;
    @BindView(2131302296)
    TextView mTvSyncPracticeEdit;
    @BindView(2131300051)
    RecyclerView mRvSyncPractice;
    @BindView(2131297870)
    ImageView mImgSyncPractice;
    @BindView(2131298529)
    RelativeLayout layoutLaunch;
    @BindView(2131298543)
    RelativeLayout layoutLoadMore;
    @BindView(2131298570)
    LinearLayout layoutMyTextBook;
    @BindView(2131297524)
    ImageView mImgAd;
    @BindView(2131300707)
    TextView topChoosGrade;
    @BindView(2131297690)
    ImageView imgLoadMore;
    @BindView(2131301112)
    TextView tvLaunch;
    @BindView(2131299366)
    RecyclerView myTextBookList;
    @BindView(2131300481)
    TextView textBookEdit;
    @BindView(2131299066)
    FZObservableScrollView mScrolView;
    @BindView(2131299647)
    RecyclerView publisherList;
    @BindView(2131296293)
    TextView TextBookChoice;
    @BindView(2131296294)
    TextView TextBookGrade;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(2131296614)
    TextView cancelEdit;
    private CommonRecyclerAdapter<FZChoosePublisher> publisherAdapter;
    private CommonRecyclerAdapter<FZGradeSelct> gradeAdapter;
    private CommonRecyclerAdapter<FZICourseVideo> myTextbookAdapter;
    /**
     * Position in gradeNames of the current grade; it is passed to FZPressTextbookActivity when a
     * publisher is opened.
     */
    int gradeIndex = 0;
    /**
     * The eleven grade labels, readable as: index 0 "all grades", 1 to 9 the first to ninth
     * grades, and 10 "other grades". The preference grade index, gradeIndex and gradeList
     * positions all index into this array.
     */
    String[] gradeNames = {"所有年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
    private View gradePopupView;   //年级选择的pop弹框view
    private PopupWindow gradePopup;
    private List<FZGradeSelct> gradeList;    //选择年级的数据
    /**
     * Set by showCourseVideos. It decides where showGradePopup anchors the popup: below
     * TextBookGrade when false, under topChoosGrade when true.
     */
    boolean hasTextbookList;
    /**
     * Kept from onCreateView because onViewCreated needs an inflater for initFooterViews.
     */
    private LayoutInflater inflater;
    /**
     * Edit-mode footer holding the delete and learn buttons. It is added to the parent of the
     * fragment's view, not inside it.
     */
    private View footerView;
    /**
     * Overlay shown together with footerView while edit mode is on; both are toggled only through
     * setOverlayVisible.
     */
    private View overlayView;
    private AlertDialog removeDialog;
    private TextView deleteButton;
    private TextView learnButton;
    /**
     * Number of my-textbook items currently checked, kept by onSelect and reset to 0 by
     * exitEditMode.
     */
    private int selectedCount;
    /**
     * Stays true until the first showCourseVideos call, so onResume does not reload lists before
     * the first load has finished.
     */
    boolean firstLoad = true;
    /**
     * Whether the my-textbook section is in the expanded state; tvLaunch toggles it and
     * showCourseVideos reads it.
     */
    private boolean expanded;
    /**
     * Set when the user leaves for a sync-practice screen. The next onResume reloads sync practice
     * once and clears the flag.
     */
    private boolean pendingRefresh;

    /**
     * Filled by FZPressListFragment$$ARouter$$Autowired.inject. It must be set before the
     * sync-practice click handlers in showSyncPractice run.
     */
    @Autowired(name = "/serviceSyncPractice/syncPractice")
    SyncPracticeService mSyncPracticeService;

    /**
     * Sends a "selected_textbook_browse" analytics event with the source page under "page_from".
     */
    private void trackBrowse(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 38431, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", from);
        FZSensorsTrack.trackEventMap("selected_textbook_browse", map);
    }

    /**
     * Sends a "selected_textbook_click" analytics event naming which control was tapped under
     * "click_location".
     */
    private void trackClick(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 38432, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", location);
        FZSensorsTrack.trackEventMap("selected_textbook_click", map);
    }

    /**
     * Sends a "selected_textbook_exercise" event carrying the practice book title and a fixed
     * behaviour value under "nterbehavior".
     */
    private void trackExercise(String exerciseTitle) {
        if (PatchProxy.proxy(new Object[]{exerciseTitle}, this, changeQuickRedirect, false, 38433, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("exercise_title", exerciseTitle);
        map.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("selected_textbook_exercise", map);
    }

    /**
     * Sets isSelct on exactly the gradeList entry at the selected position and clears every other
     * entry, then redraws the popup list. For example, selected 3 leaves only "三年级" flagged. An
     * index outside 0..size-1 clears all flags. gradeList must already exist, which initGradePopup
     * guarantees.
     */
    private void updateGradeSelection(int selected) {
        if (PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 38418, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.gradeList.size(); i++) {
            if (i == selected) {
                this.gradeList.get(i).isSelct = true;
            } else {
                this.gradeList.get(i).isSelct = false;
            }
        }
        this.gradeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the overlay and the footer together. It needs initFooterViews to have run,
     * since both views are created there.
     */
    private void setOverlayVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38424, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            this.overlayView.setVisibility(View.VISIBLE);
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            this.overlayView.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
        }
    }

    private void dismissGradePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // gradePopup is only created by showGradePopup, so this relies on the popup having been
        // shown at least once.
        gradePopup.dismiss();
    }

    /**
     * Builds the confirmation dialog used by the footer's delete button. Confirming calls
     * mPresenter.remove(). The cancel button has no listener, so it only closes the dialog.
     */
    private void initRemoveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        removeDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.remove_book_confirm_tip)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The click is reported to Sensors analytics on both paths, so a
                        // replacement implementation still gets tracked.
                        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(whichButton)}, this, changeQuickRedirect, false, 38455, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                            return;
                        }
                        mPresenter.remove();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Sizes the advert image to a 351:70 aspect over the screen width minus 24dp of margin. For a
     * 1080px-wide screen where 24dp is 72px: (1080 - 72) * 70 / 351 = 70560 / 351, which gives
     * 201px after integer division. Multiplying before dividing keeps the precision.
     */
    private void adjustAdHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params = mImgAd.getLayoutParams();
        params.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dp2px(mActivity, 24)) * 70 / 351;
        mImgAd.setLayoutParams(params);
    }

    /**
     * Leaves edit mode. It resets the selection count, hides the overlay and footer, swaps cancel
     * back to edit and tells the presenter items are no longer selectable. It then redraws the
     * grid so item checkboxes disappear. It is also called before opening a course, so edit mode
     * never survives navigation.
     */
    public void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedCount = 0;
        setOverlayVisible(false);
        cancelEdit.setVisibility(View.GONE);
        textBookEdit.setVisibility(View.VISIBLE);
        mPresenter.setSelectAble(false);
        myTextbookAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a patched result when one is supported; otherwise returns the "choose textbook"
     * string resource.
     */
    public String getTitleText() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38419, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return getString(R.string.home_choice_textbook);
    }

    public String getEmptyText() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38428, new Class[0], String.class);
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : getString(2131821450);
    }

    /**
     * Inflates the popup content and fills gradeList with one FZGradeSelct per entry in
     * gradeNames. Only the entry matching the stored preference index is flagged. For example, a
     * stored index of 2 marks "二年级". It must run after gradeNames is available and before
     * showGradePopup, onResume or updateGradeSelection use gradeList or gradeAdapter.
     */
    void initGradePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gradePopupView = LayoutInflater.from(mActivity).inflate(R.layout.fz_layout_choose_grade, null);
        RecyclerView gradeList4Pop = (RecyclerView) gradePopupView.findViewById(R.id.grade_list);
        gradeList = new ArrayList<>();
        for (int i = 0; i < gradeNames.length; i++) {
            FZGradeSelct grade = new FZGradeSelct();
            if (i == FZPreferenceHelper.getInstance().getGradeIndex()) {
                grade.isSelct = true;
            }
            grade.GradeName = gradeNames[i];
            gradeList.add(grade);
        }
        //自定义选择年级弹出框的adapter
        gradeAdapter = new CommonRecyclerAdapter<FZGradeSelct>(gradeList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int i) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 38448, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return patchProxyResult.isSupported ? (BaseViewHolder) patchProxyResult.result : new FZGradeSelectVH();
            }
        };
        // On a grade tap, the new index is stored in preferences and written to both grade labels,
        // the flags and gradeIndex. The popup is then closed, and publishers are reloaded for that
        // grade.
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 38449, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZPreferenceHelper.getInstance().setGradeIndex(i);
                TextBookGrade.setText(gradeList.get(i).GradeName);
                topChoosGrade.setText(gradeList.get(i).GradeName);
                updateGradeSelection(i);
                gradeIndex = i;

                // topChoosGrade is only made visible while the popup is anchored to it, so it is
                // hidden again once a grade is picked.
                topChoosGrade.setVisibility(View.GONE);

                gradePopup.dismiss();
                mPresenter.getPublisher(i);
            }
        });
        gradeList4Pop.setAdapter(this.gradeAdapter);
        gradeList4Pop.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Creates a new non-focusable PopupWindow on every call. The back key therefore still reaches
     * the screen, and onBackPressed dismisses the popup explicitly. Without a textbook list, the
     * popup drops 50dp below TextBookGrade. With one, topChoosGrade is made visible first and the
     * popup is anchored to it.
     */
    void showGradePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gradePopup = new PopupWindow(gradePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (!hasTextbookList) {
            gradePopup.showAsDropDown(TextBookGrade, 0, FZScreenUtils.dp2px(mActivity, 50));
        } else {
            topChoosGrade.setVisibility(View.VISIBLE);
            // Showing is posted 50 ms later, after topChoosGrade's visibility change, so the popup
            // anchors to that view once it is visible.
            topChoosGrade.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38450, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZPressListFragment.this.gradePopup.showAsDropDown(FZPressListFragment.this.topChoosGrade, 0, 0);
                }
            }, 50);
        }
    }

    /**
     * Back first closes an open grade popup and hides its anchor label; only when no popup is
     * showing does it finish the screen.
     */
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (gradePopup != null && gradePopup.isShowing()) {
            gradePopup.dismiss();
            topChoosGrade.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38409, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs router injection once the fragment is created; mSyncPracticeService is expected to
        // be set by this call.
        Router.getInstance().inject(this);
    }

    /**
     * Binds the views, restores the grade labels from preferences and builds the publisher and
     * my-textbook adapters. It then wires every click handler and finally prepares the remove
     * dialog, the grade popup and the advert height. Those last three calls come after
     * ButterKnife.bind because they touch bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38410, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fz_fragment_press_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        imglaunch.setSelected(false);
        //从偏好设置中获取年级
        int index = FZPreferenceHelper.getInstance().getGradeIndex();
        TextBookGrade.setText(gradeNames[index]);
        topChoosGrade.setText(gradeNames[index]);
        gradeIndex = index;
        // The adapter wraps the presenter's own list, so refreshPublishers only has to notify it
        // after the presenter changes that list.
        publisherAdapter = new CommonRecyclerAdapter<FZChoosePublisher>(mPresenter.getDataList()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZChoosePublisher> createItemViewHolder(int i) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 38447, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                FZPublisherItemVH holder = new FZPublisherItemVH();
                holder.loadSelectableBackground(mActivity);
                return holder;
            }
        };
        // Nested scrolling and focus are turned off so the grid scrolls with the surrounding
        // FZObservableScrollView instead of on its own.
        publisherList.setNestedScrollingEnabled(false);
        publisherList.setFocusable(false);
        publisherList.setAdapter(publisherAdapter);
        //出版社列表，3列
        publisherList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //item点击事件，打开出版社教材页面
        publisherAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 38456, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the publisher's textbook page for the current gradeIndex, tagged with
                // "from" = "出版社列表".
                FZChoosePublisher publisher = publisherAdapter.getItem(i);
                Intent intent = FZPressTextbookActivity.buildIntent(mActivity, publisher.id, publisher.name, publisher.volume, gradeIndex);
                intent.putExtra("from", "出版社列表");
                // A detached fragment returns before the click is tracked. An attached activity
                // with a fragment not yet added skips only the navigation and still sends the
                // analytics event.
                if (getActivity() == null) {
                    return;
                } else if (isAdded()) {
                    startActivity(intent);
                }
                trackPressClick(publisher.id,publisher.name);
            }
        });

        // Created without a list; showCourseVideos supplies the items through setItems.
        myTextbookAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int i) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 38457, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // Each holder receives this fragment, which it can report item selections to
                // through onSelect.
                return patchProxyResult.isSupported ? (BaseViewHolder) patchProxyResult.result : new MyTextbookCourseVH(FZPressListFragment.this);
            }
        };
        myTextBookList.setAdapter(myTextbookAdapter);
        myTextBookList.setNestedScrollingEnabled(false);
        myTextBookList.setFocusable(false);
        //我的教材课程列表，2列
        myTextBookList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        myTextbookAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 38458, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A null item is ignored. Otherwise edit mode is closed before opening the course
                // album, so the screen comes back in normal mode.
                FZICourseVideo bean = myTextbookAdapter.getItem(i);
                if (bean != null) {
                    exitEditMode();
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, bean.getId());
                    intent.putExtra("from", "出版社列表");
                    startActivity(intent);
                    trackAlbumClick(bean.getId(),bean.getTitle());
                }
            }
        });


        // Toggles the grade popup. The first tap creates and shows it, a tap while showing closes
        // it and hides the top label, and otherwise it is shown again. Every tap is tracked as
        // "所有年级".
        TextBookGrade.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38459, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (gradePopup == null) {
                    showGradePopup();
                } else {
                    if (gradePopup.isShowing()) {
                        dismissGradePopup();
                        topChoosGrade.setVisibility(View.GONE);
                    } else {
                        if (!gradePopup.isShowing()) {
                            showGradePopup();
                        }
                    }
                }
                trackClick("所有年级");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Enters edit mode. The presenter marks items selectable, edit is swapped for cancel, the
        // overlay and footer appear and the grid redraws with checkboxes.
        textBookEdit.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38460, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.setSelectAble(true);
                textBookEdit.setVisibility(View.GONE);
                cancelEdit.setVisibility(View.VISIBLE);
                setOverlayVisible(true);
                myTextbookAdapter.notifyDataSetChanged();
                trackClick("我的教材配音编辑");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Cancelling restores the edit and cancel buttons and then runs exitEditMode, which also
        // resets selection and the presenter flag.
        cancelEdit.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38461, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                textBookEdit.setVisibility(View.VISIBLE);
                cancelEdit.setVisibility(View.GONE);
                exitEditMode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Flips expanded. When expanding it asks the presenter via getShowTextBook(false) and
        // shows the "点击收起" text. When collapsing it passes true and shows "点击展开". The arrow image
        // follows the state.
        tvLaunch.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38462, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!expanded) {
                    expanded = true;
                    mPresenter.getShowTextBook(false);
                    tvLaunch.setText("点击收起");
                    imglaunch.setSelected(true);
                } else {
                    expanded = false;
                    mPresenter.getShowTextBook(true);
                    tvLaunch.setText("点击展开");
                    imglaunch.setSelected(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Asks the presenter for the next page of my textbooks; the result arrives through
        // showCourseVideos.
        imgLoadMore.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadMoreMytextBooks();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens the sync-practice edit screen and sets pendingRefresh, so the section reloads when
        // the user comes back.
        mTvSyncPracticeEdit.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38439, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AppRouter.openSyncPracticeEdit();
            pendingRefresh = true;
            trackClick("同步练习编辑");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // These run last because each one needs bound views or mActivity. The popup needs
        // gradeNames and the dialog needs the presenter only when clicked.
        initRemoveDialog();
        initGradePopup();
        adjustAdHeight();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    /**
     * Re-reads the stored grade each time the screen returns, since another screen may have
     * changed it. The labels are null-checked because resume can run without bound views.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        int index = FZPreferenceHelper.getInstance().getGradeIndex();

        if(topChoosGrade!=null){
            topChoosGrade.setText(gradeNames[index]);
        }
        if (TextBookGrade != null) {
            TextBookGrade.setText(gradeNames[index]);
        }
        gradeIndex = index;

        // Lists are reloaded only after the first showCourseVideos has cleared firstLoad. The
        // first resume after creation therefore leaves loading to the presenter, and later resumes
        // refresh my textbooks and publishers for the stored grade.
        if (mPresenter != null && !firstLoad) {
            mPresenter.getMyTextBookList();
            mPresenter.getPublisher(index);
        }
        // Keeps the popup's checked grade in step with the stored index; gradeList exists because
        // onCreateView runs before onResume.
        updateGradeSelection(index);
        // Reloads sync practice once after a sync-practice screen was opened and clears the flag,
        // so further resumes do not reload it again.
        if (pendingRefresh) {
            mPresenter.loadSyncPractice();
            pendingRefresh = false;
        }
    }

    /**
     * Adds the edit footer and overlay to the parent of the fragment's view, using the inflater
     * saved in onCreateView; the view must already have a ViewGroup parent here. It then logs the
     * browse event with the presenter's source page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 38412, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initFooterViews(inflater, (ViewGroup) view.getParent());
        trackBrowse(mPresenter.getFrom());
    }

    /**
     * Sends "selected_textbook_album" with the album id and title when a my-textbook course is
     * opened.
     */
    private void trackAlbumClick(String id,String name) {
        if (PatchProxy.proxy(new Object[]{id,name}, this, changeQuickRedirect, false, 38434, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("album_id", id);
        map.put("album_title", name);
        FZSensorsTrack.trackEventMap("selected_textbook_album", map);
    }

    /**
     * Sends "selected_textbook_press" with the publisher id and name when a publisher tile is
     * opened.
     */
    private void trackPressClick(String id,String name) {
        if (PatchProxy.proxy(new Object[]{id,name}, this, changeQuickRedirect, false, 38435, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("press_id", id);
        map.put("press_name", name);
        FZSensorsTrack.trackEventMap("selected_textbook_press", map);
    }

    /**
     * With an advert, it shows the image, loads data.pic centre-cropped with 8dp rounded corners
     * and makes taps follow the advert's target and record an ad click. With null, it hides the
     * image and removes its click listener, so a stale advert cannot be tapped.
     */
    public void showAdvert(FZAdvertBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38420, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            mImgAd.setVisibility(View.VISIBLE);
            mImgAd.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 38438, new Class[]{FZAdvertBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The advert bean is cast to AdJumpService.AdJumpInterface, so FZAdvertBean must
                // implement that interface or the tap throws ClassCastException.
                AdJumpHelper.jumpByAdInfo((Context) mActivity, (AdJumpService.AdJumpInterface) data);
                AdTrack.trackAdClick("精选教材资源位", data.title, data.id, -1);
            });

            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(data.pic);
            options.setRoundRadius(FZUtils.dp2px(mActivity, 8));
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            options.setPlaceholderResId(2131099740);
            options.setErrorResId(2131099714);
            loader.load(mImgAd, options);
        } else {
            mImgAd.setVisibility(View.GONE);
            mImgAd.setOnClickListener(null);
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Hides progress and redraws the publisher grid from the presenter's list.
     */
    @Override
    public void showList(boolean isHasMore) {
        hideProgress();
        refreshPublishers(isHasMore);
    }

    /**
     * An empty result goes through the same path as a list with no more pages, so the grid simply
     * redraws whatever the presenter's list holds.
     */
    @Override
    public void showEmpty() {
        showList(false);
    }

    /**
     * Hides progress and calls onDataLoadFailed, which is empty in this class.
     */
    @Override
    public void showError() {
        hideProgress();
        onDataLoadFailed();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        refreshPublishers(loadMoreEnabled);
    }

    /**
     * Redraws the publisher grid; the adapter shares the presenter's list, so no copy is made
     * here.
     */
    @Override
    public void refreshPublishers(boolean more) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(more ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38414, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        publisherAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the my-textbook page and sets the expand and load-more rows. With no more items,
     * the collapse row shows only when expanded and load-more is hidden. With more items, the
     * toggle row is shown and load-more appears only when expanded. For example, hasMore = true
     * and expanded = false shows "点击展开" but no load-more. Clearing firstLoad lets later onResume
     * calls reload.
     */
    public void showCourseVideos(List<FZICourseVideo> items, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{items, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38422, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        firstLoad = false;
        if (!hasMore) {
            layoutLaunch.setVisibility(expanded ? View.VISIBLE : View.GONE);
            layoutLoadMore.setVisibility(View.GONE);
        } else {
            layoutLaunch.setVisibility(View.VISIBLE);
            layoutLoadMore.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        // A null or empty list hides the whole section and sets hasTextbookList to false, so the
        // grade popup anchors under TextBookGrade. The adapter keeps its previous items in that
        // case.
        if (items == null || items.isEmpty()) {
            hasTextbookList = false;
            layoutMyTextBook.setVisibility(View.GONE);
        } else {
            hasTextbookList = true;
            layoutMyTextBook.setVisibility(View.VISIBLE);

            myTextbookAdapter.setItems(items);
            myTextbookAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Shows the sync-practice section. With books, it lists them with a collapsible "more" row.
     * With none, it shows a banner image that opens practice. data must not be null, since
     * getBooks() is called on it directly.
     */
    public void showSyncPractice(SyncPracticeData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38421, new Class[]{SyncPracticeData.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutSyncPractice.setVisibility(View.VISIBLE);
        if (FZUtils.isNotEmpty(data.getBooks())) {
            mTvSyncPracticeEdit.setVisibility(View.VISIBLE);
            mRvSyncPractice.setVisibility(View.VISIBLE);
            mImgSyncPractice.setVisibility(View.GONE);

            List<Object> books = new ArrayList<>();
            // More than two books start collapsed: the first two plus one More item holding the
            // full list. For example, five books give three rows. Two or fewer books are listed as
            // they are, with no More row.
            if (data.getBooks().size() > 2) {
                books.addAll(data.getBooks().subList(0, 2));
                books.add(new SyncPracticeMoreVH.More(data.getBooks()));
            } else {
                books.addAll(data.getBooks());
            }
            // A new adapter is built on each call over the local books list. The click handler
            // below mutates that same list, so the change appears once it calls
            // notifyDataSetChanged.
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(books) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createItemViewHolder(int i) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 38452, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (patchProxyResult.isSupported) {
                        return (BaseViewHolder) patchProxyResult.result;
                    }
                    // The view type comes from getItemViewType: 1 for a Book, 2 for the More row,
                    // and anything else gets an error holder.
                    switch (i) {
                        case 1:
                            return new SyncPracticeBookVH<>();
                        case 2:
                            return new SyncPracticeMoreVH<>();
                        default:
                            return new FZErrorViewHolder<>();
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 38451, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (patchProxyResult.isSupported) {
                        return ((Integer) patchProxyResult.result).intValue();
                    } else {
                        Object item = getItem(position);
                        if (item instanceof SyncPracticeBookVH.Book) {
                            return 1;
                        } else if (item instanceof SyncPracticeMoreVH.More) {
                            return 2;
                        }
                        return super.getItemViewType(position);
                    }
                }
            };
            // A book opens its report and sets pendingRefresh, so the section reloads on return,
            // and its title is tracked. The More row toggles between collapsed (first two books
            // plus More) and expanded (all books plus More). For example, five books switch
            // between 3 and 6 rows.
            adapter.setOnItemClickListener((v, position) -> {
                if (PatchProxy.proxy(new Object[]{adapter, books, v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 38437, new Class[]{CommonRecyclerAdapter.class, List.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object item = adapter.getItem(position);
                if (item instanceof SyncPracticeBookVH.Book) {
                    SyncPracticeBookVH.Book book = (SyncPracticeBookVH.Book) item;
                    mSyncPracticeService.openReport(book.getId(), "精选教材");
                    pendingRefresh = true;
                    trackExercise(book.getTitle());
                } else if (item instanceof SyncPracticeMoreVH.More) {
                    SyncPracticeMoreVH.More more = (SyncPracticeMoreVH.More) item;
                    if (more.isExpanded()) {
                        more.setExpanded(false);
                        books.clear();
                        books.addAll(more.getBooks().subList(0, 2));
                        books.add(more);
                    } else {
                        more.setExpanded(true);
                        books.clear();
                        books.addAll(more.getBooks());
                        books.add(more);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            mRvSyncPractice.setNestedScrollingEnabled(true);
            mRvSyncPractice.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvSyncPractice.setAdapter(adapter);
        } else {
            mTvSyncPracticeEdit.setVisibility(View.GONE);
            mImgSyncPractice.setVisibility(View.VISIBLE);
            mRvSyncPractice.setVisibility(View.GONE);
            mLayoutSyncPractice.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mImgSyncPractice.getLayoutParams();
            // The banner keeps a 345:232 aspect over the screen width minus 32dp. For a 1080px
            // screen where 32dp is 96px: (1080 - 96) * 232 / 345 = 228288 / 345, which gives 661px
            // after integer division.
            layoutParams.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dp2px(mActivity, 32)) * 232 / 345;
            mImgSyncPractice.setLayoutParams(layoutParams);
            mImgSyncPractice.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38436, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens sync practice and sets pendingRefresh so the section is reloaded when the
                // user returns.
                mSyncPracticeService.openPractice(mActivity, 1);
                pendingRefresh = true;
                trackClick("同步练习banner");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Inflates the overlay and footer against the given parent and adds both to it. The footer is
     * added second, so it draws above the overlay. It then wires delete to the confirmation dialog
     * and learn to mPresenter.setLearning(), and starts with both hidden. It must run before edit
     * mode or onSelect touch these views.
     */
    private void initFooterViews(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 38426, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        footerView = inflater.inflate(R.layout.fz_layout_course_edit_footer, parent, false);
        overlayView = inflater.inflate(R.layout.fz_layout_edit_overlay, parent, false);
        parent.addView(overlayView);
        parent.addView(footerView);
        deleteButton = (TextView) footerView.findViewById(R.id.btn_delete);
        learnButton = (TextView) footerView.findViewById(R.id.btn_learn);
        FZViewUtils.bindClickListener(deleteButton, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                removeDialog.show();
                umengEvent("home_my_course_edit_remove");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FZViewUtils.bindClickListener(learnButton, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38454, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.setLearning();
                umengEvent("home_my_course_edit_learning");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setOverlayVisible(false);
    }

    /**
     * Keeps a running count from item selection events. Above zero, delete is enabled and shows
     * the count. At zero or below, delete is disabled. Learn is enabled only when exactly one item
     * is selected and the presenter reports the selection is not already learning. For example,
     * selecting two items and then unselecting one gives a count of 1, which enables learn if that
     * item is not learning.
     */
    @Override
    public void onSelect(int position, boolean selected) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38429, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (selectedCount > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setText(getString(R.string.text_delete_course, selectedCount));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setText(R.string.text_delete_course_unavailable);
        }
        if (selectedCount == 1 && !mPresenter.isSelectLearning()) {
            learnButton.setEnabled(true);
        } else {
            learnButton.setEnabled(false);
        }
    }

    /**
     * The data-load callbacks are empty here; loading state is shown through showLoading and
     * hideLoading instead.
     */
    @Override
    public void onDataLoadStart() {

    }

    @Override
    public void onDataLoadEnd() {

    }

    @Override
    public void onDataLoadFailed() {

    }
}
