package com.shop.welcome.model;

public class SalesMainModel {
}
