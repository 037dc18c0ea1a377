/*
 * Drives the alarm-point controllers (police rooms, tubes, tube details and wells) over MockMvc
 * and checks both the JSON answers and the rows left in the tables through the inherited
 * JdbcTemplate. The shared crud helper runs one add, get, edit, filtered list and delete round for
 * each area. read and xlsx turn workbooks into lists of cell strings and back, so the export,
 * template and import tests compare plain strings. Most tests run inside the base class's
 * transaction, which is rolled back; the first import test opts out so the import's own commit or
 * rollback shows, and it removes its rows itself.
 */
package com.ruoyi.alarmpoints;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.device.CrudTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

class AlarmPointsTest extends CrudTestBase {
    /**
     * HTTP Basic credentials of the admin account, attached to every request sent through call;
     * crud expects this account's id, '1', in user_id.
     */
    private static final RequestPostProcessor ADMIN = httpBasic("admin", "admin123");
    /**
     * Header of the tube-details sheet. Both the details export and its import template must show
     * exactly these five columns.
     */
    private static final String[] DETAIL_HEADER = {"管线编号", "经度", "纬度", "海拔", "部门id"};

    /**
     * Every request sent this way runs as the admin. Tests that need another user call mvc
     * directly with that user's credentials.
     */
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(ADMIN));
    }

    /**
     * Sets the JSON content type before the body. Without it the controllers would not read the
     * body as JSON.
     */
    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** add two, get one, edit it, list the other by the key filter (paged), delete both at once */
    private void crud(String url, String table, String column, String property, String extra) throws Exception {
        // Each body carries the key property plus userId 'x' and deptId 100. extra is spliced in
        // before the closing brace, so it must be empty or start with a comma.
        for (String key : new String[] {"K1", "K2"}) {
            send(post(url), "{\"" + property + "\":\"" + key + "\",\"userId\":\"x\",\"deptId\":100" + extra + "}")
                    .andExpect(jsonPath("$.code").value(200));
        }
        // Reading back by the key column and sorting by it puts K1 in row 0 and K2 in row 1, so
        // id1 and id2 line up with the keys.
        List<Map<String, Object>> rows = jdbc.queryForList("select id, user_id, create_by from " + table
                + " where " + column + " in ('K1', 'K2') order by " + column);
        assertEquals(2, rows.size());
        String id1 = (String) rows.get(0).get("id"), id2 = (String) rows.get(1).get("id");
        // Ids come from the server as 32-character strings. The userId 'x' sent in the body must
        // have been replaced by the admin's id '1', and create_by must hold the admin's name.
        assertEquals(32, id1.length());
        assertEquals("1", rows.get(0).get("user_id"));
        assertEquals("admin", rows.get(0).get("create_by"));
        call(get(url + "/" + id1)).andExpect(jsonPath("$.data." + property).value("K1"));
        // The edit sends only the id and the new key. The change is then checked in the table
        // itself, not through the API.
        send(put(url), "{\"id\":\"" + id1 + "\",\"" + property + "\":\"K1x\"}").andExpect(jsonPath("$.code").value(200));
        assertEquals("K1x", jdbc.queryForObject("select " + column + " from " + table + " where id = ?", String.class, id1));
        // Filtering by K2 with a page of ten must match only the second row. The total of 1
        // therefore also shows that K1x is excluded by the filter.
        call(get(url + "/list").param(property, "K2").param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value(id2));
        // Both ids go in one path segment joined by a comma. The table must then be empty, which
        // holds because nothing else was inserted in this rolled-back transaction.
        call(delete(url + "/" + id1 + "," + id2)).andExpect(jsonPath("$.code").value(200));
        assertEquals(0, jdbc.queryForObject("select count(*) from " + table, Integer.class));
    }

    @Test
    void policeRoomCrud() throws Exception {
        // Police rooms are keyed by name, and extra adds a numeric longitude next to the key.
        crud("/alarmpoints/policeRoom", "ard_police_room", "name", "name", ",\"longitude\":1.5");
    }

    @Test
    void tubesCrud() throws Exception {
        crud("/alarmpoints/tubes", "ard_tubes", "name", "name", "");
    }

    @Test
    void tubesDetailsCrud() throws Exception {
        // Details are keyed by the reel_number column, whose JSON property is reelNumber, and each
        // body names a tubeId.
        crud("/alarmpoints/tubesDetails", "ard_tubes_details", "reel_number", "reelNumber", ",\"tubeId\":\"T\"");
    }

    @Test
    void wellCrud() throws Exception {
        // Wells are keyed by well_id, and the production date goes in as an ISO date string.
        crud("/alarmpoints/well", "ard_alarmpoints_well", "well_id", "wellId", ",\"productionDate\":\"2020-05-06\"");
    }

    /**
     * Turns the first sheet into rows of formatted cell strings. getLastCellNum is one past the
     * last cell, so each list runs from column 0 to that cell, and a gap before it comes out as an
     * empty string. A row with no cells gives an empty list.
     */
    private static List<List<String>> read(byte[] xlsx) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            for (Row row : wb.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(formatter.formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    private List<List<String>> download(String url) throws Exception {
        // Exports and templates are fetched with POST, and the raw response bytes are parsed as a
        // workbook.
        return read(call(post(url)).andReturn().getResponse().getContentAsByteArray());
    }

    @Test
    void exportsHeaderAndRowsAndTemplatesTheHeader() throws Exception {
        // One row per table, so each export below must hold exactly a header row and one data row.
        jdbc.update("insert into ard_police_room (id, name, longitude, latitude, altitude, dept_id) values ('p', 'P', 1.5, 2, 3, 100)");
        jdbc.update("insert into ard_tubes (id, name, child_count, dept_id) values ('t', 'T', 1, 100)");
        jdbc.update("insert into ard_tubes_details (id, tube_id, reel_number, longitude, dept_id) values ('d', 't', 'R', 4.5, 100)");
        jdbc.update("insert into ard_alarmpoints_well (id, well_id, production_date, run_status) values ('w', 'W', '2020-05-06', 'on')");
        // Numbers come back as the formatter shows them: longitude 1.5 stays 1.5, while latitude 2
        // shows as 2.
        assertEquals(List.of(List.of("名称", "经度", "纬度", "海拔", "部门id"), List.of("P", "1.5", "2", "3", "100")),
                download("/alarmpoints/policeRoom/export"));
        assertEquals(List.of(List.of("管线名称", "管线详情数", "部门id"), List.of("T", "1", "100")),
                download("/alarmpoints/tubes/export"));
        // The details export is filtered by tubeId t. Latitude and altitude were never set, so
        // their cells must be empty.
        assertEquals(List.of(List.of(DETAIL_HEADER), List.of("R", "4.5", "", "", "100")),
                download("/alarmpoints/tubesDetails/export?tubeId=t"));
        // The well sheet has more than five columns. Only the first five and column 12, which
        // holds run status 'on' here, are checked.
        List<List<String>> wells = download("/alarmpoints/well/export");
        assertEquals(List.of("井号", "井号编码", "采油方式", "进所属区块", "投产日期"), wells.get(0).subList(0, 5));
        assertEquals(List.of("W", "", "", "", "2020-05-06"), wells.get(1).subList(0, 5));
        assertEquals("on", wells.get(1).get(12));
        // A template is a header with no data rows. The well template must equal the well export's
        // whole header row.
        assertEquals(List.of(List.of(DETAIL_HEADER)), download("/alarmpoints/tubesDetails/importTemplate"));
        assertEquals(List.of(wells.get(0)), download("/alarmpoints/well/importTemplate"));
    }

    /**
     * Builds an in-memory workbook from rows of strings, row 0 normally being the header. It is
     * wrapped as the multipart part named file, with no content type set.
     */
    private static MockMultipartFile xlsx(String[]... rows) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(out);
            return new MockMultipartFile("file", "x.xlsx", null, out.toByteArray());
        }
    }

    /**
     * Every details import targets tube t. update decides whether an existing reel number is
     * overwritten or reported as a failure.
     */
    private ResultActions importDetails(MockMultipartFile file, boolean update) throws Exception {
        return call(multipart("/alarmpoints/tubesDetails/importData").file(file)
                .param("updateSupport", String.valueOf(update)).param("tubeId", "t"));
    }

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED) // the import's own transaction commits or rolls back
    void tubesDetailsImportInsertsReportsUpdatesAndCounts() throws Exception {
        // These rows are committed, not rolled back, so the finally block must delete them. The
        // tube starts with child_count 0, and R1 is owned by user '1'.
        jdbc.update("insert into ard_tubes (id, name, child_count, dept_id) values ('t', 'T', 0, 100)");
        jdbc.update("insert into ard_tubes_details (id, tube_id, reel_number, longitude, user_id) values ('d1', 't', 'R1', 1, '1')");
        try {
            String[] header = {"管线编号", "经度"};
            // Four data rows: R1 already exists and the blank reel number fails, so with updates
            // off the message counts 2 failures and the answer is code 500. R2 and R3 had no
            // error, yet the check below finds only R1 in the table.
            importDetails(xlsx(header, new String[] {"R1", "9"}, new String[] {"R2", "2"}, new String[] {"", "5"},
                    new String[] {"R3", "3"}), false)
                    .andExpect(jsonPath("$.code").value(500))
                    .andExpect(jsonPath("$.msg").value(containsString("共 2 条")))
                    .andExpect(jsonPath("$.msg").value(containsString("R1 已存在")))
                    .andExpect(jsonPath("$.msg").value(containsString("管线编号 null 导入失败")));
            // a failed import stores none of its rows, so the tube's count still holds
            assertEquals(List.of(Map.of("reel_number", "R1", "longitude", 1.0)),
                    jdbc.queryForList("select reel_number, longitude from ard_tubes_details where tube_id = 't'"));

            // With updates on, R1 is overwritten to longitude 9 and R4 is inserted. The
            // overwritten row also takes the tube's dept 100 and the admin as update_by.
            importDetails(xlsx(header, new String[] {"R1", "9"}, new String[] {"R4", "4"}), true)
                    .andExpect(jsonPath("$.code").value(200)).andExpect(jsonPath("$.data").value(containsString("R1 更新成功")));
            assertEquals(Map.of("longitude", 9.0, "dept_id", 100L, "update_by", "admin"),
                    jdbc.queryForMap("select longitude, dept_id, update_by from ard_tubes_details where id = 'd1'"));
            assertEquals(Map.of("reel_number", "R4", "dept_id", 100L, "longitude", 4.0), jdbc.queryForMap(
                    "select reel_number, dept_id, longitude from ard_tubes_details where tube_id = 't' and id <> 'd1'"));
            // child_count is 2, the number of detail rows now under t, not the stored 0 plus one
            // insert. So the count is taken from the table.
            assertEquals(2, jdbc.queryForObject("select child_count from ard_tubes where id = 't'", Integer.class));

            // A sheet with only a header holds no data and is refused with code 500, even with
            // updates allowed.
            importDetails(xlsx(header), true).andExpect(jsonPath("$.code").value(500))
                    .andExpect(jsonPath("$.msg").value(containsString("不能为空")));
        } finally {
            jdbc.update("delete from ard_tubes_details where tube_id = 't'");
            jdbc.update("delete from ard_tubes where id = 't'");
        }
    }

    @Test
    void tubesDetailsImportUpdatesOnlyRowsOfOwnersInTheUsersScope() throws Exception {
        // User 41 in dept 100 has data scope '5' and only the import permission.
        // listsAreDataScoped shows this scope limits a user to rows they own.
        user(41, 100, "importer", "5", "alarmpoints:tubesDetails:import");
        jdbc.update("insert into ard_tubes (id, name, dept_id) values ('t', 'T', 100)");
        // R8 belongs to user 41 and R9 to the admin, id 1, in the same tube.
        jdbc.update("insert into ard_tubes_details (id, tube_id, reel_number, longitude, user_id)"
                + " values ('own', 't', 'R8', 1, '41'), ('adm', 't', 'R9', 1, '1')");
        // Overwriting R9, which the importer does not own, is refused with code 500. The row keeps
        // longitude 1 and its owner.
        mvc.perform(multipart("/alarmpoints/tubesDetails/importData").file(xlsx(new String[] {"管线编号", "经度"},
                        new String[] {"R9", "9"})).param("updateSupport", "true").param("tubeId", "t").with(httpBasic("importer", "pw")))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value(containsString("没有权限访问管线详情数据")));
        assertEquals(Map.of("longitude", 1.0, "user_id", "1"),
                jdbc.queryForMap("select longitude, user_id from ard_tubes_details where id = 'adm'"));
    }

    @Test
    void wellImportKeyedByWellId() throws Exception {
        // W-1 already exists with run status 'off', so the import below must treat it as a
        // duplicate.
        jdbc.update("insert into ard_alarmpoints_well (id, well_id, run_status) values ('w1', 'W-1', 'off')");
        String[] header = {"井号", "运行状态", "投产日期"};
        // The first data row leaves the production date blank, and the second gives an ISO date.
        MockMultipartFile file = xlsx(header, new String[] {"W-1", "on", ""}, new String[] {"W-2", "on", "2021-03-04"});
        // Without updateSupport, W-1 is reported and the answer is code 500, yet W-2 is stored
        // anyway, owned by the admin and with its date. Unlike the details import, one failed row
        // does not undo the others here.
        call(multipart("/alarmpoints/well/importData").file(file))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value(containsString("W-1 已存在")));
        assertEquals(Map.of("run_status", "on", "user_id", "1", "d", "2021-03-04"), jdbc.queryForMap(
                "select run_status, user_id, date_format(production_date, '%Y-%m-%d') d from ard_alarmpoints_well where well_id = 'W-2'"));
        assertEquals("off", jdbc.queryForObject("select run_status from ard_alarmpoints_well where id = 'w1'", String.class));
        // The same file sent with updates on succeeds. W-1 takes run status 'on', and W-2, now
        // present, is updated rather than added again, so two rows remain.
        call(multipart("/alarmpoints/well/importData").file(file).param("updateSupport", "true"))
                .andExpect(jsonPath("$.code").value(200));
        assertEquals("on", jdbc.queryForObject("select run_status from ard_alarmpoints_well where id = 'w1'", String.class));
        assertEquals(2, jdbc.queryForObject("select count(*) from ard_alarmpoints_well", Integer.class));
    }

    @Test
    void deletingTubesDeletesTheirDetails() throws Exception {
        // Three tubes and four details: a has two details, b one and c one.
        jdbc.update("insert into ard_tubes (id, name) values ('a', 'A'), ('b', 'B'), ('c', 'C')");
        jdbc.update("insert into ard_tubes_details (id, tube_id, reel_number) values ('a1', 'a', '1'), ('a2', 'a', '2'), ('b1', 'b', '3'), ('c1', 'c', '4')");
        // Deleting a and b must also remove their three details, leaving only c and c1.
        call(delete("/alarmpoints/tubes/a,b")).andExpect(jsonPath("$.code").value(200));
        assertEquals(List.of("c"), jdbc.queryForList("select id from ard_tubes", String.class));
        assertEquals(List.of("c1"), jdbc.queryForList("select id from ard_tubes_details", String.class));
    }

    @Test
    void tubeListIsPagedAndWritesChildCountOfListedTubes() throws Exception {
        // child_count starts at a wrong value, 9, so the test can see which tubes get recounted.
        jdbc.update("insert into ard_tubes (id, name, child_count) values ('a', 'A', 9), ('b', 'B', 9), ('c', 'C', 9)");
        jdbc.update("insert into ard_tubes_details (id, tube_id, reel_number) values ('a1', 'a', '1'), ('a2', 'a', '2'), ('b1', 'b', '3'), ('c1', 'c', '4')");
        // Page 1 of size 2 lists a and b out of 3. Listing writes their real counts, 2 and 1,
        // while c, which is not on the page, keeps 9.
        call(get("/alarmpoints/tubes/list").param("pageNum", "1").param("pageSize", "2"))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.rows.length()").value(2))
                .andExpect(jsonPath("$.rows[?(@.id == 'a')].childCount").value(2));
        assertEquals(List.of(2, 1, 9), jdbc.queryForList("select child_count from ard_tubes order by id", Integer.class));
    }

    @Test
    void listsAreDataScoped() throws Exception {
        // Each area name serves as both the URL segment and the middle of its list permission.
        String[] areas = {"policeRoom", "tubes", "tubesDetails", "well"};
        // User 40 in dept 100 has data scope '5' and the list permission of every area.
        user(40, 100, "own", "5", Arrays.stream(areas).map(a -> "alarmpoints:" + a + ":list").toArray(String[]::new));
        for (String table : new String[] {"ard_police_room", "ard_tubes", "ard_tubes_details", "ard_alarmpoints_well"}) {
            // Each table gets 'mine', owned by 40, and 'other', owned by 1, both in dept 100. The
            // department alone cannot tell them apart, only the owner can.
            jdbc.update("insert into " + table + " (id, user_id, dept_id) values ('mine', '40', 100), ('other', '1', 100)");
        }
        // Each area's list, seen by user 40, must hold only the row that user owns.
        for (String area : areas) {
            mvc.perform(get("/alarmpoints/" + area + "/list").with(httpBasic("own", "pw")))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value("mine"));
        }
    }
}
