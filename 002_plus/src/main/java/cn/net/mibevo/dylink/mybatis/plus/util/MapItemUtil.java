/*
 * Static helpers that write entries into a raw Map: a null-guarded put, time and money strings
 * derived from a long already stored under another key, and a name or column value fetched through
 * an EntityService using an id read from the map. Each derived helper reads one key and writes a
 * different key, replacing any value already stored there.
 */
package cn.net.mibevo.dylink.mybatis.plus.util;

import cn.net.mibevo.dylink.mybatis.plus.service.EntityService;
import cn.net.mibevo.framework.common.util.ValueUtil;

import java.io.Serializable;
import java.util.Map;

public class MapItemUtil {
    /**
     * 添加map元素，如果map或key为null,则不处理
     */
    public static void addMapItem(Map map,Object key,Object value){
       // A null map or a null key makes the call do nothing, but a null value is still stored
       // under the key.
       if(map==null) return;
       if(key==null) return;
       map.put(key,value);
    }

    /**
     *
     * @param timeKey，以Time结尾的key在map中的名称
     * @param dateTimeKey 在map中的名称
     */
    public static String addDateTimeStringItem(Map map,String timeKey,String dateTimeKey){
        // The display string is written back into the same map under dateTimeKey and also
        // returned, so callers can use it without reading the map again.
        long timeLong=ValueUtil.mapItemToLong(map,timeKey);
        String timeString=ValueUtil.convertTimeToString(timeLong);
        map.put(dateTimeKey,timeString);
        return  timeString;
    }
    public static String addMoneyStringItem(Map map, String amountKey, String amountStringKey){
        long amount=ValueUtil.mapItemToLong(map,amountKey);
        String amountString=ValueUtil.convertMoneyLongToMoneyString(amount);
        map.put(amountStringKey,amountString);
        return amountString;
    }
    /**
     * 通过代码手动处理的方式，实现Map类型的json结果的id值名称的添加。
     * 如果map中没有id值，则不处理。
     */
    public static void addMapItemWithModelNameValue(
            Map infoMap,
            //在map中取id value的key
            String infoMapIdAttributeNameInMap,
            //在map中插入名称value 的key
            String infoMapNameAttributeNameInMap,
            //使用id值查name值
            EntityService entityService){
        // Unlike addMapItem, this helper has no null check on infoMap, so a null map throws
        // NullPointerException here.
        Object infoId=infoMap.get(infoMapIdAttributeNameInMap);
        // With no id present, nothing is written, so the name key stays absent rather than being
        // set to null.
        if(infoId==null) return;
        // The id is cast to Serializable, so an id object of any other type throws
        // ClassCastException.
        String itemName=entityService.getNameById((Serializable)infoId);
        infoMap.put(infoMapNameAttributeNameInMap,itemName);
    }

    public static void addMapItemWithModelColumnValue(
            Map infoMap,
            //在map中取id value的key
            String infoMapIdAttributeNameInMap,
            //在map中插入字段value 的key
            String infoMapColumnAttributeNameInMap,
            //使用id值查字段值
            EntityService entityService,
            //需要查询的字段名称
            String columnName
    ){
        Object infoId=infoMap.get(infoMapIdAttributeNameInMap);
        if(infoId==null) return;
        // Object.class is passed as the result type, so the column value is stored exactly as the
        // service returns it.
        Object colValue= entityService.getColumnById(Object.class,(Serializable)infoId,columnName);
        infoMap.put(infoMapColumnAttributeNameInMap,colValue);
    }
}
