/*
 * Serializable entity with a typed key, a key class accessor, a modified flag, and insert, update
 * and load hooks.
 */
package cn.net.mibevo.dylink.mybatis.plus.entity;

import java.io.Serializable;

public interface Model<KEY extends Serializable> extends Serializable {

    KEY getId();

    void setId(KEY id);

    Class<KEY> getKeyClass();

    boolean isModify();

    void preInsert();

    void preUpdate();

    void postLoad();
}
