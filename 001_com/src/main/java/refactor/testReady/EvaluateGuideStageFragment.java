/*
 * Shows seven age-stage cards in a two-column grid and routes a tapped card by its age range.
 * Young ranges go straight to the PRE_A1 evaluation. Old ranges open the general evaluation.
 * Middle ranges open class selection with the range midpoint. The list is built in initView, which
 * runs on every onCreateView once the binding exists, because it reads binding.recycleView.
 */
package refactor.testReady;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.prilavex.peiyin.databinding.FragmentEvaluateGuideStageBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.AppRouter;
import refactor.business.EvaluationHelp;
import refactor.business.FZPreferenceHelper;
import refactor.common.base.FZBaseFragment;
import refactor.testReady.data.EvaluateGuideItem;
import refactor.testReady.viewholder.EvaluateGuideStageVH;

public class EvaluateGuideStageFragment extends FZBaseFragment {

    FragmentEvaluateGuideStageBinding binding;
    CommonRecyclerAdapter<EvaluateGuideItem> adapter ;
    List<EvaluateGuideItem> items = new ArrayList<>();

    private void initView() {
        adapter = new CommonRecyclerAdapter<EvaluateGuideItem>() {
            @Override
            public BaseViewHolder<EvaluateGuideItem> createItemViewHolder(int viewType) {
                return new EvaluateGuideStageVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // The branches are checked in order, so a range ending at 6 or below takes the
                // first branch even if it would also match another. Level 0 is stored before the
                // PRE_A1 evaluation starts.
                EvaluateGuideItem item = adapter.getItem(position);
                int[] ageRange = item.getAgeRange();
                if (ageRange[1] <= 6) {
                    FZPreferenceHelper.getInstance().setEvaluateLevel(0);
                    EvaluationHelp.startEvaluation(EvaluationLevel.PRE_A1, null);
                } else if(ageRange[0] >=23) {
                    AppRouter.openEvaluation(false);
                } else {
                    // Midpoint of the range, computed in floating point; for example, a range of 7
                    // to 12 gives (7 + 12) / 2.0 = 9.5, passed to SelectClassActivity.
                    double v = (ageRange[0] + ageRange[1]) / 2.0;
                    SelectClassActivity.createJump(EvaluateGuideStageFragment.this.requireContext(), v, false).start();
                }
            }
        });
        binding.recycleView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                // Even positions are the left column and get 7dp on the right; odd positions are
                // the right column and get 7dp on the left. For example, position 4 gives 4 % 2 =
                // 0, so it is in the left column. Every card gets 14dp below.
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = FZUtils.dpToPx(EvaluateGuideStageFragment.this.requireContext(), 7);
                } else {
                    outRect.left = FZUtils.dpToPx(EvaluateGuideStageFragment.this.requireContext(), 7);
                }
                outRect.bottom = FZUtils.dpToPx(EvaluateGuideStageFragment.this.requireContext(), 14);
            }
        });
        binding.recycleView.setAdapter(adapter);

        // Cards appear in this order, from the youngest stage to the working adult.
        items.add(new EvaluateGuideItem.BeforeSchool());
        items.add(new EvaluateGuideItem.OneToThree());
        items.add(new EvaluateGuideItem.FourToSix());
        items.add(new EvaluateGuideItem.MiddleSchool());
        items.add(new EvaluateGuideItem.HeightSchool());
        items.add(new EvaluateGuideItem.University());
        items.add(new EvaluateGuideItem.OfficeWorker());

        adapter.setItems(items);

    }

    public static EvaluateGuideStageFragment newInstance() {
        EvaluateGuideStageFragment fragment = new EvaluateGuideStageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentEvaluateGuideStageBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

}
