/*
 * Lets the user choose a home store from a spinner and saves it to the session. Once the view
 * exists it fetches all stores through the API, reads the current home store from the session
 * manager, and fills the spinner with a placeholder followed by the store names, preselecting the
 * current store. The spinner handler maps the chosen name back to a Store. Done saves that store
 * and closes, while cancel only closes.
 */
package com.ralvatro.ahold.features.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.adapters.StoresArrayAdapter;
import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.restapi.StoresApi;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.Hashtable;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeStoreFragment
  extends BaseFragment
{
  @Inject protected StoresApi _storesApi;
  private boolean isFirstSelect = true;
  @Bind(R.id.btmDoneLayout) protected RelativeLayout _doneButton;
  @Bind(R.id.cancelIcon) protected IconTextView _cancelIcon;
  @Bind(R.id.storesSpinner) protected Spinner _storeSpinner;

  /**
   * Maps each store name to its Store so the name picked in the spinner can be turned back into a
   * Store. Stores that share a name overwrite each other, and the last one is kept.
   */
  private Hashtable<String, Store> _storesMap = new Hashtable<>();

  @OnClick(R.id.cancelIcon) void onCancelClicked(){ close(); }

  @OnClick(R.id.btmDoneLayout) void onDoneButtonClicked(){

    // _selectedStore stays null until the user picks a real store, so pressing done without a
    // choice closes and leaves the saved store unchanged.
    if(null != _selectedStore)
    {
      _sessionManager.setStore(_selectedStore);
    }

    close();
  }

  private Store _selectedStore;

  @OnItemSelected(R.id.storesSpinner) void onStoreSelected(AdapterView<?> parent, View v, int position, long id){
    // The spinner fires once when it is first populated; skip that event
    if (isFirstSelect) {
      isFirstSelect = false;
      return;
    }
    // Position 0 is the placeholder prompt, so picking it keeps any earlier choice.
    if(position != 0)
    {
      Object item = parent.getItemAtPosition(position);
      if (item != null && _storesMap.containsKey(item))
      {
        _selectedStore = _storesMap.get(item);
      }
    }
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.home_store_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getStores();
  }

  private void getStores()
  {
    showProgress(getResources().getString(R.string.looking_for_stores));


    _storesApi
      .getStores()
        .compose(bindToLifecycleApplySubscribers())
        .doOnTerminate(() -> dismissProgress())
        .subscribe(
            returnedStores -> initSpinner(returnedStores),
            error -> {
              Timber.e(error, "Error fetching stores");
              ((NavbarActivity) getActivity()).showMessage(getString(R.string.error_title), getString(R.string.error_fail_get_stores));
            }
        );
  }

  private StoresArrayAdapter _storesAdapter;

  private void initSpinner(final Store[] stores){

    _sessionManager.getStore()
      .compose(bindToLifecycle())
      .compose(RxUtils.<Store>applyUISchedulers())
      .subscribe(
        currHomeStore -> {


          int currHomeStoreIndex = -1;

          // Cleared first so that refilling the spinner does not keep names from an earlier list.
          _storesMap.clear();
          _storesAdapter = new StoresArrayAdapter(getActivity(), R.layout.store_spinner_list_item);
          _storesAdapter.setDropDownViewResource(R.layout.store_spinner_dropdown_item_white_bg);
          _storesAdapter.add(new Store(getResources().getString(R.string.select_home_store)).getName());
          for(int i = 0; i < stores.length; i++)
          {
            _storesMap.put(stores[i].getName(), stores[i]);
            _storesAdapter.add(stores[i].getName());
            // Ids are compared ignoring case, and if several stores match, the last one wins. A
            // null current store leaves the spinner on the placeholder.
            if(null != currHomeStore && stores[i].getId().equalsIgnoreCase(currHomeStore.getId()))
            {
              currHomeStoreIndex = i;
            }
          }
          _storeSpinner.setAdapter(_storesAdapter);
          // For example, if the current store is the second of three, i is 1 and the spinner
          // selects entry 2.
          if(currHomeStoreIndex != -1)
          {
            // Offset by one for the "select home store" placeholder entry
            _storeSpinner.setSelection(currHomeStoreIndex+1);
          }

        },
        error -> Timber.e(error, "Error getting store")
      );



  }


}
