/*
 * Feeds a two-row sheet through ImportMapRowHandler by SAX: the anonymous ExcelImportProcess
 * rejects rows whose first cell is blank and saves the rest as TestEntity rows, so one test sees
 * both rows saved and the other sees the import stop at a blank second row.
 */
package cn.net.mibevo.dylink.mybatis.plus.util.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.ExcelWriter;
import cn.hutool.poi.exceptions.POIException;
import cn.net.mibevo.dylink.mybatis.plus.DbTest;
import cn.net.mibevo.dylink.mybatis.plus.TestEntity;
import cn.net.mibevo.dylink.mybatis.plus.enums.BusinessExceptionEnum;
import cn.net.mibevo.framework.common.domain.Result;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class ImportMapRowHandlerTest extends DbTest {

    @TempDir
    Path dir;

    ExcelImportProcess process = new ExcelImportProcess() {
        public Result check(int sheetIndex, int rowIndex, List<Object> rowCells, Object context) {
            // isBlankIfStr is true for null or blank text, so only an empty name cell fails the
            // check.
            return StrUtil.isBlankIfStr(rowCells.get(0)) ? Result.error(BusinessExceptionEnum.EXCEL_IMPORT_Data_EXCEPTION) : Result.success(null);
        }

        public Result checkSheet(int sheetIndex, Map<Integer, List<Object>> rows, Object context) {
            return Result.success(null);
        }

        public Result process(int sheetIndex, int rowIndex, List<Object> rowCells, Object context) {
            // Cells arrive as objects; Convert.toInt turns the status cell into an int whatever
            // number type the reader gives.
            return Result.success(service.save(new TestEntity((String) rowCells.get(0), Convert.toInt(rowCells.get(1)))));
        }
    };

    File workbook(String secondName) {
        File file = dir.resolve(secondName + "rows.xlsx").toFile();
        try (ExcelWriter writer = ExcelUtil.getWriter(file)) {
            // The first list is the header row; secondName becomes the name cell of the last row.
            writer.write(List.of(List.of("name", "status"), List.of("first", 1), List.of(secondName, 2)));
        }
        return file;
    }

    void read(File file) {
        // -1 reads every sheet: hutool takes 0 as the relationship id rId1, which POI's writer
        // gives to sharedStrings, not to the one sheet.
        ExcelUtil.readBySax(file, -1, new ImportMapRowHandler(0, 1, Integer.MAX_VALUE, process));
    }

    @Test
    void everyRowIsCheckedAndSaved() {
        read(workbook("second"));

        assertThat(service.findAll()).extracting(e -> e.name + e.status).containsExactly("first1", "second2");
    }

    @Test
    void anInvalidRowStopsTheImport() {
        // The blank name is rejected by check, and the error surfaces as a POIException carrying
        // the error's display text.
        assertThatThrownBy(() -> read(workbook(""))).isInstanceOf(POIException.class).hasMessageContaining("Excel 导入数据错误");

        // first was saved before the bad row was reached, so rows are processed one at a time and
        // earlier saves are not undone.
        assertThat(service.findAll()).extracting(e -> e.name).containsExactly("first");
    }
}
