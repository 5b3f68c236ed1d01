package cn.net.mibevo.dylink.mybatis.plus.util.excel;

import cn.net.mibevo.framework.common.domain.Result;

import java.util.List;
import java.util.Map;

/**
 * 解析每一行的回调方法定义
 */
public interface ExcelImportProcess {





    /**
     * 检查每一行的数据是否合法，不合法，就立即返回错误
     * @param sheetIndex
     * @param rowIndex
     * @param rowCells
     * @param context
     * @return
     */
    public Result check(int sheetIndex , int rowIndex , List<Object> rowCells, Object context);
    /**
     * 逐行检测本页的所有内容，只要有一个不合格，就返回错误
     */
    public Result checkSheet(int sheetIndex , Map<Integer, List<Object>> rows, Object context);


    /**
     * 对每一行的数据进行处理，比如保存到数据库中。context在对象方法入口传入，在此继续传入。要特别注意，思考清楚参数传入传出的正确性，不要引入内容的缺陷。
     * @param sheetIndex
     * @param rowIndex
     * @param rowCells
     * @param context
     * @return
     */
    public Result process(int sheetIndex , int rowIndex , List<Object> rowCells, Object context);
}
