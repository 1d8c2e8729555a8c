/*
 * Holds a refraction result as maps of OrSca and OlSca readings keyed by string, with pupil
 * distance, two side strings, and a result code with a message. The list getters copy map values
 * into new lists, leaving out the summary entries keyed OAR or OAL. getOarEyes and getOalEyes pick
 * that summary entry, falling back to the last remaining reading. The maps must be set through
 * their setters before these getters return anything but empty lists or blank readings.
 */
package com.cyrotor.dev.parser.bean;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DioptricEntity {

    /**
     * RetentionPolicy.SOURCE keeps this memberless annotation out of the runtime, so reflection
     * cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RESULT_TYPE{

    }

    /**
     * 正常获取数据
     */
    public static final int SUCCESS = 0;

    /**
     * 读取异常
     */
    public static final int ERROR = 1;

    /**
     * 验光失败
     */
    public static final int FAIL = 2;

    /**
     * Result code. SUCCESS, ERROR and FAIL above are the codes this class defines, but the setter
     * accepts any int.
     */
    private int dataType;
    private String message;

    private Map<String,OrSca> orEyesMap;
    private Map<String,OlSca> olEyesMap;

    private OlSca oalEyes;
    private OrSca oarEyes;

    private String pd;
    private String orEar;
    private String olEar;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OrSca> getOrEyesList(){
        List<OrSca> list = new ArrayList<>();
        if(orEyesMap != null){
            for (Map.Entry<String, OrSca> entry : orEyesMap.entrySet()) {
                // contains drops every key that holds OAR anywhere, such as OAR2, while
                // getOrEyesList2 drops only the exact key OAR. Keys must be non-null here, since
                // contains is called on each one.
                if(!entry.getKey().contains("OAR")){
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }
    public List<OrSca> getOrEyesList2(){
        List<OrSca> list = new ArrayList<>();
        if(orEyesMap != null){
            for (Map.Entry<String, OrSca> entry : orEyesMap.entrySet()) {
                // TextUtils.equals accepts null, so a null key is kept in the list instead of
                // throwing.
                if(!TextUtils.equals(entry.getKey(),"OAR")){
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }
    public List<OlSca> getOlEyesList(){
        List<OlSca> list = new ArrayList<>();
        if(olEyesMap != null){
            for (Map.Entry<String, OlSca> entry : olEyesMap.entrySet()) {
                if(!entry.getKey().contains("OAL")){
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }

    public List<OlSca> getOlEyesList2(){
        List<OlSca> list = new ArrayList<>();
        if(olEyesMap != null){
            for (Map.Entry<String, OlSca> entry : olEyesMap.entrySet()) {
                if(!TextUtils.equals(entry.getKey(),"OAL")){
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }

    public OrSca getOarEyes() {
        LogKits.d("orEyesMap : " + orEyesMap);
        if(orEyesMap != null){
            // The field is recomputed from the map on every call, so a non-null OAR entry is
            // returned whenever it is present.
            oarEyes = orEyesMap.get("OAR");
            if(oarEyes == null){
                List<OrSca> orEyesList = getOrEyesList();
                if(orEyesList.size() > 0){
                    // Falls back to the last reading in map iteration order. For example, with a
                    // LinkedHashMap holding R1 then R2 and no OAR, R2's value is returned. If the
                    // map is empty or every key contains OAR, the result stays null.
                    oarEyes = orEyesList.get(orEyesList.size() - 1);
                }
            }
        }else{
            // A null map yields a fresh OrSca with default fields, not null, unlike an empty map.
            oarEyes = new OrSca();
        }
        return oarEyes;
    }

    public OlSca getOalEyes() {
        LogKits.d("olEyesMap : " + olEyesMap);
        if(olEyesMap != null){
            oalEyes = olEyesMap.get("OAL");
            if(oalEyes == null){
               List<OlSca> olEyesList = getOlEyesList();
                if(olEyesList.size() > 0){
                    oalEyes = olEyesList.get(olEyesList.size() - 1);
                }
            }
        }else{
            oalEyes = new OlSca();
        }
        return oalEyes;
    }

    public void setOalEyes(OlSca oalEyes) {
        this.oalEyes = oalEyes;
    }

    public void setOrEyesMap(Map<String, OrSca> orEyesMap) {
        this.orEyesMap = orEyesMap;
    }

    public void setOlEyesMap(Map<String, OlSca> olEyesMap) {
        this.olEyesMap = olEyesMap;
    }


    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    public String getOlEar() {
        return olEar;
    }

    public void setOlEar(String olEar) {
        this.olEar = olEar;
    }

    @Override
    public String toString() {
        return "DioptricEntity{" +
                "orEyesMap=" + orEyesMap +
                ", olEyesMap=" + olEyesMap +
                ", pd='" + pd + '\'' +
                ", orEar='" + orEar + '\'' +
                ", olEar='" + olEar + '\'' +
                '}';
    }
}
