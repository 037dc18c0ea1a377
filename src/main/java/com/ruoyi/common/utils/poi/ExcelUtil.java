/*
 * Maps an entity class to a spreadsheet through its @Excel fields, collected once in the
 * constructor and used as columns in that order. Export writes a header row from the annotation
 * names and then one row per item, straight into the HTTP response; the template writes only the
 * header. Import reads the first sheet and finds each column by matching header text to annotation
 * names, so column order in the file does not matter. It then converts each cell to the field's
 * type.
 */
package com.ruoyi.common.utils.poi;

import com.ruoyi.common.annotation.Excel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel(.xlsx)导入导出，列为类中标了@Excel的字段，按声明顺序，以列名对应
 */
public class ExcelUtil<T> {
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Class<T> clazz;

    private final List<Field> fields = new ArrayList<>();

    public ExcelUtil(Class<T> clazz) {
        this.clazz = clazz;
        // Only fields declared on the class itself, in the order getDeclaredFields returns them;
        // inherited fields, such as BaseEntity's, never become columns.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(Excel.class)) {
                // Lets field get and set reach private fields directly, bypassing getters and
                // setters.
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * 导出列表：表头一行，每条数据一行
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName) {
        try (Workbook wb = new XSSFWorkbook()) {
            Sheet sheet = createSheet(wb, sheetName);
            for (int i = 0; i < list.size(); i++) {
                // Data rows start at index 1 because createSheet put the header in row 0.
                Row row = sheet.createRow(i + 1);
                for (int j = 0; j < fields.size(); j++) {
                    Field field = fields.get(j);
                    Object value = field.get(list.get(i));
                    Cell cell = row.createCell(j);
                    // Every Number becomes a numeric cell holding a double, so a Long above 2^53
                    // is rounded; a null value leaves the cell blank.
                    if (value instanceof Number) {
                        cell.setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
                        // Dates are written as text in the field's pattern, not as date cells; on
                        // import convert parses that text back with the same pattern.
                        cell.setCellValue(new SimpleDateFormat(dateFormat(field)).format((Date) value));
                    } else if (value != null) {
                        cell.setCellValue(value.toString());
                    }
                }
            }
            // The whole workbook is built in memory before any of it is written to the response.
            write(response, wb, sheetName);
        } catch (IOException | IllegalAccessException e) {
            // Checked exceptions are rethrown unchecked with the cause kept.
            throw new IllegalStateException("导出Excel异常：" + e.getMessage(), e);
        }
    }

    /**
     * 导入模板：只有表头
     */
    public void importTemplateExcel(HttpServletResponse response, String sheetName) {
        try (Workbook wb = new XSSFWorkbook()) {
            createSheet(wb, sheetName);
            write(response, wb, sheetName);
        } catch (IOException e) {
            throw new IllegalStateException("导出Excel模板异常：" + e.getMessage(), e);
        }
    }

    /**
     * 读第一个工作表：首行为表头，按列名对应字段，单元格转换为字段的类型
     */
    public List<T> importExcel(InputStream is) throws Exception {
        List<T> list = new ArrayList<>();
        // WorkbookFactory detects the file format, so both .xls and .xlsx files can be imported.
        try (Workbook wb = WorkbookFactory.create(is)) {
            Sheet sheet = wb.getSheetAt(0);
            // The header is the first row present, not necessarily row 0; an empty sheet yields an
            // empty list.
            Row header = sheet.getRow(sheet.getFirstRowNum());
            if (header == null) {
                return list;
            }
            DataFormatter formatter = new DataFormatter();
            Map<String, Integer> columns = new HashMap<>();
            for (Cell cell : header) {
                // Header text is trimmed; if two headers have the same text, the later column
                // wins.
                columns.put(formatter.formatCellValue(cell).trim(), cell.getColumnIndex());
            }
            // Missing rows in the middle are skipped, and the loop runs through the last row
            // index.
            for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Needs a no-argument constructor; each row gets a fresh entity.
                T entity = clazz.getDeclaredConstructor().newInstance();
                boolean filled = false;
                for (Field field : fields) {
                    // A field whose name has no matching header simply stays unset.
                    Integer column = columns.get(field.getAnnotation(Excel.class).name());
                    Cell cell = column == null ? null : row.getCell(column);
                    Object value = cell == null ? null : convert(cell, field, formatter);
                    if (value != null) {
                        field.set(entity, value);
                        filled = true;
                    }
                }
                // Rows in which no mapped cell gave a value are dropped, for example a trailing
                // row that is formatted but empty.
                if (filled) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    private Object convert(Cell cell, Field field, DataFormatter formatter) throws Exception {
        Class<?> type = field.getType();
        String text = formatter.formatCellValue(cell).trim();
        // Blank and whitespace-only cells count as missing, never as an empty string or zero.
        if (text.isEmpty()) {
            return null;
        }
        boolean numeric = cell.getCellType() == CellType.NUMERIC;
        if (type == String.class) {
            return text;
        } else if (type == Double.class || type == double.class) {
            // Text cells are parsed, so "12.5" works, but "abc" throws NumberFormatException and
            // aborts the whole import.
            return numeric ? cell.getNumericCellValue() : Double.valueOf(text);
        } else if (type == Long.class || type == long.class) {
            // Numeric cells are truncated toward zero, so 7.9 imports as 7; the Integer branch
            // does the same.
            return numeric ? (long) cell.getNumericCellValue() : Long.valueOf(text);
        } else if (type == Integer.class || type == int.class) {
            return numeric ? (int) cell.getNumericCellValue() : Integer.valueOf(text);
        } else if (type == Date.class) {
            // A numeric cell with a date format is read as a date; anything else is parsed with
            // the field's pattern, and a mismatch throws ParseException.
            return numeric && DateUtil.isCellDateFormatted(cell) ? cell.getDateCellValue()
                    : new SimpleDateFormat(dateFormat(field)).parse(text);
        }
        // Fields of any other type are left unset.
        return null;
    }

    private Sheet createSheet(Workbook wb, String sheetName) {
        Sheet sheet = wb.createSheet(sheetName);
        Row header = sheet.createRow(0);
        for (int j = 0; j < fields.size(); j++) {
            Excel excel = fields.get(j).getAnnotation(Excel.class);
            header.createCell(j).setCellValue(excel.name());
            // POI column widths are in units of 1/256 of a character, so the default width of 16
            // becomes 4096.
            sheet.setColumnWidth(j, (int) (excel.width() * 256));
        }
        return sheet;
    }

    private void write(HttpServletResponse response, Workbook wb, String sheetName) throws IOException {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        // The sheet name is URL-encoded as the download filename, so a space becomes +.
        response.setHeader("Content-Disposition",
                "attachment;filename=" + URLEncoder.encode(sheetName, StandardCharsets.UTF_8.name()) + ".xlsx");
        wb.write(response.getOutputStream());
    }

    private static String dateFormat(Field field) {
        String format = field.getAnnotation(Excel.class).dateFormat();
        return format.isEmpty() ? DEFAULT_DATE_FORMAT : format;
    }
}
