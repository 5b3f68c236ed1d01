/*
 * Declares queries, counts, paging, updates and deletes that are all driven by a CONDITION object,
 * on top of the basic entity service. The read methods return a single model, maps, single-column
 * values, ids, pages or a count. The Result variants also take a Converter that shapes the output.
 * buildQueryCondition exposes how a condition is turned into a QueryWrapper for the entity. The
 * type parameters tie together the mapper, the model, its key type and the condition class.
 */
package cn.net.mibevo.dylink.mybatis.plus.service;

import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;
import cn.net.mibevo.dylink.mybatis.plus.entity.Condition;
import cn.net.mibevo.dylink.mybatis.plus.entity.Converter;
import cn.net.mibevo.framework.common.domain.Result;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 实体条件语句通用接口
 * Entity,bean,model,po
 */
public interface EntityConditionService<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable, CONDITION extends Condition> extends EntityService<DAO, MODEL, KEY> {

    MODEL getOneByCondition(CONDITION condition);

    Map<String, Object> getMapByCondition(CONDITION condition);

    <C> List<C> findColumnsByCondition(String column, Class<C> columnJavaType, CONDITION condition);

    /**
     * Returns the matched primary keys typed as KEY, the same key type the service uses elsewhere.
     */
    List<KEY> findIdsByCondition(CONDITION condition);

    List<MODEL> findByCondition(CONDITION condition);

    List<Map<String, Object>> findListMapsByCondition(CONDITION condition);

    /**
     * Keys each matched model by its id, and a Map can hold only one model per id.
     */
    Map<KEY, MODEL> findIdModelMapByCondition(CONDITION condition);

    List<Object> findListObjsByCondition(CONDITION condition);

    /**
     * Takes no separate page argument, so any paging data must come from the condition itself.
     */
    IPage<MODEL> pageByCondition(CONDITION condition);

    IPage<Map<String, Object>> pageMapsByCondition(CONDITION condition);

    long countByCondition(CONDITION condition);

    /**
     * 某一列值加上
     *
     * @param column    列名
     * @param condition 条件
     */
    boolean incrementColumnByCondition(CONDITION condition, String column, Serializable value);

    int deleteByCondition(CONDITION condition);

    /**
     * Takes the flag value as an argument, so the same call can set the deleted marker either way
     * on the matched rows.
     */
    boolean logicDeleteByCondition(CONDITION condition, boolean deleted);

    Result getOneResultByCondition(CONDITION condition, Converter converter);

    Result getMapResultByCondition(CONDITION condition, Converter converter);

    Result listResultByCondition(CONDITION condition, Converter converter);

    Result listMapsResultByCondition(CONDITION condition, Converter converter);

    Result listObjsResultByCondition(CONDITION condition, Converter converter);

    Result pageResultByCondition(CONDITION condition, Converter converter);

    Result pageMapsResultByCondition(CONDITION condition, Converter converter);

    QueryWrapper<MODEL> buildQueryCondition(CONDITION condition);

    /**
     * Each map key is a column name and each value is the new value for that column on the rows
     * the condition matches.
     */
    boolean updateColumnsByCondition(Map<String, Object> updateColumns, CONDITION condition);

    /**
     * Single-column form of updateColumnsByCondition.
     */
    boolean updateColumnByCondition(String columnName, Object columnValue, CONDITION condition);
}
