/*
 * Has no fields, so Gson deserialising any response into it ignores every key and keeps nothing.
 */
package com.shop.welcome.Networks.Model;

public class SubmitBlogResponseModel {
}
