/*
 * Tests the stealelec alarm service and its endpoints against a mocked HTTP API and a database
 * seeded by direct SQL. The tests cover pulling new records, surviving an unreachable API, the log
 * query with its sign-in and department filtering, the view-state stamp and the recent-alarm
 * window. Each test points stealElecUrl at a fixed URL answered by MockRestServiceServer, which
 * replaces the shared RestTemplate's request factory until it is restored.
 */
package com.ruoyi.alarm.stealAlarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withException;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ruoyi.alarm.stealAlarm.domain.ArdAlarmStealelec;
import com.ruoyi.alarm.stealAlarm.service.IStealElecAlarmService;
import com.ruoyi.device.CrudTestBase;

import java.net.ConnectException;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

class StealElecAlarmTest extends CrudTestBase {
    // Set inside the test's transaction: the scheduled pull (another thread) still sees the committed URL,
    // and its requests miss this expectation without using it up (order ignored).
    private static final String URL = "http://127.0.0.1:8096/test-alarm";
    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private IStealElecAlarmService service;
    private ClientHttpRequestFactory factory;
    private MockRestServiceServer api;

    @BeforeEach
    void bindApi() {
        factory = restTemplate.getRequestFactory();
        // ignoreExpectOrder lets any queued response answer a matching request. With every
        // expectation on the same URL, each is used once, in the order it was queued.
        api = MockRestServiceServer.bindTo(restTemplate).ignoreExpectOrder(true).build();
        // Rewritten for each test so that the service reads the mocked URL from sys_config.
        jdbc.update("update sys_config set config_value = ? where config_key = 'stealElecUrl'", URL);
    }

    @AfterEach
    void unbindApi() {
        // Without this, later tests sharing the RestTemplate would keep hitting the mock server.
        restTemplate.setRequestFactory(factory);
    }

    private void respond(String json) { // one JSON string, as the API sends it
        // Wraps the payload as a JSON string literal: {"id":"x"} is sent as "{\"id\":\"x\"}", so
        // the service has to unwrap the string before parsing it.
        api.expect(requestTo(URL)).andRespond(withSuccess("\"" + json.replace("\"", "\\\"") + "\"", MediaType.APPLICATION_JSON));
    }

    private void insertAlarm(String id, String describe, String startTime, int command) {
        // startTime is pasted into the SQL unquoted, so callers pass either a quoted literal or an
        // expression such as now() - interval 40 minute. Every row lands in dept 9106.
        jdbc.update("insert into ard_alarm_stealelec (id, `describe`, start_time, command, dept_id) values (?, ?, " + startTime + ", ?, 9106)",
                id, describe, command);
    }

    @Test
    void pullStoresEachNewRecordOnceWithItsWellsPlace() {
        // Well W-6 supplies the position and department copied onto alarms whose describe equals
        // its well_id.
        jdbc.update("insert into ard_alarmpoints_well (id, well_id, longitude, latitude, dept_id) values ('w6', 'W-6', 125.1, 46.2, 103)");
        String json = "{\"data\":[{\"id\":\"T6-1\",\"name\":\"盗电报警\",\"describe\":\"W-6\",\"startTime\":\"2001-02-03 04:05:06\",\"catalogText\":\"盗电\"},"
                + "{\"id\":\"T6-2\",\"describe\":\"no-such-well\",\"startTime\":\"2001-02-03 04:05:07\"}]}";
        respond(json);
        // The second response repeats both records and appends T6-3, which has no startTime.
        respond(json.replace("]}", ",{\"id\":\"T6-3\",\"describe\":\"W-6\"}]}"));
        service.getAlarmByApi();
        // Marks T6-1 so that the second pull would overwrite the name if it stored the record
        // again.
        jdbc.update("update ard_alarm_stealelec set name = 'seen' where id = 'T6-1'");
        service.getAlarmByApi(); // T6-1 and T6-2 again, and a new one after them

        Map<String, Object> well = jdbc.queryForMap("select * from ard_alarm_stealelec where id = 'T6-1'");
        assertEquals("seen", well.get("name")); // not stored again
        assertEquals("W-6", well.get("describe"));
        assertEquals("盗电", well.get("catalog_text"));
        assertEquals("2001-02-03T04:05:06", well.get("start_time").toString());
        // The service sets 1001 on every pulled record; the API JSON carries no command.
        assertEquals(1001, well.get("command"));
        assertNotNull(well.get("create_time"));
        // Longitude, latitude and dept 103 come from well W-6, not from the API record.
        assertEquals(List.of(125.1, 46.2, 103L), List.of(well.get("longitude"), well.get("latitude"), well.get("dept_id")));
        Map<String, Object> none = jdbc.queryForMap("select * from ard_alarm_stealelec where id = 'T6-2'");
        assertEquals(1001, none.get("command"));
        // T6-2's describe matches no well, so the record is kept but has no position.
        assertNull(none.get("longitude"));
        // Three rows: T6-1 and T6-2 from the first pull, and T6-3 added by the second pull without
        // duplicates.
        assertEquals(3, jdbc.queryForObject("select count(*) from ard_alarm_stealelec where id like 'T6-%'", Integer.class));
    }

    @Test
    void unreachableApiIsOnlyLogged() {
        api.expect(requestTo(URL)).andRespond(withException(new ConnectException("Connection refused")));
        service.getAlarmByApi();
        // No row with command 1001 means nothing was stored from the failed pull, and the call
        // above returned normally.
        assertEquals(0, jdbc.queryForObject("select count(*) from ard_alarm_stealelec where command = 1001", Integer.class));
    }

    @Test
    void selectAlarmLogAnswersTheCommandsAlarmsInTheRangeNewestFirstToSignedInUsersOfTheirDepts() throws Exception {
        insertAlarm("old", "W-6", "'2001-01-01 00:00:00'", 1001);
        insertAlarm("a", "W-6", "'2001-02-01 00:00:00'", 1001);
        insertAlarm("b", "W-6", "'2001-03-01 00:00:00'", 1001);
        insertAlarm("other", "W-6", "'2001-02-15 00:00:00'", 1002);
        insertAlarm("late", "W-6", "'2001-05-01 00:00:00'", 1001);
        // A supplier builds a fresh request each time, so credentials added with with() on one run
        // do not carry into the next.
        Supplier<MockHttpServletRequestBuilder> query = () -> post("/ardAlarmLog/selectAlarmLog").contentType(MediaType.APPLICATION_JSON)
                .content("{\"command\":1001,\"beginTime\":\"2001-01-15 00:00:00\",\"endTime\":\"2001-04-01 00:00:00\"}");
        // Without credentials the endpoint answers 401, because SecurityConfig requires sign-in
        // for URLs that are not anonymous.
        mvc.perform(query.get()).andExpect(status().isUnauthorized());
        // The range 2001-01-15 to 2001-04-01 with command 1001 keeps a (Feb 1) and b (Mar 1) and
        // drops old (Jan 1), late (May 1) and other (command 1002). b is listed first as the
        // newest.
        mvc.perform(query.get().with(httpBasic("admin", "admin123")))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[0].id").value("b"))
                .andExpect(jsonPath("$[0].startTime").value("2001-03-01 00:00:00"))
                .andExpect(jsonPath("$[1].id").value("a"));
        user(61, 9106, "sameDept", "3");
        user(62, 100, "otherDept", "3");
        user(63, 9106, "ownRows", "5"); // alarms have no owner: none are its own
        // Every alarm sits in dept 9106, so only the department-scoped login in 9106 sees the two
        // matches, while the one in dept 100 sees none.
        assertEquals(List.of(2, 0, 0), List.of(as("sameDept", query.get()).size(), as("otherDept", query.get()).size(),
                as("ownRows", query.get()).size()));
    }

    @Test
    void updateViewStateStampsTheAlarmsOfItsDescribeWithoutSignIn() throws Exception {
        insertAlarm("v1", "注采901班X2-10-3E7", "now()", 1001);
        insertAlarm("v2", "注采901班X2-10-3E7", "now()", 1001);
        insertAlarm("v3", "W-6", "now()", 1001);
        // Called with no credentials yet succeeds; the reply counts the two rows whose describe
        // matches, v1 and v2.
        mvc.perform(get("/updateViewState")).andExpect(content().string("更新成功2"));
        // Ordered by id, so the flags read v1, v2, v3; v3, with describe W-6, keeps a null
        // view_time.
        assertEquals(List.of(1, 1, 0), jdbc.queryForList(
                "select view_time is not null from ard_alarm_stealelec where id in ('v1', 'v2', 'v3') order by id", Integer.class));
    }

    @Test
    void realAlarmsAreTheDeptsAlarmsWithinRefreshTime() {
        // refreshTime acts in minutes here: 40 falls inside 60, and 90 falls outside.
        jdbc.update("update sys_config set config_value = '60' where config_key = 'refreshTime'");
        insertAlarm("r40", "W-6", "now() - interval 40 minute", 1001);
        insertAlarm("r90", "W-6", "now() - interval 90 minute", 1001);
        insertAlarm("r5", "W-6", "now() - interval 5 minute", 1001);
        // Moves r90 and r5 to dept 9107 so that each call checks both the department and the time
        // window.
        jdbc.update("update ard_alarm_stealelec set dept_id = 9107 where id in ('r90', 'r5')");
        // Dept 9106 has only r40 left; dept 9107 has r5 within the window and r90 beyond it.
        assertEquals(List.of("r40"), ids(service.getRealAlarm(9106L)));
        assertEquals(List.of("r5"), ids(service.getRealAlarm(9107L)));
    }

    private static List<String> ids(List<ArdAlarmStealelec> alarms) {
        return alarms.stream().map(ArdAlarmStealelec::getId).collect(Collectors.toList());
    }
}
