/*
 * Exposes camera control over HTTP under /hik, with each handler forwarding its query parameters
 * to the injected hikClientService and wrapping the result in an AjaxResult. At startup the
 * controller calls loadHCNetSDKLib and then loginAll, so later requests work against whatever
 * state that service keeps. Nearly every call picks its target with the cameraId plus channelNum
 * pair. Handlers that get a boolean back only use it to choose between a success message and a
 * failure message, and both go out through AjaxResult.success.
 */
package com.ruoyi.device.hiksdk.controller;

import com.ruoyi.common.core.domain.AjaxResult;
import com.ruoyi.device.camera.domain.ArdCameras;
import com.ruoyi.device.camera.service.IArdCamerasService;
import com.ruoyi.device.hiksdk.service.hikClientService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags="海康SDK接口")
@Controller
@RequestMapping("/hik")
public class SdkController {



    //注入HCNetSDK
    @Resource
    private hikClientService sdk;

    /**
     * Used only by the list endpoint, to read camera records.
     */
    @Resource
    IArdCamerasService ardCamerasService;

    //初始化库
    @PostConstruct
    private void initHCNetSDK() {

        // Runs once, after both @Resource fields are injected; an exception thrown here fails bean
        // creation and so stops the application context from starting.
        sdk.loadHCNetSDKLib();

        // Called after the library load, keeping that order; it runs on the startup thread, so
        // startup waits for it to return.
        sdk.loginAll();

    }

    @RequestMapping("/index")
    String index() {

        // There is no @ResponseBody here, so "test" is resolved as a view name rather than sent as
        // text.
        return "test";
    }

    @GetMapping("/list")
    @ResponseBody
    private AjaxResult list(ArdCameras ardCamera) {
        // ardCamera is filled from request parameters by Spring's data binding; when none are
        // given, every field stays unset and the object is passed on as is.
        List<ArdCameras> list = ardCamerasService.selectArdCamerasList(ardCamera);

        return AjaxResult.success("相机列表：", list);
    }

    @ApiOperation("视频分辨率")
    @GetMapping("/videoResolution")
    @ResponseBody
    private AjaxResult getVideoResolution(String cameraId,Integer channelNum) {
        // cameraId and channelNum are optional here: a missing one arrives as null and is
        // forwarded unchanged.
        String videoResolution = sdk.getVideoResolution(cameraId,channelNum);
        return AjaxResult.success("视频分辨率：", videoResolution);
    }

    @ApiOperation("在线状态")
    @GetMapping("/state")
    @ResponseBody
    private AjaxResult isOnLine(String cameraId) {
        // The Boolean result becomes the data payload as is, so a null from the service reaches
        // the client as null.
        Boolean onLine = sdk.isOnLine(cameraId);
        return AjaxResult.success("在线状态：", onLine);
    }



    @ApiOperation("云台控制-上")
    @GetMapping(value = "/up")
    @ResponseBody
    private AjaxResult up(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        // If the parameter is absent, the primitive boolean enable defaults to false, while a
        // missing Integer speed is forwarded as null; the other direction, zoom and focus handlers
        // bind the same way.
        sdk.controlUp(cameraId, channelNum, speed, enable);
        // The reply carries only the command name; nothing returned from the call is used.
        return AjaxResult.success("up");
    }

    @ApiOperation("云台控制-下")
    @GetMapping(value = "/down")
    @ResponseBody
    private AjaxResult down(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        sdk.controlDown(cameraId, channelNum, speed, enable);

        return AjaxResult.success("down");
    }

    @ApiOperation("云台控制-左")
    @GetMapping(value = "/left")
    @ResponseBody
    private AjaxResult left(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        sdk.controlLeft(cameraId, channelNum, speed, enable);

        return AjaxResult.success("left");
    }


    @ApiOperation("云台控制-右")
    @GetMapping(value = "/right")
    @ResponseBody
    private AjaxResult right(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        sdk.controlRight(cameraId, channelNum, speed, enable);

        return AjaxResult.success("right");
    }

    @ApiOperation("变倍拉近")
    @GetMapping(value = "/ZoomIn")
    @ResponseBody
    private AjaxResult controlZoomIn(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        // Same parameter shape as the pan-tilt handlers, with speed and enable passed straight
        // through.
        sdk.controlZoomIn(cameraId, channelNum, speed, enable);
        return AjaxResult.success("ZoomIn");
    }

    @ApiOperation("变倍拉远")
    @GetMapping(value = "/ZoomOut")
    @ResponseBody
    private AjaxResult controlZoomOut(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        sdk.controlZoomOut(cameraId, channelNum, speed, enable);
        return AjaxResult.success("ZoomOut");
    }

    @ApiOperation("聚焦拉近")
    @GetMapping(value = "/FocusNear")
    @ResponseBody
    private AjaxResult controlFocusNear(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        // The focus commands reuse that shape, and the reply only echoes the command name.
        sdk.controlFocusNear(cameraId, channelNum, speed, enable);
        return AjaxResult.success("FocusNear");
    }


    @ApiOperation("聚焦拉远")
    @GetMapping(value = "/FocusFar")
    @ResponseBody
    private AjaxResult controlFocusFar(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        sdk.controlFocusFar(cameraId, channelNum, speed, enable);
        return AjaxResult.success("FocusFar");
    }

    @ApiOperation("调用预置点")
    @GetMapping("/gotoPreset")
    @ResponseBody
    private AjaxResult gotoPreset(String cameraId, Integer channelNum, Integer presetIndex) {
        // presetIndex feeds both the call and the message, so presetIndex=3 gives 转到预置点3成功！ or
        // 转到预置点3失败！, and a null presetIndex prints as null.
        boolean b = sdk.gotoPreset( cameraId,  channelNum,  presetIndex);
        if(b) {
            return AjaxResult.success("转到预置点" + presetIndex +"成功！");
        }
        // Failure still goes out through AjaxResult.success, so callers can tell the outcomes
        // apart only by the message text.
        return AjaxResult.success("转到预置点" + presetIndex +"失败！");
    }
    @ApiOperation("设置预置点")
    @GetMapping("/setPreset")
    @ResponseBody
    private AjaxResult setPreset(String cameraId, Integer channelNum, Integer presetIndex) {
        // Same pattern as gotoPreset: the boolean only picks the message.
        boolean b = sdk.setPreset( cameraId,  channelNum,  presetIndex);
        if(b) {
            return AjaxResult.success("设置预置点" + presetIndex +"成功！");
        }
        return AjaxResult.success("设置预置点" + presetIndex +"失败！");
    }
    @ApiOperation("获取PTZ")
    @GetMapping("/getPTZ")
    @ResponseBody
    private AjaxResult GetPTZ(String cameraId, Integer channelNum) {
        // The map from getPtz is returned as the data payload without change.
        Map<String, Object> ptzMap = sdk.getPtz(cameraId,channelNum);
        return AjaxResult.success("获取ptz", ptzMap);
    }

    @ApiOperation("获取PTZ范围")
    @GetMapping("/getPTZScope")
    @ResponseBody
    private AjaxResult GetPTZScope(String cameraId, Integer channelNum) {
        // Passes the range map through in the same way as getPTZ.
        Map<String, Object> ptzMap = sdk.getPtzScope(cameraId,channelNum);
        return AjaxResult.success("获取ptz范围", ptzMap);
    }

    /**
     * p, t and z are primitive doubles, so a request missing any of them fails during parameter
     * binding, before the method body runs.
     */
    @ApiOperation("设置PTZ")
    @GetMapping("/setPTZ")
    @ResponseBody
    private AjaxResult SetPTZ(String cameraId, Integer channelNum, double p,double t,double z) {

        // A new map is built for each request, so the service receives the keys p, t and z as
        // boxed Double values.
        Map<String, Object> ptzMap = new HashMap<>();
        ptzMap.put("p",p);
        ptzMap.put("t",t);
        ptzMap.put("z",z);

        boolean b = sdk.setPtz( cameraId,  channelNum,  ptzMap);
        if(b) {
            // The map's text form is appended to the message; for example, p=120.5, t=-10 and z=2
            // appear as p=120.5, t=-10.0 and z=2.0 inside braces.
            return AjaxResult.success("设置ptz成功！" + ptzMap);
        }
        return AjaxResult.success("设置ptz失败！" + ptzMap);
    }


    @ApiOperation("开启雨刷")
    @GetMapping("/enableWiperPwron")
    @ResponseBody
    private AjaxResult controlWiperPwron(String cameraId, Integer channelNum,Integer speed) {
        // Only a start command exists here: true is always passed, while speed comes from the
        // request.
        boolean b = sdk.controlWiperPwron(cameraId, channelNum, speed,true);
        if(b) {
            return AjaxResult.success("开启雨刷成功！");
        }
        return AjaxResult.success("开启雨刷失败！");
    }

    @ApiOperation("开启透雾")
    @GetMapping("/enableDefogcfg")
    @ResponseBody
    private AjaxResult EnableDefogcfg(String cameraId, Integer channelNum) {
        // Defog on and off share controlDefogcfg and differ only in the flag: true here, false in
        // DisableDefogcfg.
        boolean b = sdk.controlDefogcfg( cameraId,  channelNum,  true);
        if(b) {
            return AjaxResult.success("开启透雾成功！");
        }
        return AjaxResult.success("开启透雾失败！");
    }

    @ApiOperation("关闭透雾")
    @GetMapping("/disableDefogcfg")
    @ResponseBody
    private AjaxResult DisableDefogcfg(String cameraId, Integer channelNum) {
        boolean b = sdk.controlDefogcfg( cameraId,  channelNum,  false);
        if(b) {
            return AjaxResult.success("关闭透雾成功！");
        }
        return AjaxResult.success("关闭透雾失败！");
    }




    @ApiOperation("开启红外")
    @GetMapping("/enableInfrarecfg")
    @ResponseBody
    private AjaxResult enableInfrarecfg(String cameraId, Integer channelNum) {
        // Infrared uses the same on/off pairing through controlInfrarecfg.
        boolean b = sdk.controlInfrarecfg( cameraId,  channelNum,  true);
        if(b) {
            return AjaxResult.success("开启红外成功！");
        }
        return AjaxResult.success("开启红外失败！");
    }

    @ApiOperation("关闭红外")
    @GetMapping("/disableInfrarecfg")
    @ResponseBody
    private AjaxResult disableInfrarecfg(String cameraId, Integer channelNum) {
        boolean b = sdk.controlInfrarecfg( cameraId,  channelNum,  false);
        if(b) {
            return AjaxResult.success("关闭红外成功！");
        }
        return AjaxResult.success("关闭红外失败！");
    }


    @ApiOperation("开启手动聚焦")
    @GetMapping("/enableFocusMode")
    @ResponseBody
    private AjaxResult enableFocusMode(String cameraId, Integer channelNum) {
        // The messages tie controlFocusMode's flag to a focus mode: true is labelled manual focus,
        // false automatic focus.
        boolean b = sdk.controlFocusMode( cameraId,  channelNum,  true);
        if(b) {
            return AjaxResult.success("开启手动聚焦成功！");
        }
        return AjaxResult.success("开启手动聚焦失败！");
    }

    @ApiOperation("开启自动聚焦")
    @GetMapping("/disableFocusMode")
    @ResponseBody
    private AjaxResult disableFocusMode(String cameraId, Integer channelNum) {
        boolean b = sdk.controlFocusMode( cameraId,  channelNum,  false);
        if(b) {
            return AjaxResult.success("开启自动聚焦成功！");
        }
        return AjaxResult.success("开启自动聚焦失败！");
    }



    @ApiOperation("开启云台加热")
    @GetMapping("/enableHeateRpwron")
    @ResponseBody
    private AjaxResult enableHeateRpwron(String cameraId, Integer channelNum) {
        // Pan-tilt heating and lens de-icing follow the same paired-flag pattern.
        boolean b = sdk.controlPTHeateRpwron( cameraId,  channelNum,  true);
        if(b) {
            return AjaxResult.success("开启云台加热成功！");
        }
        return AjaxResult.success("开启云台加热失败！");
    }

    @ApiOperation("关闭云台加热")
    @GetMapping("/disableHeateRpwron")
    @ResponseBody
    private AjaxResult disableHeateRpwron(String cameraId, Integer channelNum) {
        boolean b = sdk.controlPTHeateRpwron( cameraId,  channelNum,  false);
        if(b) {
            return AjaxResult.success("关闭云台加热成功！");
        }
        return AjaxResult.success("关闭云台加热失败！");
    }

    @ApiOperation("开启镜头加热")
    @GetMapping("/enableCameraDeicing")
    @ResponseBody
    private AjaxResult enableCameraDeicing(String cameraId, Integer channelNum) {
        boolean b = sdk.controlCameraDeicing( cameraId,  channelNum,  true);
        if(b) {
            return AjaxResult.success("开启镜头加热成功！");
        }
        return AjaxResult.success("开启镜头加热失败！");
    }

    @ApiOperation("关闭镜头加热")
    @GetMapping("/disableCameraDeicing")
    @ResponseBody
    private AjaxResult disableCameraDeicing(String cameraId, Integer channelNum) {
        boolean b = sdk.controlCameraDeicing( cameraId,  channelNum,  false);
        if(b) {
            return AjaxResult.success("关闭镜头加热成功！");
        }
        return AjaxResult.success("关闭镜头加热失败！");
    }



    @GetMapping("/captureJPEGPicture1111111")
    @ResponseBody
    private void captureJPEGPicture(String cameraId, HttpServletResponse response) {
        // The handler returns void, so any response body is whatever sdk.captureJPEGPicture writes
        // into response; no channel number is passed.
        sdk.captureJPEGPicture( cameraId,  response);
    }



    @ApiOperation("相机抓图")
    @GetMapping("/captureJPEGPicture")
    @ResponseBody
    private AjaxResult picCutCate(String cameraId, @RequestParam(name = "channelNum") Integer channelNum) {
        // The returned path is sent as data, and the success message stays fixed whatever path
        // comes back.
        String  path = sdk.picCutCate( cameraId, channelNum);
        return AjaxResult.success("抓图成功", path );
    }


    @ApiOperation("手动录像开始")
    @GetMapping("/recordStart")
    @ResponseBody
    private AjaxResult recordStart(String cameraId, Integer channelNum) {

        // Start and stop share sdk.record, true to begin and false to end, and each reply carries
        // the path it returns.
        String path = sdk.record(cameraId,channelNum,true);

        return AjaxResult.success("录像开始",path);
    }
    @ApiOperation("手动录像停止")
    @GetMapping("/recordStop")
    @ResponseBody
    private AjaxResult recordStop(String cameraId, Integer channelNum) {

        String path = sdk.record(cameraId,channelNum,false);

        return AjaxResult.success("录像结束",path);
    }

    @ApiOperation("光轴引导")
    @GetMapping("/lightAxisGuide")
    @ResponseBody
    private AjaxResult axisGuide(String cameraId, Integer channelNum, String targetGps, double targetAltitude) {
        // targetAltitude is a primitive double, so binding makes it required; targetGps is passed
        // on as the raw string.
        Boolean b = sdk.lightAxisGuide(cameraId, channelNum, targetGps,targetAltitude);
        if (b) {
            return AjaxResult.success("引导成功" );
        }
        return AjaxResult.success("引导失败" );
    }

    @ApiOperation("光轴标定")
    @GetMapping("/lightAxisCalibration")
    @ResponseBody
    private AjaxResult lightAxisCalibration(String cameraId, Integer channelNum, String targetGps, double altitude) {
        // Calibration binds the same inputs as guidance and uses the boolean only to pick the
        // message.
        boolean b = sdk.lightAxisCalibration(cameraId, channelNum, targetGps,altitude);
        if (b) {
            return AjaxResult.success("标定成功" );
        }
        return AjaxResult.success("标定失败" );
    }
}
