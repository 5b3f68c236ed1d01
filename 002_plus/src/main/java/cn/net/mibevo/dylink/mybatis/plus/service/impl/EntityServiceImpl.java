/*
 * Generic MyBatis-Plus service base that wraps the injected mapper (baseMapper) with null and
 * empty-input guards, soft-delete filtering and per-entity hooks. Reads through findAll, findByIds
 * and getByFieldName add hidden = false to the query, while the protected ByWhere helpers pass the
 * caller's wrapper straight to the mapper. The save, saveOrUpdate, updateById and
 * update-with-wrapper paths cast the entity to Model and call preInsert or preUpdate, chosen by
 * isModify, before delegating to ServiceImpl. Column updates by id, by where or by the hidden and
 * status flags all end in updateColumnsByIds, which builds one UpdateWrapper with set clauses and
 * an id IN list. The key type is resolved lazily by getKeyClass and feeds findIdsByWhere and
 * getMaxId.
 */
package cn.net.mibevo.dylink.mybatis.plus.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;
import cn.net.mibevo.dylink.mybatis.plus.service.EntityService;
import cn.net.mibevo.dylink.mybatis.plus.entity.Model;
import cn.net.mibevo.framework.common.util.ReflectUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public abstract class EntityServiceImpl<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable> extends ServiceImpl<DAO, MODEL> implements EntityService<DAO, MODEL, KEY> {


    /**
     * Cached key type; it stays null when parseClass finds no recognized id type, so each later
     * getKeyClass call parses again.
     */
    Class<KEY> keyClass;

    public EntityServiceImpl() {
    }

    /**
     * The key class is inferred from a field named id, and only Integer, Long and String are
     * recognized. For any other type, or no such field, keyClass stays null until setKeyClass is
     * called. That would break findIdsByWhere and getMaxId typing. It runs on the first
     * getKeyClass, since the entity class is known only once the mapper is injected.
     */
    protected void parseClass() {
        Class<MODEL> entityClass = super.getEntityClass();
        Field field = ReflectUtil.getAllDeclaredFields(entityClass, "id", true);
        if (field != null) {
            // Each check compares the exact declared type, so a primitive int or long id field
            // matches none of the three and leaves keyClass null.
            if (field.getType() == Integer.class) {
                keyClass = (Class<KEY>) (Class) Integer.class;
            }
            if (field.getType() == Long.class) {
                keyClass = (Class<KEY>) (Class) Long.class;
            }
            if (field.getType() == String.class) {
                keyClass = (Class<KEY>) (Class) String.class;
            }
        }
    }


    @Override
    public DAO getEntityDao() {
        return baseMapper;
    }

    @Override
    public void setEntityDao(DAO entityDao) {
        // Every mapper call in this class reads baseMapper, so replacing it here redirects all of
        // them.
        this.baseMapper = entityDao;
    }

    /**
     * 清空数据并重置自增值 例如: truncate table id自增的表。id会从0开始
     */
    @Override
    public int truncate() {
        return baseMapper.truncate();
    }

    /**
     * 删除表
     */
    @Override
    public int drop() {
        return baseMapper.drop();
    }

    /**
     * 由batch封装的批量插入属性不为 null 的字段
     * <p>
     * 真正意义的批量插入，性能最优 Integer rows = userDao.insertBatchSomeColumn(userList);
     *
     */
    @Override
    public Integer insertBatchSomeColumn(Collection<MODEL> entities) {
        return baseMapper.insertBatchSomeColumn(entities);
    }


    @Override
    public  int insert(MODEL entity) {
        // A null entity yields 0 without touching the mapper; this path runs no Model hook, unlike
        // save.
        if (entity == null) return 0;
        return baseMapper.insert(entity);
    }


    @Override
    public int deleteById(Serializable id) {
        return baseMapper.deleteById(id);
    }

    @Override
    public int deleteByMap(Map<String, Object> columnMap) {
        // A null or empty map returns 0 without calling the mapper.
        if (columnMap == null || columnMap.size() == 0)
            return 0;
        return baseMapper.deleteByMap(columnMap);
    }

    protected int deleteByWhere(Wrapper<MODEL> wrapper) {
        return baseMapper.delete(wrapper);
    }

    @Override
    public int deleteBatchIds(Collection<? extends Serializable> idList) {
        // idList must not be null; an empty collection returns 0 with no query.
        if (idList.size() == 0) return 0;
        return baseMapper.deleteBatchIds(idList);
    }

    @Override
    public MODEL selectById(Serializable id) {
        if (id == null) return null;
        return baseMapper.selectById(id);
    }

    @Override
    public List<MODEL> selectBatchIds(Collection<? extends Serializable> idList) {
        // idList must not be null; an empty collection returns a new mutable empty list with no
        // query.
        if (idList.size() == 0) return new ArrayList<>();
        return baseMapper.selectBatchIds(idList);
    }

    @Override
    public List<MODEL> selectByMap(Map<String, Object> columnMap) {
        if (columnMap == null || columnMap.size() == 0)
            return new ArrayList<>();
        return baseMapper.selectByMap(columnMap);
    }

    /**
     * These protected helpers pass the wrapper unchanged, so unlike findAll they add no hidden
     * filter and soft-deleted rows can match.
     */
    protected MODEL selectOneByWhere(Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectOne(queryWrapper);
    }

    protected long selectCountByWhere(Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectCount(queryWrapper);
    }

    protected List<MODEL> selectListByWhere(Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectList(queryWrapper);
    }

    protected List<Map<String, Object>> selectMapsByWhere(Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectMaps(queryWrapper);
    }

    protected List<Object> selectObjsByWhere(Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectObjs(queryWrapper);
    }

    protected <E extends IPage<MODEL>> E selectPageByWhere(E page, Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectPage(page, queryWrapper);
    }

    protected <E extends IPage<Map<String, Object>>> E selectMapsPageByWhere(E page, Wrapper<MODEL> queryWrapper) {
        return baseMapper.selectMapsPage(page, queryWrapper);
    }


    @Override
    public List<MODEL> findByIds(Collection<KEY> ids) {
        if (ids == null || ids.size() == 0)
            return new ArrayList<>();
        // Only rows with hidden = false and an id in ids come back, so soft-deleted ids are
        // dropped from the result; row order is whatever the database returns, not the order of
        // ids.
        return baseMapper.selectList(new QueryWrapper<MODEL>()
                .eq("hidden", false)
                .in("id", ids));
    }

    @Override
    public MODEL getByName(String name) {
        return getByFieldName("name", name);
    }

    /**
     * 根据指定的字段名和字段值查找数据
     */
    public MODEL getByFieldName(String fieldName, String fieldValue) {
        // fieldName is used as the column name exactly as given, and only the first of possibly
        // many visible matches is returned; for example, two visible rows named a yield whichever
        // the database lists first.
        QueryWrapper<MODEL> wrapper = new QueryWrapper<MODEL>()
                .eq("hidden", false)
                .eq(fieldName, fieldValue);
        List<MODEL> entities = baseMapper.selectList(wrapper);
        if (entities.size() == 0) {
            return null;
        }
        return entities.get(0);
    }


    @Override
    public boolean logicDeleteByIds(boolean hidden, Collection<KEY> ids) {
        // Passing true hides the rows from every hidden = false read in this class; passing false
        // makes them visible again.
        return updateHiddenByIds(hidden, ids);
    }

    @Override
    public List<MODEL> findAll() {
        QueryWrapper<MODEL> wrapper = new QueryWrapper();
        wrapper.eq("hidden", false);
        return list(wrapper);
    }

    @Override
    public <E extends IPage<MODEL>> E findAll(E page) {
        QueryWrapper<MODEL> wrapper = new QueryWrapper();
        wrapper.eq("hidden", false);
        return page(page, wrapper);
    }

    @Override
    public String getNameById(KEY id) {
        // getById applies no hidden filter, so names of soft-deleted rows are still returned; a
        // missing row or a null name yields an empty string, never null.
        MODEL entity = getById(id);
        if (entity == null) return StringUtils.EMPTY;
        Object value = BeanUtil.getFieldValue(entity, "name");
        if (value == null) return StringUtils.EMPTY;
        return value.toString();
    }

    @Override
    public <C> C getColumnById(Class<C> cClass, KEY id, String fieldName) {
        MODEL entity = getById(id);
        if (entity == null) return null;
        Object value = BeanUtil.getFieldValue(entity, fieldName);
        // The cast is unchecked, so a wrong cClass is not caught here and fails only where the
        // caller uses the value.
        return (C) value;
    }

    @Deprecated
    protected List<KEY> findIdsByWhere(String columnName, QueryWrapper<MODEL> where) {
        // columnName is not used; the id column is always selected.
        return findColumnsByWhere("id", getKeyClass(), where);
    }

    protected List<KEY> findIdsByWhere(QueryWrapper<MODEL> where) {
        return findColumnsByWhere("id", getKeyClass(), where);
    }


    public Class<KEY> getKeyClass() {
        if (keyClass == null) parseClass();
        return keyClass;
    }

    @Override
    public Class<MODEL> getEntityClass() {
        return super.getEntityClass();
    }

    /**
     * select changes the caller's wrapper in place, so reusing it afterwards keeps the
     * single-column projection. selectObjs yields the first column of each row, and the casts are
     * unchecked, so cClass only fixes the static type.
     */
    protected <C> List<C> findColumnsByWhere(String columnName, Class<C> cClass, QueryWrapper<MODEL> where) {
        where.select(columnName);
        return baseMapper.selectObjs(where).stream().map(obj -> (C) obj).collect(Collectors.toList());
    }


    /**
     * The query has no limit, so every matching value is loaded before the first is returned; no
     * match yields null.
     */
    protected <C> C getColumnsByWhere(String columnName, Class<C> cClass, QueryWrapper<MODEL> where) {
        List<C> columns = findColumnsByWhere(columnName, cClass, where);
        if (columns == null || columns.size() == 0)
            return null;
        return columns.get(0);
    }


    @Override
    public boolean save(MODEL entity) {

        // isModify false leads to preInsert, otherwise preUpdate; a MODEL that is not a Model
        // throws ClassCastException here before anything is saved. The batch overrides below apply
        // the same choice to each element.
        if (!((Model) entity).isModify())
            ((Model) entity).preInsert();
        else
            ((Model) entity).preUpdate();

        return super.save(entity);
    }

    @Override
    public boolean update(MODEL entity, List<String> updateFieldNames) {
        // Loads the stored row by the entity's id field, copies only the named fields onto it and
        // writes the whole row back through updateById, so unlisted fields keep their stored
        // values. Example: with updateFieldNames [name], a changed status on entity is ignored. A
        // null list writes the stored row back unchanged, still running the hook.
        MODEL model = getById((Serializable) BeanUtil.getFieldValue(entity, "id"));
        if (model == null) return false;
        if (updateFieldNames != null)
            for (String updateFieldName : updateFieldNames) {
                BeanUtil.setFieldValue(model, updateFieldName, BeanUtil.getFieldValue(entity, updateFieldName));
            }
        return updateById(model);
    }

    @Override
    public boolean saveBatch(Collection<MODEL> entityList) {

        // The hook runs on each element before the batch insert starts, so a non-Model element
        // throws before any row is written.
        for (MODEL model : entityList) {
            if (!((Model) model).isModify())
                ((Model) model).preInsert();
            else
                ((Model) model).preUpdate();
        }
        return super.saveBatch(entityList);
    }

    @Override
    public boolean saveOrUpdateBatch(Collection<MODEL> entityList) {
        for (MODEL model : entityList) {
            if (!((Model) model).isModify())
                ((Model) model).preInsert();
            else
                ((Model) model).preUpdate();
        }
        return super.saveOrUpdateBatch(entityList);
    }

    @Override
    public boolean saveBatch(Collection<MODEL> entityList, int batchSize) {

        for (MODEL model : entityList) {
            if (!((Model) model).isModify())
                ((Model) model).preInsert();
            else
                ((Model) model).preUpdate();
        }
        return super.saveBatch(entityList, batchSize);
    }

    @Override
    public boolean saveOrUpdate(MODEL entity) {

        // A null entity counts as success and nothing is saved.
        if (entity == null) return true;

        if (!((Model) entity).isModify())
            ((Model) entity).preInsert();
        else
            ((Model) entity).preUpdate();

        return super.saveOrUpdate(entity);
    }

    @Override
    public boolean saveOrUpdateBatch(Collection<MODEL> entityList, int batchSize) {

        // A null or empty list returns true with no database call.
        if (entityList == null || entityList.size() == 0) return true;

        for (MODEL model : entityList) {
            if (!((Model) model).isModify())
                ((Model) model).preInsert();
            else
                ((Model) model).preUpdate();
        }
        return super.saveOrUpdateBatch(entityList, batchSize);
    }

    @Override
    public boolean delete(MODEL entity) {
        return removeById(entity);
    }

    @Override
    public boolean update(MODEL entity) {
        // Goes through this class's updateById, so the Model hook runs.
        return updateById(entity);
    }

    @Override
    public boolean updateById(MODEL entity) {

        if (!((Model) entity).isModify())
            ((Model) entity).preInsert();
        else
            ((Model) entity).preUpdate();

        return super.updateById(entity);
    }

    @Override
    public boolean update(MODEL entity, Wrapper<MODEL> updateWrapper) {
        if (!((Model) entity).isModify())
            ((Model) entity).preInsert();
        else
            ((Model) entity).preUpdate();

        return super.update(entity, updateWrapper);
    }

    @Override
    public boolean updateBatchById(Collection<MODEL> entityList) {

        // A null or empty list returns true early; this path calls no Model hook on the elements.
        if (entityList == null || entityList.size() == 0) return true;

        return super.updateBatchById(entityList);
    }

    /**
     * Rows matching updateWrapper are updated; when none match, the entity goes to the
     * single-argument saveOrUpdate.
     */
    public boolean saveOrUpdate(MODEL entity, Wrapper<MODEL> updateWrapper) {

        if (!((Model) entity).isModify())
            ((Model) entity).preInsert();
        else
            ((Model) entity).preUpdate();
        // The hook runs once above; super.update bypasses this class's update-with-wrapper
        // override, so it is not repeated there.
        return super.update(entity, updateWrapper) || super.saveOrUpdate(entity);
    }


    public KEY getMaxId() {
        // The aggregate is aliased as id so the single selected column is the id; on an empty
        // table the result is null, whether the list comes back empty or holds a null.
        return getColumnsByWhere("max(id) as id", getKeyClass(), new QueryWrapper<>());
    }


    public void setEntityClass(Class<MODEL> entityClass) {
    }

    /**
     * A value set here is kept, since getKeyClass parses only while keyClass is null.
     */
    public void setKeyClass(Class<KEY> keyClass) {
        this.keyClass = keyClass;
    }

    /**
     * Example: updateColumnByIds("status", 2, [1, 3]) sets status = 2 on rows whose id is 1 or 3.
     */
    public boolean updateColumnByIds(String columnName, Object value, Collection<KEY> ids) {
        Map<String, Object> columnNameValues = new HashMap<>();
        columnNameValues.put(columnName, value);
        return updateColumnsByIds(columnNameValues, ids);
    }

    public boolean updateColumnsByWhere(Map<String, Object> columnNameValues, QueryWrapper<MODEL> wrapper) {
        // Two steps: the matching ids are read first with the wrapper narrowed to the id column,
        // then updated by id, so rows that begin to match between the two queries are not touched.
        List<KEY> ids = findIdsByWhere(wrapper);
        return updateColumnsByIds(columnNameValues, ids);
    }

    public boolean updateColumnByWhere(String columnName, Object value, QueryWrapper<MODEL> wrapper) {
        findIdsByWhere(wrapper);
        Map<String, Object> columnNameValues = new HashMap<>();
        columnNameValues.put(columnName, value);
        return updateColumnsByWhere(columnNameValues, wrapper);
    }

    public boolean updateColumnsByIds(Map<String, Object> columnNameValues, Collection<KEY> ids) {
        // ids must not be null; an empty collection returns true with no update.
        if (ids.size() == 0) return true;
        UpdateWrapper<MODEL> upwrapper = new UpdateWrapper<>();
        for (Map.Entry<String, Object> entry : columnNameValues.entrySet()) {
            upwrapper.set(entry.getKey(), entry.getValue());
        }
        upwrapper.in(ids.size() > 0, "id", ids);
        // With a null entity the update uses only the wrapper's set clauses, so no Model hook runs
        // and only the given columns change.
        return super.update(null, upwrapper);
    }

    @Override
    public boolean updateHiddenByIds(boolean hidden, Collection<KEY> ids) {
        // A null or empty collection returns true without a query.
        if (ids == null || ids.size() == 0)
            return true;
        return updateColumnByIds("hidden", hidden, ids);
    }

    @Override
    public boolean updateStatusByIds(int status, Collection<KEY> ids) {
        // A null or empty collection returns true without a query; otherwise status is written as
        // given to every listed id.
        if (ids == null || ids.size() == 0)
            return true;
        return updateColumnByIds("status", status, ids);
    }
}
