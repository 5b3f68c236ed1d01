/*
 * Service that DbTest autowires as service and uses to clear and fill test_entity.
 */
package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.service.impl.EntityServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class TestEntityService extends EntityServiceImpl<TestEntityDao, TestEntity, Long> {
}
