/*
 * Declares a generic entity service over a DAO mapper. It extends the MyBatis-Plus IService
 * operations with lookups by id set, name, single field and query condition.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface EntityService<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable> extends IService<MODEL> {

    public DAO getEntityDao();

    List<MODEL> findByIds(Collection<KEY> ids);

    MODEL getByName(String name);

    String getNameById(KEY id);

    <C> C getColumnById(Class<C> cClass, KEY id, String fieldName);

    List<KEY> findIdsByWhere(String columnName, QueryWrapper<MODEL> where);

    <C> List<C> findColumnsByWhere(String columnName, QueryWrapper<MODEL> where);

    /**
     * Sets the hidden flag on the given ids and returns how many rows changed.
     */
    int logicDeleteByIds(boolean hidden, KEY... ids);
}
