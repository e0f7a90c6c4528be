/*
 * Shows the terms page in the shared web view fragment, reading its address from a string
 * resource, which needs an attached fragment.
 */
package com.ralvatro.ahold.features.policies;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.SyncWebViewFragment;

@SuppressWarnings("unused")
public class TermsFragment extends SyncWebViewFragment
{
    public TermsFragment()
    {
        super();
    }

    @Override
    public String getWebAddress()
    {
        return getString(R.string.terms_url);
    }
}
