/*
 * Round-trips GeoPoint and GeoMetry through PointTypeHandler and GeometryTypeHandler on
 * geo_entity: insertWkb binds each value through its handler and wraps it in ST_GeomFromWKB,
 * selectById reads the columns back through the same handlers, and a stored line string must be
 * rejected.
 */
package cn.net.mibevo.dylink.mybatis.plus.util;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;
import cn.net.mibevo.dylink.mybatis.plus.domain.GeoMetry;
import cn.net.mibevo.dylink.mybatis.plus.domain.GeoPoint;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class GeoTypeHandlerTest extends DbTest {

    /**
     * autoResultMap makes MyBatis-Plus build a result map that applies the field type handlers on
     * select; without it selectById would not convert the geometry columns.
     */
    @TableName(value = "geo_entity", autoResultMap = true)
    public static class GeoEntity {
        public Long id;

        @TableField(typeHandler = PointTypeHandler.class)
        public GeoPoint point;

        @TableField(typeHandler = GeometryTypeHandler.class)
        public GeoMetry geometry;
    }

    @Mapper
    public interface GeoEntityDao extends EntityDao<GeoEntity> {
        /**
         * Each parameter names its handler explicitly and goes through ST_GeomFromWKB, so the
         * value a handler binds must be well-known binary geometry.
         */
        @Insert("insert into geo_entity (id, point, geometry) values (#{id},"
                + " ST_GeomFromWKB(#{point, typeHandler=cn.net.mibevo.dylink.mybatis.plus.util.PointTypeHandler}),"
                + " ST_GeomFromWKB(#{geometry, typeHandler=cn.net.mibevo.dylink.mybatis.plus.util.GeometryTypeHandler}))")
        int insertWkb(GeoEntity entity);
    }

    @Autowired
    GeoEntityDao geoEntityDao;

    @Autowired
    DataSource dataSource;

    @Test
    void pointsReadBackEqualAndNullReadsAsNull() {
        GeoEntity entity = new GeoEntity();
        entity.id = 1L;
        entity.point = new GeoPoint(new BigDecimal("116.4"), new BigDecimal("39.9"));
        entity.geometry = new GeoMetry(new BigDecimal("-73.98"), new BigDecimal("40.75"));
        geoEntityDao.insertWkb(entity);
        GeoEntity empty = new GeoEntity();
        empty.id = 2L;
        // A row with both fields null checks that null is stored and read back as null.
        geoEntityDao.insertWkb(empty);

        GeoEntity read = geoEntityDao.selectById(1L);
        // isEqualByComparingTo compares by value, so a different scale coming back from the
        // database still passes.
        assertThat(read.point.getLongitude()).isEqualByComparingTo("116.4");
        assertThat(read.point.getLatitude()).isEqualByComparingTo("39.9");
        assertThat(read.geometry.getLng()).isEqualByComparingTo("-73.98");
        assertThat(read.geometry.getLat()).isEqualByComparingTo("40.75");
        GeoEntity readEmpty = geoEntityDao.selectById(2L);
        assertThat(readEmpty.point).isNull();
        assertThat(readEmpty.geometry).isNull();
    }

    @Test
    void lineStringIsNotAPoint() throws SQLException {
        // Builds a line string in the database directly, since neither entity type can hold one.
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement("select ST_GeomFromText(?) as line")) {
            statement.setString(1, "LINESTRING(0 0, 1 1)");
            ResultSet resultSet = statement.executeQuery();
            resultSet.next();
            // GeometryTypeHandler accepts only points, so the line string must raise SQLException.
            assertThatThrownBy(() -> new GeometryTypeHandler().getNullableResult(resultSet, "line")).isInstanceOf(SQLException.class);
        }
    }
}
