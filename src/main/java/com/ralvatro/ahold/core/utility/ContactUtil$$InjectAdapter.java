package com.ralvatro.ahold.core.utility;

import dagger.internal.Binding;

import javax.inject.Provider;

/** DO NOT EDIT. Dagger generated */
public final class ContactUtil$$InjectAdapter extends Binding<ContactUtil>
    implements Provider<ContactUtil> {

  public ContactUtil$$InjectAdapter() {
    super("com.ralvatro.ahold.core.utility.ContactUtil", "members/com.ralvatro.ahold.core.utility.ContactUtil", true, ContactUtil.class);
  }



  @Override
  public ContactUtil get() {
    ContactUtil result = new ContactUtil();

    return result;
  }

}
