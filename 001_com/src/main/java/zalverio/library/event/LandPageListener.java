/*
 * Callback that receives the loaded landing-page items.
 */
package zalverio.library.event;

import zalverio.library.business.model.LandPageInfo;

import java.util.List;

public interface LandPageListener {
    void onSuccess(List<LandPageInfo.Item> items);
}
