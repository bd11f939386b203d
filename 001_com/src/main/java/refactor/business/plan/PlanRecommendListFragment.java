/*
 * Shows a mixed list of recommended plan items (titles, albums, main courses, audio courses, word
 * lists, schemes and easy-study entries) and lets the user add each one to a plan or open it. The
 * presenter owns the data list, and the adapter reads it directly. getItemViewType turns each
 * item's class into an integer code, and createItemViewHolder turns that code into a view holder
 * whose callbacks call the presenter and send analytics events through FZSensorsTrack. The
 * page_status field of every event comes from the host activity. Each method first asks PatchProxy
 * with changeQuickRedirect, and if the call reports isSupported it returns that result and skips
 * its own body.
 */
package refactor.business.plan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fz.module.maincourse.purchasedList.PurchasedMainCourse;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.data.PlanRecommendEntity;
import refactor.business.plan.data.PlanWordData;
import refactor.business.plan.data.TitleData;
import refactor.business.plan.impl.PlanCallback;
import refactor.business.plan.vh.CommonPlanItemVH;
import refactor.business.plan.vh.PlanPurchasedAlbumVH;
import refactor.business.plan.vh.PlanPurchasedFMVH;
import refactor.business.plan.vh.PlanPurchasedMainCourseVH;
import refactor.business.plan.vh.PlanRecommendAlbumVH;
import refactor.business.plan.vh.PlanTitleVH;
import refactor.business.plan.vh.PlanWordListItemVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.PlaceHolderViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PlanRecommendListFragment extends FZLazyFetchListDataFragment<PlanRecommendListContract.Presenter, Object> implements PlanRecommendListContract.View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. Each anonymous class below
     * declares its own field with the same name, and that field shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the page_status value for every analytics map built in the adapter callbacks. The
     * level text is read only when the host is an AddPlanActivity. Any other host, or a null
     * mActivity (instanceof is false for null), yields an empty string.
     */
    private String getPageStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43179, new Class[0], String.class);
        // When the proxy result is supported, its value replaces the whole method. Every method
        // below opens with the same guard.
        if (result.isSupported) {
            return (String) result.result;
        }
        Activity activity = mActivity;
        if (activity instanceof AddPlanActivity) {
            return ((AddPlanActivity) activity).getLevelText();
        }
        return "";
    }

    /**
     * Takes no arguments and sets no arguments Bundle, so the fragment needs nothing passed in to
     * be created or restored.
     */
    public static PlanRecommendListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43174, new Class[0], PlanRecommendListFragment.class);
        if (result.isSupported) {
            return (PlanRecommendListFragment) result.result;
        }
        return new PlanRecommendListFragment();
    }

    /**
     * Adds nothing beyond the patch guard, so the base class's view setup runs unchanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 43175, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Mirrors getPageStatus but reads getLevelValue instead of getLevelText, and falls back to "0"
     * rather than an empty string when the host is not an AddPlanActivity.
     */
    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43178, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Activity activity = mActivity;
        if (activity instanceof AddPlanActivity) {
            return ((AddPlanActivity) activity).getLevelValue();
        }
        return "0";
    }

    /**
     * The adapter is backed by the list that mPresenter.getDataList() returns, so mPresenter must
     * already be set when this runs, or the call throws a NullPointerException.
     */
    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43177, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 43182, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                if (viewType == 1) {
                    // Title rows get a holder with no callback, so they produce no presenter calls
                    // and no analytics.
                    return new PlanTitleVH();

                } else if (viewType == 2) {
                    // Album rows. Every hook goes through the outer fragment's mPresenter and
                    // getPageStatus, so it uses the fragment's state at the moment the hook fires,
                    // not at the moment the holder was created.
                    return new PlanRecommendAlbumVH(new PlanPurchasedAlbumVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRemovePlan(FZPurchasedAlbum data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43184, new Class[]{FZPurchasedAlbum.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // This hook only opens the album through the presenter and sends no
                            // analytics event.
                            mPresenter.openAlbum(data);
                        }

                        @Override
                        public void onBind(FZPurchasedAlbum purchasedAlbum) {
                            if (PatchProxy.proxy(new Object[]{purchasedAlbum}, this, changeQuickRedirect, false, 43185, new Class[]{FZPurchasedAlbum.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Builds an app_page_browse event keyed on the album id. Unlike the
                            // click maps, it carries no elements_type or elements_content entries.
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "浏览");
                            map.put("page", "添加计划");
                            map.put("page_module", "专辑");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_relational_content", purchasedAlbum.id);
                            FZSensorsTrack.track("app_page_browse", map);
                        }

                        @Override
                        public void onAddPlan(FZPurchasedAlbum data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43183, new Class[]{FZPurchasedAlbum.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The presenter call runs before the click event is sent, so an
                            // exception in addAlbumToPlan stops the tracking as well.
                            mPresenter.addAlbumToPlan(data);
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "添加计划");
                            map.put("page_module", "专辑");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "添加");
                            map.put("elements_relational_content", data.id);
                            FZSensorsTrack.track("app_page_click", map);
                        }
                    });
                } else if (viewType == 3) {
                    // Main-course rows share the same set of hooks: a remove hook that opens, a
                    // bind hook that tracks browsing, and an add hook.
                    return new PlanPurchasedMainCourseVH(new PlanPurchasedMainCourseVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRemove(PlanPurchasedMainCourse data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43187, new Class[]{PlanPurchasedMainCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Opens the course through the presenter, without tracking.
                            mPresenter.openMainCourse(data);

                        }

                        @Override
                        public void onBind(PlanPurchasedMainCourse course) {
                            if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 43188, new Class[]{PlanPurchasedMainCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "浏览");
                            map.put("page", "添加计划");
                            map.put("page_module", "课程");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            // Uses course.getId() as the related content, where album rows read
                            // the id field directly.
                            map.put("elements_relational_content", course.getId());
                            FZSensorsTrack.track("app_page_browse", map);
                        }

                        @Override
                        public void onAdd(PlanPurchasedMainCourse data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43186, new Class[]{PlanPurchasedMainCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only courses that report isCanAddPlan are added and tracked. Any
                            // other course instead goes to the purchase flow, and in that path no
                            // click event is sent.
                            if (data.isCanAddPlan()) {
                                mPresenter.addCourseToPlan(data);
                                Map<String, Object> map = new HashMap<>();
                                map.put("event_type", "点击");
                                map.put("page", "添加计划");
                                map.put("page_module", "课程");
                                map.put("page_status", getPageStatus());
                                map.put("page_tab", "推荐计划");
                                map.put("elements_type", "按钮");
                                map.put("elements_content", "添加");
                                map.put("elements_relational_content", data.getId());
                                FZSensorsTrack.track("app_page_click", map);
                            } else {
                                // Looks up the main-course service by router path. If the lookup
                                // returns null, the tap does nothing at all.
                                MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                                if (service != null) {
                                    service.openCoursePurchase(data.getId());
                                }
                            }
                        }
                    });
                } else if (viewType == 4) {
                    // Audio-course rows. Their hooks follow the same open, add and browse pattern
                    // as album rows, with the page_module value for listening.
                    return new PlanPurchasedFMVH(new PlanPurchasedFMVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRemovePlan(FZFmCourse course) {
                            if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 43190, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Opens the audio course through the presenter, with no analytics.
                            mPresenter.openFmCourse(course);

                        }

                        @Override
                        public void onAddPlan(FZFmCourse course) {
                            if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 43189, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Adds first and then sends a click event carrying the course id from
                            // getId().
                            mPresenter.addAudioToPlan(course);
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "添加计划");
                            map.put("page_module", "听力");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "添加");
                            map.put("elements_relational_content", course.getId());
                            FZSensorsTrack.track("app_page_click", map);
                        }

                        @Override
                        public void onBind(FZFmCourse course) {
                            if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 43191, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "浏览");
                            map.put("page", "添加计划");
                            map.put("page_module", "听力");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            // The browse event for audio rows matches the click map except that it
                            // has no elements_type or elements_content entries.
                            map.put("elements_relational_content", course.getId());
                            FZSensorsTrack.track("app_page_browse", map);
                        }
                    });
                } else if (viewType == 5) {
                    // Word-list rows can be added and browsed. Adding calls addWordToPlan and then
                    // sends a click event keyed on data.id.
                    return new PlanWordListItemVH(new PlanWordListItemVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAdd(PlanWordData data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43192, new Class[]{PlanWordData.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.addWordToPlan(data);
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "添加计划");
                            map.put("page_module", "背单词");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "添加");
                            map.put("elements_relational_content", data.id);
                            FZSensorsTrack.track("app_page_click", map);
                        }

                        @Override
                        public void onRemove(PlanWordData data) {

                        }

                        @Override
                        public void onBind(PlanWordData data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43193, new Class[]{PlanWordData.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "浏览");
                            map.put("page", "添加计划");
                            map.put("page_module", "背单词");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_relational_content", data.id);
                            FZSensorsTrack.track("app_page_browse", map);
                        }
                    });
                } else if (viewType == 7) {
                    // Scheme rows get a holder with a null callback, so the holder itself can
                    // trigger no presenter call. onItemClick has no branch for SchemeBean either.
                    return new CommonPlanItemVH<>(null);
                } else if (viewType == 8) {
                    // Easy-study rows use the generic PlanCallback. onSuccess is routed to adding
                    // the item, and onError is routed to opening it and sending a click event.
                    // Which holder action fires each of these is decided inside CommonPlanItemVH.
                    return new CommonPlanItemVH<>(new PlanCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Only adds the item through the presenter. Unlike the other add hooks, it
                        // sends no analytics event.
                        public void onEasyBeanAdd(PlanRecommendEntity.EasyBean data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43195, new Class[]{PlanRecommendEntity.EasyBean.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.addEasyBeanToPlan(data);

                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43196, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Casts without checking, so an argument that is not an EasyBean
                            // throws a ClassCastException here. The same holds for onError.
                            onEasyBeanAdd((PlanRecommendEntity.EasyBean) data);
                        }

                        @Override
                        public void onError(Object data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43197, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onEasyBeanClick((PlanRecommendEntity.EasyBean) data);
                        }

                        // Opens the item through mPresenter.openEasyBean and then sends a click
                        // event whose elements_content is the same value the add buttons use, with
                        // the easy-study page_module.
                        public void onEasyBeanClick(PlanRecommendEntity.EasyBean data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43194, new Class[]{PlanRecommendEntity.EasyBean.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.openEasyBean(data);
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "添加计划");
                            map.put("page_module", "轻松学");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "推荐计划");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "添加");
                            map.put("elements_relational_content", data.id);
                            FZSensorsTrack.track("app_page_click", map);
                        }
                    });
                }
                return new PlaceHolderViewHolder<>();
            }

            // The instanceof chain is checked in order and the first match wins. For example, an
            // FZFmCourse item gets code 4, which createItemViewHolder turns into a
            // PlanPurchasedFMVH, and a TitleData item gets code 1.
            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 43181, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (typeResult.isSupported) {
                    return (Integer) typeResult.result;
                }
                Object data = getItem(position);
                if (data instanceof TitleData) {
                    return 1;
                } else if (data instanceof FZPurchasedAlbum) {
                    return 2;
                } else if (data instanceof PurchasedMainCourse) {
                    return 3;
                } else if (data instanceof FZFmCourse) {
                    return 4;
                } else if (data instanceof PlanWordData) {
                    return 5;
                } else if (data instanceof PlanRecommendEntity.SchemeBean) {
                    return 7;
                } else if (data instanceof PlanRecommendEntity.EasyBean) {
                    return 8;
                }
                // Items of any other class fall back to the base adapter's code. Unless that code
                // happens to be one of the handled values, those items are shown with a
                // PlaceHolderViewHolder.
                return super.getItemViewType(position);

            }
        };
    }

    /**
     * Returns null. This fragment builds all of its holders in the adapter's createItemViewHolder
     * instead.
     */
    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    /**
     * Handles taps on a whole row, separately from the holder callbacks. The item is looked up by
     * position in the adapter, and a null item is ignored. Titles, word lists and schemes have no
     * branch here, so tapping them does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 43176, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Object data = mAdapter.getItem(position);
        if (data != null) {
            if (data instanceof PlanRecommendEntity.EasyBean) {
                // An easy-study row opens its scheme string straight in the web view. The holder's
                // callback path goes through the presenter instead.
                FZWebViewActivity.intentForUrl(
                        requireContext(),
                        ((PlanRecommendEntity.EasyBean) data).scheme)
                        .start();
            } else if (data instanceof PurchasedMainCourse) {
                // Uses the same router lookup as the main-course add path. Here the course id is
                // always sent to the purchase screen, whatever the course's isCanAddPlan state,
                // and a null service again means no action.
                MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                if (service != null) {
                    service.openCoursePurchase(((PurchasedMainCourse) data).getId());
                }
            } else if (data instanceof FZPurchasedAlbum) {
                FZOriginJump fzOriginJump = FZCourseAlbumActivity.createJump(requireContext());
                // The album activity receives its id under the "album_id" key on the jump.
                fzOriginJump.putString("album_id", ((FZPurchasedAlbum) data).id);
                fzOriginJump.start();
            } else if (data instanceof FZFmCourse) {
                // Opens the audio course detail with its id field and null as the third argument.
                FZFmCourseDetailActivity.createJump(requireContext(), ((FZFmCourse) data).id, null).start();
            }
        }


    }
}
