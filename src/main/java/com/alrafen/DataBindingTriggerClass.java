/*
 * Declares an empty public class with no fields or methods.
 */
package com.alrafen;

public class DataBindingTriggerClass {
}
