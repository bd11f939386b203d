/*
 * Shows the combined search results as a list with one row for each non-empty result section
 * (album, main course, course, audio), as supplied by the presenter. The adapter maps each row's
 * dataType to a view type and to a matching wrapper holder. Each holder's "more" callback either
 * opens the album list for the current keyword or clicks the matching tab on the hosting search
 * activity. Pull-to-refresh is turned off, and a reload searches the current keyword again through
 * the presenter.
 */
package refactor.business.main.multisearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import aptintent.lib.AptIntent;

import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.business.main.activity.FZSearchActivity;
import refactor.common.base.FZListDataFragment;

public class MultiSearchFragment extends FZListDataFragment<MultiSearchContract.Presenter, MultiSearchWrapper>
        implements MultiSearchContract.View {

    public static MultiSearchFragment newInstance() {
        return new MultiSearchFragment();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public BaseViewHolder<MultiSearchWrapper> createViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<MultiSearchWrapper> createAdapter() {
        // The adapter is built over the presenter's getDataList. The presenter's search refills
        // that list in its network callback, so the rows follow the latest result.
        return new CommonRecyclerAdapter<MultiSearchWrapper>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<MultiSearchWrapper> createItemViewHolder(int viewType) {
                // View types 1 to 4 come from getItemViewType below and equal the row's dataType.
                // Any other type gets an ErrorViewHolder, so an unknown section still has a
                // holder.
                switch (viewType){
                    case 1:
                        return new MultiSearchAlbumWrapperVH(new MultiSearchAlbumWrapperVH.Callback() {
                            @Override
                            public void onMoreClicked() {
                                // The album list is opened with the keyword held by the presenter,
                                // which is the one last passed to search or setKeyword.
                                startActivity(AptIntent.create(FZIntentCreator.class).albumListActivity(mActivity,mPresenter.getSearchKeyword()));
                            }
                        });
                    case 2:
                        return new MultiSearchMainCourseWrapperVH(new MultiSearchMainCourseWrapperVH.Callback() {
                            @Override
                            public void onAction() {
                                // The tab clicks only work when the fragment sits in a
                                // FZSearchActivity. Otherwise the helper returns null and the tap
                                // does nothing.
                                FZSearchActivity activity = getSearchActivity();
                                if(activity != null){
                                    activity.mLayoutMainCourse.performClick();
                                }
                            }
                        });
                    case 3:
                        return new MultiSearchCourseWrapperVH(new MultiSearchCourseWrapperVH.Callback() {
                            @Override
                            public void onMoreClicked() {
                                FZSearchActivity activity = getSearchActivity();
                                if(activity != null){
                                    activity.mLayoutVideo.performClick();
                                }
                            }
                        });
                    case 4:
                        return new MultiSearchAudioWrapperVH(new MultiSearchAudioWrapperVH.Callback() {
                            @Override
                            public void onMoreClicked() {
                                FZSearchActivity activity = getSearchActivity();
                                if(activity != null){
                                    activity.mLayoutAudio.performClick();
                                }
                            }
                        });
                    default:
                        return new ErrorViewHolder<>();
                }
            }


            @Override
            public int getItemViewType(int position) {
                // Positions past the end of the data list, and rows whose dataType is not 1 to 4,
                // fall back to the base adapter's type. For example, a row with dataType 3 returns
                // 3 and gets a MultiSearchCourseWrapperVH.
                if(position < mPresenter.getDataList().size()){
                    int type = mPresenter.getDataList().get(position).dataType;
                    if(type == 1){
                        return 1;
                    }else if(type == 2){
                        return 2;
                    }else if(type == 3){
                        return 3;
                    }else if(type == 4){
                        return 4;
                    }
                }

                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View rootView = super.onCreateView(inflater, container, savedInstanceState);
         // Pull-to-refresh is switched off right after the base class builds the view, so
         // mRefreshView must already exist at this point.
         mRefreshView.setRefreshEnable(false);
         return rootView;
    }

    /**
     * The list's 'No net' was tapped: the current word is searched again (the presenter's loadData, which its subscribe
     * also runs, searches nothing).
     */
    @Override
    protected void reload() {
        super.reload();
        ((MultiSearchPresenter) mPresenter).search(mPresenter.getSearchKeyword());
    }

    @Nullable
    private FZSearchActivity getSearchActivity() {
        // Returns null when the fragment has no activity or is hosted by any other activity type,
        // so callers must check the result.
        return mActivity != null && mActivity instanceof FZSearchActivity ? ((FZSearchActivity) mActivity) : null;
    }

}
