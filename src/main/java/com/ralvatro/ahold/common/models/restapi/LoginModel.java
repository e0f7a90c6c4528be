/*
 * Declares a login model type that has no fields or methods.
 */
package com.ralvatro.ahold.common.models.restapi;

public class LoginModel {

}
