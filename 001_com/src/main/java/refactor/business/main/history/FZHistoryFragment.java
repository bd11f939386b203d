/*
 * Shows the user's history list, opens items by type, and provides a multi-select delete mode. The
 * host activity sets checkIcon and allSelected and then calls updateEditMode. That method builds
 * the bottom delete bar the first time, adjusts the list's bottom margin and redraws the rows. In
 * edit mode, a row tap toggles that bean's isSelectDel, and select-all writes allSelected into
 * every bean in the presenter's list. Delete asks for confirmation before handing off to
 * mPresenter.deleteHistory, and onHistoryDeleted sends the activity back to non-edit mode. Between
 * onViewCreated and onDestroyView the fragment also listens to the shared audio player to update
 * one row's progress text.
 */
package refactor.business.main.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.main.history.contract.FZHistoryContract;
import refactor.business.main.history.model.bean.FZHistoryBean;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHistoryFragment extends FZListDataFragment<FZHistoryContract.Presenter, FZHistoryBean>
        implements FZHistoryContract.View, View.OnClickListener, FZAudioPlaysevice.AudioPlayListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View returned by onCreateView; the delete bar is added into it as an extra child.
     */
    ViewGroup rootView;
    /**
     * True while edit mode is on. The activity sets it, and bindItem and onItemClick read it.
     */
    public boolean checkIcon;
    /**
     * Select-all state. It is flipped by the bar's toggle and dropped to false whenever a single
     * row is toggled.
     */
    public boolean allSelected;
    SimpleAlertDialog confirmDialog;
    /**
     * Built on the first updateEditMode call and reused afterwards.
     */
    FZHistoryDelVH delHolder;
    /**
     * Progress label of the row at position 0 when that row has an audio id; onProgress writes to
     * it and skips the write while it is still null.
     */
    TextView progressText;

    @Override
    public BaseViewHolder<FZHistoryBean> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 36476, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) return (BaseViewHolder) proxy.result;
        return new BaseViewHolder() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bindData(Object o, int pos) {
                if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect,
                        false, 36488, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                bindItem((FZHistoryBean) o, pos);
            }

            ImageView coverImage;
            TextView typeLabel;
            TextView titleText;
            TextView subTitleText;
            View progressLayout;
            ImageView playStateIcon;
            TextView progressText;
            ImageView selectIcon;

            @Override
            public int getLayoutId() {
                return R.layout.item_history;
            }

            @Override
            public void initView(View container) {
                if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect,
                        false, 36486, new Class[]{View.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                coverImage = (ImageView) container.findViewById(R.id.iv_cover);
                typeLabel = (TextView) container.findViewById(R.id.tv_tip);
                titleText = (TextView) container.findViewById(R.id.tv_title);
                subTitleText = (TextView) container.findViewById(R.id.tv_sub_title);
                progressLayout = container.findViewById(R.id.layout_pregress);
                playStateIcon = (ImageView) container.findViewById(R.id.iv_had_study);
                progressText = (TextView) container.findViewById(R.id.tv_study_pregress);
                selectIcon = (ImageView) container.findViewById(R.id.iv_selector);
            }

            public void bindItem(FZHistoryBean learningBean, int pos) {
                if (PatchProxy.proxy(new Object[]{learningBean, new Integer(pos)}, this,
                        changeQuickRedirect, false, 36487, new Class[]{FZHistoryBean.class,
                                Integer.TYPE},
                        Void.TYPE)
                        .isSupported) {
                    return;
                }
                // Rows without an audio id hide both the progress block and the play icon.
                if (FZUtils.isNullOrEmpty(learningBean.audioId)) {
                    progressLayout.setVisibility(View.GONE);
                    playStateIcon.setVisibility(View.GONE);
                } else {
                    // The first item's progress text is updated live while audio plays
                    if (pos == 0) FZHistoryFragment.this.progressText = progressText;
                    progressLayout.setVisibility(View.VISIBLE);
                    playStateIcon.setVisibility(View.VISIBLE);
                    // Example: a progress of 40 becomes "40%", which is then inserted into the
                    // had_study_pregress string.
                    String realProgressStr = learningBean.progress + "%";
                    progressText.setText(mActivity.getString(R.string.had_study_pregress,
                            realProgressStr));

                    // The icon follows the global player state, not whether this row's audio is
                    // playing, so every audio row shows the same icon.
                    if (FZAudioPlayManager.getInstance().isPlaying()) {
                        playStateIcon.setImageResource(R.drawable.ic_audio_pause);
                    } else {
                        playStateIcon.setImageResource(R.drawable.ic_audio_play);
                    }
                }

                typeLabel.setVisibility(View.VISIBLE);
                // Only the "show" and "audio" types get a label, and any other type hides it. The
                // constant-first equals also tolerates a null type.
                if ("show".equals(learningBean.type)) {
                    typeLabel.setText("个人作品");
                } else if ("audio".equals(learningBean.type)) {
                    typeLabel.setText("音频");
                } else {
                    typeLabel.setVisibility(View.GONE);
                }

                titleText.setText(learningBean.title);
                subTitleText.setText(learningBean.sub_title);

                // Cover image with corners rounded at 6dp.
                FZImageLoadHelper.create().loadRoundImage(mActivity, coverImage, learningBean.pic, FZUtils
                        .dpToPx(mActivity, 6));

                // The selection icon appears only in edit mode, and its selected state mirrors the
                // bean's isSelectDel.
                if (FZHistoryFragment.this.checkIcon) {
                    selectIcon.setVisibility(View.VISIBLE);
                    if (learningBean.isSelectDel) {
                        selectIcon.setSelected(true);
                    } else {
                        selectIcon.setSelected(false);
                    }
                } else {
                    selectIcon.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container,
                savedInstanceState}, this, changeQuickRedirect, false, 36474, new Class[]{
                LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);

        if (proxy.isSupported) return (View) proxy.result;

        // Keeps the root so updateEditMode can attach the delete bar to it later.
        return rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onItemClick(View v, int pos) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(pos)}, this, changeQuickRedirect, false,
                36475, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZHistoryBean f = mAdapter.getItem(pos);

        // In edit mode a tap toggles only this row. Select-all is dropped on both the flag and the
        // bar icon, because the selection may no longer cover every row.
        if (checkIcon) {
            f.isSelectDel = !f.isSelectDel;
            allSelected = false;
            delHolder.setChecked(false);
            mAdapter.notifyItemChanged(pos);
        } else {
            String deepLink = null;
            if (f.type.equals("course")) {
                deepLink = String.format("englishtalk://play_course?couserId=%s", f
                        .course_show_id);
            } else if (f.type.equals("second")) {
                deepLink = String.format("englishtalk://play_secondLearn?couserId=%s", f
                        .course_show_id);
            } else if (f.type.equals("show")) {
                deepLink = String.format("englishtalk://play_dubbing_art?dubbingArtId=%s", f
                        .course_show_id);
            } else if (f.type.equals("mini_course")) {
                deepLink = String.format("englishtalk://mini_video_detail?fromPage=我的足迹&id=%s", f
                        .course_show_id);
            } else if (f.type.equals("audio")) {
                // An audio item without an audioId opens its album. With an audioId, it opens the
                // audio detail screen directly and asks it to seek to the player manager's last
                // saved position. Integer.parseInt throws if audioId is not numeric.
                if (FZUtils.isNullOrEmpty(f.audioId)) {
                    deepLink = String.format("englishtalk://goto_album_strate?albumId=%s", f
                            .course_show_id);
                } else {
                    FZAudioHistory lastPlay = FZAudioPlayManager.getInstance().getLastPlay();
                    FZFmCourseAudioDetail fmCourseAudioDetail = new FZFmCourseAudioDetail();
                    fmCourseAudioDetail.fmCourseId = f.course_show_id;
                    fmCourseAudioDetail.audioId = Integer.parseInt(f.audioId);
                    fmCourseAudioDetail.isNeedSeek = true;
                    fmCourseAudioDetail.position = lastPlay.position;
                    fmCourseAudioDetail.currentDuration = lastPlay.currentDuration;
                    startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity
                            (mActivity, fmCourseAudioDetail));
                }
            } else if (f.type.equals("album")) {
                deepLink = String.format("englishtalk://goto_album?albumId=%s", f.course_show_id);
            }
            // Links are opened through the web view activity, which receives the custom-scheme
            // URL.
            if (deepLink != null)
                FZWebViewActivity.intentForUrl(mActivity, deepLink).start();
        }
    }

    /**
     * The activity calls this after setting checkIcon (and allSelected) to apply the mode to the
     * bar, the list margin and every row.
     */
    public void updateEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36479, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Leaving edit mode removes the bottom margin; entering it again with the bar already
        // built restores the 45dp.
        if (!checkIcon || delHolder != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mRefreshView
                    .getLayoutParams();
            layoutParams.bottomMargin = FZScreenUtils.dp2px(mActivity, checkIcon ? 45 : 0);
            mRefreshView.setLayoutParams(layoutParams);
        }

        // The first call builds and attaches the bar and reserves 45dp for it under the list.
        if (delHolder == null) {
            delHolder = new FZHistoryDelVH(this);
            delHolder.attachTo(rootView);
            // Leave room for the delete bar below the list
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mRefreshView
                    .getLayoutParams();
            layoutParams.bottomMargin = FZScreenUtils.dp2px(mActivity, 45);
            mRefreshView.setLayoutParams(layoutParams);
        }

        // Entering edit mode first pushes the current allSelected into the bar icon and into every
        // bean, so the rows and the bar agree before the bar is shown.
        if (checkIcon) {
            applySelectAll();
            delHolder.show();
        } else {
            delHolder.hide();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes allSelected into the bar icon and into each bean of the presenter's list. It changes
     * the beans in place and does not refresh the adapter, so callers must notify it.
     */
    private void applySelectAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36483, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        delHolder.setChecked(allSelected);
        List<FZHistoryBean> datas = mPresenter.getDataList();
        for (FZHistoryBean data : datas) {
            data.isSelectDel = allSelected;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36482, new Class[]{View
                .class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both bar controls share this listener, and any other id is ignored. The tracking call
        // runs after either branch.
        switch (v.getId()) {
            case R.id.v_select_layout:
                allSelected = !allSelected;
                applySelectAll();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_del_states:
                showDeleteConfirm();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDeleteConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36481, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once and reused. Its callback reads allSelected when the button is
        // clicked, so it uses the value current at that moment.
        if (confirmDialog == null) {
            confirmDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36489,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The presenter is told whether select-all was on, alongside the per-bean
                    // isSelectDel flags.
                    mPresenter.deleteHistory(allSelected);
                }
            }, getResources().getString(R.string.learning_queding_del));
        }
        confirmDialog.show();
    }

    @Override
    public void onHistoryDeleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36480, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the rows, then asks the host to reset the button label and the flags. The cast
        // requires the host to be FZHistoryActivity.
        mAdapter.notifyDataSetChanged();
        ((FZHistoryActivity) mActivity).resetEditState();
    }

    @Override
    public void onStateChanged(FZIAudio audio, int playState, String error) {
    }

    @Override
    public void onProgress(FZIAudio audio, int progress, int duration) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(progress), new Integer(duration)},
                this, changeQuickRedirect, false, 36485, new Class[]{FZIAudio.class, int.class, int
                                .class},
                Void.TYPE).isSupported) {
            return;
        }
        if (progressText == null) return;
        // Casting duration to float avoids integer division, which would give 0 for any progress
        // below duration. Example: progress 30 and duration 120 give 0.25 * 100 = 25, shown as "已播
        // 25%".
        int progressOfPlaying = (int) (progress / (float) duration * 100);
        progressText.setText(String.format("已播 %d", progressOfPlaying) + "%");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36484, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // subscribe runs on every resume, not only the first one.
        mPresenter.subscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, 36477,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the removal in onDestroyView, so the shared player manager
        // calls onProgress only while this view exists.
        FZAudioPlayManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36478,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        FZAudioPlayManager.getInstance().removeListener(this);
    }
}
