/*
 * Runs the base class's CRUD round through each device controller. Towers, radar and external
 * devices share one location body and header, while calibration sends its own fields and header.
 * Each test then checks the first row as stored, to confirm the server keeps the sent numbers and
 * fills in owner and defaults.
 */
package com.ruoyi.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Add, list (filtered, paged), get, edit, export and delete through each device controller. */
class DeviceCrudTest extends CrudTestBase {
    /**
     * Header shared by the three location exports: name, longitude, latitude, altitude and dept
     * id.
     */
    private static final String[] PLACE = {"名称", "经度", "纬度", "海拔", "部门id"};

    private void placeCrud(String base) throws Exception {
        // Each location body has longitude 116.5, altitude 40 and dept 100. The stored row must
        // keep them and must carry userId '1', the admin, set by the server.
        JsonNode row = crud(base, "id", "name", "dev", Map.of("longitude", 116.5, "altitude", 40.0, "deptId", 100), PLACE);
        assertEquals(116.5, row.get("longitude").asDouble());
        assertEquals(100, row.get("deptId").asLong());
        assertEquals("1", row.get("userId").asText());
    }

    @Test
    void towers() throws Exception {
        placeCrud("/device/towers");
    }

    @Test
    void radars() throws Exception {
        placeCrud("/device/radar");
    }

    @Test
    void externalDevices() throws Exception {
        placeCrud("/device/external");
    }

    @Test
    void calibrationKeepsItsDoublesAndZeroForThoseLeftOut() throws Exception {
        // tilt -3.75 checks that negative values survive. zoom is never sent, yet the stored row
        // must carry it as the number 0.
        JsonNode row = crud("/device/calibration", "id", "name", "cal",
                Map.of("cameraId", "cam-1", "targetLongitude", 116.25, "targetLatitude", 39.5, "pan", 12.5, "tilt", -3.75),
                "相机ID", "标定名称", "目标经度", "目标纬度", "水平角度", "俯仰角度", "变倍", "水平角差值", "俯仰角差值");
        assertEquals("cam-1", row.get("cameraId").asText());
        assertEquals(116.25, row.get("targetLongitude").asDouble());
        assertEquals(12.5, row.get("pan").asDouble());
        assertEquals(-3.75, row.get("tilt").asDouble());
        assertTrue(row.get("zoom").isNumber());
        assertEquals(0.0, row.get("zoom").asDouble());
    }
}
