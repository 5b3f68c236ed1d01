/*
 * Exercises the current EntityServiceImpl through service and the older dao.impl one through
 * olderService over the same table: save stamps, logic delete hiding rows from lookups, partial
 * update, batch save with paging, update by wrapper, and the older class's restore and empty-id
 * cases.
 */
package cn.net.mibevo.dylink.mybatis.plus.service;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;
import cn.net.mibevo.dylink.mybatis.plus.TestOlderEntityService;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

class EntityServiceImplTest extends DbTest {

    @Autowired
    TestOlderEntityService olderService;

    @Test
    void saveStampsAndLogicDeleteHidesFromLookups() {
        TestEntity kept = saved("kept", 1);
        TestEntity gone = saved("gone", 1);
        assertThat(gone.id).isNotNull();
        // save writes the generated id and preInsert's timestamp back into the same object.
        assertThat(gone.updateTime).isNotNull();

        assertThat(service.logicDeleteByIds(true, List.of(gone.id))).isTrue();

        assertThat(service.findAll()).extracting(e -> e.name).containsExactly("kept");
        assertThat(service.findByIds(List.of(kept.id, gone.id))).extracting(e -> e.id).containsExactly(kept.id);
        // A hidden row's name is not found, and a null name also yields null.
        assertThat(service.getByName("gone")).isNull();
        assertThat(service.getByName(null)).isNull();
        assertThat(service.getNameById(kept.id)).isEqualTo("kept");
        // A missing id gives an empty name, not null.
        assertThat(service.getNameById(gone.id + 100)).isEmpty();
        // getMaxId still sees the hidden row, since gone holds the highest id.
        assertThat(service.getMaxId()).isEqualTo(gone.id);
    }

    @Test
    void updateChangesOnlyTheListedFields() {
        TestEntity stored = saved("before", 1);
        TestEntity changes = new TestEntity("after", 9);
        changes.id = stored.id;

        // Only status is written from changes; name keeps its stored value.
        assertThat(service.update(changes, List.of("status"))).isTrue();

        TestEntity read = service.getById(stored.id);
        assertThat(read.name).isEqualTo("before");
        assertThat(read.status).isEqualTo(9);
        assertThat(service.getColumnById(Integer.class, stored.id, "status")).isEqualTo(9);
    }

    @Test
    void saveBatchStampsAndPagedFindAllSkipsHidden() {
        List<TestEntity> rows = List.of(new TestEntity("a", 1), new TestEntity("b", 1), new TestEntity("c", 1));
        assertThat(service.saveBatch(rows)).isTrue();
        assertThat(rows).allMatch(e -> e.updateTime != null);
        service.updateHiddenByIds(true, List.of(rows.get(0).id));

        // Page 1 of size 1 after hiding a: the total counts the two visible rows and the page
        // holds b.
        Page<TestEntity> page = service.findAll(new Page<>(1, 1));
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getRecords()).extracting(e -> e.name).containsExactly("b");
    }

    @Test
    void saveOrUpdateWithWrapperUpdatesTheMatchingRows() {
        TestEntity stored = saved("before", 1);

        // The wrapper matches the stored row, so it is updated in place with its id kept and no
        // new row inserted.
        assertThat(service.saveOrUpdate(new TestEntity("after", 2), new UpdateWrapper<TestEntity>().eq("name", "before"))).isTrue();

        assertThat(service.list()).extracting(e -> e.id, e -> e.name).containsExactly(tuple(stored.id, "after"));
    }

    @Test
    void olderServiceRestoresHiddenRowsAndTakesNoIds() {
        TestEntity row = saved("row", 1);
        // A blank name finds nothing.
        assertThat(olderService.getByName(" ")).isNull();

        assertThat(olderService.logicDeleteByIds(true, row.id)).isEqualTo(1);
        assertThat(olderService.findByIds(List.of(row.id))).isEmpty();
        // Passing false restores the hidden row; each call reports one row changed.
        assertThat(olderService.logicDeleteByIds(false, row.id)).isEqualTo(1);
        assertThat(olderService.findByIds(List.of(row.id))).extracting(e -> e.name).containsExactly("row");

        // Empty id lists give an empty list and a count of 0.
        assertThat(olderService.findByIds(List.of())).isEmpty();
        assertThat(olderService.logicDeleteByIds(false)).isZero();
    }
}
