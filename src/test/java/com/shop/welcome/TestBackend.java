package com.shop.welcome;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.LoginModel;
import com.shop.welcome.store.AppSessionManager;
import com.shop.welcome.store.ConstantValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** Starts the stand-in backend (stubs/backend) in-process on a free port once, and points ApiUtils at it. */
public final class TestBackend {

    private static BackendServer server;
    private static JsonObject seed;
    private static Context testApp;

    public static synchronized String baseUrl() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
                seed = server.store().data.deepCopy();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(ApiUtils.SERVER_PROPERTY, server.baseUrl());
        return server.baseUrl();
    }

    public static Store store() {
        baseUrl();
        return server.store();
    }

    /**
     * Logs in through the stand-in's api/login.php and fills the session from the answer, as the login screen does.
     * A test's first login (Robolectric gives each test a new application) puts the stand-in's data back as seeded,
     * so no test sees what another changed.
     */
    public static void login(Context context, String userName, String password, String category) throws IOException {
        JsonObject data = store().data;
        if (context.getApplicationContext() != testApp) {
            testApp = context.getApplicationContext();
            for (String key : new ArrayList<>(data.keySet())) {
                data.remove(key);
            }
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                data.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        LoginModel answer = ApiUtils.getApiService(ConstantValues.URL)
                .getLoginData(userName, password, category).execute().body();
        if (answer == null || answer.getError() != 0) {
            throw new IllegalStateException("login refused: " + (answer == null ? null : answer.getErrorReport()));
        }
        AppSessionManager session = new AppSessionManager(context);
        session.createLoginSession(answer.getUserId(), answer.getUserName(), password, answer.getCategory(),
                answer.getCategoryType(), answer.getFullName(), answer.getAddress(), answer.getCompanyName(),
                answer.getBaseURL(), answer.getProfileImage(), answer.getPhone());
        session.storeCompanyDetails(answer.getCompanyLogo(), answer.getFullAddress(), answer.getPhoneDetails(),
                answer.getCompanyEmail());
    }

    /** Runs the main looper until the condition holds (the stand-in answers on another thread), at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen to show the answer");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Runs the steps while the stand-in holds its answers back, then waits until an answer reaches the main thread
     * and runs it there: a screen left in the steps gets its answer after it is gone.
     */
    public static void answerAfter(Runnable steps) throws InterruptedException {
        synchronized (store()) {
            steps.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the stand-in's answer");
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
