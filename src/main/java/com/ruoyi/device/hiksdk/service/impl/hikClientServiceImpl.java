/*
 * Drives networked pan-tilt-zoom cameras through a native SDK bound with JNA. It loads the
 * library, logs cameras in, sends movement, preset and image-setting commands, grabs JPEG
 * snapshots, records live video and turns GPS positions into pan/tilt angles. loadHCNetSDKLib must
 * run first, because every SDK call goes through the static hCNetSDK handle it sets. login stores
 * each successful SDK user id in the shared globalVariable.loginMap, keyed by camera id. The
 * control and query methods start by looking that id up and return a neutral value (false, an
 * empty or blank string, null or an empty map) when it is absent. Recording keeps its stream
 * handle and file between start and stop in user_real_Map, and lightAxisCalibration stores pan
 * errors that lightAxisGuide averages to correct later GPS aiming.
 */
package com.ruoyi.device.hiksdk.service.impl;

import com.ruoyi.device.camera.domain.ArdCameras;
import com.ruoyi.device.camera.service.IArdCamerasService;
import com.ruoyi.device.cameracalibration.domain.ArdCamerasCalibration;
import com.ruoyi.device.cameracalibration.service.IArdCamerasCalibrationService;
import com.ruoyi.device.hiksdk.common.global.globalVariable;
import com.ruoyi.device.hiksdk.domain.recordInfo;
import com.ruoyi.device.hiksdk.service.hikClientService;
import com.ruoyi.device.hiksdk.util.hikSdkUtil.HCNetSDK;
import com.ruoyi.device.hiksdk.util.imageUtil.waterMarkUtil;
import com.ruoyi.device.hiksdk.util.minioUtil.MinioUtil;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

import static java.lang.Math.*;

/**
 * A singleton Spring bean. The SDK handle and the recording map are static, so that state belongs
 * to the class, while the MinIO helper and the two camera services are injected into the bean.
 */
@Service
public class hikClientServiceImpl implements hikClientService {

    private static final Logger log = LoggerFactory.getLogger("hikSdk");
    @Resource
    private MinioUtil minioUtil;

    @Resource
    IArdCamerasService ardCamerasService;

    @Resource
    IArdCamerasCalibrationService ardCamerasCalibrationService;

    /**
     * Set by loadHCNetSDKLib and used by every SDK call here. It stays null if loading never ran
     * or threw, and any later call then fails with a NullPointerException.
     */
    private static HCNetSDK hCNetSDK;

    /**
     * Keyed by SDK user id, holding one open real-play handle and its record path per login. An
     * entry is added on record start and removed on record stop. Being static, the map is shared
     * by every instance and by the request threads, so it is a concurrent map.
     */
    private static Map<Integer, recordInfo> user_real_Map = new ConcurrentHashMap<>();


    /**
     * In metres, so distance and getDistance both return metres.
     */
    private static final double EARTH_RADIUS_WGS84 = 6378137;        // 赤道半径

    /**
     * @Description: 加载海康威视sdk库文件路径
     * @param: []
     * @return: void
     **/
    @Override
    public void loadHCNetSDKLib() {
        // Any load failure is only logged and the method returns normally, so the caller cannot
        // tell from the return whether hCNetSDK is usable.
        try {
            log.debug("开始加载sdk库文件路径");
            if (Platform.isWindows()) {
                String WIN_PATH = System.getProperty("user.dir")+ File.separator+"lib"+File.separator+"HCNetSDK.dll";
                log.debug("当前Windows平台的sdk库路径："+WIN_PATH);
                // On Windows the DLL comes from lib under the working directory, and no further
                // init settings are made.
                hCNetSDK = Native.loadLibrary(WIN_PATH, HCNetSDK.class);
            } else {
                log.debug("Linux平台");
                String LINUX_PATH = System.getProperty("user.dir")+ File.separator+"hiklib"+File.separator+"libhcnetsdk.so";
                log.debug("当前Linux平台的sdk库路径："+LINUX_PATH);
                hCNetSDK = Native.loadLibrary(LINUX_PATH, HCNetSDK.class);
                // On Linux the SDK is also given, through NET_DVR_SetSDKInitCfg with types 2, 3
                // and 4, its component directory and the crypto and ssl library paths. These calls
                // need the loaded handle, so they follow loadLibrary, and they run ahead of the
                // NET_DVR_Init that login performs.
                String strPathCom = "/home/hiklib";
                HCNetSDK.NET_DVR_LOCAL_SDK_PATH struComPath = new HCNetSDK.NET_DVR_LOCAL_SDK_PATH();
                // Each path is copied into a zero-filled buffer, and write() then pushes the Java
                // array into native memory before the pointer is handed to the SDK; the zero bytes
                // after the text end the C string.
                System.arraycopy(strPathCom.getBytes(), 0, struComPath.sPath, 0, strPathCom.length());
                struComPath.write();
                hCNetSDK.NET_DVR_SetSDKInitCfg(2, struComPath.getPointer());
                HCNetSDK.BYTE_ARRAY ptrByteArrayCrypto = new HCNetSDK.BYTE_ARRAY(256);
                String strPathCrypto = "/home/hiklib/libcrypto.so.1.1";//AnalyzeData数据解析库地址（libcrypto.so.1.1） 提供密码库动态链接
                System.arraycopy(strPathCrypto.getBytes(), 0, ptrByteArrayCrypto.byValue, 0, strPathCrypto.length());
                ptrByteArrayCrypto.write();
                hCNetSDK.NET_DVR_SetSDKInitCfg(3, ptrByteArrayCrypto.getPointer());    //部分操作会使用到OpenSSL功能，需要设置动态库路径

                HCNetSDK.BYTE_ARRAY ptrByteArraySsl = new HCNetSDK.BYTE_ARRAY(256);
                String strPathSsl = "/home/hiklib/libssl.so.1.1";//AnalyzeData数据解析库地址（libssl.so.1.1） 提供ss1通讯动态链接

                System.arraycopy(strPathSsl.getBytes(), 0, ptrByteArraySsl.byValue, 0, strPathSsl.length());
                ptrByteArraySsl.write();

                hCNetSDK.NET_DVR_SetSDKInitCfg(4, ptrByteArraySsl.getPointer());    //部分操作会使用到OpenSSL功能，需要设置动态库路径
            }
        } catch (Exception ex) {
            log.error("加载库文件异常：" + ex.getMessage());
        }

    }



    /**
     * @Description: 初始化登录摄像头设备
     * @param: [camera 相机信息(ip、端口、用户名、密码)]
     * @return: com.ruoyi.device.camera.domain.ArdCameras
     **/
    @Override
    public ArdCameras login(ArdCameras camera) {

        //初始化sdk
        if (!hCNetSDK.NET_DVR_Init()) {
            // Init runs on every login, not once. A failure is only logged, and the login attempt
            // still goes ahead.
            log.error("SDK初始化失败");
        }
        // 设置SDK日志路径
        if (Platform.isWindows()) {
            // 日志路径
            String WIN_PATH = System.getProperty("user.dir")+ File.separator+"ardLog"+File.separator+"logs"+File.separator;
            // SDK logging is pointed at ardLog/logs under the working directory on Windows and at
            // a fixed directory elsewhere. The call is repeated on every login with the same
            // arguments 3 and false.
            hCNetSDK.NET_DVR_SetLogToFile(3, WIN_PATH, false);

        } else {
            hCNetSDK.NET_DVR_SetLogToFile(3, "/home/ardLog/hiklog", false);
        }

        String m_sDeviceIP = camera.getIp();           //设备ip地址
        String m_sUsername = camera.getUsername();            //设备用户名
        String m_sPassword = camera.getPassword();        //设备密码
        // The port is narrowed to a short for wPort. Ports above 32767 become negative Java shorts
        // but keep the same 16 bits, and a null port throws here, which loginAll catches per
        // camera.
        short m_sPort = camera.getPort().shortValue();

        // The connect and reconnect settings apply to the whole SDK, not to this camera, and are
        // reapplied on each login.
        hCNetSDK.NET_DVR_SetConnectTime(2000, 1);
        hCNetSDK.NET_DVR_SetReconnect(100000, true);

        HCNetSDK.NET_DVR_DEVICEINFO_V40 m_strDeviceInfo = new HCNetSDK.NET_DVR_DEVICEINFO_V40();
        HCNetSDK.NET_DVR_USER_LOGIN_INFO m_strLoginInfo = new HCNetSDK.NET_DVR_USER_LOGIN_INFO();
        //设备地址
        m_strLoginInfo.sDeviceAddress = new byte[129];
        // The address, user name and password go into fixed zero-filled buffers of 129, 64 and 64
        // bytes, each copied by its byte length. Longer strings throw IndexOutOfBoundsException.
        System.arraycopy(m_sDeviceIP.getBytes(), 0, m_strLoginInfo.sDeviceAddress, 0, m_sDeviceIP.length());

        m_strLoginInfo.sUserName = new byte[64];
        System.arraycopy(m_sUsername.getBytes(), 0, m_strLoginInfo.sUserName, 0, m_sUsername.getBytes().length);

        m_strLoginInfo.sPassword = new byte[64];
        System.arraycopy(m_sPassword.getBytes(), 0, m_strLoginInfo.sPassword, 0, m_sPassword.getBytes().length);

        m_strLoginInfo.wPort = m_sPort;
        m_strLoginInfo.byLoginMode = 0; //0=SDK私有协议，1=ISAPI协议
        m_strLoginInfo.bUseAsynLogin = false;//是否异步登录：0- 否，1- 是
        // write() copies the filled Java fields into the structure's native memory. The login call
        // reads that memory, so the copy must come after every field is set.
        m_strLoginInfo.write();
        // 获取用户ID
        int lUserID = hCNetSDK.NET_DVR_Login_V40(m_strLoginInfo, m_strDeviceInfo);

        //登陆失败
        if (lUserID < 0 && globalVariable.loginMap.isEmpty()) {
            //释放SDK资源：只在没有其他相机登录时，否则会断开它们
            hCNetSDK.NET_DVR_Cleanup();
        }
        // Only a successful login is recorded, so a failed camera is tried again by the next
        // loginAll. The first id recorded for a camera is kept; an existing entry is never
        // replaced here.
        if (lUserID >= 0 && !globalVariable.loginMap.containsKey(camera.getId())) {
            globalVariable.loginMap.put(camera.getId(), lUserID);
        }
        // The id is set on the camera even when it is negative, which is why loginAll tests
        // getLoginId() >= 0. The channel count is copied from the device info whatever the
        // outcome.
        camera.setLoginId(lUserID);
        camera.setChannel((int) m_strDeviceInfo.struDeviceV30.byChanNum);
        return camera;
    }


    /**
     * Runs on the "loginExecutor" pool when called through the Spring proxy, so the caller returns
     * before the logins finish. Cameras already in loginMap are skipped. Each camera that logs in
     * is saved back with its login id and channel. An exception from one camera's login (a missing
     * password, say) is logged, and the loop goes on with the next camera.
     */
    @Override
    @Async("loginExecutor")
    public void loginAll() {
        try {

            log.debug("加载lib完成！");

            // Each listed camera is tried once per call, with no retry inside the loop, so a
            // camera that fails waits for the next loginAll.
            List<ArdCameras> ardCameras = ardCamerasService.selectArdCamerasListNoDataScope(new ArdCameras());
            for (ArdCameras camera : ardCameras) {
                if (!globalVariable.loginMap.containsKey(camera.getId())) {
                    try {
                        camera = login(camera);
                    } catch (Exception ex) {
                        log.error("相机" + camera.getIp() + ":" + camera.getPort() + "登录异常：" + ex.getMessage());
                        continue;
                    }
                    if (camera.getLoginId() >= 0) {
                        log.info("相机" + camera.getIp() + ":" + camera.getPort() + "登录成功：" + camera.getLoginId());
                        // login has normally stored this id already; the put keeps the map in step
                        // with the saved camera either way.
                        globalVariable.loginMap.put(camera.getId(), camera.getLoginId());

                        // Persists the login id and channel that login set on the camera object.
                        ardCamerasService.updateArdCameras(camera);
                    } else {
                        log.info("相机" + camera.getIp() + ":" + camera.getPort() + "登录失败：" + camera.getLoginId());
                    }
                } else {
                    Integer userid = globalVariable.loginMap.get(camera.getId());
                    log.info("当前相机:" + camera.getId() + "已登录,ID:" + userid);
                }


            }
        } catch (Exception ex) {
            log.error("初始化登录相机异常：" + ex.getMessage());
        }

    }


    /**
     * @Description: 注销ptz相机
     * @param: [cameraId]
     * @return: boolean 注销成功返回true，失败返回FALSE；
     **/
    @Override
    public boolean loginOut(String cameraId) {
        // A camera that was never logged in returns false without any SDK call.
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        boolean b = hCNetSDK.NET_DVR_Logout(userId);

        // The entry is dropped only when the SDK confirms the logout. After a failure the id stays
        // mapped, other calls keep using it, and loginAll keeps skipping the camera.
        if (b) {
            //删除全局map
            globalVariable.loginMap.remove(cameraId);
        }
        return b;
    }


    /**
     * @Description: 判断相应相机是否掉线
     * @param: [cameraId]
     * @return: boolean
     **/
    @Override
    public boolean isOnLine(String cameraId) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        // Returns the SDK's result for remote-control command 20005 on the stored login, with no
        // input buffer. The answer comes from the device call, not from the map, so a mapped
        // camera can still report false.
        return hCNetSDK.NET_DVR_RemoteControl(userId, 20005, null, 0);
    }


    /**
     * @Description: 向上移动
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlUp(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) {
            return false;
        }
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        // enable picks the dwStop flag: true sends 0, which starts the movement, and false sends
        // 1, which stops it. A move is therefore begun by one call and ended by a second call with
        // enable false.
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int TILT_UP_CONTROL = 21;
        // Command 21 goes with the caller's speed. The WithSpeed call is used only by the four pan
        // and tilt directions.
        boolean bool = hCNetSDK.NET_DVR_PTZControlWithSpeed_Other(userId, channelNum, TILT_UP_CONTROL, dwStop, speed);
        if (!bool) {
            // The SDK error code is only logged; the caller sees just false.
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 向下移动
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlDown(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int TILT_DOWN_CONTROL = 22;
        // Same start/stop flag as controlUp, with command 22.
        boolean bool = hCNetSDK.NET_DVR_PTZControlWithSpeed_Other(userId, channelNum, TILT_DOWN_CONTROL, dwStop, speed);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 向左移动
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlLeft(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int PAN_LEFT_CONTROL = 23;
        // Command 23, otherwise the same as controlUp.
        boolean bool = hCNetSDK.NET_DVR_PTZControlWithSpeed_Other(userId, channelNum, PAN_LEFT_CONTROL, dwStop, speed);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 向右移动
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlRight(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int PAN_RIGHT_CONTROL = 24;
        // Command 24, otherwise the same as controlUp.
        boolean bool = hCNetSDK.NET_DVR_PTZControlWithSpeed_Other(userId, channelNum, PAN_RIGHT_CONTROL, dwStop, speed);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }
    /**
     * @Description: 镜头推进移动（变倍+）
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlZoomIn(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int ZOOM_IN_CONTROL = 11;
        // Zoom uses NET_DVR_PTZControl_Other, which takes no speed, so the speed argument is
        // accepted but not used.
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, ZOOM_IN_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 镜头推进移动（变倍-）
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlZoomOut(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int ZOOM_OUT_CONTROL = 12;
        // Command 12; speed is ignored here as in controlZoomIn.
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, ZOOM_OUT_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 镜头推进移动（变焦 Near）
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlFocusNear(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int FOCUS_NEAR_CONTROL = 13;
        // Command 13 through the call without speed; the speed argument has no effect.
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, FOCUS_NEAR_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 镜头推进移动（变焦 Far）
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlFocusFar(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }
        int FOCUS_FAR_CONTROL = 14;
        // Command 14, with the same start/stop flag as the other controls.
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, FOCUS_FAR_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 云台雨刷
     * @param: [cameraId, channelNum, speed, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlWiperPwron(String cameraId, Integer channelNum, Integer speed, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }

        // Command 3 through the call without speed. enable true starts it and false stops it, like
        // the movement controls.
        int WIPER_PWRON_CONTROL = 3;
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, WIPER_PWRON_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 预置点设置
     * @param: [cameraId, channelNum, PresetIndex]
     * @return: boolean
     **/
    @Override
    public boolean setPreset(String cameraId, Integer channelNum, Integer PresetIndex) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);

        int SET_PRESET_CONTROL = 8;
        // Command 8 with PresetIndex passed through unchecked, so any range check is left to the
        // SDK.
        boolean bool = hCNetSDK.NET_DVR_PTZPreset_Other(userId, channelNum, SET_PRESET_CONTROL, PresetIndex);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("预置点设置失败,请稍后重试" + code);

        }
        return bool;
    }

    /**
     * @Description: 移动到指定预置点
     * @param: [cameraId, channelNum, PresetIndex]
     * @return: boolean
     **/
    @Override
    public boolean gotoPreset(String cameraId, Integer channelNum, Integer PresetIndex) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);

        int GOTO_PRESET_CONTROL = 39;
        // Command 39 with the same unchecked index. Its failure message reuses the set-preset
        // text.
        boolean bool = hCNetSDK.NET_DVR_PTZPreset_Other(userId, channelNum, GOTO_PRESET_CONTROL, PresetIndex);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("预置点设置失败,请稍后重试" + code);

        }
        return bool;
    }


    /**
     * @Description: 获取相机视频分辨率
     * @param: [cameraId, channelNum]
     * @return: java.lang.String
     **/
    @Override
    public String getVideoResolution(String cameraId, Integer channelNum) {
        // Returns a single space when the camera is not logged in, an empty string when the SDK
        // call fails or throws, and a label otherwise.
        if (!globalVariable.loginMap.containsKey(cameraId)) return " ";
        Integer userId = globalVariable.loginMap.get(cameraId);
        String ResResolution = "";
        HCNetSDK.NET_DVR_COMPRESSIONCFG_V30 resolution = new HCNetSDK.NET_DVR_COMPRESSIONCFG_V30();

        // write() before the call zeroes the native copy, and read() after a success copies the
        // device's reply into the Java fields.
        resolution.write();
        Pointer point = resolution.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        try {
            // Command 1040 with the structure's native buffer and size. ibrBytesReturned is filled
            // by the SDK but not inspected.
            boolean bool =
                    hCNetSDK.NET_DVR_GetDVRConfig(userId, 1040, channelNum, point, resolution.size(), ibrBytesReturned);
            if (bool) {
                resolution.read();
                //码流压缩类型0:主码流，1:子码流，2:码流 3，3:码流4，4-虚拟码流，5-虚拟码流2， 6~30-控制通道(6-车牌码流，7-人脸图片码流，8-协议透传通道1(g5 Ehome协议码流)，9-协议透传通道2，10-协议透传通道3, 11-232串口透传通道, 12-单目标 13-轻量级码流 14-网络视频对讲)
                byte byStreamType = resolution.struNormHighRecordPara.byStreamType;
                //码流平均码率数据
                int dwVideoBitrate = resolution.struNormHighRecordPara.dwVideoBitrate;
                //分辨率 0-DCIF 528*384(N制) 528*320(P制)，1-CIF,2-QCIF,3-4CIF,4-2CIF,5-没有该选项,6-QVGA(320*240),7-QQVGA(160*120);
                //8-NHD （640*360）,9-640*480(IMX265)，10-预留，11-720p(公安部（1280*720） 16-VGA（640*480），17-UXGA（1600*1200）,18-SVGA（800*600）,19-HD720P（1280*720），20-XVGA(1280*960)
                //21-HD900P(1600*900),22-1360*1024(55寸小间距)/1360*768(红外双光谱),23-1536*1536,24-1920*1920，27-1920*1080P,28-2560*1920,29-1600*304,30-2048*1536,0xff-AUTO(使用当前码流分辨 率)
                int byResolution = resolution.struNormHighRecordPara.byResolution;

                // Turns the resolution code of struNormHighRecordPara into a label; for example,
                // 19 gives HD720P(1280*720). Codes with no case, such as 5 or 25, fall through to
                // the default message.
                switch (byResolution) {
                    case 0:
                        ResResolution = "DCIF(528*384/528*320)";
                        break;
                    case 1:
                        ResResolution = "CIF(352*288/352*240)";
                        break;
                    case 2:
                        ResResolution = "QCIF(176*144/176*120)";
                        break;
                    case 3:
                        ResResolution = "4CIF(704*576/704*480)";
                        break;
                    case 4:
                        ResResolution = "2CIF(704*288/704*240)";
                        break;
                    case 6:
                        ResResolution = "QVGA(320*240)";
                        break;
                    case 7:
                        ResResolution = "QQVGA(160*120)";
                        break;
                    case 16:
                        ResResolution = "VGA(640*480)";
                        break;
                    case 17:
                        ResResolution = "UXGA(1600*1200)";
                        break;
                    case 18:
                        ResResolution = "SVGA(800*600)";
                        break;
                    case 19:
                        ResResolution = "HD720P(1280*720)";
                        break;
                    case 20:
                        ResResolution = "XVGA(1280*960)";
                        break;
                    case 21:
                        ResResolution = "HD900P(1600*900)";
                        break;
                    case 22:
                        ResResolution = "1360*1024";
                        break;
                    case 23:
                        ResResolution = "1536*1536";
                        break;
                    case 24:
                        ResResolution = "1920*1920";
                        break;
                    case 27:
                        ResResolution = "1920*1080p";
                        break;
                    case 28:
                        ResResolution = "2560*1920";
                        break;
                    case 29:
                        ResResolution = "1600*304";
                        break;
                    case 30:
                        ResResolution = "2048*1536";
                        break;
                    default:
                        ResResolution = "不在当前分辨率索引，请联系管理员添加";

                }

            } else {
                int code = hCNetSDK.NET_DVR_GetLastError();
                // This failure goes to standard output, unlike most other failures here, which go
                // to the log.
                System.out.println("控制失败,请稍后重试" + code);

            }


        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return ResResolution;
    }

    /**
     * @Description: 获取ptz参数
     * @param: [cameraId, channelNum]
     * @return: java.util.Map
     **/
    @Override
    public Map<String, Object> getPtz(String cameraId, Integer channelNum) {
        // Returns null when the camera is not logged in or the read fails, so callers such as
        // lightAxisCalibration check for null before use.
        if (!globalVariable.loginMap.containsKey(cameraId)) return null;
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_PTZPOS m_ptzPosCurrent = new HCNetSDK.NET_DVR_PTZPOS();
        // No write() is needed before a get: the SDK fills the native memory, and read() then
        // copies it into the fields.
        Pointer point = m_ptzPosCurrent.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        boolean bool =
                hCNetSDK.NET_DVR_GetDVRConfig(userId, 293, channelNum, point, m_ptzPosCurrent.size(), ibrBytesReturned);
        if (bool) {
            m_ptzPosCurrent.read();

            // Each position is held as decimal digits packed into hex nibbles. toHexString turns
            // 0x1234 into "1234", parseInt reads that as 1234, and dividing by 10 gives 123.4. A
            // value with a hex digit A to F throws NumberFormatException, which is not caught
            // here.
            BigDecimal b = new BigDecimal(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wPanPos)) / 10f);
            BigDecimal c = new BigDecimal(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wTiltPos)) / 10f);
            BigDecimal d = new BigDecimal(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wZoomPos)) / 10f);

            // Rounding half up to one decimal strips the float noise of the division: 123.4f is
            // 123.40000152... as a BigDecimal and becomes exactly 123.4.
            double p = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            double t = c.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            double z = d.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

            log.debug("T垂直参数为: " + p + "P水平参数为: " + t + "Z变倍参数为: " + z);

            // The values are Doubles under the keys p, t and z, which is the shape setPtz casts
            // back from.
            Map<String, Object> ptzMap = new HashMap<>();
            ptzMap.put("p", p);
            ptzMap.put("t", t);
            ptzMap.put("z", z);
            return ptzMap;
        } else {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("控制失败,请稍后重试" + code);
            return null;
        }

    }

    /**
     * @Description: 设置ptz参数
     * @param: [cameraId, channelNum, ptz]
     * @return: boolean
     **/
    @Override
    public boolean setPtz(String cameraId, Integer channelNum, Map<String, Object> ptz) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_PTZPOS m_ptzPosCurrent = new HCNetSDK.NET_DVR_PTZPOS();
        //PTZ位置值 1-设置ptz值，其余保留
        m_ptzPosCurrent.wAction = 1;

        // A missing key or a value that is not a Double throws inside the try, and the method logs
        // it and returns false. Callers must pass Double values, as getPtz produces.
        try {
            /**
             * 将传入的角度值乘10取整，其十进制数字按十六进制写入
             */
            String p = String.valueOf((int) ((Double) ptz.get("p") * 10));
            // Worked through: p 123.4 becomes 1234, the string "1234" read as hex is 0x1234
            // (4660), and getPtz decodes it back to 123.4. The int cast truncates, so 123.45 also
            // gives 1234.
            String t = String.valueOf((int) ((Double) ptz.get("t") * 10));
            String z = String.valueOf((int) ((Double) ptz.get("z") * 10));
            //P: 十进制数字按十六进制解析
            m_ptzPosCurrent.wPanPos = (short) Integer.parseInt(p, 16);
            //T: 十进制数字按十六进制解析
            m_ptzPosCurrent.wTiltPos = (short) Integer.parseInt(t, 16);
            //Z: 十进制数字按十六进制解析
            m_ptzPosCurrent.wZoomPos = (short) Integer.parseInt(z, 16);

            // The pointer can be taken before write() because both refer to the same native
            // memory. write() must still follow the field assignments, or the device receives the
            // earlier contents.
            Pointer point = m_ptzPosCurrent.getPointer();
            m_ptzPosCurrent.write();

            boolean bool =
                    hCNetSDK.NET_DVR_SetDVRConfig(userId, 292, channelNum, point, m_ptzPosCurrent.size());
            if (!bool) {
                int code = hCNetSDK.NET_DVR_GetLastError();
                log.info("设置ptz失败,请稍后重试" + code);
            }
            return bool;

        } catch (Exception ex) {
            log.error(ex.getMessage());
            return false;
        }
    }

    /**
     * @Description: 获取ptz范围参数
     * @param: [cameraId, channelNum]
     * @return: java.util.Map
     **/
    @Override
    public Map<String, Object> getPtzScope(String cameraId, Integer channelNum) {
        // Returns an empty map, never null, both when the camera is not logged in and when the
        // read fails.
        if (!globalVariable.loginMap.containsKey(cameraId)) return new HashMap<>();
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_PTZSCOPE m_ptzPosCurrent = new HCNetSDK.NET_DVR_PTZSCOPE();
        Pointer point = m_ptzPosCurrent.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        // write() zeroes the native buffer before the SDK fills it through command 294.
        m_ptzPosCurrent.write();
        boolean bool =
                hCNetSDK.NET_DVR_GetDVRConfig(userId, 294, channelNum, point, m_ptzPosCurrent.size(), ibrBytesReturned);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置ptz失败,请稍后重试" + code);
            return new HashMap<>();
        } else {
            m_ptzPosCurrent.read();
            // The same hex-digit decoding as getPtz, but the values come back as Strings with one
            // decimal. For example, 0x3600 gives "3600", then 3600, then "360.0", so callers
            // receive text, not numbers.
            DecimalFormat df = new DecimalFormat("0.0");
            String wPanPosMax = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wPanPosMax)) / 10f);
            String wPanPosMin = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wPanPosMin)) / 10f);
            String wTiltPosMax = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wTiltPosMax)) / 10f);
            String wTiltPosMin = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wTiltPosMin)) / 10f);
            String wZoomPosMax = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wZoomPosMax)) / 10f);
            String wZoomPosMin = df.format(Integer.parseInt(Integer.toHexString(m_ptzPosCurrent.wZoomPosMin)) / 10f);

            Map<String, Object> ptzScopeMap = new HashMap<>();
            ptzScopeMap.put("pMax", wPanPosMax);
            ptzScopeMap.put("pMin", wPanPosMin);
            ptzScopeMap.put("tMax", wTiltPosMax);
            ptzScopeMap.put("tMin", wTiltPosMin);
            ptzScopeMap.put("zMax", wZoomPosMax);
            ptzScopeMap.put("zMin", wZoomPosMin);


            return ptzScopeMap;

        }

    }
    /**
     * @Description: 透雾控制
     * @param: [cameraId, channelNum, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlDefogcfg(String cameraId, Integer channelNum, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_CAMERAPARAMCFG_EX struCameraParam = new HCNetSDK.NET_DVR_CAMERAPARAMCFG_EX();
        Pointer point = struCameraParam.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        // Read-modify-write: the whole camera parameter block is fetched with 3368, only the defog
        // part is replaced, and the block is written back with 3369 so other settings keep the
        // values just read. A failed read is logged and nothing is written.
        boolean b_GetCameraParam = hCNetSDK.NET_DVR_GetDVRConfig(userId, 3368, channelNum,point, struCameraParam.size(), ibrBytesReturned);
        if (!b_GetCameraParam)
        {
            log.error("获取前端参数失败，错误码："+hCNetSDK.NET_DVR_GetLastError());
            return false;
        }
        struCameraParam.read();
        log.info("是否开启透雾："+struCameraParam.struDefogCfg.byMode);
        // A fresh NET_DVR_DEFOGCFG replaces the whole defog block. Its fields other than byMode
        // and byLevel take Java defaults rather than the values just read, and when disabling,
        // byLevel is left at its default too.
        HCNetSDK.NET_DVR_DEFOGCFG defogcfg = new HCNetSDK.NET_DVR_DEFOGCFG();
        if(enable){
             defogcfg.byMode= 2;
            defogcfg.byLevel = 100 ;
        }else{
             defogcfg.byMode = 0;
        }
        struCameraParam.struDefogCfg = defogcfg;
        // write() pushes the changed block into the same native memory the read used, and command
        // 3369 sends it.
        struCameraParam.write();
        boolean bool =
                hCNetSDK.NET_DVR_SetDVRConfig(userId, 3369, channelNum, point, struCameraParam.size());
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置透雾失败,请稍后重试" + code);
            return false;

        }
        log.info("设置透雾成功");
        return bool;
    }

    /**
     * @Description: 夜视设置
     * @param: [cameraId, channelNum, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlInfrarecfg(String cameraId, Integer channelNum, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_CAMERAPARAMCFG_EX struDayNigh = new HCNetSDK.NET_DVR_CAMERAPARAMCFG_EX();
        Pointer point = struDayNigh.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        // The same read-modify-write over the camera parameter block as controlDefogcfg, reading
        // with 3368 and writing with 3369. A failed read returns false before anything is sent.
        boolean b_GetCameraParam = hCNetSDK.NET_DVR_GetDVRConfig(userId, 3368, channelNum,point, struDayNigh.size(), ibrBytesReturned);
        if (!b_GetCameraParam)
        {
            log.error("获取前端参数失败，错误码："+hCNetSDK.NET_DVR_GetLastError());
            return false;
        }
        struDayNigh.read();
        log.info("是否开启夜视："+struDayNigh.struDayNight.byDayNightFilterType);
        // The day/night block is rebuilt from scratch: filter type 1 when enabled and 0 when not,
        // with the schedule switch 1 and filter time 0x3c on both paths. Fields not set here take
        // Java defaults.
        HCNetSDK.NET_DVR_DAYNIGHT daynight = new HCNetSDK.NET_DVR_DAYNIGHT();
        if (enable){
            daynight.byDayNightFilterType = 1;
        }else {
            daynight.byDayNightFilterType = 0;
        }
        daynight.bySwitchScheduleEnabled = 1;
        daynight.byDayNightFilterTime = 0x3c;
        struDayNigh.struDayNight = daynight;

        struDayNigh.write();
        boolean bool =
                hCNetSDK.NET_DVR_SetDVRConfig(userId, 3369, channelNum, point, struDayNigh.size());
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置夜视失败,请稍后重试" + code);
            return false;
        }
        log.info("设置夜视成功");
        return bool;

    }

    /**
     * @Description: 聚焦模式
     * @param: [cameraId, channelNum, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlFocusMode(String cameraId, Integer channelNum, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);

        HCNetSDK.NET_DVR_FOCUSMODE_CFG struFocusMode = new HCNetSDK.NET_DVR_FOCUSMODE_CFG();
        Pointer point = struFocusMode.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        // Reads the focus block with 3305 and writes it back with 3306. Unlike defog and
        // day/night, the fields are edited in place, so every value not touched keeps what the
        // device returned.
        boolean b_GetCameraParam = hCNetSDK.NET_DVR_GetDVRConfig(userId, 3305, channelNum,point, struFocusMode.size(), ibrBytesReturned);
        if (!b_GetCameraParam)
        {
            System.out.println("获取前端参数失败，错误码："+hCNetSDK.NET_DVR_GetLastError());
            return false;
        }
        struFocusMode.read();
        System.out.println("是否开启手动聚焦："+struFocusMode.byFocusMode);
        // enable gives mode 1 and disabled gives mode 2. The display flag 1 and speed level 3 are
        // written on both paths.
        if(enable){
                struFocusMode.byFocusMode =1;
        }else {
             struFocusMode.byFocusMode =2;
        }
        struFocusMode.byFocusDefinitionDisplay = 1;
        struFocusMode.byFocusSpeedLevel = 3;

        struFocusMode.write();
        boolean bool =
                hCNetSDK.NET_DVR_SetDVRConfig(userId, 3306, channelNum, point, struFocusMode.size());
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置聚焦模式失败,请稍后重试" + code);
            return false;
        }
        log.info("设置聚焦模式成功");
        return bool;

    }

    /**
     * @Description: 加热霜
     * @param: [cameraId, channelNum, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlPTHeateRpwron(String cameraId, Integer channelNum, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);
        Integer dwStop;
        if (enable) {
            dwStop = 0;
        } else {
            dwStop = 1;
        }

        // Command 5 through the call without speed, with the usual start/stop flag. A failure is
        // logged and returns false.
        int HEATER_PWRON_CONTROL = 5;
        boolean bool = hCNetSDK.NET_DVR_PTZControl_Other(userId, channelNum, HEATER_PWRON_CONTROL, dwStop);
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置云台加热失败,请稍后重试" + code);
            return false;
        }
        log.info("设置云台加热成功");
        return bool;

    }

    /**
     * @Description: 设置摄像头除冰
     * @param: [cameraId, channelNum, enable]
     * @return: boolean
     **/
    @Override
    public boolean controlCameraDeicing(String cameraId, Integer channelNum, boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return false;
        Integer userId = globalVariable.loginMap.get(cameraId);

        HCNetSDK.NET_DVR_DEVSERVER_CFG struDeicing = new HCNetSDK.NET_DVR_DEVSERVER_CFG();
        Pointer point = struDeicing.getPointer();
        IntByReference ibrBytesReturned = new IntByReference(0);
        // Reads with 3257 and writes with 3258. Only byEnableDeicing changes, to 1 or 0, and the
        // rest of the block read from the device is sent back as it was.
        boolean b_GetCameraParam = hCNetSDK.NET_DVR_GetDVRConfig(userId, 3257, channelNum,point, struDeicing.size(), ibrBytesReturned);
        if (!b_GetCameraParam)
        {
            log.error("获取前端参数失败，错误码："+hCNetSDK.NET_DVR_GetLastError());
            return false;
        }
        struDeicing.read();
        log.info("是否开启除冰："+struDeicing.byEnableDeicing);
        if (enable){
            struDeicing.byEnableDeicing = 1;
        }else {
            struDeicing.byEnableDeicing = 0;
        }
        struDeicing.write();
        boolean bool =
                hCNetSDK.NET_DVR_SetDVRConfig(userId, 3258, channelNum, point, struDeicing.size());
        if (!bool) {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("设置镜头除冰失败,请稍后重试" + code);
            return false;

        }
        log.info("设置镜头除冰成功");
        return bool;
    }


    /**
     * @Description: 抓图
     * @param: [cameraId, response]
     * @return: void
     **/
    @Override
    public void captureJPEGPicture(String cameraId, HttpServletResponse response) {
        // Does nothing, and writes nothing to the response, when the camera is not logged in.
        if (!globalVariable.loginMap.containsKey(cameraId)) return;
        Integer userId = globalVariable.loginMap.get(cameraId);
        //监控状态信息
        HCNetSDK.NET_DVR_WORKSTATE_V30 devwork = new HCNetSDK.NET_DVR_WORKSTATE_V30();

        // A failed work-state query is only logged, and the capture still runs.
        if (!hCNetSDK.NET_DVR_GetDVRWorkState_V30(userId, devwork)) {
            log.error("抓图失败，请稍后重试");
        }
        // jpeg图像信息设置
        HCNetSDK.NET_DVR_JPEGPARA jpeg = new HCNetSDK.NET_DVR_JPEGPARA();
        jpeg.wPicSize = 0;//图像尺寸，第几个通道，CUINT16 ：抓图分辨率，连接lChannel的返回标界面。
        jpeg.wPicQuality = 0;//图像质量，图像压缩比，en 0-最好，1-较好，2-一般。
        //获取图片数据大小
        IntByReference a = new IntByReference();
        // The SDK writes the JPEG into this 1 MiB buffer and puts the real byte count in a. The
        // capture always uses channel 1, whatever channels the camera has.
        ByteBuffer jpegBuffer = ByteBuffer.allocate(1024*1024);

        boolean is = hCNetSDK.NET_DVR_CaptureJPEGPicture_NEW(userId, 1, jpeg, jpegBuffer, 1024 * 1024, a);
        //获取图片数据
        log.info("-----------这里开始图片存入内存----------"+is);

        // Only the first a.getValue() bytes of the buffer are streamed, not the whole 1 MiB.
        ByteArrayInputStream in = new ByteArrayInputStream(jpegBuffer.array(), 0, a.getValue());
        OutputStream outputStream = null;
        try {
            // reset() clears any headers and buffered body before the download headers are set.
            // The file is named after the current time in yyyyMMddHHmmss plus .jpeg.
            response.reset();
            // 这里设置浏览器编码为UTF-8
            response.setCharacterEncoding("UTF-8");
            response.setContentType("multipart/form-data");
            response.setHeader(
                    "Content-Disposition",
                    "attachment;fileName="
                            + URLEncoder.encode(
                            new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                                    + ".jpeg",
                            "UTF-8"));
            // 获取输出流
            outputStream = response.getOutputStream();
            // The captured bytes, the response stream and the format "jpeg" are handed to
            // waterMarkUtil.markImageByIO, and the result is flushed to the client.
            waterMarkUtil.markImageByIO( "", in, outputStream, null , "jpeg");
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("抓图失败，请稍后重试");
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                log.error("抓图失败，请稍后重试");
            }
        }

        log.info("-----------处理完成截图数据----------");

    }

    /**
     * @Description: 抓图并上传
     * @param: [cameraId, channelNum]
     * @return: java.lang.String
     **/
    @Override
    public String picCutCate(String cameraId, Integer channelNum) {
        //获取jpeg图像信息设置
        if (!globalVariable.loginMap.containsKey(cameraId)) return "";
        Integer userId = globalVariable.loginMap.get(cameraId);
        HCNetSDK.NET_DVR_JPEGPARA jpeg = new HCNetSDK.NET_DVR_JPEGPARA();
        jpeg.wPicSize = 0;//图像尺寸，第几个通道，CUINT16 ：抓图分辨率，连接lChannel的返回标界面。
        jpeg.wPicQuality = 0;//图像质量，图像压缩比，en 0-最好，1-较好，2-一般。
        //获取图片数据大小
        IntByReference a = new IntByReference();
        ByteBuffer jpegBuffer = ByteBuffer.allocate(1024*1024);
        //获取图片数据
        log.info("-----------这里开始封装 NET_DVR_CaptureJPEGPicture_NEW---------");

        // Unlike captureJPEGPicture, this captures from the requested channel, into the same kind
        // of 1 MiB buffer.
        boolean is = hCNetSDK.NET_DVR_CaptureJPEGPicture_NEW(userId, channelNum, jpeg, jpegBuffer, 1024 * 1024, a);
        //获取图片数据
        log.info("-----------这里开始图片存入内存----------"+is);
        if (is){
            log.info("hksdk(抓图)-结果状态值(0表示成功):" + hCNetSDK.NET_DVR_GetLastError());
            // Only the a.getValue() bytes the SDK reported are uploaded from the 1 MiB buffer.
            byte[] array = jpegBuffer.array();
            String BucketName = "pic";
            // Object names are the current day (yyyyMMdd) as a folder plus a random UUID without
            // dashes and .jpeg, so uploads from one day share a prefix and their names are unique
            // in practice.
            String uuid1 = UUID.randomUUID().toString().replace("-", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String time = sdf.format(new Date());
            String ObjectName = time+"/"+uuid1+".jpeg";
            String ContentType = "image/JPEG";
            InputStream input = new ByteArrayInputStream(array, 0, a.getValue());
            String url = "";
            try {
                // available() on the byte stream equals the remaining length, a.getValue(). The
                // URL stays empty if putObject returns false or throws an IOException.
                boolean b = minioUtil.putObject(BucketName, ObjectName, input, input.available(), ContentType);
                if (b) {
                    // A presigned GET link is built with expiry argument 5 and returned as the
                    // result.
                    url = minioUtil.presignedGetObject(BucketName, ObjectName, 5);
                    log.info("上传文件成功!" + url);
                }
            } catch (IOException ex) {
                log.error("上传文件异常："+ex.getMessage());
            }
            return url;
        }else {
            int code = hCNetSDK.NET_DVR_GetLastError();
            log.info("抓图失败,请稍后重试" + code);
            return "";
        }


    }


    /**
     * @Description: 录像
     * @param: [cameraId, channelNum, enable]
     * @return: java.lang.String
     **/
    @Override
    public String record(String cameraId, Integer channelNum, Boolean enable) {
        if (!globalVariable.loginMap.containsKey(cameraId)) return "";
        Integer userId = globalVariable.loginMap.get(cameraId);
        String path = "";
        String url = "";
        //录像参数设置
        HCNetSDK.NET_DVR_PREVIEWINFO previewinfo = new HCNetSDK.NET_DVR_PREVIEWINFO();
        // read(), then the field setup, then write(): the native memory must hold the channel,
        // stream type 0 and the other settings before NET_DVR_RealPlay_V40 reads it.
        previewinfo.read();
        previewinfo.lChannel = channelNum;
        previewinfo.dwStreamType = 0;
        previewinfo.dwLinkMode = 0;
        previewinfo.hPlayWnd = null;
        previewinfo.bBlocked = 0;
        previewinfo.byNPQMode = 0;
        previewinfo.write();
        if (enable){//开始录像

            // One live stream per login. A second start for the same login reuses the stored
            // handle and path instead of opening another stream.
            if (!user_real_Map.containsKey(userId)) {
                int lRealHandle = hCNetSDK.NET_DVR_RealPlay_V40(userId, previewinfo, null, null);
                // -1 is the failure handle. Nothing is stored, so a later start tries again.
                if (lRealHandle == -1) {
                    int iErr = hCNetSDK.NET_DVR_GetLastError();
                    log.error("取流失败"+iErr);
                    return "";
                }else {
                    log.info("取流成功");
                    // One file per login under record/ in the working directory, so cameras
                    // recording at the same time write to files of their own.
                    File file = new File(System.getProperty("user.dir") + File.separator + "record" + File.separator + userId + ".mp4");
                    // Missing directories and the file are created ahead of time. A creation
                    // failure is only printed, and recording still goes on to the path.
                    if (!file.exists()){
                        try{
                            //先得到文件的上级目录，并创建上级目录，在创建文件
                            File fileParent = file.getParentFile();
                            if (!fileParent.exists()) {
                                fileParent.mkdirs();
                            }
                            file.createNewFile();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    try{
                        // On an IOException, path keeps its initial value and is stored unchanged
                        // in the map entry.
                        path = file.getCanonicalPath();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    recordInfo info = new recordInfo();
                    info.setLRealHandle(lRealHandle);
                    info.setRecordPath(path);
                    user_real_Map.put(userId, info);
                }
            }
            recordInfo info = user_real_Map.get(userId);
            //保存视频流--开启录像
            if (!hCNetSDK.NET_DVR_SaveRealData_V30(info.getLRealHandle(), 1, info.getRecordPath())){
                log.error("保存视频文件到文件夹失败 错误码为:  " + hCNetSDK.NET_DVR_GetLastError());
                return "";
            }
            log.info("录像开始");
            return info.getRecordPath();

        }else{
            // Stop expects an earlier start. With no entry there is nothing to upload.
            recordInfo info = user_real_Map.get(userId);
            if (info == null) return "";
            // The live stream is stopped before the file is opened, so the upload reads the
            // recording as it stands after playback ends; the call's result is not checked.
            hCNetSDK.NET_DVR_StopRealPlay(info.getLRealHandle());
            log.info("录像停止");
            // The upload goes to bucket record under yyyyMMdd/ with a UUID name without dashes and
            // .mp4. The local file is kept, and the next start for this login writes to the same
            // name.
            String BucketName = "record";
            String uuid1 = UUID.randomUUID().toString().replace("-", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String time = sdf.format(new Date());
            String ObjectName = time+"/"+uuid1+".mp4";
            String ContentType = "video/MP4";
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(info.getRecordPath());
            }catch (FileNotFoundException e){
                e.printStackTrace();
            }

            try {
                // For a local file, available() gives the remaining length, which putObject
                // receives as the size.
                boolean b = minioUtil.putObject(BucketName, ObjectName, stream, stream.available(), ContentType);
                if (b) {
                    url = minioUtil.presignedGetObject(BucketName, ObjectName, 5);
                    log.info("上传文件成功!" + url);
                }
            } catch (IOException ex) {
                log.error("上传文件异常："+ex.getMessage());
            } finally {
                try {
                    if (stream != null) stream.close();
                } catch (IOException e) {
                    log.error("关闭录像文件异常："+e.getMessage());
                }
            }
            // The entry is removed whether or not the upload worked, so the next start opens a new
            // stream.
            user_real_Map.remove(userId);
            return url;

        }


    }

    /**
     * @description: 球机无算法，将GPS转换为PTZ
     * @param: [
     * height 球机离地高度,
     * anglePInit 球机水平轴线夹角,
     * x1 球机经度,
     * y1 球机纬度,
     * x2 目标点经度,
     * y2 目标点纬度]
     * @return: java.util.Map
     **/
    @Override
    public Map<String,Object> GpsToPTZ(Double height,Double  anglePInit,Double x1,Double y1,Double x2,Double y2) {
        //球机旋转角计算
        double angle = atan2(y2-y1, (x2-x1) * cos(toRadians(y1))) * 180 / PI;
        System.out.println("球机需要水平旋转的夹角为："+angle+"°");
        // atan2 on (latitude delta, longitude delta) gives degrees counter-clockwise from east, in
        // (-180, 180]; the longitude delta is scaled by the cosine of the camera's latitude, since
        // a degree of longitude is that much shorter on the ground than a degree of latitude.
        // The branches turn this into a clockwise angle from east and add anglePInit.
        // A target due north gives 90, which becomes 270; due south gives -90, which becomes 90.
        if(angle < 0){
            angle = abs(angle) + anglePInit;
        }else {
            angle = (360-angle)+anglePInit;
        }
        // The angle is wrapped into [0, 360): 270 + 100 = 370 becomes 10, and with a negative
        // anglePInit, 10 - 20 = -10 becomes 350.
        if(angle >= 360){
            angle = angle%360;
        } else if (angle < 0) {
            angle += 360;
        }
        // Rounded half up to one decimal, the precision that setPtz keeps when it multiplies by 10
        // and truncates.
        BigDecimal b = new BigDecimal(angle);
        double pAngle = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println("当前P值为："+pAngle+"°");

        //计算距离
        double distance = distance(x1, y1, x2, y2); //自己编写的一个计算距离的函数
        System.out.println("两点距离："+distance+"m");
        getDistance(x1, y1, x2, y2);
        // Tilt: atan(horizontal distance / height) is the angle from straight down, so a point 100
        // m away with a height of 100 m gives 45°.
        angle = atan(distance / height) * 180 / PI;
        System.out.println("球机需要垂直旋转的夹角为："+angle+"°");
        //角度转换，将角度转换为云台的T值
        double tValue = 360-(90-angle);
        BigDecimal tb = new BigDecimal(tValue);
        double tAngle = tb.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println("当前T值为："+tAngle+"°");

        Map<String,Object> ptzMap = new HashMap<>();
        ptzMap.put("p",pAngle);
        ptzMap.put("t",tAngle);
        // d holds the ground distance in metres next to the two angles.
        ptzMap.put("d",distance);

        return ptzMap;
    }

    /**
     * The same conversion without a pan offset. A negative atan2 angle becomes its absolute value
     * and any other becomes (360 - angle) % 360, so east (0) gives 0, north (90) gives 270 and
     * south (-90) gives 90. The result always lies in [0, 360), and the tilt, rounding and map
     * keys match the six-argument version.
     */
    @Override
    public Map<String,Object> GpsToPTZ(Double  height,Double x1,Double y1,Double x2,Double y2) {
        double angle = atan2(y2-y1, (x2-x1) * cos(toRadians(y1))) * 180 / PI;
        log.debug("球机需要水平旋转的夹角为："+angle+"°");
        if(angle < 0){
            angle = abs(angle);
        }else {
            angle = (360-angle)%360;
        }
        BigDecimal b = new BigDecimal(angle);
        double pAngle = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println("云台需要顺时针旋转得角度："+pAngle+"°");
        double distance = distance(x1, y1, x2, y2); //自己编写的一个计算距离的函数
        log.debug("两点距离："+distance+"m");
        angle = atan(distance / height) * 180 / PI;
        log.debug("球机需要垂直旋转的夹角为："+angle+"°");
        // The same T formula as the six-argument version; an angle of 30° from vertical gives 300.
        double tValue = 360-(90-angle);
        BigDecimal tb = new BigDecimal(tValue);
        double tAngle = tb.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        log.debug("当前T值为："+tAngle+"°");

        Map<String,Object> ptzMap = new HashMap<>();
        ptzMap.put("p",pAngle);
        ptzMap.put("t",tAngle);
        ptzMap.put("d",distance);

        return ptzMap;
    }

    /**
     * @description: 球机灯光轴向校准
     * @param: [1.0:找到合适视角-> 2.0：通过基准参数计算修正值，并记录数据库]
     * @return: java.lang.Boolean
     **/
    @Override
    public Boolean lightAxisCalibration(String cameraId, Integer channelNum, String targetGps, double targetAltitude) {

        //gps解析
        Double targetLongitude = Double.parseDouble(targetGps.split(",")[0]);
        // targetGps is "longitude,latitude". A missing comma throws ArrayIndexOutOfBoundsException
        // and a bad number throws NumberFormatException, and neither is caught here.
        Double targetLatitude = Double.parseDouble(targetGps.split(",")[1]);

        //1.获取相机ptz参数
        Map<String, Object> ptz = getPtz(cameraId, channelNum);

        // getPtz returns null for a camera not logged in or a failed read, which ends calibration
        // with false before anything is stored.
        if (ptz==null){
            log.info("相机："+cameraId+"获取ptz失败！");
            return false;
        }

        Double ptz_p  = (Double) ptz.get("p");
        Double ptz_t  = (Double) ptz.get("t");
        Double ptz_z  = (Double) ptz.get("z");

        //2.获取相机gps

        ArdCameras ardCamera = ardCamerasService.selectArdCamerasById(cameraId);
        if (ardCamera==null){
            log.info("相机："+cameraId+"找不到");
            return false;
        }
        //x1-经度 ，y1-纬度
        Map<String, Object> map = GpsToPTZ(ardCamera.getAltitude() - targetAltitude
                ,ardCamera.getLongitude(),ardCamera.getLatitude(),targetLongitude,targetLatitude);


        // The computed values use the camera altitude minus the target altitude as height and no
        // pan offset, so the stored differences measure the camera's uncorrected pan error.
        Double p1  = (Double) map.get("p");
        Double t1  = (Double) map.get("t");
        // Subtracting 360 from T = 270 + a leaves a - 90, so 315 gives -45, the degrees below
        // horizontal. The BigDecimal arithmetic on the Double strings makes 10.3 - 10.1 exactly
        // 0.2, without binary noise.
        Double t1angle = new BigDecimal(t1.toString()).subtract(new BigDecimal(360)).doubleValue(); //t的角度计算公式 360 - （90 - t1）
        //将算法数据与手动校准数据对比
        Double p1p2diff = new BigDecimal(p1.toString()).subtract(new BigDecimal(ptz_p.toString())).doubleValue();
        //将算法T取-360°获取朝下角度
        Double t1t2diff = new BigDecimal(t1.toString()).subtract(new BigDecimal(ptz_t.toString())).doubleValue();


        //存入对比结果数据
        ArdCamerasCalibration calibration = new ArdCamerasCalibration();
        // panDiff is the computed P minus the camera's actual P, so 120.0 computed against 121.5
        // aimed gives -1.5; tiltDiff compares the raw T values. The row also keeps the current
        // zoom, and any positive inserted-row count counts as success.
        calibration.setCameraId(cameraId)
                .setName(ardCamera.getName())
                .setTargetLongitude(targetLongitude)
                .setTargetLatitude(targetLatitude)
                .setPan(p1)
                .setTilt(t1angle)
                .setZoom(ptz_z)
                .setPanDiff(p1p2diff)
                .setTiltDiff(t1t2diff);
        return ardCamerasCalibrationService.insertArdCamerasCalibration(calibration) > 0;

    }

    /**
     * @description: 球机灯光轴向引导 --->移动到设置点位
     * @param: [1.0:找到合适视角-> 2.0：通过基准参数计算修正值，并记录数据库]
     * @return: java.lang.Boolean
     **/
    @Override
    public Boolean lightAxisGuide(String cameraId, Integer channelNum, String targetGps, double targetAltitude) {
        //gps解析
        Double targetLongitude = Double.parseDouble(targetGps.split(",")[0]);
        // Parses targetGps as "longitude,latitude" like lightAxisCalibration, with the same
        // exceptions on bad input.
        Double targetLatitude = Double.parseDouble(targetGps.split(",")[1]);
        //查询相机
        ArdCameras ardCamera = ardCamerasService.selectArdCamerasById(cameraId);
        //查询校准记录
        ArdCamerasCalibration calibration = new ArdCamerasCalibration();
        calibration.setCameraId(cameraId);
        // Every stored calibration for this camera is used. With none, guiding ends with false
        // before any device call.
        List<ArdCamerasCalibration> ardCamerasCalibrations = ardCamerasCalibrationService.selectArdCamerasCalibrationList(calibration);
        if (ardCamerasCalibrations.isEmpty()) {
            log.info("相机："+cameraId+"没有校准记录！");
            return false;
        }
        //计算误差平均值，最近对象
        Double totalDiff = 0.0;
        Double minDistance = Double.MAX_VALUE;
        ArdCamerasCalibration calibrationObject = null;


        // One pass both sums panDiff for the mean and finds the record whose target lies nearest
        // the new target. On a tie the earlier record is kept, because the test is strict.
        for (ArdCamerasCalibration ac:ardCamerasCalibrations) {
            //平均误差
            Double panDiff = ac.getPanDiff();
            totalDiff+=panDiff;
            //计算距离
            double tLongitude = ac.getTargetLongitude();
            double tLatitude = ac.getTargetLatitude();
            //相机经纬度校准记录经纬度
            double distance = distance(targetLongitude, targetLatitude, tLongitude,tLatitude);
            if (distance<minDistance){
                minDistance = distance;
                calibrationObject = ac;
            }
        }
        // Each panDiff is the computed P minus the P the camera was aimed at, so the offset
        // anglePInit is the mean diff negated. For example, diffs of -2.0 and -1.0 give 1.5, and
        // diffs of 2.0 and 1.0 give -1.5.
        Double avgpDiff = totalDiff / ardCamerasCalibrations.size();
        System.out.println("平均误差:"+avgpDiff);
        Double anglePInit = -avgpDiff;
        System.out.println("最近对象:"+calibrationObject);


        //执行坐标转换
        Map<String, Object> map = GpsToPTZ(ardCamera.getAltitude() - targetAltitude,
                anglePInit,ardCamera.getLongitude(),ardCamera.getLatitude(),targetLongitude,targetLatitude);
        ////缩放值取最近校准点值
        map.put("z",calibrationObject.getZoom());
        //设置ptz
        return setPtz(cameraId, channelNum, map);
    }

    /**
     * @Description: 计算经纬度距离
     * @param: [lng1, lat1, lng2, lat2]
     * @return: double
     **/
    @Override
    public double distance(double lng1, double lat1, double lng2 , double lat2){

        // Haversine great-circle distance on a sphere with the WGS84 equatorial radius: s is the
        // central angle in radians, and multiplying by the radius gives metres. One degree of
        // latitude gives about 111319.49 m.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);

        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));

        s = s * EARTH_RADIUS_WGS84;

        // Math.round returns a long that is widened back to double, so results are whole metres:
        // 111319.49 becomes 111319.0. The arguments are longitude first, then latitude.
        return Math.round(s);
    }

    /**
     * The same haversine as distance, but rounded to four decimals instead of whole metres:
     * 111319.49079 times 10000 rounds to 1113194908, and dividing back gives 111319.4908.
     */
    static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * PI / 180.0;
        double radLat2 = lat2 * PI / 180.0;
        double a = radLat1 - radLat2;
        double b = lng1 * PI / 180.0 - lng2 * PI / 180.0;
        double s = 2 * asin(sqrt(pow(sin(a / 2), 2) + cos(radLat1) * cos(radLat2) * pow(sin(b / 2), 2)));
        s = s * EARTH_RADIUS_WGS84;
        s = (double) Math.round(s * 10000) / 10000;
        return s;
    }

}
