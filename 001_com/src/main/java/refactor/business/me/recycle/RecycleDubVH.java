/*
 * Draws one row of the deleted-dub list and handles that row's own restore control. initView must
 * run first: it sets up the data binding with image options, the shared view model, and the click
 * listener, and sizes the cover from the screen width. bind then puts a dub on the binding. A tap
 * on the row's restore control opens a confirm dialog for VIP users, which restores just that dub.
 * Other users see a VIP advert dialog, but only when an advert exists.
 */
package refactor.business.me.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.sylanix.library.R;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.databinding.ItemRecycleDubBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class RecycleDubVH extends BaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in initView. bind and onClick both rely on initView having run before them.
     */
    private ItemRecycleDubBinding binding;

    private RecycleDubViewModel viewModel;

    private LifecycleOwner lifecycleOwner;

    /**
     * The fragment passes its activity-scoped list view model and the activity as the lifecycle
     * owner, so all rows share one view model.
     */
    public RecycleDubVH(RecycleDubViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 41345, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter item must be a RecycleDub, or the cast throws.
        bind((RecycleDub) item, position);
    }

    @Override public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41341, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemRecycleDubBinding.bind(view);
        LoaderOptions options = new LoaderOptions();
        // The cover is cropped with round corners of 5dp.
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        options.cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp5));
        binding.setOptions(options);
        binding.setViewModel(viewModel);
        binding.setListener(this);
        binding.setLifecycleOwner(lifecycleOwner);
        ViewGroup.LayoutParams params = binding.ivCover.getLayoutParams();
        // The cover width is 145/375 of the screen width. For example, 750 gives 290 pixels.
        params.width = FZUtils.getScreenWidth(context) * 145 / 375;
        // Keeps a 145:90 aspect ratio with integer maths. A width of 290 gives a height of 290 *
        // 90 / 145 = 180.
        params.height = params.width * 90 / 145;
        binding.ivCover.setLayoutParams(params);
    }

    @Override public int getLayoutId() {
        return R.layout.item_recycle_dub;
    }

    @Override @SensorsDataInstrumented public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41343, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the restore control is handled here. Any other click is just tracked below.
        if (binding.tvSelectMode == v) {
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", "恢复");
            FZSensorsTrack.trackEventMap("my_works_click", map);
            if (FZLoginManager.getInstance().getUser().isVip()) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setContentText("确认恢复配音作品？");
                builder.setShowButtons(true);
                builder.setLeftColor(ContextCompat.getColor(context, R.color.fz_title));
                builder.setLeftButton(com.sylanix.library.R.string.cancel, null);
                builder.setRightButton(R.string.confirm, confirmView -> {
                    if (PatchProxy.proxy(new Object[]{confirmView}, this, changeQuickRedirect, false, 41346, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
                        return;
                    }
                    // Restores whatever dub the binding holds when confirm is pressed, which is
                    // the one last bound to this row.
                    viewModel.restore(binding.getDub());
                    SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
                });
                builder.build().show();
            } else {
                FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(14);
                // When no advert is configured, nothing is shown for non-VIP users. The fragment
                // instead falls back to a default advert.
                if (advert != null) {
                    VipAdDialog openVipDialog = new VipAdDialog(context, null, advert, new VipAdDialog.OpenVipCommonListener() {
                        @Override public void onCancel() {

                        }

                        @Override public void onConfirm() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41347, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // The service is looked up by path when confirm is pressed and used
                            // only if the lookup returns one.
                            VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                            if (service != null) {
                                service.openShare("作品回收站");
                            }
                        }
                    }, "我的配音", "作品恢复提醒");
                    openVipDialog.show();
                    trackPopupImpression("我的配音", "作品恢复提醒");
                }
            }
        }
        // Every click that reaches here is reported once to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bind(RecycleDub dub, int position) {
        if (PatchProxy.proxy(new Object[]{dub, new Integer(position)}, this, changeQuickRedirect, false, 41342, new Class[]{RecycleDub.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setDub(dub);
        // Applies the new dub at once rather than on the next frame, so a reused row does not
        // briefly show its previous dub.
        binding.executePendingBindings();
    }

    private void trackPopupImpression(String pageName, String name) {
        if (PatchProxy.proxy(new Object[]{pageName, name}, this, changeQuickRedirect, false, 41344, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is printed and not rethrown, so
        // tracking cannot break the click handler.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", pageName);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", name);
            FZSensorsTrack.trackEventMap("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
