/*
 * Shows a fixed online storefront in the shared web view fragment by returning a constant address
 * from getWebAddress.
 */
package com.ralvatro.ahold.features.instorepickup;

import com.ralvatro.ahold.common.SyncWebViewFragment;

@SuppressWarnings("unused")
public class ShopOnlineFragment extends SyncWebViewFragment
{
    private static final String WEB_ADDRESS = "https://storefront.example/";

    @Override
    public String getWebAddress()
    {
        return WEB_ADDRESS;
    }
    
}
