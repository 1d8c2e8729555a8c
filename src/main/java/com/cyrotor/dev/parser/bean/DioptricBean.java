/*
 * Carries a refraction result as OrSca and OlSca maps keyed by integer, with pd, vd, two side
 * strings, and a fail tag and reason. All fields are public, so callers can skip the accessors.
 * failTag and failReason have no accessors, and toString leaves them out.
 */
package com.cyrotor.dev.parser.bean;

import java.util.Map;

public class DioptricBean {
    /**
     * FAIL_TAG is the failure value for failTag. failTag itself starts at 0, and nothing here sets
     * it.
     */
    public static final int FAIL_TAG = -1;
    public int failTag;

    public String failReason;
    /**
     * These maps use Integer keys, unlike DioptricEntity, whose maps use String keys and look up
     * OAR and OAL by name.
     */
    public Map<Integer,OrSca> orEyesMap;
    public Map<Integer,OlSca> olEyesMap;

    public String pd;
    public String orEar;
    public String olEal;
    public String vd;

    public String getOlEal() {
        return olEal;
    }

    public void setOlEal(String olEal) {
        this.olEal = olEal;
    }

    public Map<Integer, OrSca> getOrEyesMap() {
        return orEyesMap;
    }

    public void setOrEyesMap(Map<Integer, OrSca> orEyesMap) {
        this.orEyesMap = orEyesMap;
    }

    public Map<Integer, OlSca> getOlEyesMap() {
        return olEyesMap;
    }

    public void setOlEyesMap(Map<Integer, OlSca> olEyesMap) {
        this.olEyesMap = olEyesMap;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getVd() {
        return vd;
    }

    public void setVd(String vd) {
        this.vd = vd;
    }

    @Override
    public String toString() {
        return "DioptricBean{" +
                "orEyesMap=" + orEyesMap +
                ", olEyesMap=" + olEyesMap +
                ", pd='" + pd + '\'' +
                ", orEar='" + orEar + '\'' +
                ", olEal='" + olEal + '\'' +
                ", vd='" + vd + '\'' +
                '}';
    }
}
