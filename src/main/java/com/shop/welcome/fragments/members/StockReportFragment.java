package com.shop.welcome.fragments.members;

/**
 * No endpoint names a stock: the report lists the products on hand through api/product_list.php,
 * the screen of ProductListFragment.
 */
public class StockReportFragment extends ProductListFragment {
}
