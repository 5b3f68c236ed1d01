/*
 * Immutable longitude and latitude pair with no setters; the constructor takes nulls unchecked,
 * and GeoTypeHandlerTest compares read-back values with compareTo rather than equals.
 */
package cn.net.mibevo.dylink.mybatis.plus.domain;

import java.math.BigDecimal;

/**
 * 经纬度点，由 PointTypeHandler 读写
 */
public class GeoPoint {

    private final BigDecimal longitude;

    private final BigDecimal latitude;

    public GeoPoint(BigDecimal longitude, BigDecimal latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }
}
