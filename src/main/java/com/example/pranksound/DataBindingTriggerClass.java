/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.example.pranksound;

public class DataBindingTriggerClass {
}
