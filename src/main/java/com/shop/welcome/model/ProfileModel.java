package com.shop.welcome.model;

public class ProfileModel {
}
