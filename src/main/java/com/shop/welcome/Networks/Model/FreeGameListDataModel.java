package com.shop.welcome.Networks.Model;

public class FreeGameListDataModel {
}
