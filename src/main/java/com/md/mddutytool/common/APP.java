/*
 * Application subclass that stores itself in a static field, builds the AppComponent from
 * AppModule and HttpModule, and creates a speech synthesizer. getInstance, getAppComponent and
 * getSpeecher all return null until onCreate has run.
 */
package com.md.mddutytool.common;

import android.app.Application;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.md.mddutytool.di.component.AppComponent;
import com.md.mddutytool.di.component.DaggerAppComponent;
import com.md.mddutytool.di.module.AppModule;
import com.md.mddutytool.di.module.HttpModule;

/**
 * Application：保存全局实例，构建 AppComponent，持有推送播报用的语音合成器。
 */
public class APP extends Application {

    private static APP instance;

    private AppComponent appComponent;

    private SpeechSynthesizer mSpeecher;

    public static APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, because HttpModule.provideNXApiUrl reads
        // APP.getInstance() when the URL is first requested.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        // 语音合成初始化较慢，启动时创建，收到推送时直接播报
        mSpeecher = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                // The init result code is only logged; nothing else reacts to it.
                Log.d("APP", "speech init code = " + code);
            }
        });
    }

    /**
     * Built once in onCreate and shared; MVPActivity and MVPFragment build their components on top
     * of it.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public SpeechSynthesizer getSpeecher() {
        return mSpeecher;
    }
}
