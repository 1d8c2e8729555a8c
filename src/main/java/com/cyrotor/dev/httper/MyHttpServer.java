/*
 * Keeps one process-wide handle on the embedded HTTP service and rebuilds it when start is given a
 * different device code. The holder class creates the single instance lazily and thread-safely on
 * the first getInstance call.
 */
package com.cyrotor.dev.httper;

import java.io.IOException;

public class MyHttpServer {
    private MyHttpService myHttpService;
    private int devCode;

    // 对象单例模式
    private MyHttpServer() {}

    public static MyHttpServer getInstance() {
        // 静态内部类实现。
        return MyHttpHolder.httpCenter;
    }

    private static class MyHttpHolder {
        private static MyHttpServer httpCenter = new MyHttpServer();
    }

    public boolean isAlive() {
        return myHttpService != null && myHttpService.isAlive();
    }

    public void start(int dev_code) {
        // 8 (LSJ) and 68 (Wanling) share port 9988: a service made for the other device is replaced
        if (myHttpService == null || devCode != dev_code) {
            // Stopping first frees the shared port before the replacement binds it. A failed start
            // is only printed, so isAlive stays false.
            stop();
            devCode = dev_code;
            myHttpService = new MyHttpService(dev_code);
        }

        try {
            if (!myHttpService.isAlive()) {
                myHttpService.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (myHttpService != null && myHttpService.isAlive()) {
            myHttpService.stop();
        }
    }

}
