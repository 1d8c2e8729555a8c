// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), not usable here: only the members
// this app calls. The camera is a device: its frame is the image file named by the Java system
// property "ceh.camera.image" (read again on every scan attempt, so a tester can swap the file).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Scanner view: a "camera preview" (the current frame) under a scan box. startCamera opens the
 * camera, startSpotAndShowRect shows the box and looks for a code in each frame until one is
 * found; the text goes to Delegate.onScanQRCodeSuccess and spotting stops (call
 * startSpotAndShowRect again to scan again). Frames are also checked for darkness.
 */
public abstract class QRCodeView extends RelativeLayout {

    /** The setting naming the camera's frame (an image file path). */
    public static final String CAMERA_IMAGE_PROPERTY = "ceh.camera.image";

    private static final long SPOT_INTERVAL_MS = 500;
    /** Mean luminance (0-255) below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    private final ImageView mPreview;
    private final ScanBoxView mScanBoxView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean mCameraOpen;
    private boolean mSpotting;
    private boolean mIsDark;

    private final Runnable mSpotTask = new Runnable() {
        @Override
        public void run() {
            spotOnce();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mPreview = new ImageView(context);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Opens the camera (no spotting yet). Without a configured frame there is no camera: error. */
    public void startCamera() {
        if (mCameraOpen) {
            return;
        }
        if (TextUtils.isEmpty(System.getProperty(CAMERA_IMAGE_PROPERTY))) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCameraOpen = true;
    }

    /** Shows the scan box and starts looking for a code in the frames of the open camera. */
    public void startSpotAndShowRect() {
        if (!mCameraOpen) {
            return;
        }
        mScanBoxView.setVisibility(View.VISIBLE);
        mSpotting = true;
        mHandler.removeCallbacks(mSpotTask);
        mHandler.post(mSpotTask);
    }

    /** Closes the camera and hides the scan box. */
    public void stopCamera() {
        mSpotting = false;
        mCameraOpen = false;
        mHandler.removeCallbacks(mSpotTask);
        mScanBoxView.setVisibility(View.GONE);
        mPreview.setImageDrawable(null);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes a code from the frame's ARGB pixels; null when the frame holds none. */
    protected abstract String processData(int[] pixels, int width, int height);

    private void spotOnce() {
        if (!mSpotting || !mCameraOpen) {
            return;
        }
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        Bitmap frame = TextUtils.isEmpty(path) || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        String result = null;
        if (frame != null) {
            mPreview.setImageBitmap(frame);
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            checkBrightness(pixels);
            result = processData(pixels, width, height);
        }
        if (!mSpotting) {
            return;
        }
        if (result != null) {
            mSpotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        } else {
            mHandler.postDelayed(mSpotTask, SPOT_INTERVAL_MS);
        }
    }

    private void checkBrightness(int[] pixels) {
        if (pixels.length == 0) {
            return;
        }
        long sum = 0;
        for (int p : pixels) {
            sum += (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
        }
        boolean isDark = sum / pixels.length < DARK_LUMINANCE;
        if (isDark != mIsDark) {
            mIsDark = isDark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
