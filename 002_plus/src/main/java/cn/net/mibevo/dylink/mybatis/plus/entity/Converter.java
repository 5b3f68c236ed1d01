/*
 * Turns any input object into an OUT value, given an output instance and extra parameters.
 */
package cn.net.mibevo.dylink.mybatis.plus.entity;

import java.util.Map;

public interface Converter<OUT> {
    Class getOutClass();

    OUT convert(Object inData, OUT outData, Map<String, Object> params);
}
