/*
 * Public class with no fields, methods or constructors of its own.
 */
package com.ixravex;

public class DataBindingTriggerClass {
}
