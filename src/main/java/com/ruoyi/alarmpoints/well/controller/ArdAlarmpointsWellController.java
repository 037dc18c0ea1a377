/*
 * Serves well records over REST under /alarmpoints/well: paged listing, Excel export and import,
 * lookup by id, create, update, bulk delete, and a downloadable import template. Every handler
 * except the template download checks a permission string through Spring Security's @PreAuthorize
 * using the ss bean. Each handler then passes the work to the injected well service and wraps what
 * it returns. Export, import and the three write endpoints also carry @Log with a BusinessType.
 * The controller keeps no state of its own beyond the service reference.
 */
package com.ruoyi.alarmpoints.well.controller;

import com.ruoyi.alarmpoints.well.domain.ArdAlarmpointsWell;
import com.ruoyi.alarmpoints.well.service.IArdAlarmpointsWellService;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 井管理Controller
 */
@RestController
@RequestMapping("/alarmpoints/well")
@Api(tags = "井管理接口")
public class ArdAlarmpointsWellController extends BaseController
{

    @Resource
    private IArdAlarmpointsWellService ardAlarmpointsWellService;

    /**
     * 查询井管理列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:list')")
    @GetMapping("/list")
    @ApiOperation("查询井列表")
    public TableDataInfo list(ArdAlarmpointsWell ardAlarmpointsWell)
    {
        // startPage runs before the query so that the paging it arranges can apply to that query;
        // getDataTable then wraps the returned list for the table response.
        startPage();
        List<ArdAlarmpointsWell> list = ardAlarmpointsWellService.selectArdAlarmpointsWellList(ardAlarmpointsWell);
        return getDataTable(list);
    }

    /**
     * 导出井管理列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:export')")
    @Log(title = "井管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ApiOperation("导出井列表")
    public void export(HttpServletResponse response, ArdAlarmpointsWell ardAlarmpointsWell)
    {
        // Runs the same filtered query as list but with no startPage call first, and writes the
        // rows straight to the servlet response as an Excel sheet.
        List<ArdAlarmpointsWell> list = ardAlarmpointsWellService.selectArdAlarmpointsWellList(ardAlarmpointsWell);
        ExcelUtil<ArdAlarmpointsWell> util = new ExcelUtil<ArdAlarmpointsWell>(ArdAlarmpointsWell.class);
        util.exportExcel(response, list, "井管理数据");
    }

    /**
     * 获取井管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:query')")
    @GetMapping(value = "/{id}")
    @ApiOperation("获取井详细信息")
    public AjaxResult getInfo(@PathVariable("id") String id)
    {
        // The id stays a String, matching the String primary key held by the entity.
        return success(ardAlarmpointsWellService.selectArdAlarmpointsWellById(id));
    }

    /**
     * 新增井管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:add')")
    @Log(title = "井管理", businessType = BusinessType.INSERT)
    @PostMapping
    @ApiOperation("新增井")
    public AjaxResult add(@RequestBody ArdAlarmpointsWell ardAlarmpointsWell)
    {
        // toAjax turns the affected-row count from the service into the response, as edit and
        // remove also do.
        return toAjax(ardAlarmpointsWellService.insertArdAlarmpointsWell(ardAlarmpointsWell));
    }

    /**
     * 修改井管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:edit')")
    @Log(title = "井管理", businessType = BusinessType.UPDATE)
    @PutMapping
    @ApiOperation("修改井")
    public AjaxResult edit(@RequestBody ArdAlarmpointsWell ardAlarmpointsWell)
    {
        return toAjax(ardAlarmpointsWellService.updateArdAlarmpointsWell(ardAlarmpointsWell));
    }

    /**
     * 删除井管理
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:remove')")
    @Log(title = "井管理", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    @ApiOperation("删除井")
    public AjaxResult remove(@PathVariable String[] ids)
    {
        // Spring splits a comma-separated path segment into the array, so DELETE
        // /alarmpoints/well/a1,b2 gives ids [a1, b2] and removes both in one service call.
        return toAjax(ardAlarmpointsWellService.deleteArdAlarmpointsWellByIds(ids));
    }

    /**
     * 导入井管理
     */
    @Log(title = "井管理", businessType = BusinessType.IMPORT)
    @PreAuthorize("@ss.hasPermi('alarmpoints:well:import')")
    @PostMapping("/importData")
    @ApiOperation("导入井")
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception
    {
        ExcelUtil<ArdAlarmpointsWell> util = new ExcelUtil<ArdAlarmpointsWell>(ArdAlarmpointsWell.class);
        // Rows are parsed from the uploaded workbook into entities using the @Excel columns of
        // ArdAlarmpointsWell.
        List<ArdAlarmpointsWell> wellList = util.importExcel(file.getInputStream());
        String operName = getUsername();
        // updateSupport and the caller's name are passed through unchanged; the summary string the
        // service returns becomes the response message.
        String message = ardAlarmpointsWellService.importArdAlarmpointsWell(wellList, updateSupport, operName);
        return success(message);
    }

    /**
     * 井导入模板
     */
    @PostMapping("/importTemplate")
    @ApiOperation("井导入模板")
    public void importTemplate(HttpServletResponse response)
    {
        // Built from the same entity class that importData parses, so the template's columns
        // follow the @Excel fields of ArdAlarmpointsWell.
        ExcelUtil<ArdAlarmpointsWell> util = new ExcelUtil<ArdAlarmpointsWell>(ArdAlarmpointsWell.class);
        util.importTemplateExcel(response, "井数据");
    }
}
