// Stands in for the analytics SDK's Configuration (not served): the settings every log is sent with.
package com.samsung.context.sdk.samsunganalytics;

import java.util.UUID;

public class Configuration {
    String trackingId;
    String version;
    String deviceId;

    public Configuration setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public Configuration setVersion(String version) {
        this.version = version;
        return this;
    }

    /** The SDK makes the device id itself: a random one for this configuration. */
    public Configuration enableAutoDeviceId() {
        deviceId = UUID.randomUUID().toString();
        return this;
    }
}
