/*
 * Album variant of the title search screen that hides the duration control each time filters are
 * shown, matching AlbumPresenter, which builds no duration filter.
 */
package refactor.business.classTask.titleSearch.album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.classTask.titleSearch.FilterData;
import refactor.business.classTask.titleSearch.TitleSearchFragment;

public class AlbumFragment extends TitleSearchFragment{
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void showFilters(List<FilterData> filters) {
        if(PatchProxy.proxy(new Object[]{filters}, this, changeQuickRedirect, false, 29130, new Class[]{List.class}, Void.TYPE).isSupported){return;}
        super.showFilters(filters);
        // Runs after the base display so this visibility is what remains.
        mTvDuration.setVisibility(View.GONE);
    }
}
