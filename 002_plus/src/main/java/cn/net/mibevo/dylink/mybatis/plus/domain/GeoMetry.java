/*
 * Immutable coordinate pair set once by the constructor, with no setters and no null checks;
 * GeoTypeHandlerTest round-trips a negative lng through it.
 */
package cn.net.mibevo.dylink.mybatis.plus.domain;

import java.math.BigDecimal;

/**
 * 空间点（经度 lng，纬度 lat），由 GeometryTypeHandler 读写
 */
public class GeoMetry {

    private final BigDecimal lng;

    private final BigDecimal lat;

    public GeoMetry(BigDecimal lng, BigDecimal lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public BigDecimal getLat() {
        return lat;
    }
}
