// Stand-in for the Baidu location SDK (com.baidu.location.GeofenceClient): the geofence client.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
