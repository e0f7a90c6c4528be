/*
 * Shows the privacy policy page in the shared web view fragment; the address comes from a string
 * resource, so the fragment must be attached when it is read.
 */
package com.ralvatro.ahold.features.policies;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.SyncWebViewFragment;

@SuppressWarnings("unused")
public class PrivacyPolicyFragment extends SyncWebViewFragment
{
    public PrivacyPolicyFragment()
    {
        super();
    }
    
    @Override
    public String getWebAddress()
    {
        return getString(R.string.privacy_url);
    }
}
