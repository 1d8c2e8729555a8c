package obtatia.cn.eyetest.eyeonlinelib.utils;

/**
 * 对话框按钮回调：OkValue 为 true 表示点了确定，false 表示取消。
 */
public interface DialogCallback {
    void onDialogClicked(boolean OkValue);
}
