/*
 * Offers paged listing, Excel export, lookup by id, create, update and bulk delete of police room
 * records over REST. Spring Security checks each method's own permission string through the ss
 * bean before the body runs, and access is denied if the check fails. Every endpoint passes
 * straight through to the police room service. The write endpoints turn the service's row count
 * into a success or failure response through the base controller's toAjax.
 */
package com.ruoyi.alarmpoints.policeRoom.controller;

import com.ruoyi.alarmpoints.policeRoom.domain.ArdPoliceRoom;
import com.ruoyi.alarmpoints.policeRoom.service.IArdPoliceRoomService;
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

/**
 * 警务室管理Controller
 */
@RestController
@RequestMapping("/alarmpoints/policeRoom")
@Api(tags ="警务室管理接口")
public class ArdPoliceRoomController extends BaseController
{
    /**
     * The only state the controller holds, so each request depends only on its own arguments.
     */
    @Autowired
    private IArdPoliceRoomService ardPoliceRoomService;

    /**
     * 查询警务室管理列表
     */
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:list')")
    @GetMapping("/list")
    @ApiOperation("查询警务室管理列表")
    public TableDataInfo list(ArdPoliceRoom ardPoliceRoom)
    {
        // The select follows startPage directly and getDataTable wraps its result, so keep any
        // other query out from between them.
        startPage();
        List<ArdPoliceRoom> list = ardPoliceRoomService.selectArdPoliceRoomList(ardPoliceRoom);
        return getDataTable(list);
    }

    /**
     * 导出警务室管理列表
     */
    @ApiOperation("导出警务室管理列表")
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:export')")
    @Log(title = "警务室管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, ArdPoliceRoom ardPoliceRoom)
    {
        // Unlike list, no startPage call precedes this query, so the export covers every row
        // matching the filter bound from request parameters.
        List<ArdPoliceRoom> list = ardPoliceRoomService.selectArdPoliceRoomList(ardPoliceRoom);
        ExcelUtil<ArdPoliceRoom> util = new ExcelUtil<ArdPoliceRoom>(ArdPoliceRoom.class);
        util.exportExcel(response, list, "警务室管理数据");
    }

    /**
     * 获取警务室管理详细信息
     */
    @ApiOperation("获取警务室管理详细信息")
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id)
    {
        // The id comes in as a String path segment, and whatever the service returns, including
        // nothing found, is wrapped by success.
        return success(ardPoliceRoomService.selectArdPoliceRoomById(id));
    }

    /**
     * 新增警务室管理
     */
    @ApiOperation("新增警务室管理")
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:add')")
    @Log(title = "警务室管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ArdPoliceRoom ardPoliceRoom)
    {
        // The body is bound from JSON; toAjax reports success only when the returned count is
        // above zero.
        return toAjax(ardPoliceRoomService.insertArdPoliceRoom(ardPoliceRoom));
    }

    /**
     * 修改警务室管理
     */
    @ApiOperation("修改警务室管理")
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:edit')")
    @Log(title = "警务室管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ArdPoliceRoom ardPoliceRoom)
    {
        // The path carries no id, so the record to change is chosen by the id inside the body.
        return toAjax(ardPoliceRoomService.updateArdPoliceRoom(ardPoliceRoom));
    }

    /**
     * 删除警务室管理
     */
    @ApiOperation("删除警务室管理")
    @PreAuthorize("@ss.hasPermi('alarmpoints:policeRoom:remove')")
    @Log(title = "警务室管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids)
    {
        // Spring splits a path such as /1,2,3 into the array {"1","2","3"}, so several rooms are
        // removed in one call.
        return toAjax(ardPoliceRoomService.deleteArdPoliceRoomByIds(ids));
    }
}
