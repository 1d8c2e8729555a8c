// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), not usable here: only the members
// this app calls. No custom attributes; sizes and colours are fixed.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * The scan frame drawn over the preview: a square with corner marks, and the tip text under it.
 */
public class ScanBoxView extends View {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码/条码放入框内，即可自动扫描";

    ScanBoxView(Context context) {
        super(context);
        mMaskPaint.setColor(Color.argb(0x66, 0, 0, 0));
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextAlign(Paint.Align.CENTER);
        mTipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The box here is always a centred square of 65% of the shorter side (a 360 × 640 view
        // gives a 234-pixel box at 63, 203); the library sizes and places it from its qrcv_
        // attributes instead.
        float side = Math.min(w, h) * 0.65f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        float right = left + side;
        float bottom = top + side;
        canvas.drawRect(0, 0, w, top, mMaskPaint);
        canvas.drawRect(0, bottom, w, h, mMaskPaint);
        canvas.drawRect(0, top, left, bottom, mMaskPaint);
        canvas.drawRect(right, top, w, bottom, mMaskPaint);
        float c = side / 8f;
        canvas.drawLine(left, top, left + c, top, mCornerPaint);
        canvas.drawLine(left, top, left, top + c, mCornerPaint);
        canvas.drawLine(right, top, right - c, top, mCornerPaint);
        canvas.drawLine(right, top, right, top + c, mCornerPaint);
        canvas.drawLine(left, bottom, left + c, bottom, mCornerPaint);
        canvas.drawLine(left, bottom, left, bottom - c, mCornerPaint);
        canvas.drawLine(right, bottom, right - c, bottom, mCornerPaint);
        canvas.drawLine(right, bottom, right, bottom - c, mCornerPaint);
        if (!TextUtils.isEmpty(mTipText)) {
            float y = bottom + mTipPaint.getTextSize() * 2;
            for (String line : mTipText.split("\n")) {
                canvas.drawText(line, w / 2f, y, mTipPaint);
                y += mTipPaint.getTextSize() * 1.4f;
            }
        }
    }
}
