/*
 * Mutable holder of client app and device details; each field is mapped to a JSON key by
 * JsonProperty, so serialising it yields an object with these seven keys. The setters only assign,
 * with no checks, and a field never set stays null.
 */
package cn.fenvoro.device;

import cn.fenvoro.commons.annotation.JsonProperty;

/**
 * 客户端信息
 */
public final class DeviceInfo {
    /**
     * Every JSON key matches its field name, so renaming a field does not change the serialised
     * output unless the annotation changes too.
     */
    @JsonProperty("appId")
    String appId;
    @JsonProperty("deviceId")
    String deviceId;
    @JsonProperty("macAddress")
    String macAddress;
    @JsonProperty("network")
    String network;
    @JsonProperty("osVersion")
    String osVersion;
    @JsonProperty("packageSign")
    String packageSign;
    @JsonProperty("packageName")
    String packageName;

    public final void setAppId(final String appId) {
        this.appId = appId;
    }

    public final void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setMacAddress(final String macAddress) {
        this.macAddress = macAddress;
    }

    public final void setNetwork(final String network) {
        this.network = network;
    }

    public final void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setPackageSign(final String packageSign) {
        this.packageSign = packageSign;
    }

    public final void setPackageName(final String packageName) {
        this.packageName = packageName;
    }
}
