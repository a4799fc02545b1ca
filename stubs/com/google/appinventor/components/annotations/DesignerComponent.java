// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();

  String description() default "";

  ComponentCategory category();

  String helpUrl() default "";

  String iconName() default "";

  boolean nonVisible() default false;

  int androidMinSdk() default 1;
}
