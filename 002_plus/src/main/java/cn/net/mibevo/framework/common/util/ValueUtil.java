package cn.net.mibevo.framework.common.util;

import cn.hutool.core.convert.BasicType;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ClassUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * 值的转换工具
 */
public class ValueUtil {

    /**
     * 包装类型对应的基本类型的默认值，如 Integer 为 0，Boolean 为 false；其他类型（包括 String）为 ""，不会返回 null
     */
    public static Object getPrimitiveInstance(Class<?> clazz) {
        Object value = ClassUtil.getDefaultValue(BasicType.unWrap(clazz));
        return value == null ? "" : value;
    }

    /**
     * map 中 key 对应的值转为 long，没有或为 null 时为 0
     */
    public static long mapItemToLong(Map map, String key) {
        return MapUtil.getLong(map, key, 0L);
    }

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm:ss，0 或负数（未设置）为 ""
     */
    public static String convertTimeToString(long time) {
        if (time <= 0) return "";
        // The time is formatted in the JVM's default time zone, so the same millisecond value can
        // print differently on other machines.
        return DateUtil.formatDateTime(new Date(time));
    }

    /**
     * 以分为单位的金额转为两位小数的文字，如 12345 为 "123.45"
     */
    public static String convertMoneyLongToMoneyString(long amount) {
        // Scale 2 divides exactly by 100. For example, -5 gives "-0.05" and 0 gives "0.00".
        // toPlainString keeps exponent notation out of the text.
        return BigDecimal.valueOf(amount, 2).toPlainString();
    }
}
