/*
 * Serves camera calibration records under /device/calibration: paged listing, Excel export, single
 * lookup, add, edit and batch delete. Every data operation goes to the injected calibration
 * service. Each endpoint is gated by a @PreAuthorize permission on the ss bean. Export, add, edit
 * and remove are also tagged with @Log under their business type. List and export run the same
 * service query, but only list calls startPage before it, so only list results are paged.
 */
package com.ruoyi.device.cameracalibration.controller;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;
import com.ruoyi.device.cameracalibration.domain.ArdCamerasCalibration;
import com.ruoyi.device.cameracalibration.service.IArdCamerasCalibrationService;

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
 * 光电标定Controller
 */
@RestController
@RequestMapping("/device/calibration")
public class ArdCamerasCalibrationController extends BaseController {
    /**
     * Injected by Spring and the controller's only state, so each response depends only on this
     * service and the request data.
     */
    @Autowired
    private IArdCamerasCalibrationService ardCamerasCalibrationService;

    /**
     * 查询光电标定列表
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:list')")
    @GetMapping("/list")
    public TableDataInfo list(ArdCamerasCalibration ardCamerasCalibration) {
        // Sets up paging from the request just before the query it is meant for; put no other
        // query between this call and the list call below.
        startPage();
        List<ArdCamerasCalibration> list = ardCamerasCalibrationService.selectArdCamerasCalibrationList(ardCamerasCalibration);
        return getDataTable(list);
    }

    /**
     * 导出光电标定列表
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:export')")
    @Log(title = "光电标定", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, ArdCamerasCalibration ardCamerasCalibration) {
        // No startPage call here, so the export writes every row that matches the filter, not just
        // one page.
        List<ArdCamerasCalibration> list = ardCamerasCalibrationService.selectArdCamerasCalibrationList(ardCamerasCalibration);
        // The utility is built for ArdCamerasCalibration, so the sheet follows that class's @Excel
        // fields; id carries no @Excel mark.
        ExcelUtil<ArdCamerasCalibration> util = new ExcelUtil<ArdCamerasCalibration>(ArdCamerasCalibration.class);
        util.exportExcel(response, list, "光电标定数据");
    }

    /**
     * 获取光电标定详细信息
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        return success(ardCamerasCalibrationService.selectArdCamerasCalibrationById(id));
    }

    /**
     * 新增光电标定
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:add')")
    @Log(title = "光电标定", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdCamerasCalibration ardCamerasCalibration) {
        // toAjax turns the affected-row count returned by the service into a success or error
        // response; edit and remove below work the same way.
        return toAjax(ardCamerasCalibrationService.insertArdCamerasCalibration(ardCamerasCalibration));
    }

    /**
     * 修改光电标定
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:edit')")
    @Log(title = "光电标定", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdCamerasCalibration ardCamerasCalibration) {
        return toAjax(ardCamerasCalibrationService.updateArdCamerasCalibration(ardCamerasCalibration));
    }

    /**
     * 删除光电标定
     */
    @PreAuthorize("@ss.hasPermi('device:calibration:remove')")
    @Log(title = "光电标定", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // Spring splits a comma-separated path such as /device/calibration/a,b into ids {"a","b"},
        // which are deleted in one service call.
        return toAjax(ardCamerasCalibrationService.deleteArdCamerasCalibrationByIds(ids));
    }
}
