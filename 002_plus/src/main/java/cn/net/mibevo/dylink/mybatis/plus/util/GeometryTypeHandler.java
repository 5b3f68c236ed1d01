package cn.net.mibevo.dylink.mybatis.plus.util;

import cn.net.mibevo.dylink.mybatis.plus.domain.GeoMetry;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.ognl.ParseException;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 空间信息字段 mybatisplus typeHandler 类
 */
public class GeometryTypeHandler extends BaseTypeHandler<GeoMetry> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, GeoMetry parameter, JdbcType jdbcType) throws SQLException {
        // 将自定义类型转换为 WKB 格式
        byte[] wkb = convertPointToWKB(parameter);
        ps.setBytes(i, wkb);
    }

    @Override
    public GeoMetry getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // 读取数据库返回的 WKB 数据，并转换为自定义类型
        byte[] wkb = rs.getBytes(columnName);
        // BaseTypeHandler only calls setNonNullParameter for non-null values; a null column gives
        // null from parseWKBToPoint.
        try {
            return parseWKBToPoint(wkb);
        } catch (ParseException e) {
            throw new SQLException(e);
        }
    }

    @Override
    public GeoMetry getNullableResult(ResultSet resultSet, int i) throws SQLException {
        try {
            byte[] wkb = resultSet.getBytes(i);
            return parseWKBToPoint(wkb);
        } catch (Exception e) {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new SQLException("Failed to parse WKB from ResultSet index: " + e.getMessage());
        }
    }

    @Override
    public GeoMetry getNullableResult(CallableStatement callableStatement, int i) throws SQLException {
        try {
            byte[] wkb = callableStatement.getBytes(i);
            return parseWKBToPoint(wkb);
        } catch (Exception e) {
            throw new SQLException("Failed to parse WKB from CallableStatement: " + e.getMessage());
        }
    }

    /**
     * 将自定义的 GeoMetry 类型转换为 WKB（Well-Known Binary）格式。
     *
     * @param point - 具有地理坐标的 GeoMetry 对象。
     * @return 表示存储在 WKB 格式中的点坐标的字节数组。
     */
    public static byte[] convertPointToWKB(GeoMetry point) {
        // Layout is 1 byte order flag, 4 bytes type, then two 8-byte doubles: 1 + 4 + 16 = 21
        // bytes, with no SRID prefix.
        ByteBuffer buffer = ByteBuffer.allocate(21);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 假设是小端字节序
        buffer.put((byte) 1); // 字节序标识
        buffer.putInt(1); // WKBPoint 的标识
        // Longitude is written as X and latitude as Y; parseWKBToPoint reads them back in the same
        // order. A null getLng() or getLat() throws NullPointerException here.
        buffer.putDouble(point.getLng().doubleValue()); // X 坐标（经度）
        buffer.putDouble(point.getLat().doubleValue()); // Y 坐标（纬度）
        return buffer.array();
    }

    /**
     * 将 WKB（Well-Known Binary）字节数组解析为 GeoMetry 对象。
     *
     * @param wkb - 包含存储在 WKB 格式中的点坐标的字节数组。
     * @return 表示点坐标的 GeoMetry 对象，wkb 为 null 时返回 null。
     * @throws ParseException - 如果 WKB 格式无效或几何类型不是点，则抛出 ParseException 异常。
     */
    public static GeoMetry parseWKBToPoint(byte[] wkb) throws ParseException {
        // 数据库字段为 NULL
        if (wkb == null) {
            return null;
        }
        try {
            // 检查是否有 SRID（4字节扩展）
            int baseOffset = 0;
            // Any input longer than 21 bytes is taken to carry a 4-byte SRID prefix, so MariaDB's 25
            // bytes start the point at offset 4; lengths below 21 fail in the wrap below.
            if (wkb.length > 21) {
                // 跳过 SRID（4字节）
                baseOffset = 4;
            }

            // 读取字节序（1字节）
            byte endian = wkb[baseOffset];
            // Any flag other than 1 is read as big-endian, not only 0.
            boolean littleEndian = (endian == 1);

            // 读取几何类型（4字节）
            int geometryType = ByteBuffer.wrap(wkb, baseOffset + 1, 4)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                    .getInt();

            // 验证是否为点类型（类型值为1）
            if (geometryType != 1) {
                // This is caught by the catch below and rethrown with the "Invalid WKB format"
                // prefix.
                throw new ParseException("Non-point geometry type detected");
            }

            // 读取坐标（2个double，共16字节）
            ByteBuffer coordBuffer = ByteBuffer.wrap(wkb, baseOffset + 5, 16)
                    .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);

            double x = coordBuffer.getDouble();
            double y = coordBuffer.getDouble();

            return new GeoMetry(BigDecimal.valueOf(x), BigDecimal.valueOf(y));
        } catch (Exception e) {
            // Array bounds errors from short input also end up here as ParseException.
            throw new ParseException("Invalid WKB format: " + e.getMessage());
        }
    }
}
