// Stand-in for the component runtime's common constants that the ad components are compiled against.
package com.google.appinventor.components.common;

/** Designer editor types of properties. */
public final class PropertyTypeConstants {
  public static final String PROPERTY_TYPE_STRING = "string";
  public static final String PROPERTY_TYPE_BOOLEAN = "boolean";

  private PropertyTypeConstants() {
  }
}
