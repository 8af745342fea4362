/*
 * Manages news-notice tags under /portal/portalNewsTag/v1/, where each tag's alias must be unique.
 * Saving follows the same flow as the meeting-room controller: look up the alias, reject a clash
 * with another record, then update when an id is given and create otherwise. Lookups go through
 * the injected PortalNewsTagManager field. Results are built with the CommonResult constructors
 * rather than the static helpers.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.column.model.PortalNewsTag;
import com.branovik.column.persistence.manager.PortalNewsTagManager;

import dm.jdbc.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：新闻公告标签表 控制器类
 * </pre>
 */
@RestController
@Api(tags = "新闻公告标签管理")
@ApiGroup(group = "group_portal")
@RequestMapping("/portal/portalNewsTag/v1/")
public class PortalNewsTagController extends BaseController<PortalNewsTagManager, PortalNewsTag> {

    @Resource
    PortalNewsTagManager portalNewsTagManager;

    @RequestMapping(value = "save",method = {RequestMethod.POST,RequestMethod.PUT}, produces = {"application/json; charset=utf-8"})
    @ApiOperation("添加标签")
    public CommonResult<String> save(@ApiParam(name="newsTag", value="标签信息") @RequestBody PortalNewsTag newsTag){
        try{
            // Any exception from the lookup or the id comparison is turned into a failed result
            // carrying the exception message, so the duplicate check never throws.
            PortalNewsTag tag =portalNewsTagManager.getByAlias(newsTag.getAlias());
            // 判断是否存在相同的别名
                if(BeanUtils.isNotEmpty(tag)&&(StringUtil.isEmpty(newsTag.getId())||(StringUtil.isNotEmpty(newsTag.getId())&&!tag.getId().equals(newsTag.getId())))){
                    return new CommonResult<String>(false,"保存标签失败：标签别名【"+newsTag.getAlias()+"】已存在。");
                }
        }catch (Exception e){
            return new CommonResult<String>(false,"保存标签失败："+e.getMessage());
        }
        // The presence of an id selects the inherited updateById over create.
        if(StringUtil.isNotEmpty(newsTag.getId())){
            return super.updateById(newsTag);
        }else{
            return super.create(newsTag);
        }
    }

    /**
     * The path repeats the prefix, so the full route is
     * /portal/portalNewsTag/v1/portalNewsTag/isExist; getByAlias below follows the same pattern.
     */
    @RequestMapping(value="portalNewsTag/isExist", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "查询标签别名是否已存在", httpMethod = "GET", notes = "查询标签别名是否已存在")
    public CommonResult<Boolean> isExist(@ApiParam(name="alias", value="标签别名") @RequestParam(required = true) String alias) throws Exception{


        PortalNewsTag tag =portalNewsTagManager.getByAlias(alias);
        if(BeanUtils.isEmpty(tag)){
            return new CommonResult<Boolean>(false, "别名不存在。" );
        }
        return new CommonResult<Boolean>(true, "别名已存在。" );
    }

    @RequestMapping(value = "portalNewsTag/getByAlias", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "查询标签别名是否已存在", httpMethod = "GET", notes = "查询标签别名是否已存在")
    public CommonResult<PortalNewsTag> getByAlias(@ApiParam(name="alias", value="标签别名") @RequestParam(required = true) String alias) throws Exception{
        PortalNewsTag tag =portalNewsTagManager.getByAlias(alias);
        if(BeanUtils.isEmpty(tag)){
            // An unknown alias returns a result built from false and a message, with no tag value.
            return new CommonResult<PortalNewsTag>(false, "别名不存在。" );
        }
        return new CommonResult<PortalNewsTag>(true, "获取成功。" ,tag);
    }

    @RequestMapping(value = "getAll", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取所有标签", httpMethod = "GET", notes = "获取所有标签")
    public List<PortalNewsTag> getAll() throws Exception{
        // Returns the bare list, not a CommonResult, unlike the room controller's getAll.
        return portalNewsTagManager.getAll();
    }

}
