package cn.net.mibevo.dylink.mongdb.service;

import cn.net.mibevo.dylink.mybatis.plus.entity.Condition;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.data.domain.Page;

/**
 * 通用访问接口<br>
 * <ul>
 * <li>动态条件的更新（null值不更新）;</li>
 * <li>动态条件的删除;</li>
 * <li>动态条件的查询;</li>
 * </ul>
 * 
 * @param <MODEL> 实体对象
 * @param <CONDITION> 查询条件，必须要实现{@link Condition}
 */

public interface IMongodbEntityConditionService<MODEL, CONDITION extends Condition> {

    //////////////////////////////////////////////get  条件查询领域////////////////////////////////////////////////////

    /**
     * 动态条件单个查询
     * 
     * @param condition
     * @return 实体对象
     */
    MODEL getByQuery(CONDITION condition);
    
    
    /**
     * 根据条件查询列表
     * 
     * @param condition
     * @return 实体list,没有就是空的list
     */
    List<MODEL> findByQuery(CONDITION condition);
    
    

    /////////////////////////////////////// update 条件更新领域////////////////////////////////////////
    /**
     * 根据条件更新对象,对象中的null值不更新
     * 
     * @param model
     * @param condition
     * @return 影响行数
     */
    long updateByQuery(MODEL model, CONDITION condition);

    /////////////////////////////////////// delete 条件删除领域////////////////////////////////////////////////

    /**
     * 根据条件删除对象
     * 
     * @param condition
     * @return 影响行数
     */
    long deleteByQuery(CONDITION condition);

    ///////////////////////////////////////////////page 条件分页查询领域////////////////////////////////////

    /**
     * 根据条件分页查询实体对象list
     * @param condition
     * @return 查询到的分页实体list,没有就是empty的list
     */
    Page<MODEL> pageByQuery(CONDITION condition);

    

    ////////////////////////列查询////////////////////////////////////////

    /**
     * 根据条件查询某个字段
     * 
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param column 待查询列名
     * @return 返回列数据结果,没有是null
     */
    <RESULT> RESULT getColumnByCondition(CONDITION condition, Class<RESULT> resultClass, String column);

    /**
     * 根据条件查询字段集合(指定字段 是否不查询)
     * 
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns 待查询字段名称集合
     * @return 返回列数据结果,没有是null
     */
    <RESULT> RESULT getColumnByCondition(CONDITION condition, Class<RESULT> resultClass, boolean exclude,
            List<String> columns);

    /**
     *  根据条件查询列集合
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param column 待查询列名
     * @return 查询到的列集合,没有就是empty的list
     */
    <RESULT> List<RESULT> findColumnByCondition(CONDITION condition, Class<RESULT> resultClass, String column);

    /**
     * 根据条件查询列集合,(指定字段 是否不查询)
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns 待查询字段名称集合
     * @return 查询到的列集合,没有就是empty的list
     */
    <RESULT> List<RESULT> findColumnByCondition(CONDITION condition, Class<RESULT> resultClass, boolean exclude,
            List<String> columns);

    /**
     * 根据条件分页查询实体对象某个字段的list
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param column 待查询列名
     * @param pageNum 第几页，起始为0
     * @param pageSize 每页大小
     * @return 查询到的列分页集合,没有就是empty的page
     */
    <RESULT> Page<RESULT> pageColumnByCondition(CONDITION condition, Class<RESULT> resultClass, String column,
            int pageNum, int pageSize);

    /**
     * 根据条件分页查询实体对象某个字段的list
     * 
     * @param condition 查询的条件
     * @param resultClass 返回类型
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns 待查询字段名称集合
     * @param pageNum 第几页，起始为0
     * @param pageSize 每页大小
     * @return 查询到的列分页集合,没有就是empty的page
     */
    <RESULT> Page<RESULT> pageColumnByCondition(CONDITION condition, Class<RESULT> resultClass, boolean exclude,
            List<String> columns, int pageNum, int pageSize);

    ////////////////// map 字段查询 //////////////////////////////

    /**
     * 根据条件查询某个字段
     * 
     * @param condition 查询的条件
     * @param column 待查询列名
     * @return 查询到的列值的map, 没有拿到就是empty的 linkedhashmap
     */
    LinkedHashMap<String, Object> getColumnMapByCondition(CONDITION condition, String column);

    /**
     * 根据条件查询某些字段
     * 
     * @param condition 查询条件
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns 待查询列名list
     * @return 查询到的列值的map, 没有拿到就是empty的 linkedhashmap
     */
    LinkedHashMap<String, Object> getColumnMapByCondition(CONDITION condition, boolean exclude, List<String> columns);
    

    /**
     * 根据条件查询某个字段的list<map[col,val]>集合
     * 
     * @param condition 查询的条件
     * @param column 待查询列名
     * @return 查询到的列值的list<map>, 没有拿到就是empty的 list
     */
    List<LinkedHashMap<String, Object>> findColumnMapByCondition(CONDITION condition, String column);

    /**
     * 根据条件查询某些字段的list<map[col,val]>集合
     * 
     * @param condition 查询的条件
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns  待查询列名list
     * @return 查询到的列值的list<map>, 没有拿到就是empty的 list
     */
    List<LinkedHashMap<String, Object>> findColumnMapByCondition(CONDITION condition, boolean exclude,
            List<String> columns);

    /**
     * 根据条件分页查询某个字段的list<map[col,val]>集合
     * 
     * @param condition 查询的条件
     * @param column 待查询列名
     * @param pageNum 第几页，起始为0
     * @param pageSize 每页大小
     * @return 查询到的列值的list<map>, 没有拿到就是empty的 page
     */
    Page<LinkedHashMap<String, Object>> pageColumnMapByCondition(CONDITION condition, String column, int pageNum,
            int pageSize);

    /**
     * 根据条件分页查询某些字段的list<map[col,val]>集合
     * 
     * @param condition 查询的条件
     * @param exclude false:只查询这些字段,true:排除这些字段,其余都查询
     * @param columns  待查询列名集合
     * @param pageNum 第几页，起始为0
     * @param pageSize 每页大小
     * @return 查询到的列值的list<map>, 没有拿到就是empty的 page
     */
    Page<LinkedHashMap<String, Object>> pageColumnMapByCondition(CONDITION condition, boolean exclude,
            List<String> columns, int pageNum, int pageSize);

}
