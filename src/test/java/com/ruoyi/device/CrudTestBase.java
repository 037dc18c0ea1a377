/*
 * Shared base for controller tests. It starts the application with the test profile and MockMvc,
 * and runs each test in a transaction that is rolled back at its end. It gives subclasses the
 * database handle, a JSON mapper and three helpers. user writes a login, role and permissions
 * straight into the sys_ tables. as sends a request with HTTP Basic and parses the JSON answer.
 * crud chains add, paged list, get, edit, export and delete for any area whose list filters by a
 * name key.
 */
package com.ruoyi.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/** The program's context against MariaDB, users with rights, and the CRUD round the device-like areas share. */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Transactional
public abstract class CrudTestBase {
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected ObjectMapper json;
    /**
     * Hashes the password 'pw' for users added here, so they can sign in with HTTP Basic.
     */
    @Autowired
    private PasswordEncoder encoder;

    /** Adds user {@code name} (id {@code id}, password "pw") with a role of its own: that data scope, those permissions. */
    protected void user(int id, long deptId, String name, String dataScope, String... perms) {
        // The user row is positional: the id as a string, then dept, name and the hashed password.
        // The role reuses the numeric id and the user's name.
        jdbc.update("insert into sys_user values (?, ?, ?, ?)", "" + id, deptId, name, encoder.encode("pw"));
        jdbc.update("insert into sys_role values (?, ?, ?)", id, name, dataScope);
        jdbc.update("insert into sys_user_role values (?, ?)", "" + id, id);
        // Each permission gets its own menu row with id id·10+i. For example, user 41's first
        // permission is menu 410, so users with up to ten permissions never share a menu id.
        for (int i = 0; i < perms.length; i++) {
            jdbc.update("insert into sys_menu values (?, ?)", id * 10 + i, perms[i]);
            jdbc.update("insert into sys_role_menu values (?, ?)", id, id * 10 + i);
        }
    }

    /** The JSON answer of a request by {@code user} (password "pw", the admin's "admin123"). */
    protected JsonNode as(String user, MockHttpServletRequestBuilder request) throws Exception {
        // The admin signs in with 'admin123' and every user added by user with 'pw'.
        request.with(httpBasic(user, "admin".equals(user) ? "admin123" : "pw"));
        // Fails the test unless the HTTP status is 200, then parses the raw bytes as JSON.
        return json.readTree(mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray());
    }

    private void ok(MockHttpServletRequestBuilder request, Map<String, Object> body) throws Exception {
        // Also requires the answer's code field to be 200, since the HTTP status alone is checked
        // in as.
        assertEquals(200, as("admin", request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body))).get("code").asInt());
    }

    /**
     * As the admin: adds two rows whose name holds {@code name} and one that doesn't, lists them by name a page of
     * one at a time, gets the first, renames it, exports the filtered list (header and rows), deletes both in one
     * call. Returns the first row as got right after the add.
     */
    protected JsonNode crud(String base, String idKey, String nameKey, String name, Map<String, Object> fields,
                            String... header) throws Exception {
        // Two names contain name and 'other' does not. So a filtered list totals 2, and after the
        // delete an unfiltered list still totals 1.
        for (String n : new String[] {name + "-a", name + "-b", "other"}) {
            // The fields map is copied for each body because it may be immutable, as Map.of is,
            // and put would then throw.
            Map<String, Object> body = new HashMap<>(fields);
            body.put(nameKey, n);
            ok(post(base), body);
        }
        List<String> ids = new ArrayList<>();
        // Pages 1 and 2 of size 1 each return one of the two matching rows. This collects the
        // server-generated ids and checks that the total stays 2 on every page.
        for (int page = 1; page <= 2; page++) {
            JsonNode list = as("admin", get(base + "/list").param(nameKey, name).param("pageNum", "" + page).param("pageSize", "1"));
            assertEquals(2, list.get("total").asInt());
            assertEquals(1, list.get("rows").size());
            ids.add(list.get("rows").get(0).get(idKey).asText());
        }
        // The first row is taken before the rename and returned at the end, so callers can check
        // the stored fields as added.
        JsonNode first = as("admin", get(base + "/" + ids.get(0))).get("data");
        assertEquals(ids.get(0), first.get(idKey).asText());
        ok(put(base), Map.of(idKey, ids.get(0), nameKey, name + "-edited"));
        assertEquals(name + "-edited", as("admin", get(base + "/" + ids.get(0))).get("data").get(nameKey).asText());

        // The export is sent through mvc directly because its body is a workbook, not JSON, and it
        // uses the same name filter as the list.
        byte[] xlsx = mvc.perform(post(base + "/export").param(nameKey, name).with(httpBasic("admin", "admin123")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // Only the first header.length cells are compared, so an area may export extra columns
            // after these.
            assertEquals(List.of(header), cells(sheet.getRow(0)).subList(0, header.length));
            // getLastRowNum counts from zero, so 2 means a header plus two data rows.
            assertEquals(2, sheet.getLastRowNum());
            // The cells of both data rows are pooled because the export's row order is not
            // checked.
            List<String> cells = new ArrayList<>(cells(sheet.getRow(1)));
            cells.addAll(cells(sheet.getRow(2)));
            assertTrue(cells.contains(name + "-edited") && cells.contains(name + "-b"), cells.toString());
        }

        // Deleting both ids in one comma-joined call leaves no match for the filter, while 'other'
        // remains.
        assertEquals(200, as("admin", delete(base + "/" + String.join(",", ids))).get("code").asInt());
        assertEquals(0, as("admin", get(base + "/list").param(nameKey, name)).get("total").asInt());
        assertEquals(1, as("admin", get(base + "/list")).get("total").asInt());
        return first;
    }

    /**
     * Walks only the cells that exist, so blank cells are skipped and the list can be shorter than
     * the sheet is wide.
     */
    private static List<String> cells(Row row) {
        DataFormatter formatter = new DataFormatter();
        List<String> values = new ArrayList<>();
        for (Cell cell : row) {
            values.add(formatter.formatCellValue(cell));
        }
        return values;
    }
}
