/*
 * Static access point handing out two separate RongIm instances, one typed as InterfaceIm and one
 * as InterfaceImLocal, both created at class load.
 */
package com.prilavex.peiyin.im;

import com.prilavex.peiyin.im.RongYun.RongIm;

public class ImManager {

    private static InterfaceIm imInstance = new RongIm();
    private static InterfaceImLocal imLocalInstance = new RongIm();

    public static InterfaceIm getIm() {
        return imInstance;
    }

    public static InterfaceImLocal getImLocal() {
        return imLocalInstance;
    }
}
