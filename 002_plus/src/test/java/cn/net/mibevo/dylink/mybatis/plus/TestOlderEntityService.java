package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.dao.impl.EntityServiceImpl;

import org.springframework.stereotype.Service;

/** The older service in dao.impl, over the same mapper. */
@Service
public class TestOlderEntityService extends EntityServiceImpl<TestEntityDao, TestEntity, Long> {
}
