package cn.net.mibevo.dylink.mongdb.service;

import java.io.Serializable;
import java.util.List;

/**
 * 通用访问接口
 * 
 * @param <MODEL> 实体对象
 */

public interface IMongodbEntityService<MODEL> {
    //////////////////////////////////////////////save 保存领域////////////////////////////////////////////////////

    /**
     * 保存实体对象，全部字段
     * 
     * @param model
     * @return 保存的实体对象
     */
    MODEL save(MODEL model);

    //////////////////////////////////////////////// update 更新领域////////////////////////////////////////////////

    /**
     * 更新实体对象，更新全部字段，包括空字段
     * 
     * @param model
     * @return 更新的实体对象
     */
    MODEL update(MODEL model);

    /**
     * 根据主键更新内容,对象中的值为空的字段不更新
     * 
     * @param model
     * @return 更新的实体对象
     */
    MODEL updateById(MODEL model);

    //////////////////////////////////////////////// delete 删除领域////////////////////////////////////////////////

    /**
     * 根据主键删除对象
     * 
     * @param id 主键
     * @return 影响行数
     */
    long deleteById(Serializable id);

    

    ////////////////////////////////////////////// get 主键查询领域////////////////////////////////////////////////////
    
    /**
     * 单个查询
     * 
     * @param id 主键
     * @return 查询对象
     */
    MODEL getById(Serializable id);

    ////////////////////////////////////////////// find 主键列表查询领域////////////////////////////////////////////////////

    /**
     * 查询出所有的记录
     * 
     * @return 全部的List集合
     */
    List<MODEL> findAll();

    /**
     * in查询
     * 
     * @param ids
     * @return 查询到的实体对象list,没有就是空的list
     */
    List<MODEL> findByIds(List ids);

}
