/*
 * Ad contract that adds an id, an image URL and a local image resource to the jump interface.
 */
package refactor.business.advert.model;

import com.fz.module.service.service.AdJumpService;

public interface FZAdInterface extends AdJumpService.AdJumpInterface {

    String getId();

    String getImgUrl();

    int getLocalPic();
}
