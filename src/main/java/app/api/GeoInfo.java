/*
 * Immutable geolocation record for one IP lookup, decoded by GeoInfoJsonAdapter. Three JSON keys
 * map to differently named fields: city to cityName, country to countryName and query to ip. Only
 * status is required. Every other field, including the coordinates, may be null when the source
 * leaves it out. equals, hashCode and toString cover all nine fields.
 */
package app.api;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class GeoInfo {
    public final String cityName;
    public final String countryCode;
    public final String countryName;
    public final String ip;
    public final String isp;
    /**
     * Boxed Double, so a missing coordinate stays null and is not confused with a real 0.0.
     */
    public final Double lat;
    public final Double lon;
    public final String regionName;
    public final String status;

    /**
     * Only status is null-checked. The other eight arguments may be null.
     */
    public GeoInfo(@Json(name = "city") String cityName, String countryCode, @Json(name = "country") String countryName, @Json(name = "query") String ip, String isp, Double lat, Double lon, String regionName, String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.cityName = cityName;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.ip = ip;
        this.isp = isp;
        this.lat = lat;
        this.lon = lon;
        this.regionName = regionName;
        this.status = status;
    }

    public final String getCityName() {
        return cityName;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCountryName() {
        return countryName;
    }

    /**
     * copy takes all nine values with no defaults and checks status the same way the constructor
     * does.
     */
    public final GeoInfo copy(@Json(name = "city") String cityName, String countryCode, @Json(name = "country") String countryName, @Json(name = "query") String ip, String isp, Double lat, Double lon, String regionName, String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return new GeoInfo(cityName, countryCode, countryName, ip, isp, lat, lon, regionName, status);
    }

    public final String getIp() {
        return ip;
    }

    public final String getIsp() {
        return isp;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeoInfo)) return false;
        GeoInfo that = (GeoInfo) other;
        if (!Intrinsics.areEqual(cityName, that.cityName)) return false;
        if (!Intrinsics.areEqual(countryCode, that.countryCode)) return false;
        if (!Intrinsics.areEqual(countryName, that.countryName)) return false;
        if (!Intrinsics.areEqual(ip, that.ip)) return false;
        if (!Intrinsics.areEqual(isp, that.isp)) return false;
        // areEqual defers to Double.equals, so two NaN coordinates compare equal while 0.0 and
        // -0.0 do not.
        if (!Intrinsics.areEqual(lat, that.lat)) return false;
        if (!Intrinsics.areEqual(lon, that.lon)) return false;
        if (!Intrinsics.areEqual(regionName, that.regionName)) return false;
        return Intrinsics.areEqual(status, that.status);

    }

    public final Double getLat() {
        return lat;
    }

    public final Double getLon() {
        return lon;
    }

    public final String getRegionName() {
        return regionName;
    }

    public int hashCode() {
        String city = cityName;
        // Each step adds one field's hash, or 0 when the field is null, to the running total and
        // multiplies by 31. Field order is cityName, countryCode, countryName, ip, isp, lat, lon,
        // regionName. status is added last with no guard because it cannot be null.
        int cityHash = (city == null ? 0 : city.hashCode()) * 31;
        String code = countryCode;
        int codeHash = (cityHash + (code == null ? 0 : code.hashCode())) * 31;
        String country = countryName;
        int countryHash = (codeHash + (country == null ? 0 : country.hashCode())) * 31;
        String address = ip;
        int ipHash = (countryHash + (address == null ? 0 : address.hashCode())) * 31;
        String provider = isp;
        int ispHash = (ipHash + (provider == null ? 0 : provider.hashCode())) * 31;
        Double latitude = lat;
        int latHash = (ispHash + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = lon;
        int lonHash = (latHash + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String region = regionName;
        return ((lonHash + (region != null ? region.hashCode() : 0)) * 31) + status.hashCode();
    }

    public final String getStatus() {
        return status;
    }

    public String toString() {
        return "GeoInfo(cityName=" + cityName + ", countryCode=" + countryCode + ", countryName=" + countryName + ", ip=" + ip + ", isp=" + isp + ", lat=" + lat + ", lon=" + lon + ", regionName=" + regionName + ", status=" + status + ")";
    }
}
