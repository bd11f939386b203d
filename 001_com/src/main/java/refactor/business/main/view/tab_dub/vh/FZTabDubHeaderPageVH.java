/*
 * Shows one page of the dub tab's category header as a four-column grid and turns taps on it into
 * navigation. initView builds the grid adapter, which creates an FZTabDubHeaderItemVH for each
 * cell, and the click listener. bindCategories then copies a non-empty list into categories and
 * gives it to the adapter, so initView must run before any bind. On a tap, the category's key and
 * type choose the target: the VIP web page, the album manager, a course filter by role or by
 * level, or the plain filter screen.
 */
package refactor.business.main.view.tab_dub.vh;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.model.bean.FZBasicCategory;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTabDubHeaderPageVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131299779)
    RecyclerView recyclerView;

    CommonRecyclerAdapter<FZBasicCategory> adapter;
    /**
     * The holder's own copy of the bound categories. The click handler looks items up by grid
     * position, so it has to stay in step with the adapter's items.
     */
    private List<FZBasicCategory> categories = new ArrayList<>();
    private int pageType;

    /**
     * pageType is stored as given and later sent as text to the role and level filter screens.
     */
    public FZTabDubHeaderPageVH(int pageType){
        FZIntentCreator creator = AptIntent.create(FZIntentCreator.class);
        this.pageType = pageType;
    }


    @Override
    public void bindData(Object data, int index) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 39492, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCategories((List<FZBasicCategory>) data, index);
    }

    @Override
    public int getLayoutId() {
        return 2131493707;
    }
    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 39490, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);
        adapter = new CommonRecyclerAdapter<FZBasicCategory>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZBasicCategory> createItemViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39493, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new FZTabDubHeaderItemVH();
            }
        };
        // Categories fill rows of four cells; for example, seven categories give one full row and
        // three cells in a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 39494, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // isFastDoubleClick drops a tap that follows another too closely, so a double tap
                // opens only one screen.
                if (!FZViewUtils.isFastDoubleClick()) {
                    FZBasicCategory data = FZTabDubHeaderPageVH.this.categories.get(position);
                    // Any exception from the analytics call is ignored, so navigation still goes
                    // ahead.
                    try {
                        FZSensorsTrack.trackEventWithPairs("video_classify", "classify_name", data.name, "classify_position", Integer.valueOf(position));
                    } catch (Exception e) {
                    }
                    if (data != null) {
                        String type = data.type;
                        String key = data.key;
                        // With no key, the type alone picks the target: "vip" opens the VIP area
                        // web page, "my_album" opens the album manager, and any other type opens
                        // the unfiltered course filter.
                        if (TextUtils.isEmpty(key)) {
                            if ("vip".equals(type)) {
                                // The service is looked up through the router by path and may be
                                // absent; in that case the tap does nothing.
                                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                                if (service != null) {
                                    // A fixed label string is passed as the source argument of
                                    // openWebPage.
                                    service.openWebPage("未知");
                                }
                            } else if ("my_album".equals(type)) {
                                // For a guest user, a "my_album" tap opens no screen.
                                if (!FZLoginManager.getInstance().isGuest()) {
                                    FZTabDubHeaderPageVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).bookManageActivity(FZTabDubHeaderPageVH.this.context, FZTabDubHeaderPageVH.this.context.getString(2131822983), false));
                                }
                            } else {
                                FZCourseFilterActivity.createOriginJump(FZTabDubHeaderPageVH.this.context).putExtra("from", "tab_home").start();
                            }
                        } else if ("role".equals(key)) {
                            FZTabDubHeaderPageVH.this.context.startActivity(FZCourseFilterActivity.createIntentWithRole(FZTabDubHeaderPageVH.this.context, data.name, "", data.type, pageType + "", data.id));
                        } else {
                            // With any other key, only the types "course" and "album" open the
                            // level filter. c starts at a value that matches neither type, and
                            // each hash match is confirmed with equals because different strings
                            // can share a hash.
                            char c = 65535;
                            int hashCode = type.hashCode();
                            if (hashCode != -1354571749) {
                                if (hashCode == 92896879 && type.equals("album")) {
                                    c = 1;
                                }
                            } else if (type.equals("course")) {
                                c = 0;
                            }
                            // Both matching types take the same path; any other type does nothing.
                            if (c == 0 || c == 1) {
                                FZTabDubHeaderPageVH.this.context.startActivity(FZCourseFilterActivity.createIntentWithLevel(FZTabDubHeaderPageVH.this.context, data.name, data.id, data.type, pageType + ""));
                            }
                        }
                    }
                }
            }
        });
    }

    public void bindCategories(List<FZBasicCategory> list, int index) {
        if (PatchProxy.proxy(new Object[]{list, new Integer(index)}, this, changeQuickRedirect, false, 39491, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A list that FZListUtils reports as empty is ignored, which leaves the previous
        // categories in place.
        if (!FZListUtils.isEmpty(list)) {
            // The field is refilled in place and then handed to the adapter, so the grid and the
            // click handler see the same items.
            this.categories.clear();
            this.categories.addAll(list);
            adapter.setItems(this.categories);
        }
    }
}
