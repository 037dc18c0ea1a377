/*
 * Exposes REST endpoints under /alarmpoints/tubesDetails for the detail rows of a pipeline: paged
 * listing, spreadsheet export, lookup by id, create, edit, batch delete, spreadsheet import and an
 * empty import template. Every endpoint except the template download checks a permission first,
 * and all of them delegate to IArdTubesDetailsService or ExcelUtil. Import and template share the
 * ArdTubesDetails column layout through ExcelUtil, so a filled-in template can be uploaded to
 * importData.
 */
package com.ruoyi.alarmpoints.tube.controller;

import com.ruoyi.alarmpoints.tube.domain.ArdTubesDetails;
import com.ruoyi.alarmpoints.tube.service.IArdTubesDetailsService;
import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 管线详情Controller
 *
 */
@RestController
@RequestMapping("/alarmpoints/tubesDetails")
@Api(tags = "管线接口")
public class ArdTubesDetailsController extends BaseController {

    @Autowired
    private IArdTubesDetailsService ardTubesDetailsService;

    /**
     * 查询管线详情列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:list')")
    @GetMapping("/list")
    @ApiOperation(value = "查询管线详情列表")
    public TableDataInfo list(ArdTubesDetails ardTubesDetails) {
        // As in the tube list, startPage must come right before the query, because the paging
        // applies only to the next select.
        startPage();
        List<ArdTubesDetails> list = ardTubesDetailsService.selectArdTubesDetailsList(ardTubesDetails);
        return getDataTable(list);
    }

    /**
     * 导出管线详情列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:export')")
    @Log(title = "管线详情管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, ArdTubesDetails ardTubesDetails)
    {
        // There is no paging here, so the export holds every row matching the filter.
        List<ArdTubesDetails> list = ardTubesDetailsService.selectArdTubesDetailsList(ardTubesDetails);
        ExcelUtil<ArdTubesDetails> util = new ExcelUtil<ArdTubesDetails>(ArdTubesDetails.class);
        util.exportExcel(response, list, "管线详细数据");
    }

    /**
     * 获取管线详情详细信息
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id)
    {
        return success(ardTubesDetailsService.selectArdTubesDetailsById(id));
    }

    /**
     * 新增管线详情
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:add')")
    @Log(title = "管线详情管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdTubesDetails ardTubesDetails)
    {
        return toAjax(ardTubesDetailsService.insertArdTubesDetails(ardTubesDetails));
    }

    /**
     * 修改管线详情
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:edit')")
    @Log(title = "管线详情管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdTubesDetails ardTubesDetails)
    {
        return toAjax(ardTubesDetailsService.updateArdTubesDetails(ardTubesDetails));
    }

    /**
     * 删除管线详情
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:remove')")
    @Log(title = "管线详情管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids)
    {
        // The ids arrive comma-separated in one path segment and are removed in a single service
        // call. toAjax reports failure when no row was affected.
        return toAjax(ardTubesDetailsService.deleteArdTubesDetailsByIds(ids));
    }

    /**
     * 管线详情导入接口
     *
     * @param file           文件
     * @param updateSupport  是否更新支持，true或false
     * @param tubeId         管线ID
     * @return 结果
     * @throws Exception 异常
     */
    @Log(title = "管线详情管理", businessType = BusinessType.IMPORT)
    @PreAuthorize("@ss.hasPermi('alarmpoints:tubesDetails:import')")
    @PostMapping("/importData")
    @ApiOperation("管线详情导入接口")
    public AjaxResult importData(MultipartFile file, boolean updateSupport, String tubeId)
            throws Exception {
        // The upload is parsed into ArdTubesDetails objects using the same column mapping the
        // template uses. A stream or sheet that cannot be read raises an exception that leaves
        // this method.
        ExcelUtil<ArdTubesDetails> util = new ExcelUtil<ArdTubesDetails>(ArdTubesDetails.class);
        List<ArdTubesDetails> tubesDetailsList = util.importExcel(file.getInputStream());
        String operName = getUsername();
        // The service receives the parsed rows together with updateSupport, the operator's
        // username and the tubeId the rows belong to. It returns a summary message, which is sent
        // back as the response data. What updateSupport changes is decided inside the service.
        String message = ardTubesDetailsService.importArdTubesDetails(tubesDetailsList, updateSupport, operName, tubeId);
        return success(message);
    }

    @PostMapping("/importTemplate")
    @ApiOperation("管线详情模板下载接口")
    public void importTemplate(HttpServletResponse response){
        ExcelUtil<ArdTubesDetails> util = new ExcelUtil<ArdTubesDetails>(ArdTubesDetails.class);
        util.importTemplateExcel(response, "管线数据");
    }
}
