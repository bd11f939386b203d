/*
 * Every lookup copies the volatile list into a local once and scans it linearly, so a load that
 * finishes mid-scan cannot change the list being read. loadCityData and its loader thread share
 * the loading flag under the class lock, which allows only one fetch at a time. A failed or empty
 * fetch leaves the list unset, so a later call tries again.
 */
package com.prilavex.peiyin.util;

import android.content.Context;
import android.text.TextUtils;

import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.net.NetInterface;

import java.util.List;

/**
 * Looks cities up in the server's city list. The list is fetched once in the background by
 * loadCityData; until it has arrived the lookups find nothing. Codes are the cities' ids, an
 * "area" is the id of the user's city.
 */
public class LocationUtil {
    /**
     * volatile, so lookups see the list set by the loader thread without locking.
     */
    private static volatile List<City> cities;
    /**
     * Read and written only under the class lock.
     */
    private static boolean loading;

    public static synchronized void loadCityData(Context context) {
        if (cities != null || loading) {
            return;
        }
        // Set before the thread starts, so a second call during the fetch returns at once.
        loading = true;
        new Thread() {
            @Override
            public void run() {
                List<City> list = null;
                try {
                    // The network call runs on this thread, not on the caller's.
                    list = NetInterface.getInstance().getCities();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (LocationUtil.class) {
                    if (list != null && !list.isEmpty()) {
                        // An empty or failed result leaves cities null, so the next loadCityData
                        // call fetches again.
                        cities = list;
                    }
                    loading = false;
                }
            }
        }.start();
    }

    public static void init(Context context) {
        loadCityData(context);
    }

    // "杭州市" -> "杭州"
    public static String trimCitySuffix(Context context, String name) {
        if (name != null && name.endsWith("市")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    private static City findById(String code) {
        List<City> list = cities;
        if (list == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (City city : list) {
            // Compares the trimmed code with the id as text: " 12 " matches id 12, but "012" does
            // not.
            if (String.valueOf(city.id).equals(code.trim())) {
                return city;
            }
        }
        return null;
    }

    // The id of the city with this name, "0" when unknown.
    public static String getCityCode(String name) {
        List<City> list = cities;
        if (list != null && name != null) {
            for (City city : list) {
                // Exact match; the first city with that name wins.
                if (name.equals(city.name)) {
                    return String.valueOf(city.id);
                }
            }
        }
        return "0";
    }

    // The first city whose name occurs in the address.
    public static City findCity(Context context, String address) {
        List<City> list = cities;
        if (list != null && address != null) {
            for (City city : list) {
                // List order decides when the address contains several names; cities with empty
                // names are skipped, because every address contains "".
                if (!TextUtils.isEmpty(city.name) && address.contains(city.name)) {
                    return city;
                }
            }
        }
        return null;
    }

    public static String getCityName(City city) {
        return city == null ? "" : city.name;
    }

    public static String getCityNameByCode(String code) {
        return getCityName(findById(code));
    }

    public static String getAreaName(String area) {
        return getCityNameByCode(area);
    }

    public static String getProvinceName(String area) {
        City city = findById(area);
        return city == null ? "" : city.prov_name;
    }

    public static String getProvince(String area) {
        return getProvinceName(area);
    }

    // Province and city, e.g. "浙江 杭州".
    public static String getFullCityName(String area) {
        City city = findById(area);
        if (city == null) {
            return "";
        }
        return TextUtils.isEmpty(city.prov_name) ? city.name : city.prov_name + " " + city.name;
    }

    public static String formatArea(String area) {
        return getFullCityName(area);
    }
}
