/*
 * Mapper contract adding truncate, drop and selected-column batch insert to the MyBatis-Plus
 * BaseMapper methods.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.Collection;

public interface EntityDao<MODEL> extends BaseMapper<MODEL> {

    int truncate();

    int drop();

    Integer insertBatchSomeColumn(Collection<MODEL> entityList);
}
