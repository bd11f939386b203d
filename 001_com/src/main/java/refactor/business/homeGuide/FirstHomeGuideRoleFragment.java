/*
 * Shows the first-run guide's role picker: a two-column grid of every GuideRole constant, plus a
 * close button. Picking a role maps it to a numeric station and sends that through the
 * activity-scoped FirstHomeGuideRoleViewModel. It then asks the hosting
 * FirstHomeGuideSelectActivity to show the follow-up page for that role. onCreateView inflates the
 * binding and obtains the view model before initViews, which relies on both.
 */
package refactor.business.homeGuide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FragmentFirstHomeGuideRoleBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import refactor.common.base.FZBaseFragment;

/**
 * @title 首页新手引导·选择角色页
 */
public class FirstHomeGuideRoleFragment extends FZBaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    // ui相关
    private FragmentFirstHomeGuideRoleBinding binding;

    // 其它
    private CommonRecyclerAdapter<GuideRole> adapter;
    /**
     * Fetched from the activity's ViewModelProvider under a fixed key. It therefore outlives the
     * replacement of this fragment, and its requests are cancelled only when the activity's view
     * models are cleared.
     */
    private FirstHomeGuideRoleViewModel viewModel;

    public static FirstHomeGuideRoleFragment newInstance() {
        // Like every method here, this first offers the call to Robust's PatchProxy. When the
        // returned result is supported, that result is used and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32830, new Class[0], FirstHomeGuideRoleFragment.class);
        if (result.isSupported) {
            return (FirstHomeGuideRoleFragment) result.result;
        }
        return new FirstHomeGuideRoleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32831, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentFirstHomeGuideRoleBinding.inflate(inflater, container, false);

        viewModel = new ViewModelProvider(requireActivity()).get("FirstHomeGuideRoleViewModel", FirstHomeGuideRoleViewModel.class);

        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.imgClose.setOnClickListener(this);

        // Each position gets a new GuideRoleVH; the position argument does not choose between
        // holder types.
        adapter = new CommonRecyclerAdapter<GuideRole>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<GuideRole> createItemViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32834, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new GuideRoleVH();
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 32835, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Clicks are ignored unless the base fragment's mActivity is present and is the
                // select activity, because the follow-up page is shown through that activity.
                if (FirstHomeGuideRoleFragment.this.mActivity != null
                        && FirstHomeGuideRoleFragment.this.mActivity instanceof FirstHomeGuideSelectActivity) {

                    GuideRole role = adapter.getItem(position);

                    // Station codes sent to the server are STUDENT 1, PARENT 2, TEACHER 3 and
                    // OFFICE_WORKER 4, with 0 for any other constant. For example, tapping the
                    // parent tile sends 2.
                    int station;
                    switch (role) {
                        case TEACHER://老师
                            station = 3;
                            break;
                        case PARENT://家长
                            station = 2;
                            break;
                        case STUDENT://学生
                            station = 1;
                            break;
                        case OFFICE_WORKER://上班族
                            station = 4;
                            break;
                        default:
                            station = 0;
                            break;
                    }

                    // The edit request starts before navigation. Its subscription lives in the
                    // shared view model, so replacing this fragment does not cancel it.
                    viewModel.editMember(station);

                    ((FirstHomeGuideSelectActivity) mActivity).showSelectFragment(adapter.getItem(position));
                }
            }
        });

        // Copies the enum constants into a mutable list in declaration order, which becomes the
        // grid order.
        List<GuideRole> data = new ArrayList<>(Arrays.asList(GuideRole.values()));
        adapter.setItems(data);

        ViewGroup.LayoutParams layoutParams = binding.recycleView.getLayoutParams();
        // The list is made 12 dp taller than the screen. For example, a 2000-pixel screen where 12
        // dp equals 36 pixels gives a height of 2036.
        layoutParams.height = FZUtils.getScreenHeight(requireContext())
                + FZUtils.dpToPx(requireContext(), 12);
        binding.recycleView.setLayoutParams(layoutParams);
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Click tracking runs on both the patched path and the normal path, so every click is
        // recorded once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32832, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.imgClose) {
            // Only the close button ends the page, through the base fragment's finish.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
