package com.ruoyi.device.tower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.ruoyi.device.CrudTestBase;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;

/** The tower list as users of each data scope see it, and the permission check on a write. */
class ArdTowersDataScopeTest extends CrudTestBase {
    @Autowired
    private PasswordEncoder encoder;

    @BeforeEach
    void usersAndTowers() {
        // depts: 100 root, 101 under it, 102 under 101, 103 beside 101
        jdbc.update("insert into sys_dept values (101, 100, '0,100', 'a'), (102, 101, '0,100,101', 'a1'), (103, 100, '0,100', 'b')");
        String pw = encoder.encode("pw");
        jdbc.update("insert into sys_user values ('31', 101, 'dept', ?), ('32', 101, 'below', ?), ('33', 101, 'self', ?)", pw, pw, pw);
        jdbc.update("insert into sys_role values (31, 'dept', '3'), (32, 'below', '4'), (33, 'self', '5')");
        jdbc.update("insert into sys_user_role values ('31', 31), ('32', 32), ('33', 33)");
        jdbc.update("insert into sys_menu values (31, 'device:towers:list')");
        jdbc.update("insert into sys_role_menu values (31, 31), (32, 31), (33, 31)");
        jdbc.update("insert into ard_towers (id, name, dept_id, user_id) values ('t1', 'in101', 101, '9'),"
                + " ('t2', 'in102', 102, '9'), ('t3', 'in103-self', 103, '33'), ('t4', 'in100', 100, '9')");
    }

    private Set<String> names(String user) throws Exception {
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

    @Test
    void listPermissionDoesNotAllowDelete() throws Exception {
        mvc.perform(delete("/device/towers/t1,t3").with(httpBasic("self", "pw"))).andExpect(status().isForbidden());
        assertEquals(4, names("admin").size());
    }
}
