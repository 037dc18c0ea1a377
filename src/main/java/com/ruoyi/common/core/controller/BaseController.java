/*
 * Gives controllers shared helpers: startPage turns on PageHelper from request parameters,
 * getDataTable wraps the query result with its total, and toAjax and success build AjaxResult
 * responses. startPage must run immediately before the one query that should be paged.
 */
package com.ruoyi.common.core.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.common.core.page.TableDataInfo;
import com.ruoyi.common.utils.SecurityUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * web层通用数据处理
 */
public class BaseController {
    /**
     * Spring injects a proxy for the request, so each call reads the request currently being
     * handled.
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * 按请求参数pageNum、pageSize分页，只作用于其后的第一条查询
     */
    protected void startPage() {
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Paging starts only when both parameters are present, otherwise the query returns every
        // row; a non-numeric value throws NumberFormatException.
        if (pageNum != null && pageSize != null) {
            PageHelper.startPage(Integer.parseInt(pageNum), Integer.parseInt(pageSize));
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list) {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // For a list paged by PageHelper, PageInfo reports the total of all matching rows, for
        // example 57 with pageSize 10; for a plain list the total is just its size.
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }

    public AjaxResult success(Object data) {
        return AjaxResult.success(data);
    }

    /**
     * 影响行数大于0为成功
     */
    protected AjaxResult toAjax(int rows) {
        return rows > 0 ? AjaxResult.success() : AjaxResult.error();
    }

    public String getUsername() {
        return SecurityUtils.getUsername();
    }
}
