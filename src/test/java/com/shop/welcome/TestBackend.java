package com.shop.welcome;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;

import java.io.IOException;
import java.io.UncheckedIOException;

import backend.BackendServer;
import backend.Store;

/** Starts the stand-in backend (stubs/backend) in-process on a free port once, and points ApiUtils at it. */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized String baseUrl() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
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
}
