/*
 * Serves 3D real-scene tile records under /tiles3d/tilesmap, keyed by tilesId, through list,
 * export, detail, add, edit and delete endpoints. Each endpoint is gated by a tiles3d:tilesmap
 * permission and delegates to ITiles3dService. Write endpoints convert the affected-row count into
 * a reply through toAjax. Changes and exports are written to the operation log.
 */
package com.ruoyi.management3d.tiles3d.controller.tiles3d;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;
import com.ruoyi.management3d.tiles3d.domain.Tiles3d;
import com.ruoyi.management3d.tiles3d.service.ITiles3dService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 三维实景管理Controller
 */
@RestController
@RequestMapping("/tiles3d/tilesmap")
public class Tiles3dController extends BaseController
{
    @Autowired
    private ITiles3dService tiles3dService;

    /**
     * 查询三维实景管理列表
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:list')")
    @GetMapping("/list")
    public TableDataInfo list(Tiles3d tiles3d)
    {
        // Paging is set up just before the query so that it applies to this list only;
        // getDataTable then packs the rows and the total.
        startPage();
        List<Tiles3d> list = tiles3dService.selectTiles3dList(tiles3d);
        return getDataTable(list);
    }

    /**
     * 导出三维实景管理列表
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:export')")
    @Log(title = "三维实景管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, Tiles3d tiles3d)
    {
        // This query is not paged: every tile record matching the filter is written to the Excel
        // response, with the filter fields bound from request parameters.
        List<Tiles3d> list = tiles3dService.selectTiles3dList(tiles3d);
        ExcelUtil<Tiles3d> util = new ExcelUtil<Tiles3d>(Tiles3d.class);
        util.exportExcel(response, list, "三维实景管理数据");
    }

    /**
     * 获取三维实景管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:query')")
    @GetMapping(value = "/{tilesId}")
    public AjaxResult getInfo(@PathVariable("tilesId") String tilesId)
    {
        // An unknown tilesId still returns a success reply wrapping whatever the service returned.
        return success(tiles3dService.selectTiles3dByTilesId(tilesId));
    }

    /**
     * 新增三维实景管理
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:add')")
    @Log(title = "三维实景管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody Tiles3d tiles3d)
    {
        // The JSON body is handed on as it is; this layer adds no fields or checks.
        return toAjax(tiles3dService.insertTiles3d(tiles3d));
    }

    /**
     * 修改三维实景管理
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:edit')")
    @Log(title = "三维实景管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody Tiles3d tiles3d)
    {
        // Edits are sent whole to the service; toAjax reports success or error from the returned
        // row count.
        return toAjax(tiles3dService.updateTiles3d(tiles3d));
    }

    /**
     * 删除三维实景管理
     */
    @PreAuthorize("@ss.hasPermi('tiles3d:tilesmap:remove')")
    @Log(title = "三维实景管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{tilesIds}")
    public AjaxResult remove(@PathVariable String[] tilesIds)
    {
        // A comma-separated path such as /tiles3d/tilesmap/x,y becomes a two-element array that is
        // deleted in one service call.
        return toAjax(tiles3dService.deleteTiles3dByTilesIds(tilesIds));
    }
}
