/*
 * Runs the statements EntityDaoExtend injects against a live database: insertBatchSomeColumn and
 * truncate on test_entity through the service, and drop on a separate drop_entity table through
 * its own mapper.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class EntityDaoExtendTest extends DbTest {

    /**
     * drop_entity must exist and be empty before dropRemovesTheTable runs, since it first counts
     * zero rows.
     */
    @TableName("drop_entity")
    public static class DropEntity {
        public Long id;
    }

    @Mapper
    public interface DropEntityDao extends EntityDao<DropEntity> {
    }

    @Autowired
    DropEntityDao dropEntityDao;

    @Test
    void insertBatchThenTruncateRestartsIds() {
        assertThat(service.insertBatchSomeColumn(List.of(new TestEntity("a", 1), new TestEntity("b", 2), new TestEntity("c", 3)))).isEqualTo(3);
        assertThat(service.findAll()).extracting(e -> e.name).containsExactly("a", "b", "c");

        service.truncate();

        assertThat(service.count()).isZero();
        // A first id of 1 after truncate shows the auto-increment counter was reset, which
        // deleting rows would not do.
        assertThat(saved("d", 4).id).isEqualTo(1L);
    }

    @Test
    void dropRemovesTheTable() {
        assertThat(dropEntityDao.selectCount(null)).isZero();
        dropEntityDao.drop();
        assertThatThrownBy(() -> dropEntityDao.selectCount(null)).hasMessageContaining("drop_entity");
    }
}
