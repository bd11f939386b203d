package refactor.business.message.notify;

import android.os.Bundle;

import refactor.business.dub.model.FZShowDubModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 消息通知: every announcement the app pushed to the user, newest first; a tap opens its page.
 */
public class FZNewNotifyMessageActivity extends FZBaseFragmentActivity<FZNewNotifyMessageFragment> {

    @Override
    protected FZNewNotifyMessageFragment createFragment() {
        return new FZNewNotifyMessageFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("消息通知");
        new FZNewNotifyMessagePresenter(fragment, new FZShowDubModel());
    }
}
