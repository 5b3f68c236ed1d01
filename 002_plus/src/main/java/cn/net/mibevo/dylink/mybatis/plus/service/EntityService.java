/*
 * Describes a service for one entity type that joins the MyBatis-Plus IService methods with
 * mapper-style calls, the EntityDao extras, and lookups by id list or name. It also declares bulk
 * flag updates by id list. The DAO is passed in through setEntityDao and read back through
 * getEntityDao.
 */
package cn.net.mibevo.dylink.mybatis.plus.service;

import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 基础实体数据访问对象，所有业务数据的数据库操作都放在这里
 */
public interface EntityService<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable> extends IService<MODEL> {

    DAO getEntityDao();
    void setEntityDao(DAO entityDao);

    int truncate();

    int drop();

    Integer insertBatchSomeColumn(Collection<MODEL> entityList);

    int insert(MODEL model);

    boolean update(MODEL model);

    boolean delete(MODEL model);

    int deleteById(Serializable id);

    int deleteByMap(@Param("cm") Map<String, Object> columnMap);

    int deleteBatchIds(@Param("coll") Collection<? extends Serializable> idList);

    MODEL selectById(Serializable id);

    List<MODEL> selectBatchIds(@Param("coll") Collection<? extends Serializable> idList);

    List<MODEL> selectByMap(@Param("cm") Map<String, Object> columnMap);

    List<MODEL> findAll();

    <E extends IPage<MODEL>> E findAll(E page);

    List<MODEL> findByIds(Collection<KEY> idList);

    MODEL getByName(String name);

    String getNameById(KEY id);

    <C> C getColumnById(Class<C> columnJavaType, KEY id, String column);

    /**
     * The deleted flag is applied to every id in the list, so the same call can either mark the
     * rows or clear the mark.
     */
    boolean logicDeleteByIds(boolean deleted, Collection<KEY> idList);

    boolean updateStatusByIds(int status, Collection<KEY> idList);

    boolean updateHiddenByIds(boolean hidden, Collection<KEY> idList);

    boolean update(MODEL model, List<String> fieldList);

}
