// Stand-in for CalendarView by huanghaibin (not served here): only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.List;

/** One day (month 1-12) with its optional marks ("schemes"). */
public final class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    /** The day as yyyyMMdd, e.g. 20210305; CalendarView keys marked days by this text. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One of several marks on a day. */
    public static final class Scheme implements Serializable {
        private int type;
        private int shcemeColor;
        private String scheme;

        public Scheme(int type, int shcemeColor, String scheme) {
            this.type = type;
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }



    }
}
