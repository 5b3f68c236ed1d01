/*
 * Builds the one query every condition method runs: WrapperHelper.eq adds name and status only
 * when set, since null and default values are skipped, and ordering by id keeps rows in insertion
 * order for the tests' exact-order checks.
 */
package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.dao.WrapperHelper;
import cn.net.mibevo.dylink.mybatis.plus.service.impl.EntityConditionServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.springframework.stereotype.Service;

@Service
public class TestConditionService extends EntityConditionServiceImpl<TestEntityDao, TestEntity, Long, TestCondition> {

    @Override
    public QueryWrapper<TestEntity> buildQueryCondition(TestCondition condition) {
        QueryWrapper<TestEntity> wrapper = new QueryWrapper<>();
        WrapperHelper.eq(wrapper, "name", condition.name);
        WrapperHelper.eq(wrapper, "status", condition.status);
        return wrapper.orderByAsc("id");
    }
}
