// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations.androidmanifest;

/** A content provider that a component adds to the app's manifest. */
public @interface ProviderElement {
  String name();

  String authorities();

  String exported() default "";

  String initOrder() default "";
}
