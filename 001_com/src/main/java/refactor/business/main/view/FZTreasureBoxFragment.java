/*
 * Shows a user's treasure box: a highlighted count of earned medals, the medals in a three-column
 * grid and a remedy-card count. The presenter drives the screen through the contract view methods
 * setObtainedMedalCount and showMedals, and supplies the remedy-card count read in onCreateView.
 * The view fields are filled by ButterKnife in onCreateView and released in onDestroyView, so both
 * contract calls are valid only between those two callbacks.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.view.viewholder.FZMedalVH;
import refactor.common.base.FZBaseFragment;

public class FZTreasureBoxFragment extends FZBaseFragment<FZTreasureBoxContract.Presenter> implements FZTreasureBoxContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131301800)
    TextView mTvMedalCount;
    @BindView(2131300006)
    RecyclerView mRvMedal;
    @BindView(2131302091)
    TextView mTvRemedyCardCount;
    /**
     * Holds the binding from onCreateView, and onDestroyView uses it to null out the three bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public void setObtainedMedalCount(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 39373, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The count is formatted into a string resource before it is wrapped for styling.
        SpannableString ss = new SpannableString(getString(2131824351, count));
        // Highlight the count inside the formatted text
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, 2131099714)), 4, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMedalCount.setText(ss);
    }

    @Override
    public void showMedals(List<FZMedal> medalList) {
        if (PatchProxy.proxy(new Object[]{medalList}, this, changeQuickRedirect, false, 39372, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is rebuilt on each call and always produces FZMedalVH holders, whatever the
        // view type.
        final CommonRecyclerAdapter<FZMedal> adapter = new CommonRecyclerAdapter<FZMedal>(medalList) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<FZMedal> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 39374, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZMedalVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 39375, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The adapter is final so the listener can read the tapped medal from it, and each
                // tap opens a new FZMedalDialog for that medal.
                FZMedal medal = adapter.getItem(position);
                new FZMedalDialog(mActivity, medal).show();
            }
        });
        mRvMedal.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvMedal.setAdapter(adapter);
        // Nested scrolling is turned off, so the grid does not join in nested scrolling with any
        // enclosing scroll container.
        mRvMedal.setNestedScrollingEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39370, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(2131493446, container, false);
        // The three @BindView fields are null until this bind call, so the remedy-card text can be
        // set only after it; mPresenter must already be present here.
        unbinder = ButterKnife.bind(this, rootView);
        mTvRemedyCardCount.setText(getString(2131821002, mPresenter.getRemedyCardCount()));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls the bound views, so a contract call after this would hit null fields,
        // and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
