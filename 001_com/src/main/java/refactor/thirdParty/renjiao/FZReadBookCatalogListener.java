/*
 * Callback for FZRenJiaoSDK.loadCatalog that gets either the converted lesson list or an error
 * message.
 */
package refactor.thirdParty.renjiao;

import java.util.List;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;

public interface FZReadBookCatalogListener {

    void onCatalogLoaded(List<FZCollationLesson> result);

    void onCatalogError(String reason);
}
