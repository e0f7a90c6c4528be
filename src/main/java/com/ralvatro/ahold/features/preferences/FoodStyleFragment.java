/*
 * Lets the user pick food styles and saves them through the user prefs API. Each onResume reloads
 * the saved styles, shows them in a vertical list through FoodStylesAdapter and puts every
 * returned style into _foodStyleOptions, keyed by style key. A checkbox change from the adapter
 * adds that style to the same map, and the next button copies the map's values into an array and
 * posts it. On success the screen closes; on failure an error dialog is shown.
 */
package com.ralvatro.ahold.features.preferences;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.models.FoodStyle;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.common.models.restapi.BaseUserPrefs;
import com.ralvatro.ahold.common.models.restapi.UserFoodPrefs;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;
import com.ralvatro.ahold.core.utility.RxUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("unused")
public class FoodStyleFragment extends BaseFragment
{
    public FoodStyleFragment()
    {
    }

    @Inject protected UserPrefsApi _foodStylesApi;
    @Bind(R.id.btmNextLayout) protected RelativeLayout _nextButton;
    @Bind(R.id.foodStylesList) protected RecyclerView _recList;
    /**
     * Keyed by FoodStyle.getKey(), so adding a style whose key is already present replaces the
     * earlier entry instead of duplicating it; entries are only ever added, so they persist across
     * reloads.
     */
    private HashMap<String,FoodStyle> _foodStyleOptions = new HashMap<String,FoodStyle>();
    /**
     * Forwards the changed style from the adapter to addFoodStylePref, which stores it by key.
     */
    private FoodStylesAdapter.FoodStyleCheckedListener _foodStyleCheckedListener = (foodStyle, isChecked) -> addFoodStylePref(foodStyle);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.food_style_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Now setup the details we need for the Recycle View
        _recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        _recList.setLayoutManager(llm);
        // Setup the "Next" button....
        _nextButton.setOnClickListener(v ->
        {
            // Loop the current list of selected food styles and convert into an array...
            FoodStyle[] foodStyles = new FoodStyle[_foodStyleOptions.size()];
            // The array is sized from the map before iterating and filled slot by slot, so its
            // order follows HashMap iteration, not list order; with three stored styles the array
            // has length 3 and i ends at 3.
            Iterator it = _foodStyleOptions.entrySet().iterator();
            int i = 0;
            while (it.hasNext())
            {
                Map.Entry pair = (Map.Entry) it.next();
                System.out.println(pair.getKey() + " = " + pair.getValue());
                foodStyles[i] = (FoodStyle) pair.getValue();
                i++;
            }
            // Save the style list...
            saveFoodStyles(foodStyles);
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading here means every return to the screen refetches the styles and builds a fresh
        // adapter.
        getFoodStyles();
    }

    private void getFoodStyles()
    {
        // Load any persisted food styles...
        showProgress(getResources().getString(com.ralvatro.ahold.R.string.looking_for_food_prefs));
        User user = _sessionManager.getUser();
        // The request carries the user and the session's MD5 key; the success and error paths both
        // dismiss the progress shown above, so the indicator is cleared either way.
        _foodStylesApi.getUserFoodPrefs(new BaseUserPrefs(user, _sessionManager.getMD5Key()))
            .compose(this.bindToLifecycleApplySubscribers())
            .subscribe(returnedUser ->
            {
                dismissProgress();
                Timber.i("getUserFoodPrefs onDone");
                // A new adapter replaces any earlier one on each load.
                final FoodStylesAdapter ca = new FoodStylesAdapter(returnedUser.getFoodStyles());
                ca.setListener(_foodStyleCheckedListener);
                _recList.setAdapter(ca);
                // Performance warning here - if the list is big...
                FoodStyle[] foodStyles = returnedUser.getFoodStyles();
                // Seeding the map from the server list means pressing next without changes posts
                // back every style the server returned.
                for (FoodStyle fs : foodStyles)
                {
                    addFoodStylePref(fs);
                }
            },
            error ->
            {
                dismissProgress();
                Timber.e(error, "Error fetching Food Styles");
            });
    }

    private void saveFoodStyles(FoodStyle[] foodStyles)
    {
        showProgress(getResources().getString(com.ralvatro.ahold.R.string.saving_food_prefs));
        User user = _sessionManager.getUser();
        // The success path calls close() without dismissProgress, while the error path dismisses
        // progress and shows a message through the host, which must be a NavbarActivity for the
        // cast to succeed.
        _foodStylesApi.postFoodStyles(new UserFoodPrefs(user, foodStyles))
            .compose(this.bindToLifecycle())
            .compose(RxUtils.applyUISchedulers())
            .subscribe(foodStylesResult ->
            {
                this.close();
                Timber.d("Preferences Saved",foodStylesResult);
            },
            error -> {
                dismissProgress();
                Timber.e(error,"Error saving food preferences");
                ((NavbarActivity) getActivity()).showMessage(getString(R.string.error_title), getString(R.string.error_fail_save_food_prefs));
            });
    }

    private void addFoodStylePref(FoodStyle foodStyle)
    {
        _foodStyleOptions.put(foodStyle.getKey(), foodStyle);
    }
}
