/*
 * Pairs a purchased-album list presenter with a view that receives FZPurchasedAlbum lists through
 * showAlbums.
 */
package refactor.business.purchase.contract;

import java.util.List;

import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.common.base.FZListDataContract;

public interface FZPurchasedAlbumContract {
    interface Presenter extends FZListDataContract.Presenter<FZPurchasedAlbum> {

    }

    interface View2 extends FZListDataContract.View<Presenter> {
        void showAlbums(List<FZPurchasedAlbum> list);
    }
}
