/*
 * Holds a static YSFOptions reference that QiyuServiceActivity updates with UI customization.
 */
package refactor.thirdParty.qiyukf;

import com.qiyukf.unicorn.api.YSFOptions;

public class QiyuCache {
    public static YSFOptions options;
}
