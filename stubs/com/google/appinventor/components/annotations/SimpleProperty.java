// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
  String description() default "";

  boolean userVisible() default true;

  PropertyCategory category() default PropertyCategory.BEHAVIOR;
}
