package com.cyrotor.dev.httper;

import java.io.IOException;

public class MyHttpServer {
    private MyHttpService myHttpService;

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
        if (myHttpService == null) {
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
