package com.shop.welcome.model;

public class IncomeDetailsModel {
}
