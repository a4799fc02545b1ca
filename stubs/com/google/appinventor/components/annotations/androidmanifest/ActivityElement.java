// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations.androidmanifest;

/** An activity that a component adds to the app's manifest. */
public @interface ActivityElement {
  String name();

  String configChanges() default "";

  String hardwareAccelerated() default "";

  String screenOrientation() default "";

  String launchMode() default "";

  String theme() default "";

  String exported() default "";
}
