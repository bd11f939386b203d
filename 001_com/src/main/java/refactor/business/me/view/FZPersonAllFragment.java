/*
 * Shows a person's mixed home list: section titles, listening explanations, main courses and dub
 * works. These rows are held in one Object list from the presenter and drawn by a multi-type
 * adapter. onCreateView creates the presenter once, using the uid from the activity-scoped
 * PersonHomeViewModel, and forwards each personSpace update to it. onItemClick opens the screen
 * that fits the clicked row's type. A title row's callback calls startMoreActivity, which opens
 * the full list for that section. onCreate requests routing injection of the course service that
 * course clicks need.
 */
package refactor.business.me.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.contract.FZPersonAllContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.moreDubExplain.MoreDubExplainActivity;
import refactor.business.me.moreMainCourse.MoreMainCourseActivity;
import refactor.business.me.presenter.FZPersonAllPresenter;
import refactor.business.me.view.viewholder.FZDubWorkVH;
import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.business.me.view.viewholder.FZPersonAllTitleVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.FZMoreViewHolder;
import refactor.common.baseUi.FZMoreViewVerticalVH;
import refactor.common.utils.FZScreenUtils;

/**
 * The item type is Object because the single list mixes unrelated row classes. The adapter's type
 * checks sort them out.
 */
public class FZPersonAllFragment extends FZLazyFetchListDataFragment<FZPersonAllContract.Presenter, Object> implements FZPersonAllContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field is package-private so the routing syringe in the same package can assign it
     * directly.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;

    /**
     * This returns null because row holders come from the adapter's createItemViewHolder, not from
     * here.
     */
    public FZBaseViewHolder<Object> createViewHolder() {
        return null;
    }

    private void startMoreActivity(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 41746, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String nickName = mPresenter.getNickname();
        // A null nickname gives an empty prefix. For example, nickname "Ann" gives the type 1
        // title "Ann的听力".
        String subfix = nickName == null ? "" : (nickName + "的");
        // Type values other than 1 and 2 fall to the empty default and open nothing.
        switch (type) {
            case 1:
                startActivity(MoreDubExplainActivity.newIntent(mActivity, mPresenter.getUid(), subfix + "听力"));
                break;
            case 2:
                startActivity(MoreMainCourseActivity.newIntent(mActivity, mPresenter.getUid(), subfix + getString(R.string.me_course_main)));
                break;
            default:
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 41744, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows that are none of the three handled classes, such as title rows, do nothing on
        // click.
        Object obj = mAdapter.getItem(position);
        if (obj instanceof FZPersonAllDubExplainVH.PersonAllDubExplain) {
            FZPersonAllDubExplainVH.PersonAllDubExplain data = (FZPersonAllDubExplainVH.PersonAllDubExplain) obj;
            startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, data.getId()));
        } else if (obj instanceof FZPersonAllMainCourseVH.PersonAllMainCourse) {
            FZPersonAllMainCourseVH.PersonAllMainCourse data = (FZPersonAllMainCourseVH.PersonAllMainCourse) obj;
            // A bought course opens directly. Otherwise the purchase screen opens for the same id.
            if (data.isBuy())
                mMainCourseService.openCourseById(data.getId());
            else
                mMainCourseService.openCoursePurchase(data.getId());
        } else if (obj instanceof FZDubWork) {
            FZDubWork data = (FZDubWork) obj;
            // A second-study work does not open the dub screen. It only saves a share link, and
            // only when the routed service is found.
            if (data.isSecondStudy()) {
                ModuleSecondStudyService secondStudyService = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                if (secondStudyService != null) {
                    secondStudyService.saveShareLink(String.valueOf(data.id));
                }
            } else {
                // The "from" extra tells the dub screen that it was opened from this page.
                startActivity(FZShowDubActivity.newIntent(data.id).putExtra("from", "个人主页"));
            }
        }
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41745, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // The adapter reads its rows from the list returned by the presenter's getDataList.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 41751, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // This maps the row class to a view type: title 1, explanation 2, main course 3,
                // dub work 4. For example, a FZDubWork row gives 4 and becomes a FZDubWorkVH.
                Object obj = getItem(position);
                if (obj instanceof FZPersonAllTitleVH.PersonAllTitle) {
                    return 1;
                } else if (obj instanceof FZPersonAllDubExplainVH.PersonAllDubExplain) {
                    return 2;
                } else if (obj instanceof FZPersonAllMainCourseVH.PersonAllMainCourse) {
                    return 3;
                } else if (obj instanceof FZDubWork) {
                    return 4;
                } else return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 41752, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                switch (viewType) {
                    case 1:
                        return new FZPersonAllTitleVH<>(type -> {
                            // Inside this lambda, this is the anonymous adapter, so the check uses
                            // the adapter's changeQuickRedirect rather than the fragment's.
                            if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 41753, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The type number the title holder passes must be 1 or 2 to open a
                            // screen.
                            startMoreActivity(type);
                        });
                    case 2:
                        return new FZPersonAllDubExplainVH<>();
                    case 3:
                        return new FZPersonAllMainCourseVH<>();
                    case 4:
                        return new FZDubWorkVH<>();
                    default:
                        return new FZErrorViewHolder<>();
                }
            }
        };
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The load-more footer is set before the base setup runs. Its message is shown once every
        // page has been loaded.
        mRefreshView.setMoreViewHolder(new FZMoreViewVerticalVH(new FZMoreViewHolder.LoadMore("已经全部加载完毕")));
        super.setupRecyclerView();
        // This is set after super.setupRecyclerView, so the base setup cannot override it.
        mRefreshView.setRefreshEnable(false);
        // The cast requires that the empty view sits in a RelativeLayout. Any other parent would
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        params.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the empty view sizes to its content and
        // sits 70dp below the top.
        params.height = -2;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41741, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, ahead of any course-row click that reads mMainCourseService.
        Router.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41742, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The null check makes a later onCreateView reuse the existing presenter instead of
        // building another presenter and observer.
        if (mPresenter == null) {
            // The view model is scoped to the host activity, so the uid and personSpace it holds
            // are shared with the other fragments of that activity.
            PersonHomeViewModel personHomeViewModel = new ViewModelProvider(requireActivity()).get(PersonHomeViewModel.class);
            new FZPersonAllPresenter(this, new FZMeModel(), personHomeViewModel.getUid());
            // The observer is tied to the view's lifecycle, so updates stop when this view is
            // destroyed.
            personHomeViewModel.personSpace.observe(getViewLifecycleOwner(), personSpace -> {
                if (PatchProxy.proxy(new Object[]{personSpace}, this, changeQuickRedirect, false, 41748, new Class[]{FZPersonSpace.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.setPersonSpace(personSpace);
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * This delegates to createViewHolder, so it returns null unless the redirect handles the call.
     */
    public BaseViewHolder createDefaultViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41747, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createViewHolder();
    }
}
