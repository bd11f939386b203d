/*
 * Shows one advert banner in the plan home tab on top of an exposure-tracking holder that receives
 * the expose listener. A tap on the image goes through the shared ad jump helper, then records a
 * page-click analytics event that carries the advert id.
 */
package refactor.business.plan.vh;

import android.view.View;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabAdvertPlanBinding;
import com.prilavex.peiyin.util.AdJumpHelper;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.vh.BaseExposeViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeTabAdvertPlanVH extends BaseExposeViewHolder implements View.OnClickListener {
    VhHomeTabAdvertPlanBinding binding;
    FZAdvertBean advert;

    public HomeTabAdvertPlanVH(OnItemExposeListener onItemExposeListener) {
        super(onItemExposeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_advert_plan;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabAdvertPlanBinding.bind(view);
    }

    @Override
    public void onClick(View v) {
        // Only the banner image counts, since bindAdvert registers this holder as its listener.
        // The advert is cast to the jump interface, so the bound FZAdvertBean must implement it or
        // the cast throws ClassCastException.
        if (v == binding.img) {
            AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) advert);

            Map<String,Object> map = new HashMap<>();
            map.put("event_type","点击");
            map.put("page","计划");
            map.put("page_module","添加计划");
            map.put("elements_type","banner");
            map.put("elements_content","添加计划");
            map.put("elements_relational_content",advert.id);
            FZSensorsTrack.trackEventMap("app_page_click",map);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        bindAdvert((FZAdvertBean) data,position);
    }

    public void bindAdvert(FZAdvertBean advert, int position) {
        // The base bindData runs first so the exposure-tracking parent also gets the item and
        // position.
        super.bindData(advert,position);
        this.advert = advert;

        binding.img.setOnClickListener(this);

        // 6dp, converted to pixels, is passed to loadWithWidth as its last argument.
        FZImageLoadHelper.create().loadWithWidth(context, binding.img,
                advert.pic, FZUtils.dpToPx(context, 6));
    }
}
