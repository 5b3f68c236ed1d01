/*
 * Checks WrapperHelper by counting rows after each helper call: the fixture holds a with status 0
 * and hidden, b with 1 and c with 2, and count includes hidden rows, so a count of 3 means the
 * helper added no condition.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class WrapperHelperTest extends DbTest {

    TestEntity first;

    @BeforeEach
    void rows() {
        first = saved("a", 0);
        saved("b", 1);
        saved("c", 2);
        // Hiding row a makes hidden true match exactly one row.
        service.logicDeleteByIds(true, List.of(first.id));
    }

    /**
     * Each call starts from a fresh wrapper, so conditions never carry over between assertions.
     */
    long count(Consumer<QueryWrapper<TestEntity>> helper) {
        QueryWrapper<TestEntity> wrapper = new QueryWrapper<>();
        helper.accept(wrapper);
        return service.count(wrapper);
    }

    @Test
    void eqSkipsNullAndDefaultValues() {
        assertThat(count(w -> WrapperHelper.eq(w, "status", null))).isEqualTo(3);
        // 0 counts as unset even though row a really has status 0, so no filter is added.
        assertThat(count(w -> WrapperHelper.eq(w, "status", 0))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.eq(w, "hidden", false))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.eq(w, "name", ""))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.eq(w, "status", 2))).isEqualTo(1);
        assertThat(count(w -> WrapperHelper.eq(w, "hidden", true))).isEqualTo(1);
        assertThat(count(w -> WrapperHelper.eq(w, "name", "b"))).isEqualTo(1);
    }

    @Test
    void inAndNotInSkipEmptyLists() {
        // Null and empty lists add nothing, so in with an empty list does not match zero rows.
        assertThat(count(w -> WrapperHelper.in(w, "id", null))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.in(w, "id", List.of()))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.notIn(w, "id", List.of()))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.in(w, "id", List.of(first.id)))).isEqualTo(1);
        assertThat(count(w -> WrapperHelper.notIn(w, "id", List.of(first.id)))).isEqualTo(2);
    }

    @Test
    void legeTimeUsesTheBoundsThatAreSet() {
        // Bounds of 0 are ignored and set bounds are inclusive: one bound of 1 keeps two of
        // statuses 0, 1, 2, and both keep only b.
        assertThat(count(w -> WrapperHelper.legeTime(w, "status", 0, 0))).isEqualTo(3);
        assertThat(count(w -> WrapperHelper.legeTime(w, "status", 1, 0))).isEqualTo(2);
        assertThat(count(w -> WrapperHelper.legeTime(w, "status", 0, 1))).isEqualTo(2);
        assertThat(count(w -> WrapperHelper.legeTime(w, "status", 1, 1))).isEqualTo(1);
    }
}
