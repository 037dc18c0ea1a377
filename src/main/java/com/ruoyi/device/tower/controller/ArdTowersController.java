/*
 * Exposes tower records over REST under /device/towers, with every endpoint checked by a
 * permission expression and then handed to IArdTowersService. The list endpoint pages its query,
 * while the export endpoint writes all matches as an Excel sheet to the response. Write endpoints
 * turn the service's affected-row count into a success or error reply. Export, insert, update and
 * delete calls are also recorded through the log annotation.
 */
package com.ruoyi.device.tower.controller;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.controller.BaseController;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.enums.BusinessType;
import com.ruoyi.common.utils.poi.ExcelUtil;
import com.ruoyi.device.tower.domain.ArdTowers;
import com.ruoyi.device.tower.service.IArdTowersService;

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
 * 管理,内容配置Controller
 */
@RestController
@RequestMapping("/device/towers")
@Api(tags = "塔管理接口")
public class ArdTowersController extends BaseController
{
    @Resource
    private IArdTowersService ardTowersService;

    /**
     * 查询管理,内容配置列表
     */
    @PreAuthorize("@ss.hasPermi('device:towers:list')")
    @GetMapping("/list")
    @ApiOperation("查询塔管理列表")
    public TableDataInfo list(ArdTowers ardTowers)
    {
        // startPage has to run right before the service query so that the paging taken from the
        // request applies to that query; getDataTable then wraps the rows with their total.
        startPage();
        List<ArdTowers> list = ardTowersService.selectArdTowersList(ardTowers);
        return getDataTable(list);
    }

    /**
     * 导出管理,内容配置列表
     */
    @PreAuthorize("@ss.hasPermi('device:towers:export')")
    @Log(title = "塔管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ApiOperation("导出塔管理列表")
    public void export(HttpServletResponse response, ArdTowers ardTowers)
    {
        // There is no startPage here, so every row matching the filter is exported, not just one
        // page; the filter is bound from request parameters, not from a JSON body.
        List<ArdTowers> list = ardTowersService.selectArdTowersList(ardTowers);
        ExcelUtil<ArdTowers> util = new ExcelUtil<ArdTowers>(ArdTowers.class);
        util.exportExcel(response, list, "塔管理数据");
    }

    /**
     * 获取管理,内容配置详细信息
     */
    @ApiOperation("获取塔管理详细信息")
    @PreAuthorize("@ss.hasPermi('device:towers:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id)
    {
        // Whatever the service returns, including null for an unknown id, is wrapped in a success
        // reply.
        return success(ardTowersService.selectArdTowersById(id));
    }

    /**
     * 新增管理,内容配置
     */
    @ApiOperation("新增塔管理")
    @PreAuthorize("@ss.hasPermi('device:towers:add')")
    @Log(title = "塔管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdTowers ardTowers)
    {
        return toAjax(ardTowersService.insertArdTowers(ardTowers));
    }

    /**
     * 修改管理,内容配置
     */
    @ApiOperation("修改塔管理")
    @PreAuthorize("@ss.hasPermi('device:towers:edit')")
    @Log(title = "塔管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdTowers ardTowers)
    {
        return toAjax(ardTowersService.updateArdTowers(ardTowers));
    }

    /**
     * 删除管理,内容配置
     */
    @ApiOperation("删除塔管理")
    @PreAuthorize("@ss.hasPermi('device:towers:remove')")
    @Log(title = "塔管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids)
    {
        // Spring splits a comma-separated path segment into the array, so /device/towers/a,b
        // deletes ids a and b in one call.
        return toAjax(ardTowersService.deleteArdTowersByIds(ids));
    }
}
