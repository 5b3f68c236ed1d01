/*
 * Implements the entity service with MyBatis-Plus query wrappers on the inherited mapper, where a
 * true hidden column marks a soft-deleted row. Id-set and name lookups filter those rows out;
 * lookups by a single id use getById, which adds no such filter.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;
import cn.net.mibevo.dylink.mybatis.plus.dao.EntityService;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public abstract class EntityServiceImpl<DAO extends EntityDao<MODEL>, MODEL, KEY extends Serializable>
        extends ServiceImpl<DAO, MODEL> implements EntityService<DAO, MODEL, KEY> {
    @Override
    public DAO getEntityDao() {
        return baseMapper;
    }

    @Override
    public List<MODEL> findByIds(Collection<KEY> ids) {
        // Null or empty input returns a fresh empty list and skips the query.
        if (ids == null || ids.size() == 0) {
            return new ArrayList<MODEL>();
        }
        return baseMapper.selectList(new QueryWrapper<MODEL>().eq("hidden", false).in("id", ids));
    }

    @Override
    public MODEL getByName(String name) {
        List<MODEL> entities = baseMapper.selectList(new QueryWrapper<MODEL>().eq("hidden", false).
                eq("name", name));
        // If no visible row has the name, the result is null; with duplicates, the first row
        // returned wins.
        if (entities.size() == 0) {
            return null;
        }
        return entities.get(0);
    }

    @Override
    public int logicDeleteByIds(boolean hidden, KEY... ids) {
        // A null varargs array gives no ids, so no query runs and the result is 0.
        List<KEY> lids = new ArrayList<KEY>();
        if (ids != null) {
            for (KEY lid : ids) {
                lids.add(lid);
            }
        }
        int index = 0;
        // Only rows not yet in the wanted state are found, so only those are updated and counted.
        List<MODEL> list = lids.size() == 0 ? new ArrayList<MODEL>()
                : baseMapper.selectList(new QueryWrapper<MODEL>().eq("hidden", !hidden).in("id", lids));
        for (MODEL t : list) {
            BeanUtil.setFieldValue(t, "hidden", hidden);
            // Only successful updates are counted; for example, hiding ids 1, 2 and 3 when only 1
            // and 3 are visible returns 2.
            boolean save = updateById(t);
            if (save) {
                index++;
            }
        }
        return index;
    }

    @Override
    public String getNameById(KEY id) {
        MODEL entity = getById(id);
        if (entity == null) {
            // An empty string, not null, marks a missing row or a null name field.
            return "";
        }

        Object value = BeanUtil.getFieldValue(entity, "name");
        if (value == null) {
            return "";
        }
        return value.toString();
    }

    @Override
    public <C> C getColumnById(Class<C> cClass, KEY id, String fieldName) {
        MODEL entity = getById(id);
        if (entity == null) {
            return null;
        }
        Object value = BeanUtil.getFieldValue(entity, fieldName);
        // The cast is unchecked, so a type mismatch surfaces only as a ClassCastException where
        // the caller uses the value.
        return (C) value;
    }

    @Override
    public List<KEY> findIdsByWhere(String columnName, QueryWrapper<MODEL> where) {
        // Passes the id column, so the list holds the id of each matching row.
        return findColumnsByWhere("id", where);
    }

    @Override
    public <C> List<C> findColumnsByWhere(String columnName, QueryWrapper<MODEL> where) {
        where.select(columnName);
        // select changes the caller's wrapper in place. selectObjs returns the first selected
        // column of each row, cast without checking.
        return baseMapper.selectObjs(where).stream()
                .map(o -> (C) o)
                .collect(Collectors.toList());
    }
}
