/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.sylelio.consumer;

public class ReadMe {
}
