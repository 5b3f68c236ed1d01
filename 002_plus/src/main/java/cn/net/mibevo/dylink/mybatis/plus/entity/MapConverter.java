package cn.net.mibevo.dylink.mybatis.plus.entity;

import cn.hutool.core.bean.BeanUtil;

import java.util.HashMap;
import java.util.Map;

public class MapConverter implements Converter<Map<String, Object>> {

    /**
     * This returns HashMap.class, the concrete runtime class, rather than Map, since only an
     * instance reports its class.
     */
    @Override
    public Class getOutClass() {
        Map<String, Object> map = new HashMap<>();
        return map.getClass();
    }

    @Override
    public Map<String, Object> convert(Object inData, Map<String, Object> outData, Map<String, Object> params) {
        return BeanUtil.beanToMap(inData, outData, false, false);
    }
}
