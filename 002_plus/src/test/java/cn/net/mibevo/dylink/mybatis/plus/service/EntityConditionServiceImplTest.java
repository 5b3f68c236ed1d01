/*
 * Drives TestConditionService over rows a and b with status 1 and c with status 2, covering
 * lookup, count, paging, updates and a converted list result.
 */
package cn.net.mibevo.dylink.mybatis.plus.service;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestCondition;
import cn.net.mibevo.dylink.mybatis.plus.TestConditionService;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;
import cn.net.mibevo.dylink.mybatis.plus.entity.MapConverter;
import cn.net.mibevo.framework.common.domain.Result;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

class EntityConditionServiceImplTest extends DbTest {

    @Autowired
    TestConditionService conditionService;

    @BeforeEach
    void rows() {
        saved("a", 1);
        saved("b", 1);
        saved("c", 2);
    }

    List<String> names(List<TestEntity> entities) {
        return entities.stream().map(e -> e.name).toList();
    }

    @Test
    void queriesAndPagesByCondition() {
        // Null name is skipped, so status 1 alone picks a and b, in id order.
        assertThat(names(conditionService.findByCondition(new TestCondition(null, 1)))).containsExactly("a", "b");
        assertThat(conditionService.countByCondition(new TestCondition("c", null))).isEqualTo(1);

        // Page 2 of size 2 over three rows holds only c, while the total still counts all three
        // through the pagination interceptor.
        TestCondition page = new TestCondition(null, null);
        page.pageNumber = 2;
        page.pageSize = 2;
        IPage<TestEntity> result = conditionService.pageByCondition(page);
        assertThat(names(result.getRecords())).containsExactly("c");
        assertThat(result.getTotal()).isEqualTo(3);
    }

    @Test
    void updatesByCondition() {
        assertThat(conditionService.updateColumnByCondition("status", 5, new TestCondition("c", null))).isTrue();
        // a and b go from 1 to 11 through status = status + 10 on their ids.
        assertThat(conditionService.incrementColumnByCondition(new TestCondition(null, 1), "status", 10)).isTrue();
        assertThat(conditionService.logicDeleteByCondition(new TestCondition("a", null), true)).isTrue();

        // c now has 5, and a is hidden after the logic delete, so findAll returns only b11 and c5.
        assertThat(service.findAll()).extracting(e -> e.name + e.status).containsExactly("b11", "c5");
    }

    @Test
    void listResultConvertsEachRowToAMap() {
        Result result = conditionService.listResultByCondition(new TestCondition(null, 1), new MapConverter());

        assertThat(result.isSuccess()).isTrue();
        List<Map<String, Object>> maps = (List<Map<String, Object>>) result.getData();
        assertThat(maps).extracting(m -> m.get("name")).containsExactly("a", "b");
        // The map keys are the entity's field names, including the camel-case updateTime.
        assertThat(maps.get(0)).containsEntry("status", 1).containsEntry("hidden", false).containsKeys("id", "updateTime");
    }
}
