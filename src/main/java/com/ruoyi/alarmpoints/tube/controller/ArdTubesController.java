/*
 * Exposes REST endpoints under /alarmpoints/tubes to list, export, read, create, edit and delete
 * pipeline records. Each endpoint is guarded by a @PreAuthorize permission check and delegates to
 * IArdTubesService. Read endpoints return the service result wrapped for the client. Write
 * endpoints turn the service's affected-row count into a success or failure response, and write
 * and export calls are recorded through @Log.
 */
package com.ruoyi.alarmpoints.tube.controller;

import com.ruoyi.alarmpoints.tube.domain.ArdTubes;
import com.ruoyi.alarmpoints.tube.service.IArdTubesService;
import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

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
 * 管线管理Controller
 *
 */
@RestController
@RequestMapping("/alarmpoints/tubes")
@Api(tags = "管线接口")
public class ArdTubesController extends BaseController {
    @Resource
    private IArdTubesService ardTubesService;

    /**
     * 查询管线管理列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:list')")
    @GetMapping("/list")
    @ApiOperation(value = "查询管线管理列表")
    public TableDataInfo list(ArdTubes ardTubes) {
        // startPage reads the paging parameters from the request and applies them only to the next
        // query, so it must stay directly before the select. getDataTable then returns the page
        // together with the total count.
        startPage();
        List<ArdTubes> list = ardTubesService.selectArdTubesList(ardTubes);
        return getDataTable(list);
    }

    /**
     * 导出管线管理列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:export')")
    @Log(title = "管线管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ApiOperation("导出管线管理列表")
    public void export(HttpServletResponse response, ArdTubes ardTubes) {
        // Export uses the same filter as list but no startPage, so every matching row is written
        // to the spreadsheet, not just one page.
        List<ArdTubes> list = ardTubesService.selectArdTubesList(ardTubes);
        ExcelUtil<ArdTubes> util = new ExcelUtil<ArdTubes>(ArdTubes.class);
        util.exportExcel(response, list, "管线管理数据");
    }

    /**
     * 获取管线管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:query')")
    @GetMapping(value = "/{id}")
    @ApiOperation("通过ID获取管线管理详细信息")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        return success(ardTubesService.selectArdTubesById(id));
    }

    /**
     * 新增管线管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:add')")
    @Log(title = "管线管理", businessType = BusinessType.INSERT)
    @PostMapping
    @ApiOperation(value = "新增管线管理")
    public AjaxResult add(@RequestBody ArdTubes ardTubes) {
        // toAjax treats a positive row count as success, so an insert that writes zero rows
        // reports failure rather than throwing.
        return toAjax(ardTubesService.insertArdTubes(ardTubes));
    }

    /**
     * 修改管线管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:edit')")
    @Log(title = "管线管理", businessType = BusinessType.UPDATE)
    @PutMapping
    @ApiOperation("修改管线管理")
    public AjaxResult edit(@RequestBody ArdTubes ardTubes) {
        return toAjax(ardTubesService.updateArdTubes(ardTubes));
    }

    /**
     * 删除管线管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubes:remove')")
    @Log(title = "管线管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    @ApiOperation("删除管线管理")
    public AjaxResult remove(@PathVariable String[] ids) {
        // The path segment is bound as an array, so a request such as /alarmpoints/tubes/a,b
        // deletes both ids a and b in one service call.
        return toAjax(ardTubesService.deleteArdTubesByIds(ids));
    }
}
