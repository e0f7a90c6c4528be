/*
 * Dagger 1 binding for MainMenuFragment. attach asks the Linker for a BarcodeBitmapHelper binding
 * and for the members binding of BaseFragment, and getDependencies reports both. get and
 * injectMembers then fill the fragment's own field and let the BaseFragment binding inject the
 * inherited members. attach has to run before get or injectMembers, because both binding fields
 * start out null.
 */
package com.ralvatro.ahold.features;

import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.core.utility.BarcodeBitmapHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainMenuFragment$$InjectAdapter
        extends Binding<MainMenuFragment>
        implements Provider<MainMenuFragment>, MembersInjector<MainMenuFragment>
{
    private Binding<BarcodeBitmapHelper>  _barcodeBitmapHelper;
    private Binding<BaseFragment>supertype;

    /**
     * The two keys name the provider entry and the members-injection entry. false marks the
     * binding as not a singleton, so each get call builds a new fragment.
     */
    public  MainMenuFragment$$InjectAdapter(){
        super("com.ralvatro.ahold.features.MainMenuFragment",
                "members/com.ralvatro.ahold.features.MainMenuFragment",
                false,
                MainMenuFragment.class);

    }

    @Override
    public void attach(Linker linker)
    {
         _barcodeBitmapHelper  = (Binding<BarcodeBitmapHelper> )
                 linker.requestBinding("com.ralvatro.ahold.core.utility.BarcodeBitmapHelper"
                         , MainMenuFragment.class, getClass().getClassLoader());

        this.supertype =  (Binding<BaseFragment>) linker.requestBinding(
                "members/com.ralvatro.ahold.common.BaseFragment",
                MainMenuFragment.class,
                getClass().getClassLoader(),false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings){
        // Both bindings go in the members set and none go in the get set, because the no-argument
        // constructor needs nothing injected.
        injectMembersBindings.add(_barcodeBitmapHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MainMenuFragment get(){

        MainMenuFragment result = new MainMenuFragment();
        injectMembers(result);

        return  result;
    }


    @Override
    public void injectMembers(MainMenuFragment object){

        object._barcodeBitmapHelper = _barcodeBitmapHelper.get();

        // Fills the fields declared in BaseFragment, which this binding does not set itself.
        this.supertype.injectMembers(object);
    }
}
