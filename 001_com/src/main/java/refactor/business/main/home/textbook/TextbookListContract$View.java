package refactor.business.main.home.textbook;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * List view contract bound to the textbook presenter.
 */
public interface TextbookListContract$View extends ListDataContract$View<TextbookListContract$Presenter> {
}
