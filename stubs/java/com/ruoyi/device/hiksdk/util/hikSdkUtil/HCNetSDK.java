/*
 * Stand-in for the camera vendor's SDK binding (HCNetSDK over JNA). It holds only the functions,
 * structures and fields that hikClientServiceImpl calls, written from those calls; the layouts
 * match the stand-in library stubs/hiklib/hcnetsdk.c, which the build compiles into
 * hiklib/libhcnetsdk.so.
 */
package com.ruoyi.device.hiksdk.util.hikSdkUtil;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;

public interface HCNetSDK extends Library {

    boolean NET_DVR_Init();

    boolean NET_DVR_Cleanup();

    boolean NET_DVR_SetSDKInitCfg(int enumType, Pointer lpInBuff);

    boolean NET_DVR_SetLogToFile(int nLogLevel, String strLogDir, boolean bAutoDel);

    boolean NET_DVR_SetConnectTime(int dwWaitTime, int dwTryTimes);

    boolean NET_DVR_SetReconnect(int dwInterval, boolean bEnableRecon);

    int NET_DVR_Login_V40(NET_DVR_USER_LOGIN_INFO pLoginInfo, NET_DVR_DEVICEINFO_V40 lpDeviceInfo);

    boolean NET_DVR_Logout(int lUserID);

    int NET_DVR_GetLastError();

    boolean NET_DVR_RemoteControl(int lUserID, int dwCommand, Pointer lpInBuffer, int dwInBufferSize);

    boolean NET_DVR_PTZControl_Other(int lUserID, int lChannel, int dwPTZCommand, int dwStop);

    boolean NET_DVR_PTZControlWithSpeed_Other(int lUserID, int lChannel, int dwPTZCommand, int dwStop, int dwSpeed);

    boolean NET_DVR_PTZPreset_Other(int lUserID, int lChannel, int dwPTZPresetCmd, int dwPresetIndex);

    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer, int dwOutBufferSize,
                                 IntByReference lpBytesReturned);

    boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer, int dwInBufferSize);

    boolean NET_DVR_GetDVRWorkState_V30(int lUserID, NET_DVR_WORKSTATE_V30 lpWorkState);

    boolean NET_DVR_CaptureJPEGPicture_NEW(int lUserID, int lChannel, NET_DVR_JPEGPARA lpJpegPara, ByteBuffer sJpegPicBuffer,
                                           int dwPicSize, IntByReference lpSizeReturned);

    int NET_DVR_RealPlay_V40(int lUserID, NET_DVR_PREVIEWINFO lpPreviewInfo, Pointer fRealDataCallBack, Pointer pUser);

    boolean NET_DVR_SaveRealData_V30(int lRealHandle, int dwTransType, String sFileName);

    boolean NET_DVR_StopRealPlay(int lRealHandle);

    @Structure.FieldOrder({"byValue"})
    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int iLen) {
            byValue = new byte[iLen];
        }
    }

    @Structure.FieldOrder({"sPath", "byRes"})
    class NET_DVR_LOCAL_SDK_PATH extends Structure {
        public byte[] sPath = new byte[256];
        public byte[] byRes = new byte[128];
    }

    @Structure.FieldOrder({"sDeviceAddress", "sUserName", "sPassword", "wPort", "byLoginMode", "bUseAsynLogin", "byRes"})
    class NET_DVR_USER_LOGIN_INFO extends Structure {
        // The vendor's NET_DVR_USER_LOGIN_INFO puts byUseTransport and wPort between
        // sDeviceAddress and sUserName and also holds a login callback, a user pointer and further
        // fields, so this layout and size differ from the real SDK's.
        public byte[] sDeviceAddress = new byte[129];
        public byte[] sUserName = new byte[64];
        public byte[] sPassword = new byte[64];
        public short wPort;
        public byte byLoginMode;
        public boolean bUseAsynLogin;
        public byte[] byRes = new byte[32];
    }

    @Structure.FieldOrder({"byChanNum", "byRes"})
    class NET_DVR_DEVICEINFO_V30 extends Structure {
        public byte byChanNum;
        public byte[] byRes = new byte[63];
    }

    @Structure.FieldOrder({"struDeviceV30", "byRes"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        public NET_DVR_DEVICEINFO_V30 struDeviceV30;
        public byte[] byRes = new byte[64];
    }

    /** Positions are BCD-style words: decimal digits of tenths of a degree written as hex digits. */
    @Structure.FieldOrder({"wAction", "wPanPos", "wTiltPos", "wZoomPos"})
    class NET_DVR_PTZPOS extends Structure {
        public short wAction;
        public short wPanPos;
        public short wTiltPos;
        public short wZoomPos;
    }

    @Structure.FieldOrder({"wPanPosMin", "wPanPosMax", "wTiltPosMin", "wTiltPosMax", "wZoomPosMin", "wZoomPosMax"})
    class NET_DVR_PTZSCOPE extends Structure {
        public short wPanPosMin;
        public short wPanPosMax;
        public short wTiltPosMin;
        public short wTiltPosMax;
        public short wZoomPosMin;
        public short wZoomPosMax;
    }

    @Structure.FieldOrder({"byStreamType", "byResolution", "byRes", "dwVideoBitrate"})
    class NET_DVR_COMPRESSION_INFO_V30 extends Structure {
        public byte byStreamType;
        public byte byResolution;
        public byte[] byRes = new byte[2];
        public int dwVideoBitrate;
    }

    @Structure.FieldOrder({"struNormHighRecordPara", "byRes"})
    class NET_DVR_COMPRESSIONCFG_V30 extends Structure {
        public NET_DVR_COMPRESSION_INFO_V30 struNormHighRecordPara;
        public byte[] byRes = new byte[56];
    }

    @Structure.FieldOrder({"byMode", "byLevel", "byRes"})
    class NET_DVR_DEFOGCFG extends Structure {
        public byte byMode;
        public byte byLevel;
        public byte[] byRes = new byte[6];
    }

    @Structure.FieldOrder({"byDayNightFilterType", "bySwitchScheduleEnabled", "byDayNightFilterTime", "byRes"})
    class NET_DVR_DAYNIGHT extends Structure {
        public byte byDayNightFilterType;
        public byte bySwitchScheduleEnabled;
        public byte byDayNightFilterTime;
        public byte[] byRes = new byte[13];
    }

    @Structure.FieldOrder({"struDefogCfg", "struDayNight", "byRes"})
    class NET_DVR_CAMERAPARAMCFG_EX extends Structure {
        public NET_DVR_DEFOGCFG struDefogCfg;
        public NET_DVR_DAYNIGHT struDayNight;
        public byte[] byRes = new byte[104];
    }

    @Structure.FieldOrder({"byFocusMode", "byFocusDefinitionDisplay", "byFocusSpeedLevel", "byRes"})
    class NET_DVR_FOCUSMODE_CFG extends Structure {
        public byte byFocusMode;
        public byte byFocusDefinitionDisplay;
        public byte byFocusSpeedLevel;
        public byte[] byRes = new byte[29];
    }

    @Structure.FieldOrder({"byEnableDeicing", "byRes"})
    class NET_DVR_DEVSERVER_CFG extends Structure {
        public byte byEnableDeicing;
        public byte[] byRes = new byte[31];
    }

    @Structure.FieldOrder({"byRes"})
    class NET_DVR_WORKSTATE_V30 extends Structure {
        public byte[] byRes = new byte[64];
    }

    @Structure.FieldOrder({"wPicSize", "wPicQuality"})
    class NET_DVR_JPEGPARA extends Structure {
        public short wPicSize;
        public short wPicQuality;
    }

    /**
     * In the vendor's NET_DVR_PREVIEWINFO hPlayWnd comes before bBlocked, and passback, stream ID,
     * protocol and display-buffer fields sit before byNPQMode, so offsets past dwLinkMode differ
     * here.
     */
    @Structure.FieldOrder({"lChannel", "dwStreamType", "dwLinkMode", "bBlocked", "hPlayWnd", "byNPQMode", "byRes"})
    class NET_DVR_PREVIEWINFO extends Structure {
        public int lChannel;
        public int dwStreamType;
        public int dwLinkMode;
        public int bBlocked;
        public Pointer hPlayWnd;
        public byte byNPQMode;
        public byte[] byRes = new byte[7];
    }
}
