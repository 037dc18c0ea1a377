package com.ruoyi.device.hiksdk.service.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts a camera and a target coordinate into pan, tilt and zoom values. main is a manual run
 * with sample inputs.
 */
public class MapCoordinateToPTZ {

    //WGS84坐标系球半径
    private static final double EARTH_RADIUS_WGS84 = 6378137.0;

    public static void main(String[] args){

        //摄像头的安装高度
        double height = 30.0;

        //初始P值位置
        double anglePInit = 0.0;

        //缩放数值
        double zoom = 30.0;

        //摄像头gps坐标，格式：经度,纬度
        String cameraGps = "0,0";

        //目标gps坐标，格式：经度,纬度
        String targetGps = "4,3";

        // Strings are "longitude,latitude": x is longitude and y is latitude. A string without a
        // comma throws ArrayIndexOutOfBoundsException.
        double x1 = Double.parseDouble(cameraGps.split(",")[0]);
        double y1 = Double.parseDouble(cameraGps.split(",")[1]);
        double x2 = Double.parseDouble(targetGps.split(",")[0]);
        double y2 = Double.parseDouble(targetGps.split(",")[1]);

        Map<String, Object> map = GpsToPTZ(height, anglePInit, zoom, x1, y1, x2, y2);
        System.out.println(map);
    }


    /**
     * @apiNote 将两个地图坐标的差值换算成PTZ值。
     * @param height 高度
     * @param anglePInit 球机北峰方向
     * @param Zoom 缩放
     * @param x1 摄像头gps经度
     * @param y1 摄像头gps纬度
     * @param x2 目标gps经度
     * @param y2 目标gps纬度
     * @return P、T、Z值
     */
    public static Map<String, Object> GpsToPTZ(double height, double anglePInit, double Zoom, double x1, double y1, double x2, double y2){

        // 用atan2(y, x)求方位角，再由弧度换算成角度

        //P值，取值范围：0-360，从正北起顺时针
        double angle = Math.atan2((x1 - x2) * Math.cos(Math.toRadians(y1)), y2 - y1) * 180 / Math.PI;
        System.out.println("球机需要水平旋转的夹角为：" + angle + "°");
        //如果是负数，直接取正数；
        if(angle < 0){

            // atan2 of the westward and northward ground distances (a degree of longitude
            // shortened by the cosine of the latitude) measures counterclockwise from north, and
            // both branches turn it clockwise. For example, target 4,3 from 0,0 gives
            // atan2(-4,3)=-53.13°, so p is 53.13, rounded to 53; a target due north gives 0.
            angle = Math.abs(angle) + anglePInit;
        }else{

            angle = 360 - angle + anglePInit;
        }

        // A bearing of exactly 0 becomes 360 plus anglePInit, and this wraps it back.
        if(angle>=360){

            angle %= 360;
        }

        int pAngle = (int) Math.round(angle);

        System.out.println("当前P值为：" + pAngle+"°");

        //T值，取值范围：315-360
        double distance = MapCoordinateToPTZ.distance(y1, x1, y2, x2);
        System.out.println("两点距离："+distance+"m");

        // Tilt is measured from straight down: a distance of 0 gives 0°, so t is 360. The 0,0 to
        // 4,3 sample is about 556 km away, which gives nearly 90°.
        angle = Math.atan(distance/height)*180/Math.PI;
        System.out.println("球机需要垂直旋转的夹角为：" + angle + "°");

        double tValue = 360-angle;
        // Keeps t within 315-360. The sample's t of about 270 becomes 315.
        if(tValue<=315.0){

            tValue = 315;
        }

        int tAngle = (int) Math.round(tValue);

        System.out.println("当前T值为：" + tAngle+"°");

        Map<String, Object> ptzMap = new HashMap<>();

        ptzMap.put("p",pAngle);
        ptzMap.put("t",tAngle);
        // Zoom is passed through unchanged as a Double, while p and t are Integer.
        ptzMap.put("z",Zoom);

        return ptzMap;
    }


    /**
     * 通过经纬度 获得两点间距离
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2){

        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);

        // Haversine central angle in radians from degree inputs.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));

        // Result is in metres, rounded to whole metres.
        return  Math.round(s * EARTH_RADIUS_WGS84);
    }
}
