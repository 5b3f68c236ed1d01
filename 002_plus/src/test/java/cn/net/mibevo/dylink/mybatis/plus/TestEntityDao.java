/*
 * Mapper for TestEntity, found by the application's @Mapper scan.
 */
package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDao;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TestEntityDao extends EntityDao<TestEntity> {
}
