/*
 * Holds one vision-check upload as Gson fills it from the request body. Each JSON key is matched
 * to the field of the same name, and absent keys leave floats at 0 and strings at null.
 * MyHttpService reads only checkId, for its reply, and toString, for logging, then publishes the
 * whole object on the event bus.
 */
package com.cyrotor.dev.httper.lsj;

public class LsjData {

    /**
     * Field names decide the JSON mapping, not the comments, so renaming a field stops its key
     * from being filled.
     */
    private String company;   //体检点名称
    private String userId;	//体检者ID
    private float vaos;	//跟左眼左视力
    private float vaod;	//右眼右视力
    private float vaou;	//双眼视力
    private float rvaos;	//跟左眼矫正后视力
    private float rvaod;	//跟右眼矫正后视力
    private float rvaou;	//跟双眼矫正后视力
    /**
     * This is stored as a float like the vision values, so a JSON number is expected. A
     * non-numeric string here makes Gson throw, and the request gets the default response.
     */
    private float rectifyMeans;	//矫正方法
    private float height;	//身高(cm)
    private float weight;	//体重(kg)
    /**
     * Echoed back in the upload reply; when the key is missing, the reply carries "null".
     */
    private String checkId;	//检查记录的唯一ID
    private String checkTime;	//检查时间

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getVaos() {
        return vaos;
    }

    public void setVaos(float vaos) {
        this.vaos = vaos;
    }

    public float getVaod() {
        return vaod;
    }

    public void setVaod(float vaod) {
        this.vaod = vaod;
    }

    public float getVaou() {
        return vaou;
    }

    public void setVaou(float vaou) {
        this.vaou = vaou;
    }

    public float getRvaos() {
        return rvaos;
    }

    public void setRvaos(float rvaos) {
        this.rvaos = rvaos;
    }

    public float getRvaod() {
        return rvaod;
    }

    public void setRvaod(float rvaod) {
        this.rvaod = rvaod;
    }

    public float getRvaou() {
        return rvaou;
    }

    public void setRvaou(float rvaou) {
        this.rvaou = rvaou;
    }

    public float getRectifyMeans() {
        return rectifyMeans;
    }

    public void setRectifyMeans(float rectifyMeans) {
        this.rectifyMeans = rectifyMeans;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Lists every field in declaration order for the receive log.
     */
    @Override
    public String toString() {
        return "LsjData{" +
                "company='" + company + '\'' +
                ", userId='" + userId + '\'' +
                ", vaos=" + vaos +
                ", vaod=" + vaod +
                ", vaou=" + vaou +
                ", rvaos=" + rvaos +
                ", rvaod=" + rvaod +
                ", rvaou=" + rvaou +
                ", rectifyMeans=" + rectifyMeans +
                ", height=" + height +
                ", weight=" + weight +
                ", checkId='" + checkId + '\'' +
                ", checkTime='" + checkTime + '\'' +
                '}';
    }
}
