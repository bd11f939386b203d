// Stand-in for Meituan Robust (com.meituan.robust): one patch file as the app's PatchManipulate describes it; as in
// Robust, the paths are set without the ".jar" that the getters add (the temp copy also gets "_temp").
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getLocalPath() { return localPath + ".jar"; }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public String getTempPath() { return tempPath + "_temp.jar"; }

    public void setTempPath(String tempPath) { this.tempPath = tempPath; }

    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
}
