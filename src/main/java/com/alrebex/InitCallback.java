/*
 * Handles the server reply to the SDK initialization request and records the outcome in InitState.
 * A reply counts as success only when its JSON body has status 1. Then the state is set to 1, the
 * data object goes to UnitSettingParser, and InitState's callbacks run through TaskRunner with
 * InitSuccessAction. An empty response, any other status, a parse error, a network error or an
 * HTTP failure each logs an error and calls InitState.failInit.
 */
package com.alrebex;

import org.json.JSONObject;

import callback.ResponseCallback;

import http.Response;

import app.util4.Logger2;
import util.TaskRunner;
import ad.setting.UnitSettingParser;
import androidx.annotation.Nullable;

public final class InitCallback extends ResponseCallback<String> {

    InitCallback() {}

    @Override
    public void onSuccess(int statusCode, @Nullable Response<String> response) {
        if (response != null) {
            String body = response.get();
            try {
                JSONObject json = new JSONObject(body);
                // A missing status field reads as 2, so a body without it takes the failure
                // branch.
                if (json.optInt("status", 2) == 1) {
                    InitState.setInitState(1);
                    new UnitSettingParser().parseSettings(json.optJSONObject("data"));
                    TaskRunner.runAll(InitState.getCallbacks().get(), InitSuccessAction.INSTANCE);
                } else {

                    Logger2.error(Logger2.INSTANCE,
                            "RSDK init failure! Error code: " + json.optInt("status") + " Error msg: " + json.optString("msg"), null, 2, null);
                    InitState.failInit(InitState.INSTANCE);
                }
            } catch (Exception ex) {
                if (SdkConfig.DebugFlags.debug) {
                    ex.printStackTrace();
                }

                Logger2.error(Logger2.INSTANCE,
                        "RSDK init failure! Parse params error: " + ex.getMessage(), null, 2, null);
                InitState.failInit(InitState.INSTANCE);
            }
        } else {
            Logger2.error(Logger2.INSTANCE,
                    "RSDK init failure! Server response is empty", null, 2, null);
            InitState.failInit(InitState.INSTANCE);
        }

    }

    @Override
    public void onNetworkError(int statusCode, @Nullable Response<String> response) {
        Exception exception = response != null ? response.getException() : null;
        Logger2.error(Logger2.INSTANCE,
                "SDK初始化失败!看看网络原因还是服务器原因？请求:[" + SdkConfig.ServerUrls.SETTING_URL
                        + "]" + response + " ---> "
                        + (exception != null ? exception.getMessage() : null), null, 2, null);
        InitState.failInit(InitState.INSTANCE);
    }

    @Override
    public void onFailure(int statusCode, @Nullable Response<String> response) {
        Logger2.error(Logger2.INSTANCE,
                "初始化响应失败! 看看错误码-httpcode: [" + (response != null ? response.getHttpCode() : statusCode)
                        + "] --> ：" + response, null, 2, null);
        InitState.failInit(InitState.INSTANCE);
    }
}
