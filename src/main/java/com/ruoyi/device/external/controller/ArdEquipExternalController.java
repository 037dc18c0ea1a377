/*
 * Serves REST endpoints under /device/external for listing, exporting, reading, creating, updating
 * and deleting external equipment records, each guarded by a permission check in @PreAuthorize.
 * Every handler delegates to the injected service and wraps its result: the list in a paged table,
 * the export as an Excel download, a lookup in success, and write results in toAjax. Export,
 * insert, update and delete are also recorded through the @Log annotation with the business type
 * given.
 */
package com.ruoyi.device.external.controller;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;
import com.ruoyi.device.external.domain.ArdEquipExternal;
import com.ruoyi.device.external.service.IArdEquipExternalService;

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
 * 外联设备管理Controller
 */
@RestController
@RequestMapping("/device/external")
@Api(tags = "外联设备管理接口")
public class ArdEquipExternalController extends BaseController {
    @Autowired
    private IArdEquipExternalService ardEquipExternalService;

    /**
     * 查询外联设备管理列表
     */
    @ApiOperation("查询外联设备管理列表")
    @PreAuthorize("@ss.hasPermi('device:external:list')")
    @GetMapping("/list")
    public TableDataInfo list(ArdEquipExternal ardEquipExternal) {
        // startPage is called before the query so that paging from the request applies to it;
        // getDataTable then builds the table response from the returned list.
        startPage();
        List<ArdEquipExternal> list = ardEquipExternalService.selectArdEquipExternalList(ardEquipExternal);
        return getDataTable(list);
    }

    /**
     * 导出外联设备管理列表
     */
    @ApiOperation("导出外联设备管理列表")
    @PreAuthorize("@ss.hasPermi('device:external:export')")
    @Log(title = "external", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, ArdEquipExternal ardEquipExternal) {
        // Export runs the same filtered list query but without startPage, so the file holds every
        // matching record rather than one page.
        List<ArdEquipExternal> list = ardEquipExternalService.selectArdEquipExternalList(ardEquipExternal);
        ExcelUtil<ArdEquipExternal> util = new ExcelUtil<ArdEquipExternal>(ArdEquipExternal.class);
        util.exportExcel(response, list, "external数据");
    }

    /**
     * 获取外联设备管理详细信息
     */
    @ApiOperation("获取外联设备详细信息")
    @PreAuthorize("@ss.hasPermi('device:external:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        // Whatever the service returns for the id, including no record, is wrapped in success.
        return success(ardEquipExternalService.selectArdEquipExternalById(id));
    }

    /**
     * 新增外联设备管理
     */
    @ApiOperation("新增外联设备")
    @PreAuthorize("@ss.hasPermi('device:external:add')")
    @Log(title = "external", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdEquipExternal ardEquipExternal) {
        return toAjax(ardEquipExternalService.insertArdEquipExternal(ardEquipExternal));
    }

    /**
     * 修改外联设备管理
     */
    @ApiOperation("修改外联设备")
    @PreAuthorize("@ss.hasPermi('device:external:edit')")
    @Log(title = "external", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdEquipExternal ardEquipExternal) {
        return toAjax(ardEquipExternalService.updateArdEquipExternal(ardEquipExternal));
    }

    /**
     * 删除外联设备管理
     */
    @ApiOperation("删除外联设备")
    @PreAuthorize("@ss.hasPermi('device:external:remove')")
    @Log(title = "external", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // ids is bound from the path as a comma-separated list, so /device/external/a,b deletes
        // two records in one service call, and toAjax turns the returned count into the reply.
        return toAjax(ardEquipExternalService.deleteArdEquipExternalByIds(ids));
    }
}
