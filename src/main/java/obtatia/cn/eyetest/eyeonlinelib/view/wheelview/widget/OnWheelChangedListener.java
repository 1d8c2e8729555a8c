/*
 * Callback that receives a WheelView and its previous and new current item index.
 */
package obtatia.cn.eyetest.eyeonlinelib.view.wheelview.widget;

/**
 * 滚轮当前项变化的回调。
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
