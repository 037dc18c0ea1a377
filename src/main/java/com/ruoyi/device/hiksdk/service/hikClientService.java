package com.ruoyi.device.hiksdk.service;

import com.ruoyi.device.camera.domain.ArdCameras;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 海康威视摄像头控制服务
 */
public interface hikClientService {
    /*载入sdk文件*/
    public  void loadHCNetSDKLib();
    /**
     * 登录设备
     *
     * @param camera Camera对象
     * @return
     */
    public ArdCameras login(ArdCameras camera);

    /**
     * 全部登录
     */
    public  void loginAll();

    /**
     * 注销登录
     *
     * @param idenCode 摄像头编码
     * @return
     */
    public boolean loginOut(String idenCode);

    /**
     * 判断是否已登陆
     * @param idenCode 摄像头编码
     * @return
     */
    public boolean isOnLine(String idenCode);
    /**
     * 上
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度 -7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlUp(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 下
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号1-4
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlDown(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 左
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlLeft(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 右
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlRight(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 焦距调大
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlZoomIn(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 焦距调小
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlZoomOut(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 焦点前调
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlFocusNear(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 焦点后调
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param speed   速度-7~7
     * @param stop    是否立即停止，否：执行后控制停止（回正操作），是：执行后不控制停止
     */
    public boolean controlFocusFar(String idenCode, Integer channel, Integer speed, boolean stop);

    /**
     * 设置预置位
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param index   预置位
     */
    public boolean setPreset(String idenCode, Integer channel, Integer index);

    /**
     * 调用预置位
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     * @param index   预置位
     */
    public boolean gotoPreset(String idenCode, Integer channel, Integer index);

    /**
     * 获取视频分辨率
     *
     * @param idenCode 摄像头编码
     * @param channel   通道号
     */
    public String getVideoResolution(String idenCode, Integer channel);

    /**
     * 接通接近降光步进窗刷电源
     * @param idenCode
     * @param channel
     * @param speed
     * @param isOn
     * @return
     */
    public boolean controlWiperPwron(String idenCode, Integer channel, Integer speed, boolean isOn);
    /**
     * 自动去雾参数设置
     * @param idenCode 设备唯一标识
     * @param channel 摄像头通道
     * @param isOn true-开， false 关闭
     * @return
     */
    public boolean controlDefogcfg(String idenCode, Integer channel, boolean isOn);

    /**
     * 红外遮光控制接口
     * @param idenCode
     * @param channel
     * @param isOn
     * @return
     */
    public boolean  controlInfrarecfg(String idenCode, Integer channel, boolean isOn);

    /**
     * 设置聚焦模式
     * @param idenCode  设备唯一标识
     * @param channel 摄像头通道
     * @param mode true-自动，false-手动
     * @return
     */
    public boolean controlFocusMode(String idenCode, Integer channel, boolean mode);

    /**
     * 接通接近降光步进窗加热器电源
     * @param idenCode
     * @param channel
     * @param isOn
     * @return
     */
    public boolean controlPTHeateRpwron(String idenCode, Integer channel, boolean isOn);
    /**
     * 设置摄像机融冰
     * @param idenCode
     * @param channel
     * @param isOn
     * @return
     */
    public boolean controlCameraDeicing(String idenCode, Integer channel, boolean isOn);


    /**
     * 获取单张图片，返回流信息，由前端展示
     * @param response
     */
    public  void captureJPEGPicture(String iden, HttpServletResponse response);


    /**
     * 获取单张图片，返回本地保存路径
     * @param camIden 摄像头唯一标识
     * @param channel 通道号
     * @return 本地保存路径
     */
    public String picCutCate(String camIden, Integer channel);


    /**
     * 获取当前摄像头P、 T、 Z值
     * @param camIden 摄像头唯一标识
     * @param channel 通道
     * @return P、T、Z值
     */
    public Map<String, Object> getPtz(String camIden, Integer channel);

    /**
     * 获取当前摄像头P、 T、 Z范围
     * @param camIden 摄像头唯一标识
     * @param channel 通道
     * @return P、T、Z范围
     */
    public Map<String, Object> getPtzScope(String camIden, Integer channel);

    /**
     * 设置当前摄像头PTZ值
     * @param camIden 摄像头唯一标识
     * @param channel 通道
     * @param ptz PTZ值 New Map<String, Object>格式:{"p":180,"t":200,"z":10}
     * @return true-设置成功 默认false
     */
    public boolean setPtz(String camIden, Integer channel, Map<String, Object> ptz);

    /**
     * @apiNote 设置摄像头开启和关闭视频录制
     * @param camIden 摄像头唯一标识
     * @param channel 通道
     * @param isStart 开始 true 、结束false 默认false
     * @return 返回视频地址路径
     */
    public  String record(String camIden, Integer channel, Boolean isStart);


    /**
     * @apiNote  页面点击控制轴校准
     **/
    public Boolean lightAxisCalibration(String camIden, Integer channel, String type, double gps);

    /**
     * @apiNote  页面点击控制轴跟踪
     **/
    public Boolean lightAxisGuide(String camIden, Integer channel, String type, double angle);

    /**
     * Variant that takes anglePInit, a horizontal offset added to the computed pan. The result
     * map's layout is defined by the implementing class.
     */
    public Map<String, Object> GpsToPTZ(Double height, Double anglePInit, Double x1, Double y1, Double x2, Double y2);

    /**
     * Same conversion without anglePInit. Each point is x (longitude), then y (latitude).
     */
    public Map<String, Object> GpsToPTZ(Double height, Double x1, Double y1, Double x2, Double y2);

    /**
     * Arguments are longitude before latitude for each point, the x/y order used by GpsToPTZ.
     */
    public double distance(double lng1, double lat1, double lng2, double lat2);
}
