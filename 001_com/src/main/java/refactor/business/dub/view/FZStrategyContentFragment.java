/*
 * Shows the episode list of a dubbing strategy album. It plays episode audio through the
 * presenter, opens an episode's page on a row click, and sends non-buyers to payment.
 * showStrategyDetail stores the album detail in the presenter and then refreshes; the click
 * handlers read that detail through getDetailInfo. Playback state lives on each
 * FZStrategyContentInfo (play_state, progress, position) and on the presenter's current content,
 * and the fragment redraws the affected row through refreshItem. onStop resets the current row,
 * and onDestroy releases the presenter.
 */
package refactor.business.dub.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.dub.contract.FZStrategyContentContract;
import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.dub.view.viewholder.FZStrategyContentVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;

/**
 * 功能：配音攻略-选集列表-fragment
 */
public class FZStrategyContentFragment extends FZBaseRecyclerFragment<FZStrategyContentContract.IPresenter> implements FZStrategyContentContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView, so refreshItem and playNext rely on the view having been created
     * first.
     */
    private CommonRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31742, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The parent creates mRefreshView, which every step below uses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FZStrategyContentVH.OnRecordClickListener downloadListener = new FZStrategyContentVH.OnRecordClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRecordClick(FZStrategyContentInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 31750, new Class[]{FZStrategyContentInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An episode may play if it is a free trial or the whole album is bought.
                // Otherwise payForAlbum is called, and the current content and rows stay
                // unchanged.
                if ((info.isTestListening() || mPresenter.getDetailInfo().isBuy())) {
                    // The handler acts on the clicked item's current play_state. On 2, it first
                    // resets the previous current item to 5 with progress 0, then plays the new
                    // audio. On 3 it resumes, on 4 it pauses and on 5 it stops progress. Any other
                    // value does nothing here, but the item still becomes current below.
                    switch (info.play_state) {
                        case 2:
                            FZStrategyContentInfo curRecord = mPresenter.getCurrentContent();
                            if (curRecord != null) {
                                curRecord.play_state = 5;
                                curRecord.progress = 0;
                                refreshItem(curRecord.position);
                            }
                            mPresenter.play(info.strate_audio);
                            break;
                        case 3:
                            mPresenter.resume();
                            break;
                        case 4:
                            mPresenter.pause();
                            break;
                        case 5:
                            mPresenter.stopProgress();
                            break;
                    }
                } else {
                    payForAlbum();
                    return;
                }
                // The switch does not change info.play_state itself, so this redraw shows whatever
                // state the item already holds.
                mPresenter.setCurrentContent(info);
                refreshItem(info.position);
            }

        };
        // Rows come from the list returned by getContentList.
        adapter = new CommonRecyclerAdapter<FZStrategyContentInfo>(mPresenter.getContentList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZStrategyContentInfo> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31751, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                FZStrategyContentVH vh = new FZStrategyContentVH();
                // Every row holder shares the same record-click listener.
                vh.setOnRecordClickListener(downloadListener);
                return vh;
            }
        };
        // Pull-to-refresh is off and onRefresh is empty, so only load-more reaches the presenter.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31752, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 31753, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZStrategyContentInfo info = (FZStrategyContentInfo) adapter.getItem(position);
                // This check uses the item's own isBuy flag, whereas the record click checks
                // whether the whole album is bought.
                if ((info.isTestListening() || info.isBuy)) {
                    FZWebViewActivity.intentForUrl(mActivity, info.strate_url).start();
                    YouMengEvent.onEvent("dubbingtips_freetry");
                    return;
                } else {
                    payForAlbum();
                }
            }
        });
        // Retry on the empty view reloads through the presenter. The click is tracked in both
        // branches, including when a patch takes over.
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31754, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(adapter);
        // The cast assumes the empty view sits in a RelativeLayout. The view is placed at the top,
        // 40dp down and 160dp tall.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        lp.height = FZScreenUtils.dp2px(mActivity, 160);
        lp.topMargin = FZScreenUtils.dp2px(mActivity, 40);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(lp);
        return view;
    }

    /**
     * 刷新对应position上的显示
     * @param position  位置
     */
    @Override
    public void refreshItem(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31744, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // notifyItemChanged redraws only this one row.
        adapter.notifyItemChanged(position);
    }

    public void showStrategyDetail(FZStrategyDetailInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 31743, new Class[]{FZStrategyDetailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The detail must be set before refresh, because click handlers and payment read it from
        // the presenter.
        mPresenter.setDetailInfo(info);
        mPresenter.refresh();
    }

    @Override
    public void playNext(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31745, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // If there is no next item, or any exception happens while looking it up or starting
        // playback, auto-play simply stops.
        try {
            FZStrategyContentInfo nextRecord = (FZStrategyContentInfo) adapter.getItem(position + 1);
            if (nextRecord == null) {
                return;
            }
            // The next row plays only if it is a trial or the album is bought. For example, after
            // row 3 ends, row 4 gets play_state 2 and position 4, starts playing and becomes
            // current.
            if ((nextRecord.isTestListening() || mPresenter.getDetailInfo().isBuy())) {
                nextRecord.play_state = 2;
                nextRecord.position = position + 1;
                mPresenter.play(nextRecord.strate_audio);
                mPresenter.setCurrentContent(nextRecord);
                refreshItem(nextRecord.position);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress updates stop and the current row is reset to state 5 with progress 0, so the
        // list does not keep showing it mid-play.
        super.onStop();
        mPresenter.stopProgress();
        if (mPresenter.getCurrentContent() != null) {
            mPresenter.getCurrentContent().play_state = 5;
            mPresenter.getCurrentContent().progress = 0;
            refreshItem(mPresenter.getCurrentContent().position);
        }
    }

    private void payForAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests get no payment screen and no message.
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        FZStrategyDetailInfo albumInfo = mPresenter.getDetailInfo();
        // For an album that is free for VIPs, a VIP user only sees a toast and no payment screen
        // opens.
        if (albumInfo.isVipFree() && FZLoginManager.getInstance().getUser().isVip()) {
            FZToast.show(mActivity, getString(R.string.deduct_hint_success));
            return;
        }
        // The price strings are parsed with Float.parseFloat: a null price throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        PayDetail detail = new PayDetail.Builder(albumInfo.album_id)
                .setTitle(albumInfo.album_title)
                .setDesc("\u5168\u90e8\u96c6\u6570")
                .setInstruction(FZUtils.getString(mActivity, R.string.buy_info))
                .setAmount(Float.parseFloat(albumInfo.strate_price))
                .setDiscount(Float.parseFloat(albumInfo.strate_vip_price))
                .build();
        Intent intent = BasePayActivity.createPayIntent(detail, 1);
        // The payment screen starts with request code 100, and this fragment receives the result.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is released only if it exists.
        if (mPresenter != null) {
            mPresenter.release();
        }
    }
}
