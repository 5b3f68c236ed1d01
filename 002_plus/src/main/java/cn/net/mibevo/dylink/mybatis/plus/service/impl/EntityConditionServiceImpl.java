/*
 * Turns a CONDITION object into MyBatis-Plus queries: each finder, counter, pager, updater and
 * deleter gets its wrapper from the subclass's buildQueryCondition, either directly or through
 * another method here, and hands it to the matching *ByWhere method inherited from
 * EntityServiceImpl. The *Result methods sit on top, running the plain query and passing each row
 * or record through a Converter before wrapping it in Result.success. incrementColumnByCondition
 * and logicDeleteByCondition instead resolve the matching ids first and then act on those ids.
 */
package cn.net.mibevo.dylink.mybatis.plus.service.impl;

import cn.hutool.core.util.ReflectUtil;
import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;
import cn.net.mibevo.dylink.mybatis.plus.entity.Condition;
import cn.net.mibevo.dylink.mybatis.plus.entity.Converter;
import cn.net.mibevo.dylink.mybatis.plus.entity.Model;
import cn.net.mibevo.dylink.mybatis.plus.service.EntityConditionService;
import cn.net.mibevo.framework.common.domain.Result;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 条件查询的通用实现：子类由 CONDITION 构建 buildQueryCondition，其余方法都以它为查询条件
 */
public abstract class EntityConditionServiceImpl<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable, CONDITION extends Condition>
        extends EntityServiceImpl<DAO, MODEL, KEY> implements EntityConditionService<DAO, MODEL, KEY, CONDITION> {

    @Override
    public MODEL getOneByCondition(CONDITION condition) {
        return selectOneByWhere(buildQueryCondition(condition));
    }

    @Override
    public Map<String, Object> getMapByCondition(CONDITION condition) {
        List<Map<String, Object>> maps = selectMapsByWhere(buildQueryCondition(condition));
        // Fetches every matching row and keeps the first; no match gives null, not an empty map.
        return maps.isEmpty() ? null : maps.get(0);
    }

    @Override
    public <C> List<C> findColumnsByCondition(String column, Class<C> columnJavaType, CONDITION condition) {
        return findColumnsByWhere(column, columnJavaType, buildQueryCondition(condition));
    }

    @Override
    public List<KEY> findIdsByCondition(CONDITION condition) {
        return findIdsByWhere(buildQueryCondition(condition));
    }

    @Override
    public List<MODEL> findByCondition(CONDITION condition) {
        return selectListByWhere(buildQueryCondition(condition));
    }

    @Override
    public List<Map<String, Object>> findListMapsByCondition(CONDITION condition) {
        return selectMapsByWhere(buildQueryCondition(condition));
    }

    @Override
    public Map<KEY, MODEL> findIdModelMapByCondition(CONDITION condition) {
        // Ids come from casting each model to Model, so a MODEL that does not implement it fails
        // with ClassCastException; a repeated id keeps the first model, and LinkedHashMap keeps
        // the query's order.
        return findByCondition(condition).stream()
                .collect(Collectors.toMap(model -> ((Model<KEY>) model).getId(), model -> model, (a, b) -> a, LinkedHashMap::new));
    }

    @Override
    public List<Object> findListObjsByCondition(CONDITION condition) {
        return selectObjsByWhere(buildQueryCondition(condition));
    }

    @Override
    public IPage<MODEL> pageByCondition(CONDITION condition) {
        // Paging comes from the condition itself; pages count from 1, so page 2 of size 2 over
        // three rows returns the third row only.
        return selectPageByWhere(new Page<>(condition.getPageNumber(), condition.getPageSize()), buildQueryCondition(condition));
    }

    @Override
    public IPage<Map<String, Object>> pageMapsByCondition(CONDITION condition) {
        return selectMapsPageByWhere(new Page<>(condition.getPageNumber(), condition.getPageSize()), buildQueryCondition(condition));
    }

    @Override
    public long countByCondition(CONDITION condition) {
        return selectCountByWhere(buildQueryCondition(condition));
    }

    /**
     * 按条件查到的 id 更新，value 作为参数传入
     */
    @Override
    public boolean incrementColumnByCondition(CONDITION condition, String column, Serializable value) {
        // Resolves the matching ids first and updates by id, so the update itself needs an id
        // column.
        List<KEY> ids = findIdsByCondition(condition);
        // No match is reported as success without running an update.
        if (ids.isEmpty()) return true;
        // The column name is spliced into the SQL text and only value is bound as {0}; e.g. column
        // status and value 10 give status = status + 10 on each id, and success means at least one
        // row changed.
        return baseMapper.update(null, new UpdateWrapper<MODEL>().setSql(column + " = " + column + " + {0}", value).in("id", ids)) > 0;
    }

    @Override
    public int deleteByCondition(CONDITION condition) {
        return deleteByWhere(buildQueryCondition(condition));
    }

    @Override
    public boolean logicDeleteByCondition(CONDITION condition, boolean deleted) {
        // deleted is passed through as the new hidden value for every id the condition matches.
        return updateHiddenByIds(deleted, findIdsByCondition(condition));
    }

    @Override
    public Result getOneResultByCondition(CONDITION condition, Converter converter) {
        // Every *Result method returns Result.success; a query or converter failure surfaces as an
        // exception, not as an error result.
        return Result.success(convert(converter, getOneByCondition(condition)));
    }

    @Override
    public Result getMapResultByCondition(CONDITION condition, Converter converter) {
        return Result.success(convert(converter, getMapByCondition(condition)));
    }

    @Override
    public Result listResultByCondition(CONDITION condition, Converter converter) {
        return Result.success(convertList(converter, findByCondition(condition)));
    }

    @Override
    public Result listMapsResultByCondition(CONDITION condition, Converter converter) {
        return Result.success(convertList(converter, findListMapsByCondition(condition)));
    }

    @Override
    public Result listObjsResultByCondition(CONDITION condition, Converter converter) {
        return Result.success(convertList(converter, findListObjsByCondition(condition)));
    }

    @Override
    public Result pageResultByCondition(CONDITION condition, Converter converter) {
        // IPage.convert keeps the total and paging data and swaps each record for its converted
        // copy.
        return Result.success(pageByCondition(condition).convert(item -> convert(converter, item)));
    }

    @Override
    public Result pageMapsResultByCondition(CONDITION condition, Converter converter) {
        return Result.success(pageMapsByCondition(condition).convert(item -> convert(converter, item)));
    }

    @Override
    public boolean updateColumnsByCondition(Map<String, Object> updateColumns, CONDITION condition) {
        return updateColumnsByWhere(updateColumns, buildQueryCondition(condition));
    }

    @Override
    public boolean updateColumnByCondition(String columnName, Object columnValue, CONDITION condition) {
        return updateColumnByWhere(columnName, columnValue, buildQueryCondition(condition));
    }

    /**
     * 用 converter 把一项转换为 getOutClass 的新实例
     */
    protected Object convert(Converter converter, Object item) {
        // ReflectUtil here is hutool's, not the framework class of that name; the out class needs
        // a no-arg constructor, and each item gets its own fresh target and map.
        return converter.convert(item, ReflectUtil.newInstance(converter.getOutClass()), new HashMap<>());
    }

    protected List<Object> convertList(Converter converter, List<?> items) {
        return items.stream().map(item -> convert(converter, item)).collect(Collectors.toList());
    }
}
