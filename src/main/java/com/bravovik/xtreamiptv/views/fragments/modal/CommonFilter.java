/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

public class CommonFilter {
}
