/*
 * Runs the shared CRUD round trip on the 3D tile set endpoints and then checks the fields of the
 * returned row.
 */
package com.ruoyi.management3d.tiles3d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.ruoyi.device.CrudTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Add, list (filtered, paged), get, edit, export and delete of 3D tile sets, keyed by tilesId. */
class Tiles3dCrudTest extends CrudTestBase {
    @Test
    void tileSets() throws Exception {
        JsonNode row = crud("/tiles3d/tilesmap", "tilesId", "tilesName", "city",
                Map.of("tilesUrl", "/tiles/city/tileset.json", "tilesX", 1.5, "camHeading", 90.0, "maximumScreenSpaceError", "16"),
                "ID", "实景三维名称", "实景三维路径");
        // The extra fields supply no tilesId, yet the row comes back with a 32-character one.
        assertEquals(32, row.get("tilesId").asText().length());
        assertEquals("/tiles/city/tileset.json", row.get("tilesUrl").asText());
        assertEquals(1.5, row.get("tilesX").asDouble());
        // maximumScreenSpaceError goes in as the string 16 and is expected back as text, not as a
        // number.
        assertEquals("16", row.get("maximumScreenSpaceError").asText());
        assertEquals("admin", row.get("createBy").asText());
    }
}
