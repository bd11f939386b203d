package refactor.business.main.home.textbook;

import com.fz.lib.base.mvp.ListDataContract$Presenter;

import refactor.business.main.model.bean.FZICourseVideo;

/**
 * Also supplies the title the fragment puts in its title bar.
 */
public interface TextbookListContract$Presenter extends ListDataContract$Presenter<FZICourseVideo> {
    String getTitle();
}
