/*
 * Manages meeting-room records under /portalMeetingRoom/v1/, where each room is identified by a
 * unique alias. Saving first looks up any room already holding the submitted alias and rejects the
 * request if that room is a different record. It then chooses between the inherited update and
 * create paths by whether an id was supplied. The lookup endpoints all go through the manager's
 * getByAlias and getAll.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.column.model.PortalMeetingRoom;
import com.branovik.column.persistence.manager.PortalMeetingRoomManager;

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
 * 描述：会议室资源管理 控制器类
 * </pre>
 */
@RestController
@Api(tags = "会议室资源管理")
@ApiGroup(group = "group_portal")
@RequestMapping("/portalMeetingRoom/v1/")
public class PortalMeetingRoomController extends BaseController<PortalMeetingRoomManager, PortalMeetingRoom> {

    /**
     * Injected handle to the room manager; the methods here use it instead of the inherited
     * baseService.
     */
    @Resource
    PortalMeetingRoomManager portalMeetingRoomManager;

    @RequestMapping(value = "save",method = {RequestMethod.POST,RequestMethod.PUT}, produces = {"application/json; charset=utf-8"})
    @ApiOperation("添加会议室")
    public CommonResult<String> save(@ApiParam(name="meetingRoom", value="会议室信息") @RequestBody PortalMeetingRoom meetingRoom){
        try{
            // A failure in this lookup or in the id comparison below is caught and returned as an
            // error result with the exception message, so save never throws from the alias check.
            PortalMeetingRoom existingRoom =portalMeetingRoomManager.getByAlias(meetingRoom.getAlias());
            // 判断是否存在相同的别名
            if(BeanUtils.isNotEmpty(existingRoom)&&(StringUtil.isEmpty(meetingRoom.getId())||(StringUtil.isNotEmpty(meetingRoom.getId())&&!existingRoom.getId().equals(meetingRoom.getId())))){
                return CommonResult.error("保存会议室失败：会议室别名【"+meetingRoom.getAlias()+"】已存在。");
            }
        }catch (Exception e){
            return CommonResult.error("保存会议室失败："+e.getMessage());
        }
        // A non-empty id means an edit of an existing room, so updateById is used; otherwise the
        // room is created.
        if(StringUtil.isNotEmpty(meetingRoom.getId())){
            return super.updateById(meetingRoom);
        }else{
            return super.create(meetingRoom);
        }
    }

    @RequestMapping(value="isExist", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "查询会议室别名是否已存在", httpMethod = "GET", notes = "查询会议室别名是否已存在")
    public CommonResult<Boolean> isExist(@ApiParam(name="alias", value="会议室别名") @RequestParam(required = true) String alias) throws Exception{
        PortalMeetingRoom room = portalMeetingRoomManager.getByAlias(alias);
        // The answer travels in the Boolean and the message passed to CommonResult; an unknown
        // alias is a normal answer here, not an error.
        if(BeanUtils.isEmpty(room)){
            return new CommonResult<Boolean>(false, "别名不存在。" );
        }
        return new CommonResult<Boolean>(true, "别名已存在。" );
    }

    @RequestMapping(value = "getByAlias", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "查询会议室别名是否已存在", httpMethod = "GET", notes = "查询会议室别名是否已存在")
    public CommonResult<PortalMeetingRoom> getByAlias(@ApiParam(name="alias", value="会议室别名") @RequestParam(required = true) String alias) throws Exception{
        PortalMeetingRoom room =portalMeetingRoomManager.getByAlias(alias);
        // Unlike isExist, a missing alias yields an error result, and a hit returns the room as
        // the success value.
        if(BeanUtils.isEmpty(room)){
           return CommonResult.error("别名不存在。");
        }
        return CommonResult.success(room);
    }

    @RequestMapping(value = "getAll", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取所有会议室", httpMethod = "GET", notes = "获取所有会议室")
    public CommonResult<List<PortalMeetingRoom>> getAll() throws Exception {
        return CommonResult.success(portalMeetingRoomManager.getAll());
    }

}
