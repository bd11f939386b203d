/*
 * Registers a location service under an ARouter path. Its getters return the stored address,
 * latitude and longitude fields as they are, and init takes no action.
 */
package refactor.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.LocationService;

@Route(path = "/serviceLocation/location")
public class LocationServiceImpl implements LocationService {
    @Override
    public void init(Context context) {

    }

    private String address;

    private double longitude;

    private double latitude;


    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public String getCityName() {
        return address;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
