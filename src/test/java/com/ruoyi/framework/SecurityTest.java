/*
 * Checks the two security gates on the tower list: an anonymous or wrongly signed-in request gets
 * 401, and a signed-in user gets 403 or a normal response depending on whether it holds
 * device:towers:list.
 */
package com.ruoyi.framework;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ruoyi.device.CrudTestBase;

import org.junit.jupiter.api.Test;

class SecurityTest extends CrudTestBase {
    @Test
    void protectedUrlNeedsSignIn() throws Exception {
        mvc.perform(get("/device/towers/list")).andExpect(status().isUnauthorized());
        mvc.perform(get("/device/towers/list").with(httpBasic("admin", "wrong"))).andExpect(status().isUnauthorized());
    }

    @Test
    void permissionDecidesBetween403AndTheCall() throws Exception {
        user(20, 100, "viewer", "1");
        user(21, 100, "lister", "1", "device:towers:list");
        // viewer has the same dept and fourth argument as lister and lacks only the permission, so
        // the 403 against the 200 comes down to that permission alone.
        mvc.perform(get("/device/towers/list").with(httpBasic("viewer", "pw"))).andExpect(status().isForbidden());
        mvc.perform(get("/device/towers/list").with(httpBasic("lister", "pw")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(200));
    }

}
