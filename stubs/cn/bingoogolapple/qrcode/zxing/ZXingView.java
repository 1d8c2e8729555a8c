// Stand-in for BGAQRCode-Android's ZXing scanner (cn.bingoogolapple.qrcode.zxing), not usable
// here: only the members this app calls. Decodes with the served com.google.zxing:core.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * QRCodeView whose frames are decoded by ZXing (QR codes and the other formats ZXing reads).
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader mMultiFormatReader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        mMultiFormatReader.setHints(hints);
    }

    @Override
    protected String processData(int[] pixels, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            Result result = mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            mMultiFormatReader.reset();
        }
    }
}
