/*
 * Hosts two child lists, local drafts and cloud drafts, in one container, and shows only one at a
 * time. onCreateView reuses or adds both children, gives each a new presenter, and shows the local
 * one first. onActivityCreated then watches a flag on the activity-scoped MyDubViewModel and swaps
 * which child is visible. The select-all and delete calls of MyDubListContract.DeleteView go to
 * whichever child is showing, through deleteView. That field is set in onCreateView, so these
 * calls need the view to exist first.
 */
package refactor.business.me.draftbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.BaseFragment;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentDraftBoxBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.me.draftbox.cloud.CloudDraftBoxFragment;
import refactor.business.me.draftbox.cloud.CloudDraftBoxPresenter;
import refactor.business.me.draftbox.local.LocalDraftBoxFragment;
import refactor.business.me.draftbox.local.LocalDraftBoxPresenter;
import refactor.business.me.myDubList.MyDubListContract;
import refactor.business.me.myDubList.MyDubViewModel;

public class DraftBoxFragment extends BaseFragment implements MyDubListContract.DeleteView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FragmentDraftBoxBinding binding;

    private LocalDraftBoxFragment localDraftBoxFragment;
    private CloudDraftBoxFragment cloudDraftBoxFragment;

    /**
     * The child that currently gets the select and delete calls. It always matches the child being
     * shown.
     */
    private MyDubListContract.DeleteView deleteView;
    private MyDubViewModel viewModel;

    @Override
    public void setAllSelected(boolean allSelected) {
        // The boolean is packed as a Byte (1 or 0) for the proxy argument array. When the proxy
        // does not handle the call, it goes to the visible child.
        if (!PatchProxy.proxy(new Object[]{new Byte(allSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40537, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            deleteView.setAllSelected(allSelected);
        }
    }

    @Override
    public boolean isAllSelected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40538, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return deleteView.isAllSelected();
    }

    @Override
    public void delete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40539, new Class[0], Void.TYPE).isSupported) {
            deleteView.delete();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40536, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // The ViewModel comes from the activity, not from this fragment, so the flag is shared
        // with any other screen in that activity. It runs after onCreateView, so both children
        // already exist when the observer first fires.
        viewModel = new ViewModelProvider(getActivity()).get(MyDubViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // starts them again with the next view.
        viewModel.getIsShowLocalDraftBox().observe(getViewLifecycleOwner(), isShowLocalDraftBox -> {
            if (!PatchProxy.proxy(new Object[]{isShowLocalDraftBox}, this, changeQuickRedirect, false, 40540, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                if (isShowLocalDraftBox) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.show(localDraftBoxFragment);
                    transaction.hide(cloudDraftBoxFragment);
                    transaction.commit();

                    // deleteView switches at the same time as the visibility, so a later delete
                    // acts on the list the user can see.
                    deleteView = localDraftBoxFragment;
                } else {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.show(cloudDraftBoxFragment);
                    transaction.hide(localDraftBoxFragment);
                    transaction.commit();

                    deleteView = cloudDraftBoxFragment;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, DraftBoxFragment.changeQuickRedirect, false, 40535, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // The binding is not attached to the container here. The system adds the returned root.
        binding = FragmentDraftBoxBinding.inflate(inflater, container, false);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //先复用已存在的子fragment
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LocalDraftBoxFragment) {
                localDraftBoxFragment = (LocalDraftBoxFragment) fragment;
            } else if (fragment instanceof CloudDraftBoxFragment) {
                cloudDraftBoxFragment = (CloudDraftBoxFragment) fragment;
            }
        }
        if (localDraftBoxFragment == null) {
            localDraftBoxFragment = new LocalDraftBoxFragment();
            transaction.add(R.id.container, localDraftBoxFragment);
        }
        // A new presenter is built for the child on every view creation, whether the child was
        // reused or new. Nothing here keeps a reference to it.
        new LocalDraftBoxPresenter(localDraftBoxFragment);

        if (cloudDraftBoxFragment == null) {
            cloudDraftBoxFragment = new CloudDraftBoxFragment();
            transaction.add(R.id.container, cloudDraftBoxFragment);
        }
        new CloudDraftBoxPresenter(cloudDraftBoxFragment);

        // Every new view begins on the local list, whatever child the observer picked for an
        // earlier view. The observer can switch it after that.
        deleteView = localDraftBoxFragment;
        transaction.show(localDraftBoxFragment);
        transaction.hide(cloudDraftBoxFragment);
        transaction.commit();

        return binding.getRoot();
    }
}
