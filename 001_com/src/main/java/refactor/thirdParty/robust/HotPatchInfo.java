/*
 * Hot patch reply data; RobustSDK uses only its url field to start a download.
 */
package refactor.thirdParty.robust;

import refactor.common.base.FZBean;

public class HotPatchInfo implements FZBean {
    public int versionCode;
    public String hashCode;
    public String url;
    public String title;
}
