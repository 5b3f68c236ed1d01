package cn.net.mibevo.dylink.mybatis.plus.entity;

import cn.hutool.core.bean.BeanUtil;

import java.util.HashMap;
import java.util.Map;

public class MapConverter implements Converter<Map<String, Object>> {

    /**
     * This returns HashMap.class, the concrete class that the converter creates, rather than Map.
     */
    @Override
    public Class getOutClass() {
        return HashMap.class;
    }

    @Override
    public Map<String, Object> convert(Object inData, Map<String, Object> outData, Map<String, Object> params) {
        return BeanUtil.beanToMap(inData, outData, false, false);
    }
}
