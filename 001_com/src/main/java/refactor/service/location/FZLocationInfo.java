/*
 * Carries one converted location fix from FZBDLocation to FZOnLocationListener. Values are set
 * field by field from the SDK result and read back through the few getters or through toString.
 */
package refactor.service.location;

/**
 * Plain holder filled from a BDLocation; only province, city, address and coordinates have getters.
 */
public class FZLocationInfo {
    private String province;
    /**
     * cityCode, district, street, speed and direction have setters but no getters, so outside this
     * class they are visible only through toString.
     */
    private String cityCode;
    private String city;
    private String district;
    /**
     * Stored as an int, unlike the other address parts.
     */
    private int streetNumber;
    private String street;
    /**
     * Both coordinates are in the system the client was configured with, which is gcj02 in
     * FZBDLocation.
     */
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Speed as reported by the SDK, which the listener's log notes is in km/h.
     */
    private float speed;
    private float direction;

    /**
     * The located place's full address text.
     */
    private String address;

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        // Prints every field except address, and labels longitude as lontitude.
        return "FZLocationInfo{" +
                "province='" + province + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", streetNumber=" + streetNumber +
                ", street='" + street + '\'' +
                ", latitude=" + latitude +
                ", lontitude=" + longitude +
                ", speed=" + speed +
                ", direction=" + direction +
                '}';
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreetNumber(int streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
