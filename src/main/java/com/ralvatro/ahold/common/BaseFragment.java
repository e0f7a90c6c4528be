/*
 * Base fragment that takes its SessionManager and ContactUtil from the application's injector on
 * first attach, binds ButterKnife views between onViewCreated and onDestroyView, and passes
 * progress and snackbar requests to the host activity. Every UI helper casts the host to
 * NavbarActivity and does nothing when the host is any other activity.
 * bindToLifecycleApplySubscribers lets subclasses compose RxJava streams with UI schedulers and
 * unsubscription tied to the fragment lifecycle.
 */
package com.ralvatro.ahold.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.R;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.utility.ContactUtil;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import rx.Observable;

public class BaseFragment extends RxFragment {
		
	@Inject public SessionManager _sessionManager;
	@Inject public ContactUtil _contactUtil;
	
	/**
	 * The same fragment instance can be detached and attached again, so this flag keeps a later
	 * attach from injecting the fields a second time.
	 */
	private boolean _injected = false;

    public BaseFragment() {
    }
	
	@Override
	public void onAttach(Context activity){
		super.onAttach(activity);
		
		// Inject only once, on the first attach.
		if (!_injected) {
			FreshApplication.theApp.inject(this);
			_injected = true;
		}
	}

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unbind pairs with the bind in onViewCreated, so view references are released with
        // the view while the fragment itself can live on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding runs after super and uses the freshly created view as the root for the annotated
        // view fields.
        ButterKnife.bind(this, view);
    }
	
	@MainThread
	protected void close() {
		// Progress is hidden before the removal, so an open indicator does not stay on screen
		// after this fragment is gone.
		dismissProgress();
        // Logs the fragments held by this fragment's manager before the removal is committed.
        Log.d("FragmentList", this.getFragmentManager().getFragments().toString());

        // Remove the fragment from the activity.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

		// Returns user to the home fragment when closing.
		if ( getActivity() instanceof NavbarActivity) {
			NavbarActivity act = (NavbarActivity)getActivity();
			act.showHome();
		}
	}

	@MainThread
	protected void showProgress() {
		// The default message is the loading string resource.
		showProgress(getString(R.string.loading));
	}
		
	@MainThread
	protected void showProgress(@NonNull String message) {		
		if ( getActivity() instanceof NavbarActivity ) {
			NavbarActivity act = (NavbarActivity)getActivity();
			act.showProgress(message);
		}	
	}
	
	protected void dismissProgress() {
		// Progress is hidden only on the main thread; a call from any other thread returns without
		// doing anything.
		if(Looper.myLooper() == Looper.getMainLooper()){
			if ( getActivity() instanceof NavbarActivity ) {
				NavbarActivity act = (NavbarActivity)getActivity();
				act.hideProgress();
			}
		}
	}
	
	@MainThread
	protected void showSnackBarNotification(@NonNull String title, @StringRes int action, View.OnClickListener listener) {
		if ( getActivity() instanceof NavbarActivity ) {
			NavbarActivity act = (NavbarActivity)getActivity();
			act.showSnackBarNotification(title, action, listener);
		}	
	}
	
	@MainThread
	protected void showSnackBarError(@StringRes int message, @StringRes int actionString, View.OnClickListener listener) {
		if ( getActivity() instanceof NavbarActivity ) {
			NavbarActivity act = (NavbarActivity)getActivity();
			act.showSnackBarError(message, actionString, listener);
		}
	}
	
	@MainThread
	protected void showSnackBarError(Throwable e, @StringRes int actionString, View.OnClickListener listener) {
		if ( getActivity() instanceof NavbarActivity ) {
			NavbarActivity act = (NavbarActivity)getActivity();
			act.showSnackBarError(e, actionString, listener);
		}
	}
	
	
	/**
	 * Similar to bindToLifecycle() but adds UI thread Schedulers.
	 */
	public final <T> Observable.Transformer<T, T> bindToLifecycleApplySubscribers() {
		// Schedulers are applied first and bindToLifecycle() last, so the lifecycle binding wraps
		// the already scheduled stream.
		return tObservable -> tObservable
				.compose(RxUtils.applyUISchedulers())
				.compose(this.bindToLifecycle());
	}
}
