package cn.net.mibevo.dylink.mybatis.plus.dao;

import cn.net.mibevo.framework.common.util.ValueUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.Collection;

/**
 * 提供一些QueryWrapper的统一的常用方法，如in,not in,eq,between等
 * 为什么要QueryWrapper的时候，有些参数是空的时候需要做很多的判空逻辑，这样代码的业务部分就被淹没了
 * 为了实现上面的问题，我们把一些常用的通用查询用法统一成方法，这样比较方便点.
 */
public class WrapperHelper {

    /**
     * in 查询
     *
     * @param wrapper    query
     * @param columnName 列名
     * @param list       参数，如果为空，则相当于跳过该方法
     * @param <MODEL>    MODEL
     */
    public static <MODEL> void in(QueryWrapper<MODEL> wrapper, String columnName, Collection list) {
        // A null or empty list adds no condition, so the query is not narrowed to nothing by an
        // empty IN list.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Never reached, since isEmpty already returned for a size of zero.
        if (list.size() == 0) {
            return;
        }
        wrapper.in(columnName, list);
    }

    /**
     * not in 查询
     *
     * @param wrapper    query
     * @param columnName 列名
     * @param list       参数，如果为空，则相当于跳过该方法
     * @param <MODEL>    MODEL
     */
    public static <MODEL> void notIn(QueryWrapper<MODEL> wrapper, String columnName, Collection list) {
        // A null or empty list skips the condition, so an empty NOT IN list never reaches the
        // query.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Never reached, since isEmpty already returned for a size of zero.
        if (list.size() == 0) {
            return;
        }
        wrapper.notIn(columnName, list);
    }

    /**
     * eq
     *
     * @param wrapper    wrapper
     * @param columnName 列名
     * @param value      value
     * @param <MODEL>    MODEL
     */
    public static <MODEL> void eq(QueryWrapper<MODEL> wrapper, String columnName, Object value) {

        // A null value adds no condition, so an unset filter field matches every row.
        if (value == null) {
            return;
        }
        // getClass never returns null on a non-null object, so this branch never returns.
        if (value.getClass() == null) {
            return;
        }

        //值等于其类型的默认值时跳过
        if (ValueUtil.getPrimitiveInstance(value.getClass()).toString().equalsIgnoreCase(value.toString())) {
            // Comparison is on text, ignoring case, so a value whose string equals its type's
            // default string is skipped too. For example, an Integer 0 prints as "0", matches the
            // default 0 and adds no condition.
            return;
        }

        wrapper.eq(columnName, value);
    }

    /**
     * 时间比较
     *
     * @param wrapper    wrapper
     * @param columnName 列名
     * @param beginTime  开始时间
     * @param endTime    结束时间
     * @param <MODEL>    MODEL
     */
    public static <MODEL> void legeTime(QueryWrapper<MODEL> wrapper, String columnName, long beginTime, long endTime) {

        // Zero or negative means unset, and with both bounds unset no condition is added. Exactly
        // one of the next three branches runs.
        if (beginTime <= 0 && endTime <= 0) {
            return;
        }

        if (beginTime > 0 && endTime <= 0) {
            // Only a lower bound is given, so the column must be at least beginTime.
            wrapper.ge(columnName, beginTime);
        }

        if (beginTime <= 0 && endTime > 0) {
            wrapper.le(columnName, endTime);
        }

        if (beginTime > 0 && endTime > 0) {
            // Both bounds are inclusive, so with begin 100 and end 200 the rows from 100 through
            // 200 match.
            wrapper.ge(columnName, beginTime).le(columnName, endTime);
        }
    }
}
