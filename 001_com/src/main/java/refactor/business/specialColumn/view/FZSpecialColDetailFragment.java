/*
 * Shows one special column's detail screen. A swipe-refresh list shows a header for the column
 * plus comment title and comment item rows, a bottom bar holds collect, comment and share buttons,
 * and a comment input overlay sits on top. The presenter owns the list data and the loaded column.
 * The fragment renders the data, forwards user actions to the presenter, and receives view
 * callbacks from it. Before the input panel or the delete dialog is shown, the fragment records
 * the chosen comment with setCurSelectComment, or null for a top-level comment. Collect changes
 * are shown at once and rolled back by the failure callbacks.
 */
package refactor.business.specialColumn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.ShareHelper;
import com.prilavex.peiyin.view.CommentInputPanel;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.ConfirmListener;
import com.brivirix.loginshare.entity.ShareEntity;

import java.util.List;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.contract.FZSpecialColDetailContract;
import refactor.business.specialColumn.model.bean.FZCommentTitle;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColDetailHeaderVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.RewardHelper;
import refactor.common.baseUi.comment.CommentPopup;
import refactor.common.baseUi.comment.FZCommentBase;
import refactor.common.baseUi.comment.FZCommentItemVH;
import refactor.common.baseUi.comment.FZCommentTitleVH;
import refactor.common.baseUi.comment.FZIComment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.thirdParty.image.IImageLoader;
import refactor.thirdParty.image.ImageLoader;

public class FZSpecialColDetailFragment extends FZBaseFragment<FZSpecialColDetailContract.IPresenter> implements CommentInputPanel.Listener, FZSpecialColDetailContract.IView, FZSpecialColDetailHeaderVH.HeaderListener, FZCommentItemVH.CommentActionListener, CommentPopup.Listener, RewardHelper.Listener {
    @Bind(R.id.sRecycler)
    FZSwipeRefreshRecyclerView sRecycler;
    @Bind(R.id.textCollect)
    TextView textCollect;
    @Bind(R.id.textShare)
    TextView textShare;
    @Bind(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    /**
     * Built on the presenter's own data list, so rows change only when the presenter changes that
     * list and notifyDataSetChanged is called.
     */
    CommonRecyclerAdapter<Object> adapter;
    FZSpecialColDetailHeaderVH headerVH;
    CommentInputPanel inputPanel;
    RewardHelper rewardHelper;
    CommentPopup commentPopup;
    ConfirmDialog deleteDialog;
    FrameLayout commentPanel;

    /**
     * These view-type values must match the case labels 0 and 1 in createItemViewHolder.
     */
    final int typeTitle = 0;
    final int typeItem = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fz_fragment_specialcol_detail, container, false);
        ButterKnife.bind(this, root);

        // initRecycler reads mPresenter.getDataList(), so the presenter must already be set when
        // the view is created.
        initRecycler();
        initCommentPanel((ViewGroup) root);
        return root;
    }

    private void initRecycler() {
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<Object> createItemViewHolder(int viewType) {
                BaseViewHolder<Object> itemHolder = null;
                // Any view type other than 0 or 1 falls back to a comment item holder.
                switch (viewType) {
                    case 0:
                        itemHolder = new FZCommentTitleVH();
                        break;
                    case 1:
                        itemHolder = new FZCommentItemVH(FZSpecialColDetailFragment.this);
                        break;
                    default:
                        itemHolder = new FZCommentItemVH(FZSpecialColDetailFragment.this);
                }
                return itemHolder;
            }

            @Override
            public int getItemViewType(int position) {
                // FZCommentTitle rows map to 0 and other FZCommentBase rows map to 1; anything
                // else gets the adapter's default type. The header is added separately through
                // addHeader.
                return adapter.getItem(position) instanceof FZCommentTitle ? typeTitle : adapter.getItem(position) instanceof FZCommentBase ? typeItem : super.getItemViewType(position);
            }
        };
        // The header is added before setAdapter, so the first layout already includes it.
        headerVH = new FZSpecialColDetailHeaderVH(this);
        adapter.addHeader(headerVH);
        sRecycler.setAdapter(adapter);
        sRecycler.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        sRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void initCommentPanel(ViewGroup root) {
        // Tapping the dimmed wrapper outside the input closes the panel.
        commentPanel = (FrameLayout) root.findViewById(R.id.comment_panel_Wrapper);
        commentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentPanel();
            }
        });

        // The input panel is created in code and pinned to the bottom of the wrapper, at full
        // width and its own height.
        inputPanel = new CommentInputPanel(mActivity, this, null);
        inputPanel.init();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        commentPanel.addView(inputPanel.getView(), lp);
    }

    @OnClick({R.id.textCollect, R.id.textComment, R.id.textShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCollect:
                // Each guarded action runs only when checkGuestLogin returns false.
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    // The button flips before the server answers. onCollectFailed or
                    // onDelCollectFailed restores the previous state if the request fails.
                    if (!mPresenter.getSpecialCol().isCollect()) {
                        mPresenter.collect();
                        setCollectState(true);
                    } else {
                        mPresenter.delCollect();
                        setCollectState(false);
                    }
                }
                break;
            case R.id.textComment:
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    // A null selection with an empty hint marks the next comment as top-level
                    // rather than a reply.
                    mPresenter.setCurSelectComment(null);
                    inputPanel.setHint("");
                    showCommentPanel();
                }
                break;
            case R.id.textShare:
                // Sharing does nothing until the column has been loaded.
                if (mPresenter.getSpecialCol() != null) {
                    final FZSpecialCol col = mPresenter.getSpecialCol();
                    // The cover image loads asynchronously. The share is then built inside
                    // runOnUiThread so the dialog is shown on the main thread whichever thread
                    // delivers the bitmap.
                    ImageLoader.getInstance().loadBitmap(FZSpecialColDetailFragment.this, col.pic, new IImageLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(@Nullable final Bitmap bitmap) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShareEntity entity = new ShareEntity();
                                    // If the image fails to load, the app launcher icon is used
                                    // instead.
                                    if (bitmap != null) {
                                        entity.avatarBitmap = bitmap;
                                    } else {
                                        entity.avatarBitmap = BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.ic_launcher);
                                    }
                                    entity.avatarUrl = col.share_pic;
                                    entity.title = col.share_title;
                                    entity.text = col.share_description;
                                    entity.webUrl = col.share_url;
                                    FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                                    shareInfo.type = 14;
                                    shareInfo.title = col.share_title;
                                    shareInfo.content = col.share_description;
                                    shareInfo.picture = col.share_pic;
                                    // Appending an empty string turns the column id into a string.
                                    shareInfo.id = col.id + "";
                                    ShareHelper mShareBuilder = new ShareHelper(mActivity, entity, shareInfo);
                                    mShareBuilder.share();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showSpecialColInfo(FZSpecialCol col, List<FZUser> rewardUsers) {
        // The bottom bar is revealed only once column info has arrived.
        layoutBottom.setVisibility(View.VISIBLE);
        headerVH.updateView(col, 0);
        if (col.canReward() == true) {
            // The reward helper is created once per fragment. Integer.parseInt throws
            // NumberFormatException if col.uid or col.id is not a plain integer.
            if (rewardHelper == null) {
                rewardHelper = new RewardHelper(mActivity, Integer.parseInt(col.uid), Integer.parseInt(col.id), this);
            }
            // Reward users are shown only for columns that allow rewards.
            showRewardUsers(rewardUsers);
        }

        setCollectState(col.isCollect());
    }

    @Override
    public void showRewardUsers(List<FZUser> data) {
        // A null or empty list leaves the header's current reward users untouched.
        if (data != null && data.size() > 0) {
            headerVH.showRewardUsers(data);
        }
    }

    @Override
    public void onFollowClick(FZSpecialCol col) {
        mPresenter.updateFollow();
    }

    @Override
    public void onRewardClick(FZSpecialCol col) {
        // Reward clicks are ignored until a rewardable column has created the helper.
        if (rewardHelper != null) {
            rewardHelper.showReward();
        }
    }

    @Override
    public void onCommentClick(View view, FZIComment comment) {
        if (comment != null) {
            // One popup is created on first use and reused for every later comment.
            if (commentPopup == null) {
                commentPopup = new CommentPopup(mActivity, this);
            }
            commentPopup.show(view, comment);
        }
    }

    @Override
    public void onCommentLongClick(View view, FZIComment comment) {
        // Long-press deletion is offered only on the current user's own comments. The selection is
        // stored before the dialog opens, so it is already set when delComment runs on confirm.
        if (comment != null && FZLoginManager.getInstance().getUser().uid == comment.getUid()) {
            mPresenter.setCurSelectComment(comment);
            // The dialog is built once; later long-presses only change the selected comment.
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(getActivity(), new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.delComment();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, getResources().getString(R.string.text_dlg_sure_delete));
            }
            deleteDialog.showDialog();
        }
    }

    @Override
    public void onSupportClick(FZIComment comment) {
        if (comment != null) {
            // The count and flag are updated locally without waiting for the server, for example
            // supports 5 becomes 6. The cast requires the comment to be an FZCommentBase.
            mPresenter.suportComment(comment.getId());
            ((FZCommentBase) comment).supports++;
            ((FZCommentBase) comment).isSupport = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyComment(FZIComment item) {
        if (!FZLoginManager.getInstance().checkGuestLogin()) {
            mPresenter.setCurSelectComment(item);
            // The hint is the localized reply prefix, then the author's nickname, then a colon.
            inputPanel.setHint(getResources().getString(R.string.hint_reply) + item.getNickname() + ":");
            showCommentPanel();
        }
    }

    @Override
    public void onReportComment(FZIComment item) {
        // The comment author's uid is appended with "&comment_uid=", so report_url is expected to
        // carry a query string already. Nothing happens when report_url is null.
        if (!FZLoginManager.getInstance().checkGuestLogin() && mPresenter.getSpecialCol().report_url != null) {
            mActivity.startActivity(WebViewActivity.createIntent(mActivity, mPresenter.getSpecialCol().report_url + "&comment_uid=" + item.getUid(), getString(R.string.text_set_tip)));
        }
    }

    @Override
    public void onSendComment(String commentText) {
        if (!FZLoginManager.getInstance().checkGuestLogin()) {
            // The panel closes before the comment is handed to the presenter.
            hideCommentPanel();
            mPresenter.addComment(commentText);
        }
    }

    public boolean isCommentPanelShowing() {
        // The null check lets callers such as canExit ask before the view has been created.
        return commentPanel != null && commentPanel.getVisibility() == View.VISIBLE;
    }

    public void showCommentPanel() {
        // ADJUST_RESIZE shrinks the window for the soft keyboard, so the bottom-pinned input stays
        // above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPanel.setVisibility(View.VISIBLE);
        inputPanel.showInput();
    }

    public void hideCommentPanel() {
        inputPanel.hideInput();
        // INVISIBLE keeps the wrapper's layout space; isCommentPanelShowing treats anything other
        // than VISIBLE as hidden.
        commentPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCommentAdded(FZIComment comment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentDeleted(FZIComment comment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectFailed() {
        // Rolls back the collected state shown optimistically in onClick.
        setCollectState(false);
    }

    @Override
    public void onDelCollectFailed() {
        setCollectState(true);
    }

    private void setCollectState(boolean isCllect) {
        // The selected state drives the button's styling, and the label switches between the
        // collected and favourite texts.
        textCollect.setSelected(isCllect);
        if (isCllect)
            textCollect.setText(FZResourceUtils.getString(R.string.text_collected));
        else
            textCollect.setText(FZResourceUtils.getString(R.string.text_fav));
    }

    @Override
    public void showLoadingDialog() {
        showProgress();
    }

    @Override
    public void onRewardSuccess() {
        mPresenter.refreshRewardUsers();
    }

    @Override
    public void hideLoadingDialog() {
        hideProgress();
    }

    @Override
    public void showList(boolean hasMore) {
        sRecycler.showList(hasMore);
    }

    @Override
    public void showLoading() {
        sRecycler.showLoading();
    }

    @Override
    public void showEmpty() {
        sRecycler.showEmpty();
    }

    @Override
    public void showErrorView() {
        sRecycler.showErrorView();
    }

    @Override
    public void showError(String msg) {
        sRecycler.getEmptyView().showError(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputPanel != null) {
            // Frees the input panel's resources when the fragment is destroyed.
            inputPanel.release();
        }
    }

    /**
     * Returns true when neither the reward view nor the comment panel consumed the back action.
     */
    public boolean canExit() {
        // If the reward helper exists and canGoBack returns false, the result is false. Otherwise
        // an open comment panel is hidden and the result is false, and only with no open panel is
        // the result true.
        if (rewardHelper == null || rewardHelper.canGoBack()) {
            if (isCommentPanelShowing())
                hideCommentPanel();
            else
                return true;
        }
        return false;
    }

}
