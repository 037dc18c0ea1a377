/*
 * Stand-in for the PTZ network camera and its vendor SDK (libhcnetsdk.so, bound by HCNetSDK.java):
 * a plain C library exporting only the NET_DVR_* functions that hikClientServiceImpl calls, with
 * the structure layouts of stubs/java/.../HCNetSDK.java (JNA's default alignment on Linux x86_64).
 * No camera is reached: each login is a simulated camera (one channel) whose PTZ position,
 * presets, settings blocks and open real-play handles live in memory only, for this process.
 * Build: gcc -shared -fPIC -O2 -Wall -o hiklib/libhcnetsdk.so stubs/hiklib/hcnetsdk.c -lpthread
 */
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef int BOOL; /* JNA maps Java boolean to a C int, both as argument and as return value */

/* Error codes of this stand-in, read through NET_DVR_GetLastError (0 = last call succeeded). */
enum { ERR_OK = 0, ERR_LOGIN_PARAMS = 1, ERR_NOT_LOGGED_IN = 2, ERR_BAD_PARAM = 3, ERR_BUFFER_SMALL = 4,
       ERR_UNSUPPORTED = 5, ERR_NO_PRESET = 6, ERR_BAD_HANDLE = 7, ERR_FILE = 8, ERR_NO_MEMORY = 9 };

typedef struct { char sPath[256]; uint8_t byRes[128]; } NET_DVR_LOCAL_SDK_PATH;
typedef struct {
    char sDeviceAddress[129]; char sUserName[64]; char sPassword[64];
    uint16_t wPort; uint8_t byLoginMode; BOOL bUseAsynLogin; uint8_t byRes[32];
} NET_DVR_USER_LOGIN_INFO;
typedef struct { uint8_t byChanNum; uint8_t byRes[63]; } NET_DVR_DEVICEINFO_V30;
typedef struct { NET_DVR_DEVICEINFO_V30 struDeviceV30; uint8_t byRes[64]; } NET_DVR_DEVICEINFO_V40;
typedef struct { uint16_t wAction, wPanPos, wTiltPos, wZoomPos; } NET_DVR_PTZPOS;
typedef struct { uint16_t wPanPosMin, wPanPosMax, wTiltPosMin, wTiltPosMax, wZoomPosMin, wZoomPosMax; } NET_DVR_PTZSCOPE;
typedef struct { uint8_t byStreamType, byResolution, byRes[2]; uint32_t dwVideoBitrate; } NET_DVR_COMPRESSION_INFO_V30;
typedef struct { NET_DVR_COMPRESSION_INFO_V30 struNormHighRecordPara; uint8_t byRes[56]; } NET_DVR_COMPRESSIONCFG_V30;
typedef struct { uint8_t byMode, byLevel, byRes[6]; } NET_DVR_DEFOGCFG;
typedef struct { uint8_t byDayNightFilterType, bySwitchScheduleEnabled, byDayNightFilterTime, byRes[13]; } NET_DVR_DAYNIGHT;
typedef struct { NET_DVR_DEFOGCFG struDefogCfg; NET_DVR_DAYNIGHT struDayNight; uint8_t byRes[104]; } NET_DVR_CAMERAPARAMCFG_EX;
typedef struct { uint8_t byFocusMode, byFocusDefinitionDisplay, byFocusSpeedLevel, byRes[29]; } NET_DVR_FOCUSMODE_CFG;
typedef struct { uint8_t byEnableDeicing, byRes[31]; } NET_DVR_DEVSERVER_CFG;
typedef struct { uint8_t byRes[64]; } NET_DVR_WORKSTATE_V30;
typedef struct { uint16_t wPicSize, wPicQuality; } NET_DVR_JPEGPARA;
typedef struct {
    int32_t lChannel; uint32_t dwStreamType, dwLinkMode; int32_t bBlocked;
    void *hPlayWnd; uint8_t byNPQMode, byRes[7];
} NET_DVR_PREVIEWINFO;

/* The device's PTZ range, in the same BCD-style words: pan 0..359.9, tilt 0..359.9, zoom 1..30. */
static const NET_DVR_PTZSCOPE SCOPE = { 0x0000, 0x3599, 0x0000, 0x3599, 0x0010, 0x0300 };

/* An 8x8 mid-gray baseline JPEG (331 bytes), what every capture returns. */
static const unsigned char BLANK_JPEG[] = {
    0xff, 0xd8, 0xff, 0xe0, 0x00, 0x10, 0x4a, 0x46, 0x49, 0x46, 0x00, 0x01, 0x02, 0x00, 0x00, 0x01,
    0x00, 0x01, 0x00, 0x00, 0xff, 0xdb, 0x00, 0x43, 0x00, 0x10, 0x0b, 0x0c, 0x0e, 0x0c, 0x0a, 0x10,
    0x0e, 0x0d, 0x0e, 0x12, 0x11, 0x10, 0x13, 0x18, 0x28, 0x1a, 0x18, 0x16, 0x16, 0x18, 0x31, 0x23,
    0x25, 0x1d, 0x28, 0x3a, 0x33, 0x3d, 0x3c, 0x39, 0x33, 0x38, 0x37, 0x40, 0x48, 0x5c, 0x4e, 0x40,
    0x44, 0x57, 0x45, 0x37, 0x38, 0x50, 0x6d, 0x51, 0x57, 0x5f, 0x62, 0x67, 0x68, 0x67, 0x3e, 0x4d,
    0x71, 0x79, 0x70, 0x64, 0x78, 0x5c, 0x65, 0x67, 0x63, 0xff, 0xc0, 0x00, 0x0b, 0x08, 0x00, 0x08,
    0x00, 0x08, 0x01, 0x01, 0x11, 0x00, 0xff, 0xc4, 0x00, 0x1f, 0x00, 0x00, 0x01, 0x05, 0x01, 0x01,
    0x01, 0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x02, 0x03, 0x04,
    0x05, 0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0xff, 0xc4, 0x00, 0xb5, 0x10, 0x00, 0x02, 0x01, 0x03,
    0x03, 0x02, 0x04, 0x03, 0x05, 0x05, 0x04, 0x04, 0x00, 0x00, 0x01, 0x7d, 0x01, 0x02, 0x03, 0x00,
    0x04, 0x11, 0x05, 0x12, 0x21, 0x31, 0x41, 0x06, 0x13, 0x51, 0x61, 0x07, 0x22, 0x71, 0x14, 0x32,
    0x81, 0x91, 0xa1, 0x08, 0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0, 0x24, 0x33, 0x62, 0x72,
    0x82, 0x09, 0x0a, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2a, 0x34, 0x35,
    0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a, 0x53, 0x54, 0x55,
    0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6a, 0x73, 0x74, 0x75,
    0x76, 0x77, 0x78, 0x79, 0x7a, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 0x8a, 0x92, 0x93, 0x94,
    0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2,
    0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9,
    0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe1, 0xe2, 0xe3, 0xe4, 0xe5, 0xe6,
    0xe7, 0xe8, 0xe9, 0xea, 0xf1, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8, 0xf9, 0xfa, 0xff, 0xda,
    0x00, 0x08, 0x01, 0x01, 0x00, 0x00, 0x3f, 0x00, 0x2b, 0xff, 0xd9,
};

#define MAX_PRESETS 256
typedef struct {
    int in_use;
    NET_DVR_PTZPOS pos;                /* wPanPos, wTiltPos, wZoomPos: current position */
    uint16_t preset[MAX_PRESETS][3];   /* pan, tilt, zoom stored by command 8 */
    uint8_t preset_set[MAX_PRESETS];
    NET_DVR_CAMERAPARAMCFG_EX camera;  /* 3368 / 3369 */
    NET_DVR_FOCUSMODE_CFG focus;       /* 3305 / 3306 */
    NET_DVR_DEVSERVER_CFG deicing;     /* 3257 / 3258 */
} Login;

typedef struct { int in_use; int user; } Play;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static __thread int last_error;
static Login *logins;  /* indexed by user id; ids are never reused */
static int n_logins;
static Play *plays;    /* indexed by real-play handle */
static int n_plays;

static BOOL ok(void) { last_error = ERR_OK; return 1; }
static BOOL fail(int code) { last_error = code; return 0; }

/* Returns the login for a user id, or NULL (with the error set); call with the lock held. */
static Login *find_login(int user) {
    if (user < 0 || user >= n_logins || !logins[user].in_use) { last_error = ERR_NOT_LOGGED_IN; return NULL; }
    return &logins[user];
}

/* True when a word holds four decimal digits written as hex digits, within [lo, hi]. */
static int bcd_in_range(uint16_t w, uint16_t lo, uint16_t hi) {
    for (int i = 0; i < 16; i += 4)
        if (((w >> i) & 0xF) > 9) return 0;
    return w >= lo && w <= hi;
}

/* The setup calls have nothing to do here; they leave the last error alone, so a failed login's
 * reason is still there after the NET_DVR_Cleanup that follows it. Cleanup releases the SDK: it
 * ends every login and real-play handle. */
BOOL NET_DVR_Init(void) { return 1; }
BOOL NET_DVR_Cleanup(void) {
    pthread_mutex_lock(&lock);
    for (int u = 0; u < n_logins; u++) logins[u].in_use = 0;
    for (int h = 0; h < n_plays; h++) plays[h].in_use = 0;
    pthread_mutex_unlock(&lock);
    return 1;
}
BOOL NET_DVR_SetSDKInitCfg(int type, const void *in) { (void)type; (void)in; return 1; }
BOOL NET_DVR_SetLogToFile(int level, const char *dir, BOOL autoDel) { (void)level; (void)dir; (void)autoDel; return 1; }
BOOL NET_DVR_SetConnectTime(uint32_t waitMs, uint32_t tries) { (void)waitMs; (void)tries; return 1; }
BOOL NET_DVR_SetReconnect(uint32_t intervalMs, BOOL enable) { (void)intervalMs; (void)enable; return 1; }
int NET_DVR_GetLastError(void) { return last_error; }

int NET_DVR_Login_V40(const NET_DVR_USER_LOGIN_INFO *info, NET_DVR_DEVICEINFO_V40 *dev) {
    if (!info || !dev || !info->sDeviceAddress[0] || !info->sUserName[0] || !info->sPassword[0]) {
        last_error = ERR_LOGIN_PARAMS;
        return -1;
    }
    pthread_mutex_lock(&lock);
    Login *grown = realloc(logins, (size_t)(n_logins + 1) * sizeof(Login));
    if (!grown) { pthread_mutex_unlock(&lock); last_error = ERR_NO_MEMORY; return -1; }
    logins = grown;
    int user = n_logins++;
    memset(&logins[user], 0, sizeof(Login));
    logins[user].in_use = 1;
    logins[user].pos.wZoomPos = SCOPE.wZoomPosMin;
    pthread_mutex_unlock(&lock);
    memset(dev, 0, sizeof(*dev));
    dev->struDeviceV30.byChanNum = 1;
    last_error = ERR_OK;
    return user;
}

BOOL NET_DVR_Logout(int user) {
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    if (l) {
        l->in_use = 0;
        for (int h = 0; h < n_plays; h++)
            if (plays[h].in_use && plays[h].user == user) plays[h].in_use = 0;
    }
    pthread_mutex_unlock(&lock);
    return l ? ok() : 0;
}

/* Any remote-control command on a live login succeeds; the service uses it as an online check. */
BOOL NET_DVR_RemoteControl(int user, uint32_t command, const void *in, uint32_t inSize) {
    (void)command; (void)in; (void)inSize;
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    pthread_mutex_unlock(&lock);
    return l ? ok() : 0;
}

static BOOL ptz_move(int user, uint32_t stop) {
    if (stop > 1) return fail(ERR_BAD_PARAM);
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    pthread_mutex_unlock(&lock);
    return l ? ok() : 0;
}

BOOL NET_DVR_PTZControl_Other(int user, int channel, uint32_t command, uint32_t stop) {
    (void)channel; (void)command;
    return ptz_move(user, stop);
}

BOOL NET_DVR_PTZControlWithSpeed_Other(int user, int channel, uint32_t command, uint32_t stop, uint32_t speed) {
    (void)channel; (void)command; (void)speed;
    return ptz_move(user, stop);
}

/* Command 8 stores the current position under the preset index; 39 moves back to it. */
BOOL NET_DVR_PTZPreset_Other(int user, int channel, uint32_t command, uint32_t index) {
    (void)channel;
    if (command != 8 && command != 39) return fail(ERR_UNSUPPORTED);
    if (index < 1 || index >= MAX_PRESETS) return fail(ERR_BAD_PARAM);
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    int code = l ? ERR_OK : ERR_NOT_LOGGED_IN;
    if (l && command == 8) {
        l->preset[index][0] = l->pos.wPanPos;
        l->preset[index][1] = l->pos.wTiltPos;
        l->preset[index][2] = l->pos.wZoomPos;
        l->preset_set[index] = 1;
    } else if (l && !l->preset_set[index]) {
        code = ERR_NO_PRESET;
    } else if (l) {
        l->pos.wPanPos = l->preset[index][0];
        l->pos.wTiltPos = l->preset[index][1];
        l->pos.wZoomPos = l->preset[index][2];
    }
    pthread_mutex_unlock(&lock);
    return code == ERR_OK ? ok() : fail(code);
}

BOOL NET_DVR_GetDVRConfig(int user, uint32_t command, int channel, void *out, uint32_t outSize, uint32_t *returned) {
    (void)channel;
    NET_DVR_PTZPOS pos;
    NET_DVR_COMPRESSIONCFG_V30 comp;
    const void *src;
    size_t len;
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    if (!l) { pthread_mutex_unlock(&lock); return 0; }
    switch (command) {
    case 293:
        pos = l->pos;
        pos.wAction = 0;
        src = &pos; len = sizeof(pos);
        break;
    case 294: src = &SCOPE; len = sizeof(SCOPE); break;
    case 1040:
        memset(&comp, 0, sizeof(comp));
        comp.struNormHighRecordPara.byStreamType = 0;
        comp.struNormHighRecordPara.byResolution = 27; /* 1920*1080 */
        comp.struNormHighRecordPara.dwVideoBitrate = 4096;
        src = &comp; len = sizeof(comp);
        break;
    case 3368: src = &l->camera; len = sizeof(l->camera); break;
    case 3305: src = &l->focus; len = sizeof(l->focus); break;
    case 3257: src = &l->deicing; len = sizeof(l->deicing); break;
    default: pthread_mutex_unlock(&lock); return fail(ERR_UNSUPPORTED);
    }
    int code = !out ? ERR_BAD_PARAM : outSize < len ? ERR_BUFFER_SMALL : ERR_OK;
    if (code == ERR_OK) {
        memcpy(out, src, len);
        if (returned) *returned = (uint32_t)len;
    }
    pthread_mutex_unlock(&lock);
    return code == ERR_OK ? ok() : fail(code);
}

BOOL NET_DVR_SetDVRConfig(int user, uint32_t command, int channel, const void *in, uint32_t inSize) {
    (void)channel;
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    if (!l) { pthread_mutex_unlock(&lock); return 0; }
    void *dst;
    size_t len;
    switch (command) {
    case 292: dst = NULL; len = sizeof(NET_DVR_PTZPOS); break;
    case 3369: dst = &l->camera; len = sizeof(l->camera); break;
    case 3306: dst = &l->focus; len = sizeof(l->focus); break;
    case 3258: dst = &l->deicing; len = sizeof(l->deicing); break;
    default: pthread_mutex_unlock(&lock); return fail(ERR_UNSUPPORTED);
    }
    int code = !in ? ERR_BAD_PARAM : inSize < len ? ERR_BUFFER_SMALL : ERR_OK;
    if (code == ERR_OK && dst) {
        memcpy(dst, in, len);
    } else if (code == ERR_OK) {
        /* wAction 1 sets pan, tilt and zoom at once; each must be a BCD word within the range. */
        NET_DVR_PTZPOS p;
        memcpy(&p, in, sizeof(p));
        if (p.wAction != 1 || !bcd_in_range(p.wPanPos, SCOPE.wPanPosMin, SCOPE.wPanPosMax)
                || !bcd_in_range(p.wTiltPos, SCOPE.wTiltPosMin, SCOPE.wTiltPosMax)
                || !bcd_in_range(p.wZoomPos, SCOPE.wZoomPosMin, SCOPE.wZoomPosMax))
            code = ERR_BAD_PARAM;
        else
            l->pos = p;
    }
    pthread_mutex_unlock(&lock);
    return code == ERR_OK ? ok() : fail(code);
}

BOOL NET_DVR_GetDVRWorkState_V30(int user, NET_DVR_WORKSTATE_V30 *state) {
    if (!state) return fail(ERR_BAD_PARAM);
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    pthread_mutex_unlock(&lock);
    if (!l) return 0;
    memset(state, 0, sizeof(*state));
    return ok();
}

BOOL NET_DVR_CaptureJPEGPicture_NEW(int user, int channel, const NET_DVR_JPEGPARA *para, char *buf,
                                    uint32_t bufSize, uint32_t *returned) {
    (void)channel;
    pthread_mutex_lock(&lock);
    Login *l = find_login(user);
    pthread_mutex_unlock(&lock);
    if (!l) return 0;
    if (!para || !buf || !returned) return fail(ERR_BAD_PARAM);
    if (bufSize < sizeof(BLANK_JPEG)) return fail(ERR_BUFFER_SMALL);
    memcpy(buf, BLANK_JPEG, sizeof(BLANK_JPEG));
    *returned = (uint32_t)sizeof(BLANK_JPEG);
    return ok();
}

int NET_DVR_RealPlay_V40(int user, const NET_DVR_PREVIEWINFO *info, void *callback, void *userData) {
    (void)callback; (void)userData;
    if (!info) { last_error = ERR_BAD_PARAM; return -1; }
    pthread_mutex_lock(&lock);
    int handle = -1;
    if (find_login(user)) {
        Play *grown = realloc(plays, (size_t)(n_plays + 1) * sizeof(Play));
        if (grown) {
            plays = grown;
            handle = n_plays++;
            plays[handle].in_use = 1;
            plays[handle].user = user;
            last_error = ERR_OK;
        } else {
            last_error = ERR_NO_MEMORY;
        }
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

/* Writes a small placeholder stream (not playable video) into the named file. */
BOOL NET_DVR_SaveRealData_V30(int handle, uint32_t transType, const char *file) {
    (void)transType;
    pthread_mutex_lock(&lock);
    int open_handle = handle >= 0 && handle < n_plays && plays[handle].in_use;
    pthread_mutex_unlock(&lock);
    if (!open_handle) return fail(ERR_BAD_HANDLE);
    if (!file || !file[0]) return fail(ERR_BAD_PARAM);
    FILE *f = fopen(file, "wb");
    if (!f) return fail(ERR_FILE);
    int n = fprintf(f, "camera stand-in placeholder stream, real-play handle %d\n", handle);
    for (int i = 0; n > 0 && i < 8; i++)
        n = fprintf(f, "frame %d: no video from the stand-in camera\n", i);
    if (fclose(f) != 0 || n < 0) return fail(ERR_FILE);
    return ok();
}

BOOL NET_DVR_StopRealPlay(int handle) {
    pthread_mutex_lock(&lock);
    int open_handle = handle >= 0 && handle < n_plays && plays[handle].in_use;
    if (open_handle) plays[handle].in_use = 0;
    pthread_mutex_unlock(&lock);
    return open_handle ? ok() : fail(ERR_BAD_HANDLE);
}
