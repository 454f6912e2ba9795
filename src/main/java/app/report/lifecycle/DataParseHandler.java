/*
 * Turns analytics events into framed binary packets: serializeByName encodes a named event with
 * the schema found in fieldMap, and serializeEvent hand-encodes a few fixed event types. Both pass
 * the body to packPayload, which puts a common-field head in front of it and then a length,
 * version and CRC header. The head comes from currentField and commonValues once
 * prepareCommonValues has resolved the publicName schema; otherwise it comes from a fixed device
 * key cached in CommonUtils.keyBytes. So prepareCommonValues must run after fieldMap and
 * publicName are set and before events are packed, or every packet gets the fallback head.
 */
package app.report.lifecycle;

import app.report.EventReporter;
import app.report.model.ConfigEntry;
import app.report.model.DeviceInfo;
import app.sync.util.CommonUtils;
import app.sync.util.ConfigMap;

import android.content.ContentValues;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TimeZone;
import java.util.zip.CRC32;

public class DataParseHandler {

    /**
     * Key looked up in fieldMap by prepareCommonValues to find the schema for the common head.
     */
    public String publicName;
    /**
     * Copied into every packet header by packPayload, right after the flag byte.
     */
    public int version;
    /**
     * Maps event names to schemas; while it is null, serializeByName rejects every event and
     * prepareCommonValues leaves currentField untouched.
     */
    public ConfigMap<String, ConfigEntry> fieldMap;
    /**
     * Schema for the common head; null makes packPayload build the fixed-key fallback head
     * instead.
     */
    public ConfigEntry currentField;
    /**
     * Values serialized as the head under currentField; its keys persist across calls, so each
     * packPayload overwrites uptime and session id rather than clearing the map.
     */
    public ContentValues commonValues = new ContentValues();
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile DataParseHandler instance = null;
    /**
     * Guard checked first by serializeByName, serializeEvent and prepareCommonValues; while false
     * they throw if CommonUtils.debugEnabled, and otherwise log and return null or return early.
     */
    public boolean initialized = false;

    public static DataParseHandler getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two handlers.
        if (instance == null) {
            synchronized (DataParseHandler.class) {
                if (instance == null) {
                    instance = new DataParseHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 打包新经分数据的最终格式
     */
    public final byte[] packPayload(byte[] dataBytes) throws IOException {
        // Collects head plus body so the length and CRC can be taken over both before the header
        // is put in front.
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        byte[] headBytes;
        // 设置MeasurementHead的key
        if (currentField == null) {
            CommonUtils.logDebug("未解析成功.dat文件公共字段，将加载预置字段");

            // 使用固定的KEY
            ByteArrayOutputStream baos2 = null;
            try {
                DeviceInfo sender = EventReporter.sender;
                // The device key is built once and cached in CommonUtils.keyBytes; later calls
                // reuse it and only append a fresh uptime and session id.
                if (null == CommonUtils.keyBytes) {
                    // 生成keyData
                    baos2 = new ByteArrayOutputStream();
                    // A leading short 1 comes before the key fields; the field order below matches
                    // the underscore-prefixed keys prepareCommonValues puts into deviceValues,
                    // from _cmid to _uid.
                    baos2.write(CommonUtils.shortToBytes((short) 1));
                    // BID
                    CommonUtils.writeString(baos2, "");
                    // XAID
                    String xaid = "PARAM_ERROR";
                    // A failed ANDROID_ID lookup leaves the PARAM_ERROR marker in place instead of
                    // aborting the key.
                    try {
                        xaid = Settings.System.getString(sender.context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        // Ignored
                    }
                    CommonUtils.writeString(baos2, xaid);

                    baos2.write(CommonUtils.shortToBytes((short) 0)); // MCC

                    baos2.write(CommonUtils.shortToBytes(sender.getMnc())); // MNC

                    CommonUtils.writeString(baos2, "3.0.4");
                    baos2.write(CommonUtils.intToBytes(sender.getAppVersion())); // VERSION_APP
                    // Null is passed straight to writeString, in the slot where deviceValues holds
                    // _channel.
                    CommonUtils.writeString(baos2, null);

                    CommonUtils.writeString(baos2, sender.getLanguage());
                    // BRAND
                    String brand = "PARAM_ERROR";
                    try {
                        brand = Build.BRAND;
                    } catch (Exception e) {
                        //ignored
                    }
                    CommonUtils.writeString(baos2, brand);
                    // MODEL
                    String model = "PARAM_ERROR";
                    try {
                        model = Build.MODEL;
                    } catch (Exception e) {
                        //ignored
                    }
                    CommonUtils.writeString(baos2, model);
                    // Timezone
                    CommonUtils.writeString(baos2, TimeZone.getDefault().getID());
                    CommonUtils.writeString(baos2, sender.context.getPackageName()); // PACKAGE
                    // OS_RELEASE
                    String osVersion = "PARAM_ERROR";
                    try {
                        osVersion = Build.VERSION.RELEASE;
                    } catch (Exception e) {
                        //ignored
                    }
                    CommonUtils.writeString(baos2, osVersion);

                    // OS TYPE
                    baos2.write(new byte[]{1});
                    // API_LEVEL
                    int apiLevel = 0;
                    try {
                        apiLevel = Build.VERSION.SDK_INT;
                    } catch (Exception e) {
                        //ignored
                    }
                    // Narrowed to a short, matching the short stored as _api_level in
                    // deviceValues.
                    baos2.write(CommonUtils.shortToBytes((short) apiLevel));
                    // LOG_TYPE
                    CommonUtils.writeString(baos2, null);

                    baos2.flush();
                    baos2.close();
                    // Stored only after the whole key was written; an IOException before this
                    // point leaves keyBytes null, so the next call builds it again.
                    CommonUtils.keyBytes = baos2.toByteArray();
                }
                // A fresh stream for each call: the cached key bytes followed by the per-packet
                // fields.
                baos2 = new ByteArrayOutputStream();
                baos2.write(CommonUtils.keyBytes); // 写入KEY
                //UPTIME
                baos2.write(CommonUtils.intToBytes((int) (System.currentTimeMillis() / 1000)));
                // SESSION ID
                CommonUtils.writeString(baos2, ReportManager.getInstance().sessionId);
                // Uptime is whole seconds since the epoch cut to int, e.g. 1,700,000,123,456 ms
                // becomes 1,700,000,123.
                headBytes = baos2.toByteArray();
            } catch (IOException e) {
                CommonUtils.logStackTrace(e);
                // A write failure gives an empty head, not null, so the packet still goes out with
                // just the body.
                headBytes = new byte[0];
            }
        } else {
            // Schema path: refresh the per-packet values in the shared map before serializing it
            // with the common schema.
            if (EventReporter.enabled) {
                commonValues.put("_uptime", (int) (System.currentTimeMillis() / 1000));
                commonValues.put("_sessionid", ReportManager.getInstance().sessionId);
            }
            if (EventReporter.debug) {
                // Debug mode adds a separate uptime key next to _uptime.
                commonValues.put("uptime", (int) (System.currentTimeMillis() / 1000));
            }
            headBytes = CommonUtils.serializeData(currentField, commonValues);
        }



        // Only the schema path can reach this with null, since the fallback path always yields an
        // array; the caller then gets null instead of a packet.
        if (headBytes == null) {
            CommonUtils.reportInfocError("公共字段为空，不能上报");
            return null;
        }
        baos1.write(headBytes);

        // 写入曾经写入过的二进制
        baos1.write(dataBytes);
        baos1.flush();
        // len counts head plus body and is fixed here, before the header bytes are added.
        int len = baos1.size();
        byte[] data = baos1.toByteArray();
        baos1.close();

        // CRC
        CRC32 crc32 = null;
        try {
            crc32 = new CRC32();
            // The CRC covers head and body only, not the header written below.
            crc32.update(data);
        } catch (Exception e) {
            CommonUtils.logStackTrace(e);
            // If the CRC fails, the header carries 0 in the CRC slot.
            crc32 = null;
        }

        baos1 = new ByteArrayOutputStream();
        // 13 is the header size if shortToBytes yields two bytes and intToBytes four: length 2,
        // flag 1, version 4, index 2, CRC 4; e.g. a 40-byte head and a 20-byte body give 73.
        len += 13;
        baos1.write(CommonUtils.shortToBytes((short) (len))); // 写入总长度

        baos1.write(new byte[]{1});
        // 写入VERSION
        baos1.write(CommonUtils.intToBytes(version));

        // 写入索引
        baos1.write(CommonUtils.shortToBytes((short) 2));
        // 写入CRC
        if (crc32 != null) {
            // getValue returns an unsigned 32-bit value as a long; the cast keeps the low 32 bits,
            // so values above Integer.MAX_VALUE keep the same bit pattern.
            baos1.write(CommonUtils.intToBytes((int) crc32.getValue()));
        } else {
            baos1.write(CommonUtils.intToBytes(0));
        }

        // Frame body: the head-and-event bytes checksummed above.
        baos1.write(data);
        baos1.flush();
        byte[] dataResult = baos1.toByteArray();
        baos1.close();
        return dataResult;
    }

    /**
     * Encodes values with the schema fieldMap holds for statEvent and frames the result. Returns
     * null when uninitialized (or throws in debug), when fieldMap or the entry is missing, when
     * serialization yields null, or when packing throws an IOException.
     */
    public final byte[] serializeByName(String statEvent,
                                     ContentValues values) {
        if (!initialized) {
            if (CommonUtils.debugEnabled) {
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            }
            CommonUtils.logError("DataParseHandler ,initJsonData fail");
            return null;
        }
        try {
            if (this.fieldMap == null) {
                CommonUtils.reportInfocError("未检查到kfmt.dat文件，不可上报数据，" + statEvent);
                return null;
            }
            ConfigEntry event = this.fieldMap.get(statEvent);
            if (event == null) {
                CommonUtils.reportInfocError("埋点表中未找到" + statEvent);
                return null;
            }
            byte[] dataBytes = CommonUtils.serializeData(event, values);
            if (dataBytes == null) {
                CommonUtils.reportInfocError(event.name + "序列化失败");
                return null;
            }
            // 打包最终的数据格式
            return packPayload(dataBytes);
        } catch (IOException e) {
            CommonUtils.logStackTrace(e);
            return null;
        }
    }

    /**
     * Writes eventType as a short, then fields chosen by type: 83 and 84 an extra string, 85 an
     * err_code int and msg, 86 the activity name plus resume and pause longs, 87 expid, event and
     * msg; any other type carries only the type. Any exception, including a missing numeric key
     * whose null is unboxed, yields null.
     */
    public final byte[] serializeEvent(int eventType,
                                     ContentValues values) {
        if (!initialized) {
            if (CommonUtils.debugEnabled) {
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            }
            CommonUtils.logError("DataParseHandler ,initJsonData fail");
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 先写入TYPE
            baos.write(CommonUtils.shortToBytes((short) eventType));

            switch (eventType) {
                case 83:
                case 84:
                    String debugModel = values.getAsString("extra");
                    CommonUtils.writeString(baos, debugModel);
                    break;
                case 85:
                    // 写入错误码
                    baos.write(CommonUtils.intToBytes(values.getAsInteger("err_code")));
                    // 写入错误信息
                    String errorMsg = values.getAsString("msg");
                    CommonUtils.writeString(baos, errorMsg);
                    break;
                case 86:
                    CommonUtils.writeString(baos, values.getAsString("activity_name"));
                    baos.write(CommonUtils.longToBytes(values.getAsLong("resume_time")));
                    baos.write(CommonUtils.longToBytes(values.getAsLong("pause_time")));
                    break;
                case 87:
                    CommonUtils.writeString(baos, values.getAsString("expid"));
                    CommonUtils.writeString(baos, values.getAsString("event"));
                    CommonUtils.writeString(baos, values.getAsString("msg"));
                    break;
                default:
                    break;
            }
            baos.flush();
            baos.close();
            byte[] dataBytes = baos.toByteArray();
            if (dataBytes == null) {
                CommonUtils.reportInfocError(eventType + "序列化失败");
                return null;
            }
            // 打包最终的数据格式
            return packPayload(dataBytes);
        } catch (Exception e) {
            CommonUtils.logStackTrace(e);
            return null;
        }
    }

    /**
     * Resolves currentField from publicName and, when EventReporter.enabled, merges the device
     * fields into commonValues so that packPayload's schema path serializes them.
     */
    public final void prepareCommonValues() {
        if (!initialized) {
            if (CommonUtils.debugEnabled) {
                throw new RuntimeException("init fail ,please check !");
            }
            CommonUtils.logError("DataParseHandler ,initJsonData fail");
            return;
        }
        // 获取公共字段类型
        // 先找到公共属性的索引
        if (this.fieldMap != null) {
            // A missing entry leaves currentField null, so packPayload falls back to the fixed-key
            // head.
            currentField = this.fieldMap.get(publicName);
            if (currentField == null) {
                CommonUtils.reportInfocError("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
            }
            // 清空设备字段缓存
            EventReporter.sender.deviceValues = null;
        }
        // deviceValues was just reset whenever fieldMap exists, so each call with a schema
        // rebuilds the device fields; without fieldMap the earlier cache is kept.
        if (EventReporter.enabled) {
            // 追加业务方公共属性
            ContentValues mValues = commonValues;
            DeviceInfo sender = EventReporter.sender;
            // Built once until reset; keys and types mirror the fallback key in packPayload, e.g.
            // _mcc as short 0 and _os as byte 1.
            if (null == sender.deviceValues) {
                sender.deviceValues = new ContentValues();
                sender.deviceValues.put("_cmid", "");
                // XAID
                String xaid = "PARAM_ERROR";
                try {
                    xaid = Settings.System.getString(sender.context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    // Ignored
                }
                sender.deviceValues.put("_xaid", xaid);

                sender.deviceValues.put("_mcc", (short) 0);
                sender.deviceValues.put("_mnc", sender.getMnc());
                sender.deviceValues.put("_version_sdk", "3.0.4");
                sender.deviceValues.put("_version_app", sender.getAppVersion());
                // The typed null cast selects the String overload of put, so the key is present
                // with a null value.
                sender.deviceValues.put("_channel", (String) null);
                sender.deviceValues.put("_language", sender.getLanguage());
                String brand = "PARAM_ERROR";
                try {
                    brand = Build.BRAND;
                } catch (Exception e) {
                    //Ignored
                }
                sender.deviceValues.put("_brand", brand);
                // MODEL
                String model = "PARAM_ERROR";
                try {
                    model = Build.MODEL;
                } catch (Exception e) {
                    //Ignored
                }
                sender.deviceValues.put("_model", model);
                // 获取时区
                sender.deviceValues.put("_timezone", TimeZone.getDefault().getID());
                sender.deviceValues.put("_package", sender.context.getPackageName());
                String osVersion = "PARAM_ERROR";
                try {
                    osVersion = Build.VERSION.RELEASE;
                } catch (Exception e) {
                    //Ignored
                }
                sender.deviceValues.put("_osver", osVersion);
                sender.deviceValues.put("_os", (byte) 1);

                int apiLevel = 0;
                try {
                    apiLevel = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                    //Ignored
                }
                sender.deviceValues.put("_api_level", (short) apiLevel);
                sender.deviceValues.put("_uid", (String) null);
            }
            // putAll adds or overwrites the device keys in commonValues and leaves other keys,
            // such as _uptime, in place.
            mValues.putAll(sender.deviceValues);
        }
    }
}
