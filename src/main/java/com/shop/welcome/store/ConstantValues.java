/*
 * Holds one shared constant, the base URL of the backend service.
 */
package com.shop.welcome.store;

public class ConstantValues {

    public static final String URL = "https://backend.example/private/";

}
