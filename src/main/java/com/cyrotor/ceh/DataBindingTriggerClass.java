/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.cyrotor.ceh;

public class DataBindingTriggerClass {
}
