// Stand-in for the Baidu location SDK (com.baidu.location): one location result: coordinates, address parts and result type.
package com.baidu.location;

public class BDLocation {

    /** Result type of a location found through the network. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String locationDescribe;
    private final int locType;

    /**
     * The SDK's BDLocation is built empty and filled through setters, while this stub fixes every
     * value in its constructor and has no setters.
     */
    public BDLocation(double latitude, double longitude, String country, String province, String city,
                      String district, String street, String locationDescribe, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.locationDescribe = locationDescribe;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    /** The full address, country to street (a city named like its province once); null without an address. */
    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        append(sb, country);
        append(sb, province);
        if (!city.equals(province)) {
            append(sb, city);
        }
        append(sb, district);
        append(sb, street);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null) {
            sb.append(part);
        }
    }
}
