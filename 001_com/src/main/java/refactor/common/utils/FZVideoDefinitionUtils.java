/*
 * Chooses the playback video definition from the network type, the user's saved choice and SVIP
 * status; saveDefinition writes the choice that getPlayDefinition reads back.
 */
package refactor.common.utils;

import android.content.Context;

import com.welvonor.publicutils.NetworkUtils;
import com.fz.lib.media.video.FZVideoDefinition;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;

public class FZVideoDefinitionUtils {
    private static FZVideoDefinitionUtils instance;

    private FZVideoDefinitionUtils() {
    }

    public static FZVideoDefinitionUtils getInstance() {
        if (instance == null) {
            synchronized (FZVideoDefinitionUtils.class) {
                instance = new FZVideoDefinitionUtils();
            }
        }
        return instance;
    }

    public FZVideoDefinition getPlayDefinition(Context context) {
        // Network type 1 ignores the saved choice: SVIP users get SUPER and everyone else gets
        // HEIGHT.
        if (NetworkUtils.getNetworkType(context) == 1) {
            if (FZLoginManager.getInstance().getUser().isSVip()) {
                return FZVideoDefinition.SUPER;
            } else {
                return FZVideoDefinition.HEIGHT;
            }
        } else if (FZPreferenceHelper.getInstance().getDefinition() != null) {
            FZVideoDefinition definition = FZPreferenceHelper.getInstance().getDefinition();
            // A saved SUPER drops to STANDARD for users without SVIP; with no saved choice the
            // result is STANDARD.
            if (definition == FZVideoDefinition.SUPER) {
                if (FZLoginManager.getInstance().getUser().isSVip()) {
                    return FZVideoDefinition.SUPER;
                } else {
                    definition = FZVideoDefinition.STANDARD;
                }
            }
            return definition;
        }
        return FZVideoDefinition.STANDARD;
    }

    public void saveDefinition(FZVideoDefinition definition) {
        FZPreferenceHelper.getInstance().setDefinition(definition);
    }
}
