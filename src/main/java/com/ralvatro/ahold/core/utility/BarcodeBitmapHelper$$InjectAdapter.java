package com.ralvatro.ahold.core.utility;

import dagger.internal.Binding;

import javax.inject.Provider;

/** DO NOT EDIT. Dagger generated */
public final class BarcodeBitmapHelper$$InjectAdapter extends Binding<BarcodeBitmapHelper>
    implements Provider<BarcodeBitmapHelper> {

  public BarcodeBitmapHelper$$InjectAdapter() {
    super("com.ralvatro.ahold.core.utility.BarcodeBitmapHelper", "members/com.ralvatro.ahold.core.utility.BarcodeBitmapHelper", false, BarcodeBitmapHelper.class);
  }



  @Override
  public BarcodeBitmapHelper get() {
    BarcodeBitmapHelper result = new BarcodeBitmapHelper();

    return result;
  }

}
