/*
 * Combines a user with the food styles they chose, copying the user's fields into a new User.
 */
package com.ralvatro.ahold.common.models.restapi;

import com.ralvatro.ahold.common.models.FoodStyle;
import com.ralvatro.ahold.common.models.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Food Style --> UserFood combo object
public class UserFoodPrefs extends User {
    /**
     * Expose applies only on a Gson built with excludeFieldsWithoutExposeAnnotation, where it
     * keeps foodStyles out of written JSON but still reads it.
     */
    @Expose(serialize = false)
    @SerializedName("foodStyles")
    private FoodStyle[] _foodStyles;

    /**
     * The super constructor leaves _userId unset, so it is copied here.
     */
    public UserFoodPrefs(User user, FoodStyle[] foodStyles) {
        super(user.getEmail(), user.getZip(), user.getEmailReceipt(), user.getFbId());
        this._userId = user.getUserId();
        this._email = user.getEmail();
        this._foodStyles = foodStyles;
    }

    public FoodStyle[] getFoodStyles() {
        return this._foodStyles;
    }

}
