/*
 * Exercises the /hik camera endpoints and the camera client service as the admin, against the
 * camera SDK library in use and a local object store that receives captures and recordings. camera
 * inserts a camera row and logs it in through the service. hik sends GET requests with that id on
 * channel 1 and returns the body for JsonPath reads. globalVariable.loginMap is the shared state
 * linking service logins to endpoint results. The tests cover PTZ control, presets, settings
 * switches, capture and recording uploads, calibration, and the GPS-to-PTZ arithmetic with worked
 * numbers.
 */
package com.ruoyi.device.hiksdk;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.ruoyi.device.CrudTestBase;
import com.ruoyi.device.camera.domain.ArdCameras;
import com.ruoyi.device.hiksdk.common.global.globalVariable;
import com.ruoyi.device.hiksdk.service.hikClientService;
import com.ruoyi.device.hiksdk.service.impl.MapCoordinateToPTZ;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** The /hik jobs, as the admin, against the camera SDK stand-in (hiklib/libhcnetsdk.so) and s3rver on 127.0.0.1:4568. */
class HikSdkTest extends CrudTestBase {
    private static final RequestPostProcessor ADMIN = httpBasic("admin", "admin123");
    @Autowired
    private hikClientService sdk;

    /**
     * A hyphen-free UUID is 32 characters; dropping its first and putting first in front keeps 32.
     * The chosen first character also fixes where the id sorts.
     */
    private static String newId(String first) {
        return first + UUID.randomUUID().toString().replace("-", "").substring(1);
    }

    /** A camera row at longitude 0, latitude 0, altitude 100, logged in to the stand-in. */
    private String camera() {
        // The row is stored for the endpoints to read, and the login goes through the service with
        // the same id, IP, port and credentials. Later requests with this id then find a live
        // login.
        String id = newId("c");
        jdbc.update("insert into ard_cameras (id, name, ip, port, username, password, longitude, latitude, altitude, dept_id)"
                + " values (?, '测试相机', '10.0.0.7', 8000, 'admin', 'pw', 0, 0, 100, 100)", id);
        ArdCameras c = new ArdCameras();
        c.setId(id);
        c.setIp("10.0.0.7");
        c.setPort(8000);
        c.setUsername("admin");
        c.setPassword("pw");
        sdk.login(c);
        return id;
    }

    /** GET /hik/{path} for a camera on channel 1, answering the UTF-8 body. */
    private String hik(String path, String id, String... params) throws Exception {
        // Every request names the camera and channel 1; extra parameters follow.
        MockHttpServletRequestBuilder r = get("/hik/" + path).param("cameraId", id).param("channelNum", "1");
        // Extra parameters come as name/value pairs, so their count must be even; an odd count
        // runs past the array's end.
        for (int i = 0; i < params.length; i += 2) {
            r.param(params[i], params[i + 1]);
        }
        // Decoded as UTF-8 because the messages are in Chinese and would otherwise be garbled.
        return mvc.perform(r.with(ADMIN)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * The result type is inferred at each call site, so a value of another JSON type fails there
     * with a ClassCastException.
     */
    private static <T> T read(String body, String path) {
        return JsonPath.read(body, path);
    }

    private static byte[] download(String url) throws Exception {
        // Fetched over a plain URL connection, outside MockMvc, because the file lives in the
        // object store the endpoints uploaded to.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Runs outside the test transaction because loginAll works apart from it and writes login_id
     * later. The rows are therefore committed here and deleted in finally.
     */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void loginAllWritesBackLoginIdAndChannelAndLeavesCameraWithoutPasswordOut() throws Exception {
        String none = newId("0"), good = newId("z"); // the camera without password is listed first
        // The first camera has a null password and the second has 'pw'.
        jdbc.update("insert into ard_cameras (id, ip, port, username, password) values (?, '10.0.0.8', 8000, 'admin', null),"
                + " (?, '10.0.0.9', 8000, 'admin', 'pw')", none, good);
        try {
            sdk.loginAll();
            Integer loginId = null;
            // Polls up to 100 times, 100 ms apart, about 10 seconds in all, until login_id
            // appears. The sleep sits in the loop's update part, so it runs only after a check
            // that found nothing.
            for (int i = 0; i < 100 && loginId == null; i++, Thread.sleep(100)) {
                loginId = jdbc.queryForObject("select login_id from ard_cameras where id = ?", Integer.class, good);
            }
            assertNotNull(loginId);
            // The login id written to the table must be the one held in the login map.
            assertEquals(globalVariable.loginMap.get(good), loginId);
            assertEquals(1, jdbc.queryForObject("select channel from ard_cameras where id = ?", Integer.class, good));
            assertEquals(true, read(hik("state", good), "$.data"));

            // The camera without a password gets no login id and no map entry. Its state is false,
            // and getPTZ answers without a data field.
            assertNull(jdbc.queryForObject("select login_id from ard_cameras where id = ?", Integer.class, none));
            assertFalse(globalVariable.loginMap.containsKey(none));
            assertEquals(false, read(hik("state", none), "$.data"));
            assertFalse(hik("getPTZ", none).contains("\"data\""));
        } finally {
            jdbc.update("delete from ard_cameras where id in (?, ?)", none, good);
        }
    }

    @Test
    void refusedLoginIsNotRecordedAndLeavesTheOtherLoginsUp() {
        String up = camera();
        ArdCameras refused = new ArdCameras();
        refused.setId(newId("r"));
        refused.setIp("10.0.0.6");
        refused.setPort(8000);
        refused.setUsername("admin");
        refused.setPassword(""); // the stand-in refuses an empty password
        // A refused login comes back with login id -1.
        assertEquals(-1, sdk.login(refused).getLoginId());
        assertFalse(globalVariable.loginMap.containsKey(refused.getId())); // so the next loginAll tries it again
        // The earlier camera's login stays online after another camera is refused.
        assertTrue(sdk.isOnLine(up));
    }

    @Test
    void indexShowsTheTestPage() throws Exception {
        mvc.perform(get("/hik/index").with(ADMIN)).andExpect(status().isOk()).andExpect(forwardedUrl("/test.html"));
    }

    @Test
    void listStateAndVideoResolutionForSignedInUsersOfTheCamerasDept() throws Exception {
        String id = camera();
        // Without credentials both the list and a move are refused as unauthorized.
        mvc.perform(get("/hik/list")).andExpect(status().isUnauthorized());
        mvc.perform(get("/hik/up").param("cameraId", id)).andExpect(status().isUnauthorized());
        // The list, filtered by id, must return the camera, and its body must not carry the
        // password field.
        String list = mvc.perform(get("/hik/list").param("id", id).with(ADMIN)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        assertEquals(id, read(list, "$.data[0].id"));
        assertFalse(list.contains("password"), list);
        // User 71 in dept 101 has data scope '3' and no permissions, and sees an empty list for
        // the dept-100 camera.
        user(71, 101, "otherDept", "3");
        assertEquals(0, as("otherDept", get("/hik/list").param("id", id)).get("data").size());
        assertEquals(true, read(hik("state", id), "$.data"));
        assertEquals("1920*1080p", read(hik("videoResolution", id), "$.data"));
    }

    @Test
    void ptzMovesAnswerAndReachTheCamera() throws Exception {
        String id = camera();
        // Each move starts with speed 4, and its answer's msg repeats the move's name.
        for (String move : Arrays.asList("up", "down", "left", "right", "ZoomIn", "ZoomOut", "FocusNear", "FocusFar")) {
            assertEquals(move, read(hik(move, id, "speed", "4", "enable", "true"), "$.msg"));
        }
        for (boolean start : new boolean[] {true, false}) {
            // Each service control call returns true both when starting and when stopping a move.
            assertArrayEquals(new boolean[] {true, true, true, true, true, true, true, true}, new boolean[] {
                    sdk.controlUp(id, 1, 4, start), sdk.controlDown(id, 1, 4, start), sdk.controlLeft(id, 1, 4, start),
                    sdk.controlRight(id, 1, 4, start), sdk.controlZoomIn(id, 1, 4, start), sdk.controlZoomOut(id, 1, 4, start),
                    sdk.controlFocusNear(id, 1, 4, start), sdk.controlFocusFar(id, 1, 4, start)});
        }
    }

    @Test
    void gotoPresetReturnsToTheStoredPosition() throws Exception {
        String id = camera();
        // Sets PTZ 10.5/20/3, stores it as preset 3, then moves to 200/30/5. Going to preset 3
        // must bring back the first position. Preset 4 was never set, so going to it fails.
        hik("setPTZ", id, "p", "10.5", "t", "20", "z", "3");
        assertEquals("设置预置点3成功！", read(hik("setPreset", id, "presetIndex", "3"), "$.msg"));
        hik("setPTZ", id, "p", "200", "t", "30", "z", "5");
        assertEquals("转到预置点3成功！", read(hik("gotoPreset", id, "presetIndex", "3"), "$.msg"));
        assertEquals(Map.of("p", 10.5, "t", 20.0, "z", 3.0), read(hik("getPTZ", id), "$.data"));
        assertEquals("转到预置点4失败！", read(hik("gotoPreset", id, "presetIndex", "4"), "$.msg"));
    }

    @Test
    void setPtzThenGetPtzGivesTheSameValuesAndScope() throws Exception {
        String id = camera();
        // The success message has more text after its start, so only the prefix is checked.
        assertTrue(read(hik("setPTZ", id, "p", "123.4", "t", "315.6", "z", "12.5"), "$.msg").toString().startsWith("设置ptz成功"));
        assertEquals(Map.of("p", 123.4, "t", 315.6, "z", 12.5), read(hik("getPTZ", id), "$.data"));
        // The scope values come back as strings, while getPTZ gives numbers; pan and tilt range 0
        // to 359.9 and zoom 1 to 30.
        assertEquals(Map.of("pMin", "0.0", "pMax", "359.9", "tMin", "0.0", "tMax", "359.9", "zMin", "1.0", "zMax", "30.0"),
                read(hik("getPTZScope", id), "$.data"));
        // pan 400 is beyond the device's range 0..359.9: refused, the position stays
        assertTrue(read(hik("setPTZ", id, "p", "400", "t", "1", "z", "1"), "$.msg").toString().startsWith("设置ptz失败"));
        // After the refused set, pan is still the 123.4 set earlier.
        assertEquals(123.4, (Double) read(hik("getPTZ", id), "$.data.p"));
    }

    @Test
    void settingsSwitchesSucceedOnALoggedInCamera() throws Exception {
        String id = camera();
        List<String> paths = Arrays.asList("enableWiperPwron", "enableDefogcfg", "disableDefogcfg", "enableInfrarecfg",
                "disableInfrarecfg", "enableFocusMode", "disableFocusMode", "enableHeateRpwron", "disableHeateRpwron",
                "enableCameraDeicing", "disableCameraDeicing");
        for (String path : paths) {
            // Every switch is sent speed 3, and each answer's msg must end with the success
            // suffix.
            assertTrue(read(hik(path, id, "speed", "3"), "$.msg").toString().endsWith("成功！"), path);
        }
        // An id with no login makes the switch answer its failure message.
        assertEquals("开启透雾失败！", read(hik("enableDefogcfg", "not-logged-in"), "$.msg"));
    }

    @Test
    void captureUploadsTheJpegToPicAndAnswersItsUrl() throws Exception {
        String url = read(hik("captureJPEGPicture", camera()), "$.data");
        // The answer is the URL of the uploaded file in the object store's pic bucket.
        assertTrue(url.startsWith("http://127.0.0.1:4568/pic/"), url);
        byte[] jpeg = download(url);
        assertEquals(331, jpeg.length); // the stand-in's JPEG, not its 1 MiB capture buffer
        // Bytes 0 and 1 read as a little-endian pair: 0xFF then 0xD8 give 0xD8FF, the JPEG
        // start-of-image marker.
        assertEquals(0xD8FF, (jpeg[1] & 0xFF) << 8 | jpeg[0] & 0xFF);
    }

    @Test
    void captureStreamsThePicture() throws Exception {
        // This endpoint streams the image in the response body instead of uploading it, and its
        // name is used as it stands.
        byte[] body = mvc.perform(get("/hik/captureJPEGPicture1111111").param("cameraId", camera()).with(ADMIN))
                .andReturn().getResponse().getContentAsByteArray();
        // The body must decode as an image 8 pixels wide.
        assertEquals(8, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(body)).getWidth());
    }

    @Test
    void recordStopUploadsTheRecordingAndAnswersItsUrl() throws Exception {
        String id = camera(), other = camera();
        // Two cameras start recording at once, and each answer is the local file being written.
        String file = read(hik("recordStart", id), "$.data"), otherFile = read(hik("recordStart", other), "$.data");
        // Files go under the absolute record directory and end in .mp4.
        assertTrue(file.startsWith(Path.of("record").toAbsolutePath() + "/") && file.endsWith(".mp4"), file);
        assertNotEquals(file, otherFile); // cameras recording at once write files of their own
        for (String camera : new String[] {id, other}) {
            // Stopping answers the upload URL in the record bucket, and the stored bytes must
            // begin with the expected text.
            String url = read(hik("recordStop", camera), "$.data");
            assertTrue(url.startsWith("http://127.0.0.1:4568/record/"), url);
            assertTrue(new String(download(url), StandardCharsets.UTF_8).startsWith("camera stand-in placeholder stream"));
        }
        try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) { // the uploaded files are closed
            // Resolves every descriptor of this process to its target and requires neither
            // recording file to be among them.
            assertFalse(fds.map(HikSdkTest::target).anyMatch(t -> t.equals(file) || t.equals(otherFile)));
        }
    }

    private static String target(Path fd) {
        try {
            // Each entry under /proc/self/fd is a symbolic link to the file that descriptor has
            // open.
            return Files.readSymbolicLink(fd).toString();
        } catch (IOException e) { // the listing's own descriptor, closed by now
            return "";
        }
    }

    @Test
    void lightAxisCalibrationStoresTheComputedRowAndGuidesBackToTheAimedPtz() throws Exception {
        String id = camera();
        // The camera is aimed at 260/300/5 first; calibration records the difference between this
        // aim and the computed one.
        hik("setPTZ", id, "p", "260", "t", "300", "z", "5");
        // targetGps is longitude then latitude; altitude 0 puts the target 100 m below the camera.
        assertEquals("标定成功", read(hik("lightAxisCalibration", id, "targetGps", "0,0.001", "altitude", "0"), "$.msg"));
        // Target 0.001° north of the camera, 100 m below it: pan 360-atan2(0.001,0)=270; ground distance
        // 6378137·0.001·π/180 = 111.3 -> 111 m; t = 270+atan(111/100) = 270+47.98 -> 318.0, stored tilt 318-360 = -42;
        // diffs against the camera's 260/300: pan 10, tilt 18; zoom is the camera's 5.
        assertEquals(Arrays.asList(0.0, 0.001, 270.0, -42.0, 5.0, 10.0, 18.0), jdbc.queryForObject(
                "select * from ard_cameras_calibration where camera_id = ?", (rs, n) -> Arrays.asList(rs.getDouble("target_longitude"),
                        rs.getDouble("target_latitude"), rs.getDouble("pan"), rs.getDouble("tilt"), rs.getDouble("zoom"),
                        rs.getDouble("pan_diff"), rs.getDouble("tilt_diff")), id));
        // guided to that target again, the camera pans back to where it was aimed: 270 - 10
        assertEquals("引导成功", read(hik("lightAxisGuide", id, "targetGps", "0,0.001", "targetAltitude", "0"), "$.msg"));
        assertEquals(Map.of("p", 260.0, "t", 318.0, "z", 5.0), read(hik("getPTZ", id), "$.data"));
    }

    @Test
    void lightAxisGuideSetsPtzFromTheCalibrations() throws Exception {
        String id = camera();
        // Two calibrations: one at the target, 0,-0.001, with zoom 4 and pan diff -2, and one at
        // 0,0.002 with zoom 7 and pan diff -1. Columns left out take the table's defaults.
        jdbc.update("insert into ard_cameras_calibration (id, camera_id, target_longitude, target_latitude, zoom, pan_diff)"
                + " values (?, ?, 0, -0.001, 4, -2), (?, ?, 0, 0.002, 7, -1)", newId("g"), id, newId("g"), id);
        assertEquals("引导成功", read(hik("lightAxisGuide", id, "targetGps", "0,-0.001", "targetAltitude", "0"), "$.msg"));
        // Target due south: atan2(-0.001,0) = -90 -> 90, minus the mean pan diff (-2-1)/2 = -1.5 -> 91.5;
        // t = 270+atan(111/100) -> 318.0; zoom of the nearest calibration (the one at the target): 4.
        assertEquals(Map.of("p", 91.5, "t", 318.0, "z", 4.0), read(hik("getPTZ", id), "$.data"));
        // A new camera with no calibrations cannot be guided.
        assertEquals("引导失败", read(hik("lightAxisGuide", camera(), "targetGps", "0,-0.001", "targetAltitude", "0"), "$.msg"));
    }

    @Test
    void gpsToPtzAndDistanceByHand() {
        // Camera 100 m above the target; 0.001° of latitude is 6378137·0.001·π/180 = 111.3 -> 111 m,
        // t = 360-(90-atan(111/100)) = 317.98 -> 318.0.
        // Due south: atan2(-0.001, 0) = -90 -> p |-90| = 90.
        assertEquals(Map.of("p", 90.0, "t", 318.0, "d", 111.0), sdk.GpsToPTZ(100.0, 0.0, 0.0, 0.0, -0.001));
        // Due north with anglePInit 100: 360-90+100 = 370 -> wrapped to 10.
        assertEquals(Map.of("p", 10.0, "t", 318.0, "d", 111.0), sdk.GpsToPTZ(100.0, 100.0, 0.0, 0.0, 0.0, 0.001));
        // At latitude 60 a degree of longitude is half as long: 0.002° east and 0.001° north is north-east, 360-45.
        assertEquals(315.0, sdk.GpsToPTZ(100.0, 0.0, 60.0, 0.002, 60.001).get("p"));
        // distance takes longitude first: 1° of longitude at latitude 60 is 2·asin(cos60°·sin0.5°)·6378137 = 55659.2 m.
        assertEquals(55659.0, sdk.distance(0, 60, 1, 60));
    }

    @Test
    void mapCoordinateToPtzMainRunsFromTheBuiltClasses() throws Exception {
        // Starts a separate JVM from the same Java home with only target/classes on the class
        // path. The main method must therefore run without Spring or the test classes. stderr is
        // merged into the output read below.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                "target/classes", MapCoordinateToPTZ.class.getName()).redirectErrorStream(true).start();
        // All output is read before waiting, so a full pipe cannot block the child process.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The child process must exit with status 0.
        assertEquals(0, p.waitFor());
        // Sample camera 0,0, target 4,3 (lng,lat), height 30, zoom 30: p, clockwise from north, = atan2(4,3) = 53.13 -> 53;
        // the 556 km distance gives a tilt of nearly 90°, t = 360-90 = 270, raised to the floor 315.
        assertTrue(out.contains("{p=53, t=315, z=30.0}"), out);
    }
}
