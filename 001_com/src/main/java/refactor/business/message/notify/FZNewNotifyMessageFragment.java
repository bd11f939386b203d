/*
 * Announcement list screen built on the generic list fragment; it supplies the row holder and
 * handles taps, while paging and the adapter come from the base class. Each row is drawn by data
 * binding over item_notify_message. A tap opens the row's url in FZWebViewActivity, and a null
 * item or an empty url does nothing.
 */
package refactor.business.message.notify;

import android.text.TextUtils;
import android.view.View;

import com.fz.module.dub.notify.NotifyMessageBean;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemNotifyMessageBinding;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * The announcement list; a row with a url opens it in the web page screen.
 */
public class FZNewNotifyMessageFragment extends FZListDataFragment<FZListDataContract.Presenter<NotifyMessageBean>, NotifyMessageBean>
        implements FZListDataContract.View<FZListDataContract.Presenter<NotifyMessageBean>> {

    @Override
    protected void onItemClick(View view, int position) {
        NotifyMessageBean message = mAdapter.getItem(position);
        if (message != null && !TextUtils.isEmpty(message.getUrl())) {
            startActivity(FZWebViewActivity.intentForUrl(mActivity, message.getUrl()).getIntent());
        }
    }

    @Override
    protected BaseViewHolder<NotifyMessageBean> createViewHolder() {
        return new NotifyMessageVH();
    }

    static class NotifyMessageVH extends FZBaseViewHolder<NotifyMessageBean> {

        private ItemNotifyMessageBinding binding;

        @Override
        public void initView(View view) {
            // The binding is made once per holder and reused by each later bindData.
            binding = ItemNotifyMessageBinding.bind(view);
        }

        @Override
        public void bindData(NotifyMessageBean message, int position) {
            binding.setMessage(message);
            // Applies the bound values at once, so a recycled row does not keep showing the
            // previous message until the next frame.
            binding.executePendingBindings();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_notify_message;
        }
    }
}
