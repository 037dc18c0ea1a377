/*
 * Builds a dept tree under root 100, three users in dept 101 who differ only in name and the
 * fourth argument, and four towers spread over the depts, then checks which tower names the list
 * endpoint returns to each user and to admin.
 */
package com.ruoyi.device.tower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.ruoyi.device.CrudTestBase;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tower list as users of each data scope see it. */
class ArdTowersDataScopeTest extends CrudTestBase {
    @BeforeEach
    void usersAndTowers() {
        // depts: 100 root, 101 under it, 102 under 101, 103 beside 101
        jdbc.update("insert into sys_dept values (101, 100, '0,100', 'a'), (102, 101, '0,100,101', 'a1'), (103, 100, '0,100', 'b')");
        user(31, 101, "dept", "3", "device:towers:list");
        user(32, 101, "below", "4", "device:towers:list");
        user(33, 101, "self", "5", "device:towers:list");
        // t3 lies outside dept 101's subtree, so only its user_id '33', the id of the self user,
        // can bring it into a list; t4 in root 100 lies outside all three users' depts.
        jdbc.update("insert into ard_towers (id, name, dept_id, user_id) values ('t1', 'in101', 101, '9'),"
                + " ('t2', 'in102', 102, '9'), ('t3', 'in103-self', 103, '33'), ('t4', 'in100', 100, '9')");
    }

    private Set<String> names(String user) throws Exception {
        // A set drops repeated names and makes the check independent of row order.
        Set<String> names = new TreeSet<>();
        for (JsonNode row : as(user, get("/device/towers/list")).get("rows")) {
            names.add(row.get("name").asText());
        }
        return names;
    }

    @Test
    void eachScopeSeesItsRows() throws Exception {
        assertEquals(Set.of("in101"), names("dept"));
        assertEquals(Set.of("in101", "in102"), names("below"));
        assertEquals(Set.of("in103-self"), names("self"));
        assertEquals(Set.of("in100", "in101", "in102", "in103-self"), names("admin"));
    }
}
