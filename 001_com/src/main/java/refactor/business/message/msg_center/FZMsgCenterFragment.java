package refactor.business.message.msg_center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragment;

/**
 * 消息中心
 */
public class FZMsgCenterFragment extends FZBaseFragment<FZMsgCenterContract.Presenter> implements FZMsgCenterContract.View {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fz_fragment_msg_center, container, false);
    }
}
