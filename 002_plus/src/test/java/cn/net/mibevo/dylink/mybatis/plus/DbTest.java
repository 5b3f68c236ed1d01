package cn.net.mibevo.dylink.mybatis.plus;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Base of the MariaDB tests: the test context, its entity service, and an empty test_entity table.
 */
@SpringBootTest(classes = TestApplication.class)
public abstract class DbTest {

    @Autowired
    protected TestEntityService service;

    @BeforeEach
    void clean() {
        // An empty wrapper deletes every row before each test. Ids still keep rising across tests;
        // only truncate restarts them.
        service.remove(new QueryWrapper<>());
    }

    protected TestEntity saved(String name, int status) {
        TestEntity entity = new TestEntity(name, status);
        service.save(entity);
        return entity;
    }
}
