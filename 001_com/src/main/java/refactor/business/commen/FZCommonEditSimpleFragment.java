/*
 * Shows a single-field text editor whose hint, default text, input type, length limit and height
 * all come from the presenter. The right title button passes the typed text to the presenter's
 * submitInfo. When the presenter reports success through submitInfoSuc, the fragment posts that
 * text on the default EventBus under a fixed action string and then closes. The left button
 * finishes the host activity without submitting.
 */
package refactor.business.commen;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZEventBusAction;
import refactor.business.data.contract.FZCommonEditSimpleContract;
import refactor.common.base.FZBaseFragment;

/**
 * 简单表单编辑
 */
public class FZCommonEditSimpleFragment extends FZBaseFragment<FZCommonEditSimpleContract.Presenter> implements FZCommonEditSimpleContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_edit_title)
    TextView mTvTitle;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_common_edit_simple, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The hint formats the max_input string with the same maximum length that the filter below
        // enforces.
        mEtContent.setHint(String.format(getResources().getString(R.string.max_input), mPresenter.getContentTextMaxLength()));
        if (!TextUtils.isEmpty(mPresenter.getDftContentText())) {
            mEtContent.setText(mPresenter.getDftContentText());
        }
        // The raw input type changes only the keyboard content type and leaves the rest of the
        // text view's state as it is.
        mEtContent.setRawInputType(mPresenter.getContentTextInputType());
        // Typing or pasting past the presenter's maximum length is cut off by this filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(mPresenter.getContentTextMaxLength())};
        mEtContent.setFilters(filters);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtContent.getLayoutParams();
        // A height of zero means none was given, so a 40dp default is used. Any other value is
        // taken as pixels.
        if (mPresenter.getContentTextHeight() == 0) {
            layoutParams.height = FZUtils.dp2px(getContext(), 40);
        } else {
            layoutParams.height = mPresenter.getContentTextHeight();
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views and removes the click listeners. A second unbind throws.
        unbinder.unbind();
    }

    @OnClick(R.id.img_edit_left)
    public void onLeftClick() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_edit_right)
    public void onRightClick() {
        mPresenter.submitInfo(getContentText());
    }

    public String getContentText() {
        return mEtContent.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void submitInfoSuc(String content) {
        EventBus.getDefault().post(new FZEventBusAction<>("com.prilavex.peiyin.ACTION_SIMPLETEXT_EDIT_SUC", content));
        finish();
    }
}
