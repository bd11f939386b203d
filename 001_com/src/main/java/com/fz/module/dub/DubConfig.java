package com.fz.module.dub;

/**
 * Fixed settings of the dub module: debug logging, the saved video definition values, the
 * mini-program share switch and the 16:9 video frame.
 */
public class DubConfig {
    public static final boolean DEBUG = false;

    public static final int DEFINITION_STANDARD = 0;
    public static final int DEFINITION_HIGH = 1;
    public static final int DEFINITION_SUPER = 2;
    // The same values under the names the player's definition callback uses.
    public static final int DEFINITION_SD = DEFINITION_STANDARD;
    public static final int DEFINITION_HD = DEFINITION_HIGH;
    public static final int DEFINITION_FHD = DEFINITION_SUPER;

    public static final boolean SHARE_MINI_PROGRAM = true;

    public static final int videoWidthRatio = 16;
    public static final int videoHeightRatio = 9;
}
