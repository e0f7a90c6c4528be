/*
 * Turns a UserFoodPrefs into one flat JSON object holding the user id, the email and the session's
 * MD5 key, plus one property per food style named by that style's key. The session manager is
 * field-injected, so the serializer has to be injected before Gson calls serialize.
 */
package com.ralvatro.ahold.common.restapi.jsonserializers;

import com.ralvatro.ahold.common.models.FoodStyle;
import com.ralvatro.ahold.common.models.restapi.UserFoodPrefs;
import com.ralvatro.ahold.core.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import dagger.Lazy;

import java.lang.reflect.Type;

import javax.inject.Inject;

/** Custom serializer used to format the user preferences api request body
 */
public class UserFoodPrefsSerializer implements JsonSerializer<UserFoodPrefs> {
  @Inject
  Lazy<SessionManager>  _sessionManager;

  @Override
  public JsonElement  serialize( UserFoodPrefs src, Type typeOfSrc, JsonSerializationContext context ) {
    JsonObject      config = new JsonObject();

    config.addProperty( "userId", src.getUserId() );
    config.addProperty( "email", src.getEmail() );
    config.addProperty( "key", _sessionManager.get().getMD5Key() );

    // addProperty replaces an existing member, so a style whose key is userId, email, key or an
    // earlier style's key overwrites that value.
    for (FoodStyle s : src.getFoodStyles()) config.addProperty( s.getKey(), s.getValue() );

    return config;
  }
}
