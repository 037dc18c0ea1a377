/*
 * Serves REST endpoints under /device/radar that list, export, fetch, create, update and delete
 * radar records. Each handler passes its input straight to the injected radar service and wraps
 * the result: a paged table for listing, an Excel download for export, and an AjaxResult for the
 * single fetch and the writes. Every endpoint is guarded by its own permission expression, and
 * export, insert, update and delete are also recorded through the Log annotation.
 */
package com.ruoyi.device.radar.controller;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;
import com.ruoyi.device.radar.domain.ArdEquipRadar;
import com.ruoyi.device.radar.service.IArdEquipRadarService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * radar管理Controller
 */
@RestController
@RequestMapping("/device/radar")
@Api(tags = {"雷达管理接口"})
public class ArdEquipRadarController extends BaseController {


    // Spring injects this service; every handler below delegates all data access to it.
    @Autowired
    private IArdEquipRadarService ardEquipRadarService;

    /**
     * 查询radar管理列表
     */
    @PreAuthorize("@ss.hasPermi('device:radar:list')")
    @GetMapping("/list")
    @ApiOperation(value = "查询雷达管理列表")
    public TableDataInfo list(ArdEquipRadar ardEquipRadar)
    {
        // startPage reads the paging parameters from the request and must run immediately before
        // the query below, so that only that query is paged.
        startPage();
        List<ArdEquipRadar> list = ardEquipRadarService.selectArdEquipRadarList(ardEquipRadar);
        // getDataTable wraps the paged rows into the table response the list page expects.
        return getDataTable(list);
    }

    /**
     * 导出radar管理列表
     */
    @PreAuthorize("@ss.hasPermi('device:radar:export')")
    @Log(title = "radar", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ApiOperation(value = "导出雷达管理列表")
    public void export(HttpServletResponse response, ArdEquipRadar ardEquipRadar)
    {
        // Uses the same filter object as list but without startPage, so every matching row is
        // exported, not just one page.
        List<ArdEquipRadar> list = ardEquipRadarService.selectArdEquipRadarList(ardEquipRadar);
        // Built from the entity class, so the exported columns follow the fields of ArdEquipRadar.
        ExcelUtil<ArdEquipRadar> util = new ExcelUtil<ArdEquipRadar>(ArdEquipRadar.class);
        // Writes the workbook directly to the HTTP response, which is why this handler returns
        // void.
        util.exportExcel(response, list, "radar数据");
    }

    /**
     * 获取radar管理详细信息
     */
    @ApiOperation(value = "获取雷达管理详细信息")
    @PreAuthorize("@ss.hasPermi('device:radar:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id)
    {
        // The path id is taken as a String and passed unchanged to the service; success wraps
        // whatever record the service returns.
        return success(ardEquipRadarService.selectArdEquipRadarById(id));
    }

    /**
     * 新增radar管理
     */
    @ApiOperation(value = "新增雷达管理")
    @PreAuthorize("@ss.hasPermi('device:radar:add')")
    @Log(title = "radar", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdEquipRadar ardEquipRadar)
    {
        // toAjax turns the service's result for the insert into a success or error response.
        return toAjax(ardEquipRadarService.insertArdEquipRadar(ardEquipRadar));
    }

    /**
     * 修改radar管理
     */
    @ApiOperation(value = "修改雷达管理")
    @PreAuthorize("@ss.hasPermi('device:radar:edit')")
    @Log(title = "radar", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdEquipRadar ardEquipRadar)
    {
        // The whole record comes from the request body, so the service decides which record and
        // fields are updated from it.
        return toAjax(ardEquipRadarService.updateArdEquipRadar(ardEquipRadar));
    }

    /**
     * 删除radar管理
     */
    @ApiOperation(value = "删除雷达管理")
    @PreAuthorize("@ss.hasPermi('device:radar:remove')")
    @Log(title = "radar", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids)
    {
        // Spring splits a comma-separated path segment into the array, so /device/radar/a,b
        // deletes ids a and b in one call.
        return toAjax(ardEquipRadarService.deleteArdEquipRadarByIds(ids));
    }
}
