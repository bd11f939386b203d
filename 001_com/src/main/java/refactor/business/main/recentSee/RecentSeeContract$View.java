package refactor.business.main.recentSee;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * A list view that can also be shown the album count.
 */
public interface RecentSeeContract$View extends ListDataContract$View<RecentSeeContract$Presenter> {

    void showAlbumCount(int count);
}
