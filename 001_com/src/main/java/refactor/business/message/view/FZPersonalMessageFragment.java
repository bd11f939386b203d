/*
 * Lists private-message conversations from the presenter's data list and reloads them each time
 * the fragment resumes. Refresh and load-more are both off, so new data comes only from onResume
 * or refreshData. A tap records an event and, unless checkGuestLogin returns true, opens the
 * private message screen for that conversation; a long press offers a dialog that deletes it
 * through the presenter. The presenter is told to tear down in onDestroy.
 */
package refactor.business.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.sylanix.library.R;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.message.contract.FZPrivateMessageContract;
import refactor.business.message.view.viewholder.FZPrivateMessageVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.login.FZLoginManager;

/**
 * Description 私信页面
 */

public class FZPersonalMessageFragment extends FZBaseListFragment<FZPrivateMessageContract.Presenter> implements FZPrivateMessageContract.View {

    private CommonAdapter<IConversation> conversationAdapter;

    @Override public void onDataChanged() {
        conversationAdapter.notifyDataSetChanged();
    }

    public void refreshData() {
        mPresenter.loadConversations();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        refreshListView.setRefreshEnable(false);
        refreshListView.setLoadMoreEnable(false);
        refreshListView.showLoading();
        ListView listView = refreshListView.getListView();
        listView.setBackgroundColor(getResources().getColor(R.color.White));

        // The adapter and every view holder get the list returned by getDataList, so presenter
        // changes appear after onDataChanged.
        conversationAdapter = new CommonAdapter<IConversation>(mPresenter.getDataList()) {
            @Override public BaseViewHolder<IConversation> createViewHolder(int viewType) {
                return new FZPrivateMessageVH(mPresenter.getDataList());
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The event is tracked before the login check, so taps by guests are counted as
                // well.
                IShowDubbingApplication.getInstance().trackEvent("event_id_message");

                // When checkGuestLogin returns true the tap ends here and no screen opens.
                if (FZLoginManager.getInstance().checkGuestLogin()) return;

                startActivity(PrivateMsgActivity.newIntent(conversationAdapter.getItem(i)));
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Deletion runs from onNegativeClick, and onPositiveClick does nothing; position i
                // is the one long-pressed.
                new SimpleAlertDialog(mActivity, new OnButtonClick() {
                    @Override public void onNegativeClick() {
                        mPresenter.deleteConversation(conversationAdapter.getItem(i));
                    }

                    @Override public void onPositiveClick() {

                    }
                }, getString(R.string.dialog_message_delete), getString(R.string.diloag_delete), getString(R.string.diloag_cancel)).show();
                // Returning true marks the long press as handled, so Android does not also fire
                // the item click.
                return true;
            }
        });

        listView.setAdapter(conversationAdapter);
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the fragment's own onDestroy has run.
        mPresenter.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is fresh after coming back
        // from a conversation.
        mPresenter.loadConversations();
    }

    @Override public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        super.setLoadMoreEnabled(isLoadMoreEnabled);
        // Rows are redrawn after the base class updates the load-more state.
        conversationAdapter.notifyDataSetChanged();
    }
}
