/*
 * Checks MapItemUtil's helpers that read a map entry and write a derived entry under a new key:
 * time and money formatting, and name or column lookups through a service by id.
 */
package cn.net.mibevo.dylink.mybatis.plus.util;

import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class MapItemUtilTest extends DbTest {

    @Test
    void dateTimeAndMoneyItems() {
        // Built in the system zone so the expected text holds whichever zone the JVM uses.
        long time = LocalDateTime.of(2024, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Copied into a HashMap because the helpers add keys and Map.of is immutable; amount as
        // text shows string input is accepted.
        Map<String, Object> map = new HashMap<>(Map.of("createTime", time, "amount", "12345", "refund", -5L));

        assertThat(MapItemUtil.addDateTimeStringItem(map, "createTime", "createDateTime")).isEqualTo("2024-01-02 03:04:05");
        // A missing key formats as the empty string.
        assertThat(MapItemUtil.addDateTimeStringItem(map, "missingTime", "missingDateTime")).isEmpty();
        assertThat(MapItemUtil.addMoneyStringItem(map, "amount", "amountString")).isEqualTo("123.45");
        // -5 cents becomes -0.05.
        assertThat(MapItemUtil.addMoneyStringItem(map, "refund", "refundString")).isEqualTo("-0.05");
        assertThat(map).containsEntry("createDateTime", "2024-01-02 03:04:05").containsEntry("amountString", "123.45");
    }

    @Test
    void nameAndColumnLookedUpById() {
        TestEntity entity = saved("shop", 7);
        Map<String, Object> map = new HashMap<>(Map.of("shopId", entity.id));

        MapItemUtil.addMapItemWithModelNameValue(map, "shopId", "shopName", service);
        MapItemUtil.addMapItemWithModelColumnValue(map, "shopId", "shopStatus", service, "status");
        MapItemUtil.addMapItemWithModelNameValue(map, "otherId", "otherName", service);

        // otherId is absent, so no otherName key is added at all.
        assertThat(map).containsEntry("shopName", "shop").containsEntry("shopStatus", 7).doesNotContainKey("otherName");
    }
}
