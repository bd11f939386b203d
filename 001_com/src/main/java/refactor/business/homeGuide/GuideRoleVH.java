/*
 * Binds one GuideRole into a square grid cell. initView caches the view binding from the root
 * view, and bindData uses that binding, so initView must run first. bindData sets the title text
 * and image resource, then posts a resize that sets the height to the measured width.
 */
package refactor.business.homeGuide;

import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhFirstHomeGuideRoleBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class GuideRoleVH extends BaseViewHolder<GuideRole> {
    private VhFirstHomeGuideRoleBinding binding;
    @Override
    public void initView(View rootView) {
        binding = VhFirstHomeGuideRoleBinding.bind(rootView);
    }

    @Override
    public void bindData(GuideRole role, int position) {
        // Make the item square once its width is known
        itemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                // A 300px-wide item gets a height of 300px. The task is posted on every bind, so a
                // recycled holder is resized again.
                lp.height = itemView.getWidth();
                itemView.setLayoutParams(lp);
            }
        });

        binding.tvTitle.setText(role.title);
        binding.imgRole.setImageResource(role.resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_first_home_guide_role;
    }
}
