package com.ruoyi.framework;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ruoyi.device.hiksdk.service.impl.hikClientServiceImpl;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Transactional
class SecurityTest {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private PasswordEncoder encoder;

    @Test
    void startsWithTheCameraStandInLoaded() {
        assertNotNull(ReflectionTestUtils.getField(hikClientServiceImpl.class, "hCNetSDK"));
    }

    @Test
    void protectedUrlNeedsSignIn() throws Exception {
        mvc.perform(get("/device/towers/list")).andExpect(status().isUnauthorized());
        mvc.perform(get("/device/towers/list").with(httpBasic("admin", "wrong"))).andExpect(status().isUnauthorized());
    }

    @Test
    void permissionDecidesBetween403AndTheCall() throws Exception {
        jdbc.update("insert into sys_user values ('20', 100, 'viewer', ?), ('21', 100, 'lister', ?)", encoder.encode("pw"), encoder.encode("pw"));
        jdbc.update("insert into sys_role values (20, 'viewer', '1'), (21, 'lister', '1')");
        jdbc.update("insert into sys_user_role values ('20', 20), ('21', 21)");
        jdbc.update("insert into sys_menu values (21, 'device:towers:list')");
        jdbc.update("insert into sys_role_menu values (21, 21)");
        mvc.perform(get("/device/towers/list").with(httpBasic("viewer", "pw"))).andExpect(status().isForbidden());
        mvc.perform(get("/device/towers/list").with(httpBasic("lister", "pw")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(200));
    }

    @Test
    void anonymousUrlAnswersWithoutSignIn() throws Exception {
        mvc.perform(get("/hik/state").param("cameraId", "none"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(false));
    }
}
