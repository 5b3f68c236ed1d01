/*
 * Row of test_entity whose id the database assigns on insert; hidden starts false and is the flag
 * the services' logic delete sets, and preInsert and preUpdate stamp updateTime with the current
 * time in milliseconds.
 */
package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.entity.Model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("test_entity")
public class TestEntity implements Model<Long> {

    @TableId(type = IdType.AUTO)
    public Long id;

    public String name;

    public Boolean hidden = false;

    public Integer status;

    public Long updateTime;

    public TestEntity() {
    }

    public TestEntity(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Class<Long> getKeyClass() {
        return Long.class;
    }

    /**
     * True once id is filled, as it is after save writes back the generated key.
     */
    public boolean isModify() {
        return id != null;
    }

    public void preInsert() {
        updateTime = System.currentTimeMillis();
    }

    public void preUpdate() {
        updateTime = System.currentTimeMillis();
    }

    public void postLoad() {
    }
}
