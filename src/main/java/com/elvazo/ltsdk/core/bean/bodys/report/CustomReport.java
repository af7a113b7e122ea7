package com.elvazo.ltsdk.core.bean.bodys.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report of an ad stage (request, impression, render, click, close, error): report id,
 * type (t), times (tr ms, ts s), media/network ad ids (ms/o), prices (mp/op), device and app.
 */
public final class CustomReport {
    private String id;
    private String t;
    private String tr;
    private String ts;
    private String o;
    private String mp;
    private String op;
    private String ms;
    private String os;
    private String osv;
    private String pn;
    private String m5;
    private String sv;
    private String code;
    private String message;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getT() {
        return t;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setM5(String m5) {
        this.m5 = m5;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomReport copy() {
        CustomReport c = new CustomReport();
        c.id = id;
        c.t = t;
        c.tr = tr;
        c.ts = ts;
        c.o = o;
        c.mp = mp;
        c.op = op;
        c.ms = ms;
        c.os = os;
        c.osv = osv;
        c.pn = pn;
        c.m5 = m5;
        c.sv = sv;
        c.code = code;
        c.message = message;
        return c;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("id", id);
            o.putOpt("t", t);
            o.putOpt("tr", tr);
            o.putOpt("ts", ts);
            o.putOpt("o", this.o);
            o.putOpt("mp", mp);
            o.putOpt("op", op);
            o.putOpt("ms", ms);
            o.putOpt("os", os);
            o.putOpt("osv", osv);
            o.putOpt("pn", pn);
            o.putOpt("m5", m5);
            o.putOpt("sv", sv);
            o.putOpt("code", code);
            o.putOpt("message", message);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
