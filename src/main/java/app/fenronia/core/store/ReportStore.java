/*
 * Keeps report rows in SQLite until they are sent: events in one table and device rows, keyed by
 * did, in another. save either inserts an event or adds its count to a pending row with the same
 * sid. loadEvents hands out the oldest events by id and records the highest id it returned. delete
 * then removes the rows up to that id, so events saved while a send is in progress stay stored.
 * The expected order is loadEvents, send, then delete(tableName). eventsToJson and
 * deviceInfosToJson turn the loaded rows into positional JSON arrays.
 */
package app.fenronia.core.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.fenronia.core.DeviceInfo;
import app.fenronia.core.EventLog;

/**
 * The stored report rows waiting to be sent: event rows and the device rows they refer to (by
 * did). loadEvents remembers the rows it handed out in tableName, and delete(tableName) removes
 * exactly those once they are sent.
 */
public class ReportStore extends SQLiteOpenHelper {
    /**
     * EVENTS is also the value loadEvents puts in tableName, and delete compares against it.
     */
    private static final String EVENTS = "event_log";
    private static final String DEVICES = "device_info";

    /** The table of the rows last handed out by loadEvents; null before the first load. */
    public String tableName;
    /**
     * The highest event id returned by the last loadEvents, or -1 when nothing is pending. save
     * merges only into rows above this id, so a row that was already handed out never has its
     * count raised before delete removes it.
     */
    private long lastLoadedId = -1;

    public ReportStore(Context context) {
        // The schema is version 1. A higher version would call onUpgrade, which does nothing, so
        // the tables would keep their old columns.
        super(context, "fenronia_report.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Some column names differ from the EventLog field names: telcom holds eventName, stepTime
        // holds stepCode, resCode holds resultCode, resDesc holds resMsg and innerCode holds
        // stateCode. save and loadEvents must keep this mapping the same. AUTOINCREMENT keeps ids
        // rising, which the id ordering and the id <= bound in delete rely on.
        db.execSQL("CREATE TABLE " + EVENTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, telcom TEXT,"
                + " sdkMode TEXT, osVersion TEXT, romVersion TEXT, sdkVersion TEXT, uuid TEXT, ip TEXT,"
                + " network TEXT, dbm TEXT, wifidbm TEXT, processName TEXT, method TEXT, beginTime INTEGER,"
                + " costTime INTEGER, stepTime TEXT, status TEXT, resCode TEXT, resDesc TEXT, innerCode TEXT,"
                + " innerDesc TEXT, count INTEGER, sid TEXT)");
        // Because did is the primary key, a second add for the same did replaces the existing row
        // instead of adding one.
        db.execSQL("CREATE TABLE " + DEVICES + " (did TEXT PRIMARY KEY, imei TEXT, imsi TEXT, iccid TEXT,"
                + " mac TEXT, appPlatform TEXT, device TEXT, deviceName TEXT, oaid TEXT)");
    }

    /**
     * Nothing is migrated, since the version never changes from 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The number of stored events. */
    public synchronized long count() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), EVENTS);
    }

    public boolean isOverLimit(int maxCount) {
        // The test is inclusive: with maxCount 500, a store holding exactly 500 events is already
        // over the limit. It counts rows, not the summed count values, so merged repeats count
        // once.
        return count() >= maxCount;
    }

    /** Stores the device row, replacing an earlier one of the same did. */
    public synchronized void add(DeviceInfo info) {
        ContentValues values = new ContentValues();
        values.put("did", info.did);
        values.put("imei", info.imei);
        values.put("imsi", info.imsi);
        values.put("iccid", info.iccid);
        values.put("mac", info.mac);
        values.put("appPlatform", info.appPlatform);
        values.put("device", info.deviceModel);
        values.put("deviceName", info.deviceBrand);
        values.put("oaid", info.oaid);
        // On a did conflict, CONFLICT_REPLACE deletes the old row and inserts the new one.
        getWritableDatabase().insertWithOnConflict(DEVICES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the event. Unless forced, an event equal to a stored one (same sid) not yet handed out
     * by loadEvents only raises that row's count.
     */
    public synchronized void save(EventLog log, boolean forceReport) {
        SQLiteDatabase db = getWritableDatabase();
        // A forced event, or one without a sid, always becomes a new row.
        if (!forceReport && log.sid != null) {
            // This picks the newest row with the same sid above lastLoadedId and adds log.count to
            // it. For example, if row 7 has count 2, lastLoadedId is 5 and an event with count 1
            // arrives, row 7 becomes 3. If lastLoadedId were 7, no row matches and the event is
            // inserted.
            db.execSQL("UPDATE " + EVENTS + " SET count = count + ? WHERE id = (SELECT MAX(id) FROM " + EVENTS
                    + " WHERE sid = ? AND id > ?)", new Object[]{log.count, log.sid, lastLoadedId});
            // changes() reports the rows touched by the last statement on this connection. It is 0
            // when no row matched, and then the code falls through to the insert.
            if (DatabaseUtils.longForQuery(db, "SELECT changes()", null) > 0) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("did", log.did);
        values.put("telcom", log.eventName);
        values.put("sdkMode", log.sdkMode);
        values.put("osVersion", log.osVersion);
        values.put("romVersion", log.romVersion);
        values.put("sdkVersion", log.sdkVersion);
        values.put("uuid", log.uuid);
        values.put("ip", log.ip);
        values.put("network", log.network);
        values.put("dbm", log.dbm);
        values.put("wifidbm", log.wifiDbm);
        values.put("processName", log.processName);
        values.put("method", log.method);
        values.put("beginTime", log.beginTime);
        values.put("costTime", log.costTime);
        values.put("stepTime", log.stepCode);
        values.put("status", log.status);
        values.put("resCode", log.resultCode);
        values.put("resDesc", log.resMsg);
        values.put("innerCode", log.stateCode);
        values.put("innerDesc", log.innerDesc);
        values.put("count", log.count);
        values.put("sid", log.sid);
        // insert returns -1 on failure rather than throwing, so a failed insert goes unnoticed
        // here.
        db.insert(EVENTS, null, values);
    }

    /** The oldest stored events, at most limit of them; they are remembered for delete. */
    public synchronized List<EventLog> loadEvents(String limit) {
        List<EventLog> list = new ArrayList<>();
        // Rows come back in ascending id order, oldest first. limit is the SQL LIMIT text, such as
        // "100", and null returns every row.
        Cursor c = getReadableDatabase().query(EVENTS, null, null, null, null, null, "id", limit);
        try {
            while (c.moveToNext()) {
                EventLog log = new EventLog();
                log.did = c.getString(c.getColumnIndexOrThrow("did"));
                log.eventName = c.getString(c.getColumnIndexOrThrow("telcom"));
                log.sdkMode = c.getString(c.getColumnIndexOrThrow("sdkMode"));
                log.osVersion = c.getString(c.getColumnIndexOrThrow("osVersion"));
                log.romVersion = c.getString(c.getColumnIndexOrThrow("romVersion"));
                log.sdkVersion = c.getString(c.getColumnIndexOrThrow("sdkVersion"));
                log.uuid = c.getString(c.getColumnIndexOrThrow("uuid"));
                log.ip = c.getString(c.getColumnIndexOrThrow("ip"));
                log.network = c.getString(c.getColumnIndexOrThrow("network"));
                log.dbm = c.getString(c.getColumnIndexOrThrow("dbm"));
                log.wifiDbm = c.getString(c.getColumnIndexOrThrow("wifidbm"));
                log.processName = c.getString(c.getColumnIndexOrThrow("processName"));
                log.method = c.getString(c.getColumnIndexOrThrow("method"));
                log.beginTime = c.getLong(c.getColumnIndexOrThrow("beginTime"));
                log.costTime = c.getLong(c.getColumnIndexOrThrow("costTime"));
                log.stepCode = c.getString(c.getColumnIndexOrThrow("stepTime"));
                log.status = c.getString(c.getColumnIndexOrThrow("status"));
                log.resultCode = c.getString(c.getColumnIndexOrThrow("resCode"));
                log.resMsg = c.getString(c.getColumnIndexOrThrow("resDesc"));
                log.stateCode = c.getString(c.getColumnIndexOrThrow("innerCode"));
                log.innerDesc = c.getString(c.getColumnIndexOrThrow("innerDesc"));
                log.count = c.getInt(c.getColumnIndexOrThrow("count"));
                log.sid = c.getString(c.getColumnIndexOrThrow("sid"));
                // Rows arrive in ascending id order, so after the loop this holds the largest id
                // handed out. On an empty table it keeps its earlier value.
                lastLoadedId = c.getLong(c.getColumnIndexOrThrow("id"));
                list.add(log);
            }
        } finally {
            c.close();
        }
        // tableName is set even when the list is empty.
        tableName = EVENTS;
        return list;
    }

    /** Every stored device row. */
    public synchronized List<DeviceInfo> loadDeviceInfos() {
        List<DeviceInfo> list = new ArrayList<>();
        // Every device row is returned in no set order. delete never removes device rows.
        Cursor c = getReadableDatabase().query(DEVICES, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                DeviceInfo info = new DeviceInfo();
                info.did = c.getString(c.getColumnIndexOrThrow("did"));
                info.imei = c.getString(c.getColumnIndexOrThrow("imei"));
                info.imsi = c.getString(c.getColumnIndexOrThrow("imsi"));
                info.iccid = c.getString(c.getColumnIndexOrThrow("iccid"));
                info.mac = c.getString(c.getColumnIndexOrThrow("mac"));
                info.appPlatform = c.getString(c.getColumnIndexOrThrow("appPlatform"));
                info.deviceModel = c.getString(c.getColumnIndexOrThrow("device"));
                info.deviceBrand = c.getString(c.getColumnIndexOrThrow("deviceName"));
                info.oaid = c.getString(c.getColumnIndexOrThrow("oaid"));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Removes the rows of table last handed out by loadEvents. */
    public synchronized void delete(String table) {
        // Only the events table is affected; any other name, or a call when nothing was loaded,
        // does nothing. For example, if ids 1 to 100 were loaded and row 101 was saved before
        // delete, ids up to 100 are removed and 101 stays.
        if (EVENTS.equals(table) && lastLoadedId >= 0) {
            getWritableDatabase().delete(EVENTS, "id <= ?", new String[]{String.valueOf(lastLoadedId)});
            // The reset makes a repeated delete remove nothing and lets save merge into any stored
            // row again.
            lastLoadedId = -1;
        }
    }

    /** The events as rows of the report body, in the order of its bodyTitle columns. */
    public static JSONArray eventsToJson(List<EventLog> list) {
        JSONArray array = new JSONArray();
        for (EventLog log : list) {
            JSONArray item = new JSONArray();
            item.put(log.did);
            item.put(log.eventName);
            item.put(log.sdkMode);
            item.put(log.osVersion);
            item.put(log.romVersion);
            item.put(log.sdkVersion);
            item.put(log.uuid);
            item.put(log.ip);
            item.put(log.network);
            item.put(log.dbm);
            item.put(log.wifiDbm);
            item.put(log.processName);
            item.put(log.method);
            // Numbers are written as text, so each cell is a string or, for a null field, JSON
            // null. A column is identified only by its position, so this order must stay the same
            // as the order of the fields.
            item.put(String.valueOf(log.beginTime));
            item.put(String.valueOf(log.costTime));
            item.put(log.stepCode);
            item.put(log.status);
            item.put(log.resultCode);
            item.put(log.resMsg);
            item.put(log.stateCode);
            item.put(log.innerDesc);
            item.put(String.valueOf(log.count));
            item.put(log.sid);
            array.put(item);
        }
        return array;
    }

    /** The devices as rows of the report header, in the order of its headerTitle columns. */
    public static JSONArray deviceInfosToJson(List<DeviceInfo> list) {
        JSONArray array = new JSONArray();
        for (DeviceInfo info : list) {
            JSONArray item = new JSONArray();
            // As with the event rows, each cell's position is its meaning, and did comes first.
            item.put(info.did);
            item.put(info.imei);
            item.put(info.imsi);
            item.put(info.iccid);
            item.put(info.mac);
            item.put(info.appPlatform);
            item.put(info.deviceModel);
            item.put(info.deviceBrand);
            item.put(info.oaid);
            array.put(item);
        }
        return array;
    }
}
