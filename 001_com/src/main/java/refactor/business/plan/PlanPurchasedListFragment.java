/*
 * Shows a mixed list whose items are albums, main courses or FM courses, and sends each row tap or
 * holder button to the presenter. The item's runtime class picks the view type, the view type
 * picks the holder, and row clicks dispatch on the same classes.
 */
package refactor.business.plan;

import android.view.View;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.vh.PlanPurchasedAlbumVH;
import refactor.business.plan.vh.PlanPurchasedFMVH;
import refactor.business.plan.vh.PlanPurchasedMainCourseVH;
import refactor.common.base.FZLazyFetchListDataFragment;

/**
 * The "已购" tab of the add-plan page: bought albums, main courses and audio courses, each with an
 * add-to-plan button. The page's presenter is PlanPurchasedListPresenter.
 */
public class PlanPurchasedListFragment extends FZLazyFetchListDataFragment<PlanPurchasedListContract.Presenter, Object>
        implements PlanPurchasedListContract.View {

    /**
     * The presenter is built with this fragment as its view and the result is not stored here;
     * createAdapter and onItemClick reach it only through mPresenter.
     */
    public static PlanPurchasedListFragment newInstance() {
        PlanPurchasedListFragment fragment = new PlanPurchasedListFragment();
        new PlanPurchasedListPresenter(fragment, "PlanPurchasedListFragment");
        return fragment;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                // View type 2 is a main course and 3 an FM course; any other type, including the
                // album type 1, falls through to the album holder below.
                if (viewType == 2) {
                    return new PlanPurchasedMainCourseVH(new PlanPurchasedMainCourseVH.Callback() {
                        @Override
                        public void onBind(PlanPurchasedMainCourse course) {
                        }

                        @Override
                        public void onAdd(PlanPurchasedMainCourse course) {
                            mPresenter.addCourseToPlan(course);
                        }

                        // The holder's second button opens the course detail rather than changing
                        // the plan; the FM and album holders below do the same with their second
                        // callback.
                        @Override
                        public void onRemove(PlanPurchasedMainCourse course) {
                            mPresenter.openMainCourse(course);
                        }
                    });
                } else if (viewType == 3) {
                    return new PlanPurchasedFMVH(new PlanPurchasedFMVH.Callback() {
                        @Override
                        public void onBind(FZFmCourse item) {
                        }

                        @Override
                        public void onAddPlan(FZFmCourse item) {
                            mPresenter.addFmCourseToPlan(item);
                        }

                        @Override
                        public void onRemovePlan(FZFmCourse item) {
                            mPresenter.openFmCourse(item);
                        }
                    });
                }
                return new PlanPurchasedAlbumVH(new PlanPurchasedAlbumVH.Callback() {
                    @Override
                    public void onBind(FZPurchasedAlbum item) {
                    }

                    @Override
                    public void onAddPlan(FZPurchasedAlbum item) {
                        mPresenter.addAlbumToPlan(item);
                    }

                    @Override
                    public void onRemovePlan(FZPurchasedAlbum item) {
                        mPresenter.openAlbum(item);
                    }
                });
            }

            // Must agree with createItemViewHolder: a main course gives 2, an FM course 3, and
            // every other item, albums included, gives 1. A new item class needs a type here and a
            // holder above, or it renders with the album holder.
            @Override
            public int getItemViewType(int position) {
                Object data = getItem(position);
                if (data instanceof PlanPurchasedMainCourse) {
                    return 2;
                } else if (data instanceof FZFmCourse) {
                    return 3;
                }
                return 1;
            }
        };
    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        // createAdapter picks the holder by item type.
        return null;
    }

    /**
     * Row taps open the item by its runtime class; an item of any other class is ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        Object data = mAdapter.getItem(position);
        if (data instanceof FZPurchasedAlbum) {
            mPresenter.openAlbum((FZPurchasedAlbum) data);
        } else if (data instanceof PlanPurchasedMainCourse) {
            mPresenter.openMainCourse((PlanPurchasedMainCourse) data);
        } else if (data instanceof FZFmCourse) {
            mPresenter.openFmCourse((FZFmCourse) data);
        }
    }
}
