/*
 * MyBatis type handler that stores a GeoPoint as WKB point bytes and reads it back. Writing always
 * produces 21 little-endian bytes with no SRID. Reading accepts 21 bytes or more: a longer array
 * is taken to start with a 4-byte SRID, which is skipped. A null column or an array shorter than
 * 21 bytes reads as null.
 */
package cn.net.mibevo.dylink.mybatis.plus.util;

import cn.net.mibevo.dylink.mybatis.plus.domain.GeoPoint;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public class PointTypeHandler extends BaseTypeHandler<GeoPoint> {



    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, GeoPoint parameter, JdbcType jdbcType) throws SQLException {

        ps.setBytes(i, convertPointToWKB(parameter));

    }

    @Override
    public GeoPoint getNullableResult(ResultSet rs, String columnName) throws SQLException {

        return parseWKBToPoint(rs.getBytes(columnName));

    }

    @Override
    public GeoPoint getNullableResult(ResultSet rs, int columnIndex) throws SQLException {

        return parseWKBToPoint(rs.getBytes(columnIndex));

    }

    @Override
    public GeoPoint getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {

        return parseWKBToPoint(cs.getBytes(columnIndex));

    }

    /**
     * Longitude goes in as X and latitude as Y, which matches the order parseWKBToPoint reads them
     * back.
     */
    public static byte[] convertPointToWKB(GeoPoint point) {

        // WKB格式：1字节字节序 + 4字节几何类型 + 2*8字节坐标
        ByteBuffer buffer = ByteBuffer.allocate(21)
                .order(ByteOrder.LITTLE_ENDIAN); // 小端字节序

        buffer.put((byte)0x01);     // 字节序标识（1=小端）

        buffer.putInt(1);           // 几何类型（1=Point）

        buffer.putDouble(point.getLongitude().doubleValue()); // 经度

        buffer.putDouble(point.getLatitude().doubleValue());  // 纬度

        return buffer.array();

    }



    public static GeoPoint parseWKBToPoint(byte[] wkb) throws SQLException {

        // A truncated value gives null instead of an exception, so a short array is
        // indistinguishable from a SQL NULL.
        if (wkb == null || wkb.length < 21) return null;



        // 处理可能的扩展SRID（MySQL可能包含4字节SRID）

        int geometryStart = wkb.length > 21 ? 4 : 0;



        // The order flag is read for each value, and any byte other than 0x01 is treated as
        // big-endian.
        byte byteOrder = wkb[geometryStart];

        boolean isLittleEndian = (byteOrder == 0x01);



        // The offset +5 skips the order byte and the 4-byte type field. The type is not checked
        // here. For a 25-byte value, geometryStart is 4, so the coordinates occupy bytes 9 to 24.
        ByteBuffer buffer = ByteBuffer.wrap(wkb, geometryStart + 5, 16)

                .order(isLittleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);



        double longitude = buffer.getDouble();

        double latitude = buffer.getDouble();



        return new GeoPoint(BigDecimal.valueOf(longitude),BigDecimal.valueOf(latitude));

    }

}
